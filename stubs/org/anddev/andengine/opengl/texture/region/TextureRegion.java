// Stand-in for AndEngine GLES1 (no registry serves it): only the members this project calls; draws nothing.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

/**
 * No texture-coordinate buffer is built, so setTextureRegionBufferManaged just stores a flag,
 * unlike AndEngine, where it sets whether the region's buffer is managed.
 */
public class TextureRegion {
	protected final ITexture mTexture;
	protected int mTexturePositionX, mTexturePositionY;
	protected final int mWidth, mHeight;
	private boolean mTextureRegionBufferManaged;

	public TextureRegion(ITexture pTexture, int pTexturePositionX, int pTexturePositionY, int pWidth, int pHeight) {
		mTexture = pTexture;
		mTexturePositionX = pTexturePositionX;
		mTexturePositionY = pTexturePositionY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getTexturePositionX() {
		return mTexturePositionX;
	}

	public int getTexturePositionY() {
		return mTexturePositionY;
	}

	public void setTexturePosition(int pTexturePositionX, int pTexturePositionY) {
		mTexturePositionX = pTexturePositionX;
		mTexturePositionY = pTexturePositionY;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public void setTextureRegionBufferManaged(boolean pManaged) {
		mTextureRegionBufferManaged = pManaged;
	}
}
