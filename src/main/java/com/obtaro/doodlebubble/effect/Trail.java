/*
 * Draws a fading trail of glow sprites behind a ball. createBubble places a sprite at the ball,
 * tints it with the color chosen by setColor, and starts its fade. A fully faded sprite moves from
 * the active list to the reuse list and is frozen; later calls take it back instead of allocating
 * a new one. index rises with each bubble, up to 10, and falls as each one fades, so new sprites
 * grow from scale 0.3 up to 1.1.
 */
package com.obtaro.doodlebubble.effect;

import com.talvovex.maegame.util.MUtil;
import com.obtaro.doodlebubble.ball.Ball;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Trail {
	private int index = 0;
	private int color;
	private static int[] colors =
		{0xFFd2c700, 0xfff2a2fb, 0xfffc9000, 0xff86d800, 0xffc1c1c1, 0xff00c2ff};
	private TextureRegion pTextureRegion;
	private ArrayList<Bubble> bubbles = new ArrayList<Trail.Bubble>();
	private ArrayList<Bubble> bubblesToReuse = new ArrayList<Trail.Bubble>();
	private static final int MAX_BUBLE = 40;
	
	public Trail(TextureRegion pTextureRegion) {
		this.pTextureRegion = pTextureRegion;
	}

	public void setColor(int index ) {
		// index must be 0 to 5, one for each of the six colors.
		this.color = colors[index];
	}
	
	public void createBubble(Ball ball, Scene scene, int layer) {
		// At most 40 bubbles are active; further calls add nothing until some have faded.
		if (bubbles.size() < MAX_BUBLE) {
			if (bubblesToReuse.isEmpty()) {
				// A new Bubble adds itself to bubbles in its constructor.
				Bubble bubble = new Bubble(0, 0, pTextureRegion);
				bubble.setPosition(ball);
				MUtil.setColor(bubble, color);

				bubble.fade();
				scene.getChild(layer).attachChild(bubble);
			} else reuse(ball);

			index = Math.min(10, index+1);
		}

	}
	
	private void reuse(Ball ball) {
		Bubble bubble = bubblesToReuse.remove(0);
		bubbles.add(bubble);
		MUtil.unfreezeEntity(bubble);

		bubble.setPosition(ball);
		bubble.scale();
		MUtil.setColor(bubble, color);
		bubble.fade();
	}
	
	class Bubble extends Sprite {
		private boolean fade;
	
		public Bubble(float pX, float pY, TextureRegion pTextureRegion) {
			super(pX, pY, pTextureRegion);
			// Additive blending.
			setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			scale();
			bubbles.add(this);
			fade = false;
		}
		
		private void scale() {
			setScale(0.3f + index * 0.08f);
		}
	
		public void fade() {
			fade = true;
		}
		
		@Override
		public void onManagedUpdate(float pSecondsElapsed) {
			super.onManagedUpdate(pSecondsElapsed);
			if (fade) {
				// Alpha drops by 0.02 per update, so a bubble starting at 1.0 goes below zero
				// after about 51 updates.
				mAlpha -= 0.02f;
				if (mAlpha < 0) removeFromScene();
			}
		}
		
		private void removeFromScene() {
			// Each faded bubble lowers index by one, never below 0.
			index = Math.max(0, index-1);
			fade = false;
			// Alpha goes back to 1 so the reused sprite starts opaque.
			setAlpha(1.0f);
			bubbles.remove(this);
			bubblesToReuse.add(this);
			MUtil.freezeEntity(this);
		}
	}


}
