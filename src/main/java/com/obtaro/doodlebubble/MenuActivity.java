/*
 * Builds the main menu and its two child scenes, the level picker and the score list, in initGame,
 * and places the buttons in loadScene. The buttons either slide a child scene in or launch
 * GameActivity. startGame sends the mode, world, level and checked difficulty as extras, so the
 * difficulty radios pick the high-score table that both the score list and the game use. Back
 * closes an open child scene or asks before quitting.
 */
package com.obtaro.doodlebubble;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.evvezo.bubblesshootersagagame.R;
import com.obtaro.app.exitdialog.QuitDialog;
import com.obtaro.doodlebubble.highscore.HighScore;
import com.talvovex.maegame.effect.ScreenTranslation;
import com.talvovex.maegame.menu.MMenu;
import com.talvovex.maegame.ui.button.MButton;
import com.talvovex.maegame.ui.button.MToggleButton;
import com.talvovex.maegame.ui.coverflow.CVStyle;
import com.talvovex.maegame.ui.coverflow.ReloadCoverFlow;
import com.talvovex.maegame.ui.radiobutton.MRadioBtnGroup;
import com.talvovex.maegame.ui.radiobutton.MRadioButton;
import com.talvovex.maegame.util.MBMText;
import com.talvovex.maegame.util.MBitmapFont;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * The menu: PLAY opens the level picker, ENDLESS starts endless mode, SCORES lists the chosen
 * difficulty's best scores; sound and music switches; three difficulty radio buttons.
 */
public class MenuActivity extends MMenu {
	/**
	 * Three worlds of six levels make 18 picker items; item 10 is world 1, level 4.
	 */
	public static final int WORLDS = 3;
	public static final int LEVELS_PER_WORLD = 6;
	private static final int SCORE_LINES = 5;
	/**
	 * Seconds for a scene to slide in or out; dismissal uses the same time.
	 */
	private static final float SLIDE_TIME = 0.5f;
	/**
	 * Radio images in index order; a button's index is the difficulty passed to the game.
	 */
	private static final String[] DIFFICULTIES = { "easy", "normal", "hard" };

