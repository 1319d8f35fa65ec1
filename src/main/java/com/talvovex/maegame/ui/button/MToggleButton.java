/*
 * A two-frame sprite that flips a checked flag on each touch-down, shows tile 0 when checked and
 * tile 1 when not, and then calls the overridable action hook. check and unCheck set the state
 * from code without running action, and addLabel hangs a caption sprite beside the button.
 */
package com.talvovex.maegame.ui.button;

import com.talvovex.maegame.game.MBaseGameActivity;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MToggleButton extends AnimatedSprite {

	protected boolean isChecked;

	// constructor
	public MToggleButton(float pX, float pY, TiledTextureRegion pTiledTextureRegion, boolean isChecked) {
		// Each button draws from its own copy of the region, so the tile index set on this button
		// stays apart from other sprites built from the same region.
		super(pX, pY, pTiledTextureRegion.deepCopy());
		this.isChecked = isChecked;
		setState();
	}

	public MToggleButton(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.deepCopy());
		isChecked = false;
		setState();
	}

	public MToggleButton(MBaseGameActivity game, float pX, float pY, String resource, boolean isChecked, int resX, int resY) {
		this(pX, pY, game.getTM().createTiledRegion(resource, 1, 2, resX, resY), isChecked);
	}

	public MToggleButton(MBaseGameActivity game, String resource, boolean isChecked, int resX, int resY) {
		this(game, 0, 0, resource, isChecked, resX, resY);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.getAction()) {
		// Only the down event toggles, so one tap flips the state once; action runs after
		// setState, so an override reads the new isChecked value.
		case TouchEvent.ACTION_DOWN:
			isChecked = !isChecked;
			setState();
			action();
		}
		return false;
	}

	protected void setState() {
		if (isChecked)
			this.setCurrentTileIndex(0);
		else
			this.setCurrentTileIndex(1);
	}

	public void addToScene(Scene pScene, int layerIndex) {
		pScene.getChild(layerIndex).attachChild(this);
		pScene.registerTouchArea(this);
	}

	public void addToScene(Scene pScene) {
		pScene.attachChild(this);
		pScene.registerTouchArea(this);
	}

	public void action() {
	}

	public void check() {
		isChecked = true;
		this.setCurrentTileIndex(0);
	}

	public void unCheck() {
		isChecked = false;
		this.setCurrentTileIndex(1);
	}

	public void addLabel(TextureRegion labelRegion) {
		Sprite label = new Sprite(0, 0, labelRegion);
		this.attachChild(label);
		// Places the label 2 px right of the button and centers it vertically: a 40 px high button
		// with a 20 px label puts it at y 10.
		label.setPosition(mWidth + 2, (mHeight - label.getHeight()) / 2);
	}

	public boolean isChecked() {

		return isChecked;
	}

}
