// Stand-in for AndEngine GLES1 (no registry serves it): only the members this project calls; draws nothing.
package org.anddev.andengine.opengl.font;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** The font's settings; no glyphs are rendered. */
public class Font {
	private final BitmapTextureAtlas mTexture;
	private final String mAssetPath;
	private final float mSize;
	private final boolean mAntiAlias;
	private final int mColor;

	public Font(BitmapTextureAtlas pTexture, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		mTexture = pTexture;
		mAssetPath = pAssetPath;
		mSize = pSize;
		mAntiAlias = pAntiAlias;
		mColor = pColor;
	}
}
