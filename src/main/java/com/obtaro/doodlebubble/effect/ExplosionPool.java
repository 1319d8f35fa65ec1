/*
 * A pool that builds Explosions from one shared bird region and one feather region array. On
 * obtain, it unfreezes an explosion and puts its parts back at the origin through resetMe. On
 * recycle, it freezes the explosion through removeFromScene.
 */
package com.obtaro.doodlebubble.effect;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.pool.GenericPool;

public class ExplosionPool extends GenericPool<Explosion> {
	private TiledTextureRegion birdRegion;
	private TextureRegion[] fallingFeatherRegion;

	public ExplosionPool(TiledTextureRegion birdRegion, TextureRegion ...fallingFeatherRegion) {
		this.birdRegion = birdRegion;
		// The same feather region array is passed to every Explosion the pool allocates.
		this.fallingFeatherRegion = fallingFeatherRegion;
		
	}

	@Override
	protected Explosion onAllocatePoolItem() {
		return new Explosion(birdRegion, fallingFeatherRegion);
	}

	@Override
	protected void onHandleObtainItem(Explosion explosion) {
		explosion.resetMe();
	}

	@Override
	protected void onHandleRecycleItem(Explosion explosion) {
		explosion.removeFromScene();
	}

}
