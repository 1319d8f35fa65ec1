/*
 * Wraps an already decoded bitmap as an atlas texture source. The source takes its size from the
 * bitmap and returns that same bitmap whenever the texture loads.
 */
package com.talvovex.maegame.util;

import android.graphics.Bitmap;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;

public class BitmapTextureSource extends EmptyBitmapTextureAtlasSource {
	private Bitmap mBitmap;
	public BitmapTextureSource(Bitmap pBitmap) {
		super(pBitmap.getWidth(), pBitmap.getHeight());
		mBitmap = pBitmap;
	}
	
	public Bitmap onLoadBitmap() {
		return mBitmap;
	}
}
