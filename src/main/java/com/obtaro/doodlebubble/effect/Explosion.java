/*
 * The pop effect for a ball: a tiny rectangle that carries a bird sprite and one feather particle
 * system per bubble color. bounce copies the ball's position and tile, optionally lets only that
 * color's feathers fall, and launches the bird upward at a random angle. onManagedUpdate moves the
 * bird and adds gravity each update. Once the bird passes the right or bottom edge,
 * onManagedUpdate returns the explosion to GameActivity's pool. The pool calls resetMe on obtain
 * and removeFromScene on recycle to unfreeze and freeze the parts.
 */
package com.obtaro.doodlebubble.effect;

import com.talvovex.maegame.constant.SCREEN;
import com.talvovex.maegame.util.MUtil;
import com.obtaro.common.constant.Constant;
import com.obtaro.doodlebubble.GameActivity;
import com.obtaro.doodlebubble.ball.Ball;

import java.util.Random;

import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

public class Explosion extends Rectangle {
	private AnimatedSprite boucingBird;
	private ParticleSystem[] fallingFeather;
	private float velX; 
	private float velY;
	private boolean bouncing = false;
	private int color;
	
	public Explosion(TiledTextureRegion birdRegion,
					TextureRegion ...fallingFeatherRegion) {
		super(0, 0, 0.1f, 0.1f);
		
		//init boucingBird
		boucingBird = new AnimatedSprite (0, 0, birdRegion.deepCopy());
		attachChild(boucingBird);
		
		//init featherRegion
		fallingFeather = new ParticleSystem[Constant.TOTALS_BUBBLES];
		Random random = new Random();
		for (int i = 0; i < fallingFeather.length; i++) {
			PointParticleEmitter particleEmitter = new PointParticleEmitter(0, 0);
			// Each system emits at rate 99 and keeps at most 3 to 5 particles, chosen at random
			// for each system.
			ParticleSystem fCom = new ParticleSystem(particleEmitter, 99, 99, random.nextInt(3) + 3, fallingFeatherRegion[i]);
			//fire in all directions
			fCom.addParticleInitializer(new VelocityInitializer(-100, 200, -100, 200));
			fCom.addParticleInitializer(new AccelerationInitializer(0, -2));
			//start angle 0 degree to 360 degree
			fCom.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
			//particles expire after 5 seconds
			fCom.addParticleModifier(new ExpireModifier(5));
		
			attachChild(fCom);
			fallingFeather[i] = fCom;
			

			// The systems start frozen, so nothing is emitted until bounce asks for feathers.
			MUtil.freezeEntity(fallingFeather[i]);
		}
	}
	
	public void bounce(Ball ball, boolean hasFeather) {
		setPosition(ball);
		color = ball.getColor();
		// An out-of-range color falls back to 0, so fallingFeather[color] stays within the array
		// here and in removeFromScene and resetMe.
		if (color < 0 || color  > fallingFeather.length - 1) color = 0;
		boucingBird.setCurrentTileIndex(ball.getCurrentTileIndex());

		if (hasFeather) { 
			// unfrezzeFeather resets every system first; featherFalling then freezes all but the
			// ball's color again.
			unfrezzeFeather();
			featherFalling();
		}
		else {
			frezzeFeather();
		}
		
		//bouncing with random angle
		float speed = 7f, minAngle = 30f, maxAngle = 150f;
		// Speed is 7 px per update. The angle is random between 30 and 150 degrees, so each bird
		// leaves upwards in a different direction.
		float angle = MathUtils.random(minAngle, maxAngle);
		velX = (float)(speed * Math.cos(Math.toRadians(angle)));
		velY = - (float)(speed * Math.sin(Math.toRadians(angle)));//because in the game, Y+ is from top to down.
		
		bouncing = true;
	
	}
	
	//frezz feather to recyle
	private void frezzeFeather() {
		for (int i = 0; i < fallingFeather.length; i++) {
			MUtil.freezeEntity(fallingFeather[i]);
		}
		
	}
	
	//unfrezz feather to use
	private void unfrezzeFeather() {
		for (int i = 0; i < fallingFeather.length; i++) {
			MUtil.unfreezeEntity(fallingFeather[i]);
			fallingFeather[i].reset();
		}
		
	}
	
	//only the feather of the ball's color falls
	private void featherFalling() {
		for (int i = 0; i < fallingFeather.length; i++) {
			MUtil.freezeEntity(fallingFeather[i]);
		}
		// Freezing all systems first leaves exactly one system, the ball's color, running at the
		// rectangle's origin.
		MUtil.unfreezeEntity(fallingFeather[color]);
		fallingFeather[color].setPosition(0,0);
	}

	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
		if (bouncing) {
			boucingBird.setPosition(boucingBird.getX() + velX, boucingBird.getY() + velY);
			// Adding 0.5 each update acts as gravity. A launch at 90 degrees starts at velY = -7,
			// rises for 14 updates, then falls.
			velY += 0.5f;
		
			if (boucingBird.getX() > SCREEN.CAMERA_WIDTH || boucingBird.getY() > SCREEN.CAMERA_HEIGHT) {
				bouncing = false;
				// Recycling here makes the pool call removeFromScene.
				GameActivity.mExplosionPool.recyclePoolItem(this);
			}
		}
	}

	public void addToScene(Scene scene, int layer) {
		scene.getChild(layer).attachChild(this);
	}
	
	public void removeFromScene() {
		MUtil.freezeEntity(this);
		MUtil.freezeEntity(boucingBird);
		// Only the current color's system needs freezing, because featherFalling or frezzeFeather
		// already froze the others.
		MUtil.freezeEntity(fallingFeather[color]);
	}

	public void resetMe() {
		MUtil.unfreezeEntity(this);
		MUtil.unfreezeEntity(boucingBird);
		// The bird goes back to the rectangle's origin, since onManagedUpdate moved it away during
		// the last bounce.
		boucingBird.setPosition(0, 0);
		fallingFeather[color].setPosition(0,0);
	}
	


}
