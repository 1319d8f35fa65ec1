/*
 * A sprite placed near the bottom center of the camera. It turns about a point 30 px from its left
 * edge at half its height, and it starts rotated -90 degrees.
 */
package com.obtaro.doodlebubble.cannon;

import com.talvovex.maegame.constant.SCREEN;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Cannon extends Sprite {

	public Cannon(TextureRegion pTextureRegion) {
		super(0, 0, pTextureRegion);
		
		setPosition(SCREEN.CAMERA_WIDTH/2 - 30, SCREEN.CAMERA_HEIGHT - mHeight/2 - 30);
		setRotationCenter(30, mHeight/2);
		setRotation(-90);
	}
	
	public void addToScene(Scene scene, int layer) {
		scene.getChild(layer).attachChild(this);
	}

}
