/*
 * Runs a paged thumbnail browser that reuses one CoverFlowPage for every page. A swipe registers
 * an exit animation on that page, or a short bounce at either end; when the exit ends, onFinish
 * refills the page from paths, plays the entry animation, advances currentWorld and moves the
 * slider onto that page's indicator. A short touch instead asks the page which item lies under the
 * finger. setLayout, addScroll and a path setter must run before swiping, since they set the touch
 * limit, build the animations and supply the paths.
 */
package com.talvovex.maegame.ui.coverflow;

import com.talvovex.maegame.game.MBaseGameActivity;
import com.talvovex.maegame.util.MUtil;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.BaseRectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class ReloadCoverFlow {

	private String[] paths;
	private int totalItems;
	private int numOfPages;

	private CoverFlowPage mPages;
	public Scene myScene;

	private int currentWorld;

	public float worldCenterX = 0f, worldCenterY = 0f;

	private Sprite[] indicater;
	private final static int indicateDistance = 26;
	private Sprite slider;

	public float downX;

	private float sliderPadX, sliderPadY;
	private float worldWidth;

	private MoveXModifier slide_next;
	private MoveXModifier slide_pre;
	private SequenceEntityModifier slide_haftWayNext;
	private SequenceEntityModifier slide_haftWayBack;
	private MoveXModifier slide_nextPageMoveIn;
	private MoveXModifier slide_prePageMoveIn;

	private SequenceEntityModifier fade_next;
	private SequenceEntityModifier fade_pre;
	private SequenceEntityModifier fade_haftWay;
	private AlphaModifier fade_in;

	private float yAsisLimited;

	public int CAMERA_WIDTH, CAMERA_HEIGHT;

	private int style;

	public ReloadCoverFlow(MBaseGameActivity game, Scene myScene, int totalItems, int numOfItemsEachPage, String resName, int style) {
		this.myScene = myScene;
		this.totalItems = totalItems;
		// Ceiling division: 10 items at 4 per page give (10 - 2) / 4 + 1 = 3 pages.
		numOfPages = (totalItems - totalItems % numOfItemsEachPage) / numOfItemsEachPage + (totalItems % numOfItemsEachPage == 0 ? 0 : 1);
		CAMERA_WIDTH = game.CAMERA_WIDTH;
		CAMERA_HEIGHT = game.CAMERA_HEIGHT;
		mPages = new CoverFlowPage(game, myScene, numOfItemsEachPage, resName);
		this.style = style;
	}

	public void setLayout(int rows, int columns, float paddingTop, float paddingBottom, float paddingLeft, float paddingRight) {
		mPages.setLayout(rows, columns, paddingTop, paddingBottom, paddingLeft, paddingRight);
		// onTouch ignores touches below this y, inside the bottom padding; until setLayout runs it
		// is 0.
		yAsisLimited = CAMERA_HEIGHT - paddingBottom;
	}

	public void addScroll(TextureRegion sliderRegion, TextureRegion indicateRegion, float partial) {
		initCF(sliderRegion, indicateRegion, partial);
	}

	private void initCF(TextureRegion sliderRegion, TextureRegion indicateRegion, float partial) {
		this.currentWorld = 0;
		indicater = new Sprite[numOfPages];
		// Indicators sit 26 px apart in a centered row: 3 pages on an 800 px wide camera give a 78
		// px row starting at x 361, 60 px above the bottom.
		float totalLength = indicater.length * indicateDistance;
		float x0 = (CAMERA_WIDTH - totalLength) * 0.5f;
		float y0 = CAMERA_HEIGHT - 60;
		for (int i = 0; i < indicater.length; i++) {
			indicater[i] = new Sprite(x0 + i * indicateDistance, y0, indicateRegion);
			indicater[i].setScaleY(partial);
			myScene.attachChild(indicater[i]);
		}

		slider = new Sprite(0, 0, sliderRegion);
		slider.setScaleY(partial);
		myScene.attachChild(slider);

		// Offsets that center the slider over an indicator when the slider image is larger.
		sliderPadX = (sliderRegion.getWidth() - indicateRegion.getWidth()) * 0.5f;
		sliderPadY = (sliderRegion.getHeight() - indicateRegion.getHeight()) * 0.5f;

		worldWidth = CAMERA_WIDTH;

		setSliderPos();
		// The page-change modifiers are first built here, so addScroll has to come before any
		// swipe.
		loadAnimation();
	}

	private void setSliderPos() {
		float pX = indicater[currentWorld].getX() - sliderPadX;
		float pY = indicater[currentWorld].getY() - sliderPadY;

		// Clearing first stops a slider still moving from an earlier swipe from running two moves
		// at once.
		slider.clearEntityModifiers();
		slider.registerEntityModifier(new MoveModifier(0.3f, slider.getX(), pX, slider.getY(), pY));
	}

	public void hideScroll() {
		for (int i = 0; i < indicater.length; i++)
			MUtil.invisibleEntity(indicater[i]);
		MUtil.invisibleEntity(slider);
	}

	public void showScroll() {
		for (int i = 0; i < indicater.length; i++)
			MUtil.visibleEntity(indicater[i]);
		MUtil.visibleEntity(slider);
	}

	// squared horizontal distance above which a touch counts as a swipe
	private static final float MIN_SLIDE_DISTANCE = 250f;

	public boolean onTouch(Scene myScene, TouchEvent event) {

		// Touches from another scene or below the grid are reported as handled without moving or
		// selecting anything.
		if (myScene != this.myScene || event.getY() > yAsisLimited)
			return true;

		switch (event.getAction()) {
		case TouchEvent.ACTION_DOWN:

			downX = event.getX();

			break;
		case TouchEvent.ACTION_UP:
			float d = event.getX() - downX;
			// Compares squares to avoid a square root: the finger must travel more than about 15.8
			// px sideways, and anything shorter counts as a tap.
			if (d * d > MIN_SLIDE_DISTANCE) {
				// A rightward swipe goes back a page and only bounces on the first page; a
				// leftward swipe goes forward and bounces on the last page.
				if (d > 0) {
					if (currentWorld <= 0)
						halfWayBack();
					else
						back();
				} else {
					if (currentWorld >= numOfPages - 1)
						halfWayNext();
					else
						next();
				}

				// Modifiers keep their own progress, so fresh ones are built for the next swipe
				// while the ones just registered play out.
				loadAnimation();
			} else {
				mPages.selectItem(event.getX(), event.getY(), currentWorld);
				// Returns false only after a tap, so the caller knows a selection was tried and
				// can read hasSelectedItem.
				return false;
			}
			break;
		}
		return true;
	}

	private void halfWayBack() {

		// Each of these four methods clears the page's running modifiers first, so a new swipe
		// cuts off the previous animation instead of stacking on it.
		mPages.clearEntityModifiers();

		switch (style) {
		case CVStyle.SLIDE:
			// On the first page the grid slides 30% of the camera width right and back over 0.5 s,
			// to x 240 on an 800 px camera.
			mPages.registerEntityModifier(slide_haftWayNext);
			break;
		case CVStyle.FADE:
		default:
			mPages.registerEntityModifier(fade_haftWay);
			break;
		}
	}

	private void halfWayNext() {

		mPages.clearEntityModifiers();

		switch (style) {
		case CVStyle.SLIDE:
			// On the last page the grid slides 30% of the width left and back.
			mPages.registerEntityModifier(slide_haftWayBack);
			break;
		case CVStyle.FADE:
		default:
			mPages.registerEntityModifier(fade_haftWay);
			break;
		}
	}

	private void back() {

		mPages.clearEntityModifiers();

		switch (style) {
		case CVStyle.SLIDE:
			mPages.registerEntityModifier(slide_pre);
			break;
		case CVStyle.FADE:
		default:
			mPages.registerEntityModifier(fade_pre);
			break;
		}

	}

	private void next() {

		mPages.clearEntityModifiers();

		switch (style) {
		case CVStyle.SLIDE:
			mPages.registerEntityModifier(slide_next);
			break;
		case CVStyle.FADE:
		default:
			mPages.registerEntityModifier(fade_next);
			break;
		}
	}

	private void onFinish(int nextPage, IEntityModifier inModifier) {

		// Loads the target page before currentWorld changes, while the grid is off screen or fully
		// faded.
		mPages.loadPage(currentWorld + nextPage, totalItems, paths);

		mPages.registerEntityModifier(inModifier);

		currentWorld += nextPage;
		setSliderPos();

	}

	private void loadAnimation() {
		switch (style) {
		case CVStyle.SLIDE:
			// slide style
			slide_haftWayNext = new SequenceEntityModifier(new MoveXModifier(0.25f, worldCenterX, CAMERA_WIDTH * 0.3f), new MoveXModifier(0.25f, CAMERA_WIDTH * 0.3f, worldCenterX));
			slide_haftWayBack = new SequenceEntityModifier(new MoveXModifier(0.25f, worldCenterX, -CAMERA_WIDTH * 0.3f), new MoveXModifier(0.25f, -CAMERA_WIDTH * 0.3f, worldCenterX));

			slide_nextPageMoveIn = new MoveXModifier(0.3f, CAMERA_WIDTH, worldCenterX);
			// Pages leave and enter from opposite sides: forward exits left to -worldWidth and the
			// new page enters from the right edge, and back does the reverse.
			slide_prePageMoveIn = new MoveXModifier(0.3f, -worldWidth, worldCenterX);
			slide_next = new MoveXModifier(0.3f, worldCenterX, -worldWidth, new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					onFinish(1, slide_nextPageMoveIn);
				}

			});

			slide_pre = new MoveXModifier(0.3f, worldCenterX, CAMERA_WIDTH, new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					onFinish(-1, slide_prePageMoveIn);
				}
			});
			break;
		case CVStyle.FADE:
		default:
			// fade style
			fade_haftWay = new SequenceEntityModifier(new AlphaModifier(0.5f, 1f, 0.5f), new AlphaModifier(0.5f, 0.5f, 1f));
			fade_in = new AlphaModifier(1f, 0f, 1f);
			// Waits 0.3 s, fades out over 1 s, then onFinish fades the new page in over 1 s.
			fade_next = new SequenceEntityModifier(new DelayModifier(0.3f), new AlphaModifier(1f, 1f, 0f, new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					onFinish(1, fade_in);
				}

			}));

			fade_pre = new SequenceEntityModifier(new DelayModifier(0.3f), new AlphaModifier(1f, 1f, 0f, new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					onFinish(-1, fade_in);
				}

			}));
			break;
		}

	}

	/**
	 * Returns the page entity itself, so callers can move the whole grid or attach to it.
	 */
	public BaseRectangle currentWorld() {
		return mPages;
	}

	public boolean hasSelectedItem() {
		return getSelectedItem() >= 0;
	}

	public int getCurrentWorldIndex() {
		return currentWorld;
	}

	public int getSelectedItem() {
		return mPages.getSeletedItem();
	}

	/**
	 * Needs at least totalItems entries. Reloads the page currently shown, so currentWorld and the
	 * slider stay right.
	 */
	public void setPathList(String[] paths) {

		this.paths = paths;

		mPages.loadPage(currentWorld, totalItems, paths);
	}

	public void setPathForm(String form) {
		setPathForm(form, 0);
	}

	public void setPathForm(String form, int startIndex) {

		// Names are the form plus a number: form "thumb_" with startIndex 1 gives "thumb_1" up to
		// "thumb_" plus totalItems.
		paths = new String[totalItems];

		for (int i = 0; i < paths.length; i++)
			paths[i] = form + (i + startIndex);

		mPages.loadPage(currentWorld, totalItems, paths);

	}
}
