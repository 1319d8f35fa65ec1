// Stand-in for AndEngine GLES1 (no registry serves it): only the members this project calls; draws nothing.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

import org.anddev.andengine.opengl.texture.source.BaseTextureAtlasSource;

/** A blank source of the given size; subclasses give their own bitmap. */
public class EmptyBitmapTextureAtlasSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {
	public EmptyBitmapTextureAtlasSource(int pWidth, int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public Bitmap onLoadBitmap() {
		return Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
	}
}
