/*
 * Decodes an asset file into a bitmap. It returns null when opening or decoding fails, since every
 * exception is swallowed.
 */
package com.talvovex.maegame.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class PixelMap {


	public static Bitmap getBitmapFromAsset(final AssetManager assetManager,final String strName) {
		Bitmap bitmap = null;

		InputStream istr;
		try {
			istr = assetManager.open(strName);
			bitmap = BitmapFactory.decodeStream(istr);
			istr.close();

		} catch (Exception e) {
		}

		return bitmap;
	}
}
