// Stand-in for AndEngine GLES1 (no registry serves it): only the members this project calls; draws nothing.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

/** Holds the asset base path and buffer setting that the project's own factories read. */
public class BitmapTextureAtlasTextureRegionFactory {
	public static String sAssetBasePath = "";
	public static boolean sCreateTextureRegionBuffersManaged;

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}
}
