/*
 * Runs one round of bubble shooting on a fixed pool of sprites. initGame builds every grid cell
 * once, newBoard hides them all and shows the starting rows, and place puts a cell on the board by
 * making it visible and adding it to mActive. A touch aims the cannon and a lifted touch fires the
 * motion ball, which the update handler moves each frame until it hits a grid ball or stops.
 * settle then snaps it to the nearest free cell, pops a same-colour group of three or more, drops
 * what no longer hangs, and checks the ceiling, the dead line and a cleared board. Cell visibility
 * and mActive must agree, because the neighbour search reads visibility while the board checks
 * walk mActive.
 */
package com.obtaro.doodlebubble;

import com.obtaro.common.constant.Constant;
import com.obtaro.doodlebubble.ball.Ball;
import com.obtaro.doodlebubble.ball.MotionBall;
import com.obtaro.doodlebubble.cannon.Cannon;
import com.obtaro.doodlebubble.effect.Explosion;
import com.obtaro.doodlebubble.effect.ExplosionPool;
import com.obtaro.doodlebubble.effect.FlyingPoint;
import com.obtaro.doodlebubble.effect.FlyingPointPool;
import com.obtaro.doodlebubble.effect.Trail;
import com.obtaro.doodlebubble.highscore.HighScore;
import com.obtaro.doodlebubble.hud.MHud;
import com.talvovex.maegame.game.XMLGame;
import com.talvovex.maegame.sound.MSoundManager;
import com.talvovex.maegame.util.MBitmapFont;

import java.util.ArrayList;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

/**
 * The game screen: a hexagonal grid of balls hanging from a ceiling that comes down, a cannon that
 * shoots the next ball, groups of three or more of one colour pop and what no longer hangs from
 * the ceiling drops. Levels mode plays a world's levels; endless mode plays until the balls reach
 * the line above the cannon.
 */
public class GameActivity extends XMLGame implements Scene.IOnSceneTouchListener {
	public static final String EXTRA_ENDLESS = "endless", EXTRA_WORLD = "world", EXTRA_LEVEL = "level",
			EXTRA_DIFFICULTY = "difficulty";

	/** Top of the grid's row 0; it comes down by Ball.Dy every SHOTS_PER_CEILING shots. */
	public static float ceil;
	/**
	 * Static, and replaced each time initGame runs.
	 */
	public static ExplosionPool mExplosionPool;
	public static FlyingPointPool mFlyingPointPool;

	/**
	 * Indices of the three layer entities that initGame attaches to the main scene in this order;
	 * getChild(LAYER_...) relies on that order.
	 */
	private static final int LAYER_GAME = 0, LAYER_EFFECT = 1, LAYER_HUD = 2;
	/**
	 * Row parity sets the width (9 cells on even rows, 10 on odd), so 16 rows hold 8 * 9 + 8 * 10
	 * = 152 cells.
	 */
	static final int ROWS = 16;
	private static final float HUD_HEIGHT = 60;
	/** A grid ball whose bottom passes this line, just above the cannon, loses the round. */
	static final float DEAD_LINE = 600;
	static final int SHOTS_PER_CEILING = 6;
	/**
	 * Per ball, so popping three and dropping one scores 3 * 10 + 20 = 50.
	 */
	static final int POP_POINTS = 10, DROP_POINTS = 20;
	/**
	 * Levels mode starts with FIRST_ROWS + level rows, capped at MAX_ROWS, and FIRST_COLOURS +
	 * world colours, capped at the sheet's six; endless starts with five rows.
	 */
	private static final int ENDLESS_ROWS = 5, FIRST_ROWS = 4, MAX_ROWS = 9, FIRST_COLOURS = 3;

	private TextureRegion mBackgroundRegion, mHudRegion, mCannonRegion, mTrailRegion;
	private TiledTextureRegion mBallRegion, mBirdRegion;
	/**
	 * One feather image per colour, filled in loadGameTexture.
	 */
	private TextureRegion[] mFeatherRegions = new TextureRegion[Constant.TOTALS_BUBBLES];
	private MBitmapFont mFont;
	private Sound mShootSound, mPopSound;

	private boolean mEndless;
	private int mDifficulty;
	MHud mHud;
	private Cannon mCannon;
	private Trail mTrail;
	/**
	 * Every cell's sprite, made once in initGame and reused for each board; row r holds columns(r)
	 * entries.
	 */
	final Ball[][] mCells = new Ball[ROWS][];
	/** The grid balls on the board. */
	final ArrayList<Ball> mActive = new ArrayList<Ball>();
	/**
	 * The ball waiting at the cannon or flying from it; mFlying tells which, and a touch fires
	 * only while it is false.
	 */
	MotionBall mMotion;
	private boolean mFlying;
	/**
	 * Shots since the board was set up; every SHOTS_PER_CEILING-th one lowers the grid.
	 */
	int mShots;

