package com.obtaro.doodlebubble;

import com.obtaro.doodlebubble.effect.ExplosionPool;
import com.obtaro.doodlebubble.effect.FlyingPointPool;
import com.talvovex.maegame.game.XMLGame;

public abstract class GameActivity extends XMLGame {
	public static final String EXTRA_ENDLESS = "endless", EXTRA_WORLD = "world", EXTRA_LEVEL = "level",
			EXTRA_DIFFICULTY = "difficulty";
	public static float ceil;
	public static ExplosionPool mExplosionPool;
	public static FlyingPointPool mFlyingPointPool;
}
