/*
 * A score label that floats up from a ball. fly sets the label's text and scale, then runs a 1.5 s
 * rise of 100 px while fading the alpha from 1.0 to 0.3. When the rise finishes, the label freezes
 * itself and goes back to GameActivity's flying-point pool.
 */
package com.obtaro.doodlebubble.effect;

import com.talvovex.maegame.util.MBMText;
import com.talvovex.maegame.util.MBitmapFont;
import com.talvovex.maegame.util.MUtil;
import com.obtaro.doodlebubble.GameActivity;
import com.obtaro.doodlebubble.ball.Ball;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

public class FlyingPoint extends MBMText {

	public FlyingPoint(String t, MBitmapFont font) {
		super(t, font);
	}
	
	/**
	 * Freezes the text once its flight ends and hands it back to the pool.
	 */
	private void removeFromScene() {
		MUtil.freezeEntity(this);
		GameActivity.mFlyingPointPool.recyclePoolItem(this);
	}

	public void fly(Ball node, int point) {
		setScale(3.0f);
		setText("" + point);
		setPosition(node);
		// Clearing old modifiers keeps a reused label from carrying the end of its previous
		// flight.
		clearEntityModifiers();
		MUtil.setColor(this); 
		// The target is 100 px above the start; a label at y = 300 ends at y = 200.
		float dY = mY-100;
		float time = 1.5f;
		registerEntityModifier(new ParallelEntityModifier(
				new MoveYModifier(time, mY, dY, new IEntityModifier.IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						// Only the move has a listener. The fade has the same duration, so it ends
						// together with the move.
						removeFromScene();
					}
				}),
				new AlphaModifier(time, 1.0f, 0.3f)));
	}
}
