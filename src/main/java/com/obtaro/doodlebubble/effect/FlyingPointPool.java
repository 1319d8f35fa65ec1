/*
 * A pool that builds empty-text FlyingPoints in one font. Obtaining an item resets and unfreezes
 * it; recycling does nothing more, because FlyingPoint freezes itself before it is recycled.
 */
package com.obtaro.doodlebubble.effect;

import com.talvovex.maegame.util.MBitmapFont;
import com.talvovex.maegame.util.MUtil;

import org.anddev.andengine.util.pool.GenericPool;

public class FlyingPointPool extends GenericPool<FlyingPoint> {
	private MBitmapFont font;

	public FlyingPointPool(MBitmapFont font) {
		this.font = font;
		
	}

	@Override
	protected FlyingPoint onAllocatePoolItem() {
		return new FlyingPoint("", font);
	}

	@Override
	protected void onHandleObtainItem(FlyingPoint p) {
		p.reset();
		MUtil.unfreezeEntity(p);
	}

	@Override
	protected void onHandleRecycleItem(FlyingPoint p) {
	}

}
