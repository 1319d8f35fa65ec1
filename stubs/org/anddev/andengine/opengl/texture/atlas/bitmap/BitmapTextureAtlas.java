// Stand-in for AndEngine GLES1 (no registry serves it): only the members this project calls; draws nothing.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** Sources at their positions; one that does not fit inside the atlas throws. */
public class BitmapTextureAtlas implements ITextureAtlas<IBitmapTextureAtlasSource> {
	/**
	 * Sources are only listed with their positions and no bitmap is ever decoded or uploaded,
	 * unlike AndEngine, whose atlas loads each source's bitmap into the GPU texture.
	 */
	private final int mWidth, mHeight;
	private final TextureOptions mTextureOptions;
	private final ArrayList<IBitmapTextureAtlasSource> mTextureAtlasSources = new ArrayList<IBitmapTextureAtlasSource>();

	public BitmapTextureAtlas(int pWidth, int pHeight, TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureOptions = pTextureOptions;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public void addTextureAtlasSource(IBitmapTextureAtlasSource pSource, int pTexturePositionX, int pTexturePositionY) {
		if (pTexturePositionX < 0 || pTexturePositionY < 0 || pTexturePositionX + pSource.getWidth() > mWidth
				|| pTexturePositionY + pSource.getHeight() > mHeight)
			throw new IllegalArgumentException("Source of " + pSource.getWidth() + "x" + pSource.getHeight()
					+ " at " + pTexturePositionX + "," + pTexturePositionY + " exceeds the " + mWidth + "x" + mHeight + " atlas");
		pSource.setTexturePosition(pTexturePositionX, pTexturePositionY);
		mTextureAtlasSources.add(pSource);
	}

	public void clearTextureAtlasSources() {
		mTextureAtlasSources.clear();
	}
}
