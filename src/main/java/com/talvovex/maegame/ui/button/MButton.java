/*
 * Builds a two-frame sprite button that shows tile 1 while a touch is held and tile 0 otherwise,
 * and keeps a flag saying whether the touch ended on it. Each instance adds itself at construction
 * to the activity's MButtonManager list, which is created on first use. The engine calls
 * onAreaTouched once addToScene has registered the button, or polling code calls selected. pressed
 * reads the flag and release clears it along with the frame.
 */
package com.talvovex.maegame.ui.button;

import com.talvovex.maegame.game.MBaseGameActivity;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MButton extends AnimatedSprite {

	private boolean response = false;

	public MButton(MBaseGameActivity game, float pX, float pY, TiledTextureRegion pTextureRegion) {
		this(game, null, pX, pY, pTextureRegion);

	}

	/**
	 * With a null scene the sprite is neither attached nor registered, so addToScene must be
	 * called before it can receive touches.
	 */
	public MButton(MBaseGameActivity game, Scene pScene, float pX, float pY, TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);

		// ---- register with the game's button manager ----
		if (game.MButtonManager == null)
			game.MButtonManager = new ArrayList<MButton>();

		game.MButtonManager.add(this);

		if (pScene != null)
			addToScene(pScene);

	}

	public MButton(MBaseGameActivity game, Scene pScene, float pX, float pY, String resName, int resX, int resY) {
		this(game, pScene, pX, pY, game.getTM().createTiledRegion(resName, 1, 2, resX, resY));
	}

	public MButton(MBaseGameActivity game, Scene pScene, String resName, int resX, int resY) {
		this(game, pScene, 0, 0, resName, resX, resY);

	}

	public MButton(MBaseGameActivity game, String resName, int resX, int resY) {
		this(game, null, resName, resX, resY);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_UP:
			setCurrentTileIndex(0);
			response = false;
			// Adding mX turns the local release point back into the coordinates contains checks,
			// so a finger lifted outside the button leaves response false.
			if (this.contains(mX + pTouchAreaLocalX, mY + pTouchAreaLocalY)) {
				response = true;
			}
			// Returning false on release leaves the up event to other touch areas.
			return false;
		default:
			response = false;
			setCurrentTileIndex(1);
			return true;
		}
	}
	
	public void selected(TouchEvent event) {

		if(this.contains(event.getX(), event.getY())){
			response = true;
			setCurrentTileIndex(1);	
		}else
			response = false;
	}
	
	/**
	 * default trigger
	 */
	public void action(){}

	public void addToScene(Scene pScene, int layerIndex) {
		pScene.getChild(layerIndex).attachChild(this);
		pScene.registerTouchArea(this);
	}

	public void addToScene(Scene pScene) {
		pScene.attachChild(this);
		pScene.registerTouchArea(this);
	}

	public void release() {
		setCurrentTileIndex(0);
		response = false;
	}

	public boolean pressed() {
		return response;
	}

}