	@Override
	public ScreenOrientation setInitInfo() {
		return setOrientation(ScreenOrientation.PORTRAIT, 0);
	}

	@Override
	public Camera getCamera() {
		return new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
	}

	@Override
	public void loadGameTexture() {
		mBackgroundRegion = createTextureRegion("game/bg", 64, 64);
		mHudRegion = createTextureRegion("game/hud", 512, 64);
		// The ball and bird sheets, cannon, trail and feathers share this 512x256 atlas, built
		// after all of them are added.
		BuildableBitmapTextureAtlas atlas = new BuildableBitmapTextureAtlas(512, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBallRegion = createTiledTextureRegion("game/ball", Constant.TOTALS_BUBBLES, 1, atlas);
		mBirdRegion = createTiledTextureRegion("game/bird", Constant.TOTALS_BUBBLES, 1, atlas);
		mCannonRegion = createTextureRegion("game/cannon", atlas);
		mTrailRegion = createTextureRegion("game/trail", atlas);
		for (int i = 0; i < mFeatherRegions.length; i++)
			mFeatherRegions[i] = createTextureRegion("game/feather" + i, atlas);
		buildAndLoadTexture(atlas);
	}

	@Override
	public void loadFonts() {
		mFont = new MBitmapFont(this, "font/number", MBitmapFont.NUMBER);
	}

	@Override
	public void loadSounds() {
		// A failed load is rethrown unchecked, so the activity does not start without these
		// sounds.
		try {
			mShootSound = createSound("shoot.ogg");
			mPopSound = createSound("pop.ogg");
			mSoundManager.loadMusic(createMusic("game.ogg"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void initGame() {
		// Missing extras give levels mode and difficulty 0.
		mEndless = getIntent().getBooleanExtra(EXTRA_ENDLESS, false);
		mDifficulty = getIntent().getIntExtra(EXTRA_DIFFICULTY, 0);
		// Three empty entities serve as layers; children are drawn in attach order, so effects
		// show over the grid and the HUD over both.
		for (int layer = 0; layer <= LAYER_HUD; layer++)
			mMainScene.attachChild(new Entity());
		mExplosionPool = new ExplosionPool(mBirdRegion, mFeatherRegions);
		mFlyingPointPool = new FlyingPointPool(mFont);
		mHud = new MHud(mHudRegion, mFont);
		mHud.addToScene(mMainScene, LAYER_HUD);
		mCannon = new Cannon(mCannonRegion);
		mCannon.addToScene(mMainScene, LAYER_GAME);
		mTrail = new Trail(mTrailRegion);
		// Every cell of all 16 rows gets its sprite here; newBoard and place only hide and show
		// them, so play creates no grid sprites.
		for (int row = 0; row < ROWS; row++) {
			mCells[row] = new Ball[columns(row)];
			for (int col = 0; col < mCells[row].length; col++) {
				mCells[row][col] = new Ball(mBallRegion);
				mCells[row][col].addToScene(mMainScene, LAYER_GAME);
			}
		}
		mMotion = new MotionBall(mBallRegion);
		mMotion.addToScene(mMainScene, LAYER_GAME);
	}

	@Override
	public void loadScene() {
		setBackground(mBackgroundRegion);
		// Endless mode starts the HUD at level 0 and keeps its own colour list; levels mode shows
		// the level and world sent by the menu.
		if (mEndless) {
			mHud.setMode(true, mDifficulty + 2);
			mHud.setLevel(0, 0);
			mHud.reset();
		} else {
			mHud.setMode(false, 0);
			mHud.setLevel(getIntent().getIntExtra(EXTRA_LEVEL, 0), getIntent().getIntExtra(EXTRA_WORLD, 0));
		}
		newBoard();
		mMainScene.setOnSceneTouchListener(this);
		// Runs every frame but moves the shot only while mFlying; settle clears mFlying, so each
		// shot settles once.
		mMainScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (mFlying) {
					mMotion.move();
					mTrail.createBubble(mMotion, mMainScene, LAYER_EFFECT);
					if (mMotion.collide(mActive) || !mMotion.isMoving())
						settle();
				}
			}

			@Override
			public void reset() {
			}
		});
	}

	/** A touch turns the cannon towards it; lifting it fires the waiting ball that way. */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pEvent) {
		// Pivot 30 px in from the cannon's left and halfway down; loadMotion centres the waiting
		// ball on the same point.
		float pivotX = mCannon.getX() + 30, pivotY = mCannon.getY() + mCannon.getHeight() / 2;
		// atan2 gives -180 to 180 degrees; an angle past 90 (down and to the left) has 360
		// subtracted so that it clamps to -170, not -10. For example, 135 becomes -225 and then
		// -170.
		double angle = Math.toDegrees(Math.atan2(pEvent.getY() - pivotY, pEvent.getX() - pivotX));
		// Only upwards: y grows downwards, so up is -90 degrees.
		mCannon.setRotation((float) Math.max(-170, Math.min(-10, angle > 90 ? angle - 360 : angle)));
		// Every touch action re-aims, but only a lift fires, and not while a shot is in flight.
		if (pEvent.getAction() == TouchEvent.ACTION_UP && !mFlying) {
			double radians = Math.toRadians(mCannon.getRotation());
			// At a rotation of -90 degrees this gives (0, -VEL), straight up.
			mMotion.fire((float) (MotionBall.VEL * Math.cos(radians)), (float) (MotionBall.VEL * Math.sin(radians)));
			mFlying = true;
			mTrail.setColor(mMotion.getColor());
			MSoundManager.playSound(mShootSound);
		}
		return true;
	}

	private static int columns(int row) {
		return row % 2 == 0 ? 9 : 10;
	}

	/** A fresh round: the ceiling back under the HUD and the top rows filled. */
	void newBoard() {
		ceil = HUD_HEIGHT;
		for (int row = 0; row < ROWS; row++)
			for (int col = 0; col < columns(row); col++) {
				mCells[row][col].setCell(row, col);
				// Everything starts hidden, so cells outside the starting rows are the free ones
				// that settle can land on.
				mCells[row][col].invisible();
			}
		// Emptied because place adds each starting ball again.
		mActive.clear();
		mShots = 0;
		// Level 0 gives 4 rows, or 9 + 10 + 9 + 10 = 38 balls; level 5 and above reach the cap of
		// 9 rows.
		int rows = mEndless ? ENDLESS_ROWS : Math.min(FIRST_ROWS + mHud.getLevel(), MAX_ROWS);
		// World 0 draws colours 0 to 2; world 3 and above draw all six.
		int colours = Math.min(FIRST_COLOURS + mHud.getWorld(), Constant.TOTALS_BUBBLES);
		// Records which colours actually landed on the board.
		boolean[] used = new boolean[Constant.TOTALS_BUBBLES];
		for (int row = 0; row < rows; row++)
			for (int col = 0; col < columns(row); col++) {
				int colour = mEndless ? mHud.getAvaBubble() : MathUtils.random(0, colours - 1);
				used[place(row, col, colour).getColor()] = true;
			}
		// In levels mode the cannon's colour list is rebuilt from just the colours placed, so
		// loadMotion draws colours that are on the board; endless keeps the HUD's own list.
		if (!mEndless) {
			mHud.availBubble.clear();
			for (int colour = 0; colour < used.length; colour++)
				if (used[colour])
					mHud.addAvailBubble(colour);
		}
		loadMotion();
	}

	/**
	 * Shows, colours and re-celled the sprite and adds it to mActive; settle and the tests both
	 * place balls through here.
	 */
	Ball place(int row, int col, int colour) {
		Ball ball = mCells[row][col];
		ball.visible();
		ball.setColor(colour);
		ball.setCell(row, col);
		mActive.add(ball);
		return ball;
	}

	private void loadMotion() {
		// Subtracting R turns the pivot point into the ball's top-left position.
		mMotion.setPosition(mCannon.getX() + 30 - Ball.R, mCannon.getY() + mCannon.getHeight() / 2 - Ball.R);
		mMotion.setColor(mHud.getAvaBubble());
	}

	/** The shot takes the free cell nearest to it, pops its group, drops what hangs loose. */
	private void settle() {
		// Stops the per-frame movement before the board changes.
		mFlying = false;
		Ball nearest = null;
		float best = Float.MAX_VALUE;
		// Compares top-left positions of the shot and each hidden cell; the shot takes the hidden
		// cell closest to where it stopped.
		for (Ball[] row : mCells)
			for (Ball cell : row) {
				float dx = cell.getX() - mMotion.getX(), dy = cell.getY() - mMotion.getY();
				if (!cell.isVisible() && dx * dx + dy * dy < best) {
					best = dx * dx + dy * dy;
					nearest = cell;
				}
			}
		Ball shot = place(nearest.row, nearest.col, mMotion.getColor());

		// Breadth-first flood over visible neighbours of the shot's colour, with isDel marking
		// balls already taken so none is added twice. For example, a shot at (0,4) between
		// colour-1 balls at (0,3) and (0,5) gathers all three.
		ArrayList<Ball> group = new ArrayList<Ball>();
		group.add(shot);
		shot.isDel = true;
		for (int i = 0; i < group.size(); i++)
			for (Ball next : neighbours(group.get(i)))
				if (!next.isDel && next.getColor() == shot.getColor()) {
					next.isDel = true;
					group.add(next);
				}
		// A group smaller than three stays on the board, and its isDel flags are cleared for the
		// next search.
		if (group.size() >= 3) {
			for (Ball ball : group)
				remove(ball, true, POP_POINTS);
			MSoundManager.playSound(mPopSound);
			// The drop check runs only after pops, since only removals can cut a ball off.
			dropLoose();
		} else {
			for (Ball ball : group)
				ball.isDel = false;
		}

		// On the 6th, 12th and later shots, the ceiling and every cell (hidden ones too) move down
		// by Dy, so the free cells stay aligned with the grid.
		if (++mShots % SHOTS_PER_CEILING == 0) {
			ceil += Ball.Dy;
			for (Ball[] row : mCells)
				for (Ball cell : row)
					cell.move(Ball.Dy);
		}
		// getY is the top, so a ball's bottom is getY + 2R; the first ball past DEAD_LINE saves
		// the score under the difficulty, resets the HUD and starts a new board.
		for (Ball ball : mActive)
			if (ball.getY() + 2 * Ball.R > DEAD_LINE) {
				new HighScore(this).addScore(mDifficulty, mHud.getScore());
				mHud.reset();
				newBoard();
				// newBoard has already loaded the cannon, so loadMotion below must not run again.
				return;
			}
		// A cleared board raises the level in levels mode before the next board is built, so
		// newBoard reads the new level.
		if (mActive.isEmpty()) {
			if (!mEndless)
				mHud.levelUp();
			newBoard();
			return;
		}
		loadMotion();
	}

	/** Same row col-1 and col+1; above and below, cols c and c+1 from an even row, c-1 and c from an odd one. */
	private ArrayList<Ball> neighbours(Ball ball) {
		ArrayList<Ball> found = new ArrayList<Ball>();
		// Worked: (1,3) is on an odd row, so left is 2 and the cells above are (0,2) and (0,3);
		// (0,3) is on an even row, so left is 3 and the cells below are (1,3) and (1,4). Cells off
		// the grid or hidden are skipped.
		int left = ball.row % 2 == 0 ? ball.col : ball.col - 1;
		int[][] cells = { { ball.row, ball.col - 1 }, { ball.row, ball.col + 1 }, { ball.row - 1, left },
				{ ball.row - 1, left + 1 }, { ball.row + 1, left }, { ball.row + 1, left + 1 } };
		for (int[] cell : cells)
			if (cell[0] >= 0 && cell[0] < ROWS && cell[1] >= 0 && cell[1] < columns(cell[0])
					&& mCells[cell[0]][cell[1]].isVisible())
				found.add(mCells[cell[0]][cell[1]]);
		return found;
	}

	/** Every ball that no longer hangs from row 0 through its neighbours drops. */
	private void dropLoose() {
		// Seeds are the balls that report connected after resetConnect; the loop then spreads
		// connect through visible neighbours, growing the list it walks.
		ArrayList<Ball> hanging = new ArrayList<Ball>();
		for (Ball ball : mActive) {
			ball.resetConnect();
			if (ball.isConnected())
				hanging.add(ball);
		}
		for (int i = 0; i < hanging.size(); i++)
			for (Ball next : neighbours(hanging.get(i)))
				if (!next.isConnected()) {
					next.connect();
					hanging.add(next);
				}
		// Walks a copy, because remove takes balls out of mActive.
		for (Ball ball : new ArrayList<Ball>(mActive))
			if (!ball.isConnected())
				remove(ball, false, DROP_POINTS);
	}

	/**
	 * Hides the ball, takes it off the board and plays a pooled explosion and flying score; a
	 * pooled item is attached to the effect layer only when it has no parent, and reused items
	 * keep theirs.
	 */
	private void remove(Ball ball, boolean hasFeather, int points) {
		ball.invisible();
		mActive.remove(ball);
		Explosion explosion = mExplosionPool.obtainPoolItem();
		if (explosion.getParent() == null)
			explosion.addToScene(mMainScene, LAYER_EFFECT);
		explosion.bounce(ball, hasFeather);
		FlyingPoint point = mFlyingPointPool.obtainPoolItem();
		if (point.getParent() == null)
			mMainScene.getChild(LAYER_EFFECT).attachChild(point);
		point.fly(ball, points);
		mHud.addScore(points);
	}
}
