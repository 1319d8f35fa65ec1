/*
 * Drives MenuActivity under Robolectric with touch events, taps, swipes and back-key presses, then
 * reads the engine's current scene, the started intent and the saved options. Each test gets a
 * fresh, set-up menu from startMenu. The helpers at the end find main-scene children by type, read
 * glyph tiles back as text, and reach the sound manager by reflection to see whether music plays.
 */
package com.obtaro.doodlebubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.obtaro.doodlebubble.highscore.HighScore;
import com.talvovex.maegame.game.MBaseGameActivity;
import com.talvovex.maegame.sound.MSoundManager;
import com.talvovex.maegame.sound.SndOptions;
import com.talvovex.maegame.ui.button.MToggleButton;
import com.talvovex.maegame.ui.radiobutton.MRadioButton;
import com.talvovex.maegame.util.MBMText;
import com.talvovex.maegame.util.MBitmapFont;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
	private ActivityController<MenuActivity> controller;
	private MenuActivity menu;

	@Before
	public void startMenu() {
		// setup runs the activity through create, start and resume.
		controller = Robolectric.buildActivity(MenuActivity.class).setup();
		menu = controller.get();
	}

	// ---- buttons and scores: a lifted touch on SCORES slides in the best scores of the difficulty ----
	@Test
	public void scoresButtonListsTheDifficultysScoresBestFirst() {
		// Difficulty 0 is checked by default, so the list shows 700 and 300 but not mode 1's 900;
		// the other three lines read 0.
		HighScore highScore = new HighScore(menu);
		highScore.addScore(0, 300);
		highScore.addScore(0, 700);
		highScore.addScore(1, 900);
		// A press alone opens nothing; the scene opens on the lift at the same spot.
		touch(TouchEvent.ACTION_DOWN, 240, 390);
		assertNull(scene().getChildScene());
		touch(TouchEvent.ACTION_UP, 240, 390);
		Scene scores = scene().getChildScene();
		assertNotNull(scores);
		// After 0.6 s the 0.5 s slide has ended with the scene at x 0; text() skips hidden glyphs,
		// so the expected strings carry no space.
		idle(0.6);
		assertEquals(0, scores.getX(), 0.01);
		assertEquals("1.700", text((MBMText) scores.getChild(0)));
		assertEquals("2.300", text((MBMText) scores.getChild(1)));
		assertEquals("5.0", text((MBMText) scores.getChild(4)));
	}

	@Test
	public void touchLiftedOffAButtonFiresNothing() {
		// A lift away from the pressed button opens no scene.
		touch(TouchEvent.ACTION_DOWN, 240, 390);
		touch(TouchEvent.ACTION_UP, 20, 20);
		assertNull(scene().getChildScene());
	}

	// ---- sound and music switches ----
	@Test
	public void soundAndMusicSwitchesAreSavedAndAppliedAtTheNextStart() throws Exception {
		// On first start the sound switch is on and the music switch off, with no music playing.
		assertTrue(MSoundManager.isSoundOn);
		assertTrue(toggles(menu).get(0).isChecked());
		assertFalse(toggles(menu).get(1).isChecked());
		Music music = music(menu);
		assertFalse(music.isPlaying());

		// Taps on the sound switch at (160, 560) and the music switch at (320, 560) flip both: the
		// options are saved, and music starts, stops on pause and plays again on resume.
		tap(160, 560);
		tap(320, 560);
		assertFalse(new SndOptions(menu).isSoundOn());
		assertTrue(new SndOptions(menu).isMusicOn());
		assertTrue(music.isPlaying());
		controller.pause();
		assertFalse(music.isPlaying());
		controller.resume();
		assertTrue(music.isPlaying());

		// A new menu reads the saved options: sound off, music playing.
		MenuActivity next = Robolectric.buildActivity(MenuActivity.class).setup().get();
		assertFalse(MSoundManager.isSoundOn);
		assertFalse(toggles(next).get(0).isChecked());
		assertTrue(music(next).isPlaying());
	}

	// ---- difficulty: one checked, handed to the endless game ----
	@Test
	public void checkingADifficultyUnchecksTheOthersAndEndlessStartsWithIt() {
		ArrayList<MRadioButton> radios = children(menu, MRadioButton.class);
		assertEquals(3, radios.size());
		assertTrue(radios.get(0).isChecked());
		// Tapping the third radio twice leaves it checked and the other two unchecked.
		tap(390, 470);
		tap(390, 470);
		assertFalse(radios.get(0).isChecked());
		assertFalse(radios.get(1).isChecked());
		assertTrue(radios.get(2).isChecked());

		// ENDLESS carries the checked difficulty, 2.
		tap(240, 310);
		Intent game = started();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertTrue(game.getBooleanExtra(GameActivity.EXTRA_ENDLESS, false));
		assertEquals(2, game.getIntExtra(GameActivity.EXTRA_DIFFICULTY, -1));
	}

	// ---- the level picker ----
	@Test
	public void swipeChangesPageAndATapStartsThatLevel() {
		// PLAY slides the picker in, and a leftward swipe shows the second page; the tap at (240,
		// 450) then picks item 10 (world 1, level 4) with the default difficulty 0.
		tap(240, 230);
		Scene picker = scene().getChildScene();
		idle(0.6);
		swipe(400, 100);
		idle(1);
		tap(240, 450);
		Intent game = started();
		assertFalse(game.getBooleanExtra(GameActivity.EXTRA_ENDLESS, true));
		assertEquals(1, game.getIntExtra(GameActivity.EXTRA_WORLD, -1));
		assertEquals(4, game.getIntExtra(GameActivity.EXTRA_LEVEL, -1));
		assertEquals(0, game.getIntExtra(GameActivity.EXTRA_DIFFICULTY, -1));

		// Back starts the slide out; the picker stays the child scene until the 0.5 s slide has
		// passed.
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertSame(picker, scene().getChildScene());
		idle(0.6);
		assertNull(scene().getChildScene());
	}

	@Test
	public void pickerBouncesAtTheEndsIgnoresTheBottomAndTakesAShortMoveAsATap() {
		tap(240, 230);
		idle(0.6);
		// A rightward swipe on the first page stays there, so a tap at (100, 230) starts world 0;
		// three leftward swipes stop at the third and last page, world 2.
		swipe(100, 400);
		idle(1);
		assertEquals(0, level(100, 230)[0]);
		swipe(400, 100);
		idle(1);
		swipe(400, 100);
		idle(1);
		swipe(400, 100);
		idle(1);
		assertEquals(2, level(100, 230)[0]);

		// A tap near the bottom starts nothing.
		tap(240, 600);
		assertNull(started());
		// A 12 px move still counts as a tap and starts a level; a 20 px move does not.
		touch(TouchEvent.ACTION_DOWN, 100, 230);
		touch(TouchEvent.ACTION_UP, 112, 230);
		assertNotNull(started());
		touch(TouchEvent.ACTION_DOWN, 100, 230);
		touch(TouchEvent.ACTION_UP, 120, 230);
		assertNull(started());
	}

	// ---- quit ----
	@Test
	public void backOpensTheQuitDialogWhoseYesFinishesAndNoCloses() {
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// No closes the dialog and leaves the menu running, while Yes finishes it; idle(0) runs
		// the queued work.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());

		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(menu.isFinishing());
	}

	// ---- the bitmap text the scores rest on ----
	@Test
	public void bitmapTextLaysOutSpacesAndFoldsLowercaseInAlphabetMode() {
		MBMText text = new MBMText("ab c", new MBitmapFont(menu, "font/number", MBitmapFont.ALPHABET));
		// Glyphs advance by their width (18) plus 3; a space takes no sprite and advances 5.
		float[] x = { 0, 21, 47 };
		// a, b and c take tiles 0, 1 and 2, and x runs 0, then 18 + 3 = 21, then 21 + 21 + 5 = 47
		// past the space.
		for (int i = 0; i < 3; i++) {
			AnimatedSprite glyph = (AnimatedSprite) text.getChild(i);
			assertEquals(i, glyph.getCurrentTileIndex());
			assertEquals(x[i], glyph.getX(), 0.01);
		}
		// The width is 47 + 18 + 3 = 68, counting the last glyph's gap; there are three sprites,
		// since the space has none.
		assertEquals(68, text.getTextWidth(), 0.01);
		assertEquals(3, text.getChildCount());
	}

	private Scene scene() {
		return menu.getEngine().getScene();
	}

	private void touch(int action, float x, float y) {
		Touches.send(menu, action, x, y);
	}

	private void tap(float x, float y) {
		Touches.tap(menu, x, y);
	}

	/**
	 * Press and lift at y 300 with no moves between, so the picker sees only the two x values.
	 */
	private void swipe(float fromX, float toX) {
		touch(TouchEvent.ACTION_DOWN, fromX, 300);
		touch(TouchEvent.ACTION_UP, toX, 300);
	}

	private static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private Intent started() {
		// Consumes the recorded start, so the next call sees only later ones.
		return shadowOf(menu).getNextStartedActivity();
	}

	/** World and level of the game that a tap at x, y starts. */
	private int[] level(float x, float y) {
		tap(x, y);
		Intent game = started();
		return new int[] { game.getIntExtra(GameActivity.EXTRA_WORLD, -1), game.getIntExtra(GameActivity.EXTRA_LEVEL, -1) };
	}

	/** The visible glyphs read back through the NUMBER font's tiles, which start at '!'. */
	static String text(MBMText text) {
		// Tile index plus 33 gives the character, so tile 16 reads as '1' (16 + 33 = 49); hidden
		// glyphs are left out.
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < text.getChildCount(); i++) {
			AnimatedSprite glyph = (AnimatedSprite) text.getChild(i);
			if (glyph.isVisible())
				s.append((char) (glyph.getCurrentTileIndex() + 33));
		}
		return s.toString();
	}

	private static <T> ArrayList<T> children(MenuActivity activity, Class<T> type) {
		ArrayList<T> found = new ArrayList<T>();
		// Looks only at direct children of the current scene, in order.
		Scene scene = activity.getEngine().getScene();
		for (int i = 0; i < scene.getChildCount(); i++) {
			IEntity child = scene.getChild(i);
			if (type.isInstance(child))
				found.add(type.cast(child));
		}
		return found;
	}

	private static ArrayList<MToggleButton> toggles(MenuActivity activity) {
		ArrayList<MToggleButton> toggles = children(activity, MToggleButton.class);
		// Radio buttons also pass the MToggleButton check, so they are removed, leaving the sound
		// and music switches in that order.
		toggles.removeAll(children(activity, MRadioButton.class));
		return toggles;
	}

	private static Music music(MenuActivity activity) throws Exception {
		// Reads the mSoundManager field declared on MBaseGameActivity, then that manager's bgMusic
		// field.
		return (Music) field(field(activity, MBaseGameActivity.class, "mSoundManager"), MSoundManager.class, "bgMusic");
	}

	private static Object field(Object owner, Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		// Lifts the access check so non-public fields can be read.
		field.setAccessible(true);
		return field.get(owner);
	}
}
