// Stand-in for AndEngine GLES1 (no registry serves it): only the members this project calls; draws nothing.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.anddev.andengine.opengl.texture.source.BaseTextureAtlasSource;

public class ResourceBitmapTextureAtlasSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final Context mContext;
	private final int mDrawableResourceID;

	public ResourceBitmapTextureAtlasSource(Context pContext, int pDrawableResourceID) {
		mContext = pContext;
		mDrawableResourceID = pDrawableResourceID;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(pContext.getResources(), pDrawableResourceID, options);
		mWidth = options.outWidth;
		mHeight = options.outHeight;
	}

	public Bitmap onLoadBitmap() {
		return BitmapFactory.decodeResource(mContext.getResources(), mDrawableResourceID);
	}
}