	private MBitmapFont mFont;
	private MRadioBtnGroup mDifficulty;
	private Scene mPickerScene;
	private ReloadCoverFlow mCoverFlow;
	private Scene mScoreScene;
	private MBMText[] mScoreLines;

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
		// Every image comes through TM while the scenes are built.
	}

	@Override
	public void loadFonts() {
		mFont = new MBitmapFont(this, "font/number", MBitmapFont.NUMBER);
	}

	@Override
	public void loadSounds() {
		try {
			mSoundManager.loadMusic(createMusic("menu.ogg"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The two child scenes: the level picker and the score list. */
	@Override
	public void initGame() {
		mPickerScene = new Scene();
		mCoverFlow = new ReloadCoverFlow(this, mPickerScene, WORLDS * LEVELS_PER_WORLD, LEVELS_PER_WORLD,
				"level/level0", CVStyle.SLIDE);
		mCoverFlow.setLayout(2, 3, 120, 160, 30, 30);
		mCoverFlow.setPathForm("level/level");
		mCoverFlow.addScroll(createTextureRegion("menu/slider", 32, 32),
				createTextureRegion("menu/indicator", 32, 32), 1f);
		mPickerScene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pEvent) {
				// When onTouch returns false and an item is selected, that level starts: item 10
				// gives world 10 / 6 = 1 and level 10 % 6 = 4.
				if (!mCoverFlow.onTouch(pScene, pEvent) && mCoverFlow.hasSelectedItem()) {
					int item = mCoverFlow.getSelectedItem();
					startGame(false, item / LEVELS_PER_WORLD, item % LEVELS_PER_WORLD);
				}
				return true;
			}
		});

		mScoreScene = new Scene();
		mScoreLines = new MBMText[SCORE_LINES];
		for (int i = 0; i < SCORE_LINES; i++) {
			mScoreLines[i] = new MBMText(0, 200 + i * 60, "", mFont);
			mScoreLines[i].addToScene(mScoreScene);
		}
	}

	@Override
	public void loadScene() {
		setBackground("menu/bg", 64, 64);
		// MButton takes the scene in its constructor, so these buttons are not added with
		// addToScene as the toggles below are.
		new MButton(this, mMainScene, 140, 200, "menu/play", 256, 128) {
			@Override
			public void action() {
				showScene(mPickerScene, true, ScreenTranslation.moveInFromRight(SLIDE_TIME));
			}
		};
		new MButton(this, mMainScene, 140, 280, "menu/endless", 256, 128) {
			@Override
			public void action() {
				startGame(true, 0, 0);
			}
		};
		new MButton(this, mMainScene, 140, 360, "menu/scores", 256, 128) {
			@Override
			public void action() {
				showScores();
			}
		};

		mDifficulty = new MRadioBtnGroup();
		for (int i = 0; i < DIFFICULTIES.length; i++) {
			// Placed at x 30, 180 and 330 on y 450, each from a two-tile image.
			MRadioButton radio = new MRadioButton(30 + 150 * i, 450,
					getTM().createTiledRegion("menu/" + DIFFICULTIES[i], 1, 2, 128, 128));
			radio.setGroup(mDifficulty);
			radio.addToScene(mMainScene);
		}
		// Easy is checked at start.
		mDifficulty.check(0);

		new MToggleButton(this, 100, 540, "menu/sound", mOption.isSoundOn(), 128, 128) {
			@Override
			public void action() {
				toggleSoundOpt();
			}
		}.addToScene(mMainScene);
		new MToggleButton(this, 260, 540, "menu/music", mOption.isMusicOn(), 128, 128) {
			@Override
			public void action() {
				toggleMusicOpt();
			}
		}.addToScene(mMainScene);
	}

	/** The checked radio button's index: the HighScore mode, 0 to 2. */
	private int getDifficulty() {
		for (MRadioButton radio : mDifficulty)
			if (radio.isChecked())
				return radio.getIndex();
		// Gives easy when no button is checked.
		return 0;
	}

	private void showScores() {
		int[] scores = new HighScore(this).getScore(getDifficulty());
		// getScore sorts ascending, so the list is read from its end to put the best first.
		for (int i = 0; i < SCORE_LINES; i++) {
			// Reads at least five stored scores; with [0, 0, 0, 300, 700] the lines are "1. 700",
			// "2. 300", and then zeros.
			mScoreLines[i].setText((i + 1) + ". " + scores[scores.length - 1 - i]);
			mScoreLines[i].alignCenterX(CAMERA_WIDTH);
		}
		showScene(mScoreScene, true, ScreenTranslation.moveInFromRight(SLIDE_TIME));
	}

	private void startGame(boolean endless, int world, int level) {
		// The checked difficulty goes with every start, endless or not.
		startActivity(new Intent(this, GameActivity.class).putExtra(GameActivity.EXTRA_ENDLESS, endless)
				.putExtra(GameActivity.EXTRA_WORLD, world).putExtra(GameActivity.EXTRA_LEVEL, level)
				.putExtra(GameActivity.EXTRA_DIFFICULTY, getDifficulty()));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		// With a child scene open, back slides it out if mSceneCancelable allows and is otherwise
		// ignored; with none open, a quit dialog asks first.
		if (mMainScene.getChildScene() != null) {
			if (mSceneCancelable)
				dismissMScene(SLIDE_TIME, ScreenTranslation.moveOutToRight(SLIDE_TIME));
		} else {
			QuitDialog dialog = new QuitDialog(this);
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), (d, which) -> finish());
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.no), (d, which) -> d.dismiss());
			dialog.show();
		}
		// Returning true consumes the back key in both cases, so the default back handling does
		// not run.
		return true;
	}
}
