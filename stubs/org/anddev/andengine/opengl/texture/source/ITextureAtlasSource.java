// Stand-in for AndEngine GLES1 (no registry serves it): only the members this project calls; draws nothing.
package org.anddev.andengine.opengl.texture.source;

public interface ITextureAtlasSource {
	int getTexturePositionX();

	int getTexturePositionY();

	void setTexturePosition(int pTexturePositionX, int pTexturePositionY);

	int getWidth();

	int getHeight();
}
