/*
 * A ball in flight. fire sets its velocity and marks it moving. Each move call advances it one
 * step, reflects it off the side walls and the bottom, and stops it at the ceiling. collide tests
 * it against a list of grid balls.
 */
package com.obtaro.doodlebubble.ball;

import com.obtaro.doodlebubble.GameActivity;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MotionBall extends Ball {
	private boolean isMoving = false;
	private float velX;
	private float velY;
	public static final float VEL = 18;

	public MotionBall(TiledTextureRegion pTextureRegion) {
		super(pTextureRegion);
	}
	
	public void fire(float velX, float velY) {
		isMoving = true;
		setVel(velX, velY);
	}
	
	public boolean isMoving() {
		return isMoving;
	}
	
	public void setVel(float velX, float velY) {
		this.velX = velX;
		this.velY = velY;
	}
	
	public void move() {
		//move horizontally 
		mX +=  velX;

		//bounce
		if (mX <= 0) {
			mX = 0;
			velX *= -1;
		}

		// x is clamped to 0..432 and velX is flipped, so a ball at x = 430 moving +18 ends at 432
		// and heads left.
		if (mX >= 432) {
			mX = 432;
			velX *= -1;
		}

		//move vertically 
		mY +=  velY;

		if (mY > 672) {
			mY = 672;
			velY *= -1;
		}
		
		//fly to over ceil position, stop
		if (mY < GameActivity.ceil) {
			mY = GameActivity.ceil;
			velX = velY = 0;
			isMoving = false;
		}
	}
	
	public boolean collide(ArrayList<Ball> a) {
		boolean collided = false;
		// The loop stops at the first hit, and an empty list gives false.
		for (int i = 0; i < a.size(); i++) {
			Ball ball = a.get(i);
			if ( isCollide(ball)) {
				collided = true; break;
			}
		}
		
		return collided;
	}
	

}
