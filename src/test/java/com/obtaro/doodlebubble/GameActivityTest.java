/*
 * Plays GameActivity under Robolectric. start builds it from the same extras the menu sends, board
 * swaps the grid for a hand-placed set of balls, and shootUp fires one ball of a chosen colour and
 * lets the looper run for a second so it settles. The tests then read the package-private grid,
 * mActive, shot count and HUD to check pops, drops, levelling, the ceiling, the dead line and
 * endless progress. They also check the hex geometry, wall bounces, high-score store and texture
 * cache that these rest on.
 */
package com.obtaro.doodlebubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obtaro.doodlebubble.ball.Ball;
import com.obtaro.doodlebubble.ball.MotionBall;
import com.obtaro.doodlebubble.highscore.HighScore;
import com.talvovex.maegame.entity.MSprite;
import com.talvovex.maegame.texture.TM;

import java.time.Duration;
import java.util.Arrays;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private GameActivity game;

	// ---- levels: shooting, popping, dropping, ceiling ----
	@Test
	public void shotPopsItsGroupDropsWhatHungFromItAndTheEffectsReturnToTheirPools() {
		// Goes through the menu: PLAY, wait out the 0.5 s slide, then tap the first picker item
		// (world 0, level 0), which gives 4 rows, or 38 balls.
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		Touches.tap(menu, 240, 230);
		idle(0.6);
		Touches.tap(menu, 100, 230);
		game = Robolectric.buildActivity(GameActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		assertFalse(game.mHud.isEndlessMode());
		assertEquals(38, game.mActive.size());

		// The shot lands at (0,4), so three colour-1 balls pop for 30, and (1,3), whose upper
		// neighbours (0,2) and (0,3) are now gone, drops for 20; (0,7) still hangs from row 0.
		board(new int[][] { { 0, 3, 1 }, { 0, 5, 1 }, { 1, 3, 2 }, { 0, 7, 2 } });
		shootUp(1);
		assertEquals(Arrays.asList(game.mCells[0][7]), game.mActive);
		for (Ball gone : new Ball[] { game.mCells[0][3], game.mCells[0][4], game.mCells[0][5], game.mCells[1][3] })
			assertFalse(gone.isVisible());
		assertEquals(3 * GameActivity.POP_POINTS + GameActivity.DROP_POINTS, game.mHud.getScore());

		// Once the effects finish, the pools hand back items that were attached before, so used
		// items were returned.
		idle(3);
		assertNotNull(GameActivity.mFlyingPointPool.obtainPoolItem().getParent());
		assertNotNull(GameActivity.mExplosionPool.obtainPoolItem().getParent());
	}

	@Test
	public void clearedBoardLevelsUp() {
		game = start(false, 1, 2, 0);
		assertEquals(2, game.mHud.getLevel());
		// Filling (0,4) clears the board, so the level goes from 2 to 3 and the new board has 4 +
		// 3 = 7 rows in min(3 + 1, 6) = 4 colours.
		board(new int[][] { { 0, 3, 1 }, { 0, 5, 1 } });
		shootUp(1);
		assertEquals(3, game.mHud.getLevel());
		assertEquals(1, game.mHud.getWorld());
		assertEquals(4 * 9 + 3 * 10, game.mActive.size());
		for (int colour : game.mHud.availBubble)
			assertTrue(colour < 4);
	}

	@Test
	public void ballPastTheLineRecordsTheScoreAndStartsAnewRound() {
		game = start(false, 0, 0, 1);
		// A 12-row column at col 0 in alternating colours 1 and 2, so no three match and the
		// colour-3 shot pops nothing.
		int[][] chain = new int[12][];
		for (int row = 0; row < chain.length; row++)
			chain[row] = new int[] { row, 0, 1 + row % 2 };
		board(chain);
		game.mHud.addScore(150);
		// The next shot is the sixth, so the grid moves down before the dead-line check.
		game.mShots = GameActivity.SHOTS_PER_CEILING - 1;
		shootUp(3);
		assertEquals(0, game.mHud.getScore());
		// The score of 150 is saved under difficulty 1 only; index 4 holds the best, since
		// getScore sorts ascending.
		assertEquals(150, new HighScore(game).getScore(1)[4]);
		assertEquals(0, new HighScore(game).getScore(0)[4]);
		// The round then restarts with a fresh 38-ball board and the ceiling back at 60.
		assertEquals(38, game.mActive.size());
		assertEquals(60, GameActivity.ceil, 0.01);
	}

	@Test
	public void ceilingComesDownWithTheGridEveryFewShots() {
		game = start(false, 0, 0, 0);
		board(new int[][] { { 2, 0, 1 } });
		// Shots 5 and 6 follow; only the second one moves the ceiling.
		game.mShots = GameActivity.SHOTS_PER_CEILING - 2;
		shootUp(2);
		assertEquals(60, GameActivity.ceil, 0.01);
		shootUp(3);
		assertEquals(60 + Ball.Dy, GameActivity.ceil, 0.01);
		// Cell (2,0) was at 60 + 2Dy and moves by Dy; hidden cell (3,0) moves too, to 60 + 4Dy.
		assertEquals(60 + 3 * Ball.Dy, game.mCells[2][0].getY(), 0.01);
		assertEquals(60 + Ball.Dy, game.mCells[0][4].getY(), 0.01);
		assertFalse(game.mCells[3][0].isVisible());
		assertEquals(60 + 4 * Ball.Dy, game.mCells[3][0].getY(), 0.01);
	}

	// ---- endless mode ----
	@Test
	public void endlessModeRaisesTheLevelAndAddsAColourEvery10000Points() {
		game = start(true, 0, 0, 1);
		assertTrue(game.mHud.isEndlessMode());
		assertEquals(Arrays.asList(0, 1, 2, 3), game.mHud.availBubble);
		board(new int[][] { { 0, 3, 1 }, { 0, 5, 1 }, { 0, 7, 2 } });
		// Three pops add 30, taking 9980 to 10010 and past 10000, where the HUD is expected to
		// raise the level and add colour 4.
		game.mHud.addScore(9980);
		assertEquals(0, game.mHud.getLevel());
		shootUp(1);
		assertEquals(10010, game.mHud.getScore());
		assertEquals(1, game.mHud.getLevel());
		assertEquals(Arrays.asList(0, 1, 2, 3, 4), game.mHud.availBubble);
	}

	// ---- the rules these rest on ----
	@Test
	public void cellsSitOnAHexGridAndTheShotBouncesOffTheWallsAndStopsAtTheCeiling() {
		game = start(false, 0, 0, 0);
		// Even rows start half a 48 px ball in, so (0,2) sits at 24 + 2 * 48 = 120, while odd-row
		// (1,2) is at 2 * 48 = 96 and (1,9) at 9 * 48 = 432.
		assertEquals(120, game.mCells[0][2].getX(), 0.01);
		assertEquals(60, game.mCells[0][2].getY(), 0.01);
		assertEquals(96, game.mCells[1][2].getX(), 0.01);
		assertEquals(60 + Ball.Dy, game.mCells[1][2].getY(), 0.01);
		assertEquals(432, game.mCells[1][9].getX(), 0.01);

		MotionBall ball = new MotionBall(game.mCells[0][0].getTextureRegion());
		// At the left wall the shot stops at x 0, then moves away with its x speed reversed.
		ball.setPosition(10, 300);
		ball.fire(-MotionBall.VEL, -1);
		ball.move();
		assertEquals(0, ball.getX(), 0.01);
		ball.move();
		assertEquals(MotionBall.VEL, ball.getX(), 0.01);
		// At the bottom right both coordinates clamp, to 432 and 672, and both speeds reverse.
		ball.setPosition(425, 670);
		ball.fire(MotionBall.VEL, MotionBall.VEL);
		ball.move();
		assertEquals(432, ball.getX(), 0.01);
		assertEquals(672, ball.getY(), 0.01);
		ball.move();
		assertEquals(432 - MotionBall.VEL, ball.getX(), 0.01);
		assertEquals(672 - MotionBall.VEL, ball.getY(), 0.01);
		// Moving up, the shot stops at the ceiling (y 60) and reports it has stopped; at x 100 it
		// overlaps cell (0,2) at 120 but not cell (0,0) at 24.
		ball.setPosition(100, 70);
		ball.fire(0, -MotionBall.VEL);
		ball.move();
		assertEquals(60, ball.getY(), 0.01);
		assertFalse(ball.isMoving());
		assertTrue(ball.isCollide(game.mCells[0][2]));
		assertFalse(ball.isCollide(game.mCells[0][0]));
	}

	@Test
	public void highScoresKeepEachModesBestFiveAcrossInstances() {
		game = start(false, 0, 0, 0);
		HighScore scores = new HighScore(game);
		// Five scores fill the mode's table; 50 then displaces 10, and 15 is refused because it is
		// below the smallest kept score, 20. A new HighScore reads the same list.
		for (int score : new int[] { 40, 10, 60, 30, 20 })
			assertTrue(scores.addScore(2, score));
		assertTrue(scores.addScore(2, 50));
		assertFalse(scores.addScore(2, 15));
		assertEquals("[20, 30, 40, 50, 60]", Arrays.toString(new HighScore(game).getScore(2)));
		assertEquals("[0, 0, 0, 0, 0]", Arrays.toString(new HighScore(game).getScore(1)));
	}

	@Test
	public void texturesAreCachedTrimmedOfTheirPaddingAndRekeyedBySetRegion() {
		game = start(false, 0, 0, 0);
		TM tm = game.getTM();
		TextureRegion hud = tm.createRegion("game/hud", 512, 64);
		// The same key returns the cached region whatever size is asked for.
		assertSame(hud, tm.createRegion("game/hud", 1, 1));
		// The 512x64 request yields a 480x60 region starting at texture x 1.
		assertEquals(480, hud.getWidth());
		assertEquals(60, hud.getHeight());
		assertEquals(1, hud.getTexturePositionX());
		TiledTextureRegion balls = game.mCells[0][0].getTextureRegion();
		assertEquals(48, balls.getTileWidth());
		assertEquals(48, balls.getTileHeight());

		MSprite sprite = new MSprite(game, "level/level0", 128, 128);
		BitmapTextureAtlas atlas = tm.bitmap.get("level/level0");
		// setRegion moves the atlas to the new key and drops the old key's atlas and region
		// entries.
		sprite.setRegion(game, "level/level1.png");
		assertNull(tm.bitmap.get("level/level0"));
		assertNull(tm.regions.get("level/level0"));
		assertSame(atlas, tm.bitmap.get("level/level1.png"));
		assertEquals(96, tm.regions.get("level/level1.png").getWidth());
	}

	private static GameActivity start(boolean endless, int world, int level, int difficulty) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
				.putExtra(GameActivity.EXTRA_ENDLESS, endless).putExtra(GameActivity.EXTRA_WORLD, world)
				.putExtra(GameActivity.EXTRA_LEVEL, level).putExtra(GameActivity.EXTRA_DIFFICULTY, difficulty);
		return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
	}

	/** Empties the grid and places { row, col, colour } balls. */
	private void board(int[][] balls) {
		// Hides the balls in mActive before placing, so only the listed cells show afterwards.
		for (Ball ball : game.mActive)
			ball.invisible();
		game.mActive.clear();
		for (int[] ball : balls)
			game.place(ball[0], ball[1], ball[2]);
	}

	/** Fires a ball of the colour straight up from the cannon and lets it settle. */
	private void shootUp(int colour) {
		// The colour is set on the waiting ball before the tap at (240, 300) above the cannon
		// fires it; one second lets the shot settle.
		game.mMotion.setColor(colour);
		Touches.tap(game, 240, 300);
		idle(1);
	}

	private static void idle(double seconds) {
		// Advances the main looper's clock by the given time, running whatever is due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}
}
