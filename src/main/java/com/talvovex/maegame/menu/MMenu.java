/*
 * Base menu activity that makes itself the touch listener of its main scene. When a touch is
 * lifted, it runs action() on the first button in MButtonManager whose pressed() is true, then
 * calls release() on every button.
 */
package com.talvovex.maegame.menu;

import com.talvovex.maegame.game.MBaseGameActivity;
import com.talvovex.maegame.ui.button.MButton;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class MMenu extends MBaseGameActivity implements
		Scene.IOnSceneTouchListener {

	@Override
	public Scene onLoadScene() {
		super.onLoadScene();

		mMainScene.setOnSceneTouchListener(this);
		return mMainScene;
	}

	@Override
	public boolean onSceneTouchEvent(Scene mScene, TouchEvent event) {
		switch (event.getAction()) {
		case TouchEvent.ACTION_UP:
			for (int i = 0; i < MButtonManager.size(); ++i) {
				MButton mButton = MButtonManager.get(i);
				if (mButton.pressed()) {
					mButton.action();
					// Because it returns here, only the first pressed button in list order acts on
					// one lift.
					releaseAll();
					return true;
				}
			}
			releaseAll();
			break;
		default:
			break;
		}
		return true;
	}

	private void releaseAll() {
		for (int i = 0; i < MButtonManager.size(); ++i) {
			MButton mButton = MButtonManager.get(i);
			mButton.release();
		}
	}
}
