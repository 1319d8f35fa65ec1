/*
 * Creates regions on a buildable atlas that leave out a border of padding pixels on every side of
 * the source image. A buildable atlas picks positions only when it is built, so each region is
 * first placed at (padding, padding). A callback later moves it to the packed position plus
 * padding.
 */
package com.talvovex.maegame.texture;

import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.BuildableTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;
import org.anddev.andengine.util.Callback;

public class MBuildableTextureAtlasTextureRegionFactory {

	public static <T extends ITextureAtlasSource, A extends ITextureAtlas<T>> TextureRegion createFromSource(final BuildableTextureAtlas<T, A> pBuildableTextureAtlas, final T pTextureAtlasSource, final boolean pTextureRegionBufferManaged, int padding) {
		// For example, a 66x34 source with padding 1 gives a 64x32 region; if the packer later
		// puts the source at (100, 20), the callback moves the region to (101, 21).
		final TextureRegion textureRegion = new TextureRegion(pBuildableTextureAtlas, padding, padding, pTextureAtlasSource.getWidth() - padding*2, pTextureAtlasSource.getHeight() - padding*2);
		pBuildableTextureAtlas.addTextureAtlasSource(pTextureAtlasSource, new Callback<T>() {
			@Override
			public void onCallback(T pCallbackValue) {
				textureRegion.setTexturePosition(pCallbackValue.getTexturePositionX() + padding, pCallbackValue.getTexturePositionY() + padding);
			}
		});
		// The result is the region object that the callback updates later, so its position is not
		// final until the atlas is built.
		textureRegion.setTextureRegionBufferManaged(pTextureRegionBufferManaged);

		return textureRegion;
	}

	public static <T extends ITextureAtlasSource, A extends ITextureAtlas<T>> TiledTextureRegion createTiledFromSource(final BuildableTextureAtlas<T, A> pBuildableTextureAtlas, final T pTextureAtlasSource, final int pTileColumns, final int pTileRows, final boolean pCreateTextureRegionBuffersManaged, int padding) {
		// The tiled region divides the padded inner area into pTileColumns by pTileRows tiles, so
		// the border lies only around the whole sheet, never between tiles.
		final TiledTextureRegion tiledTextureRegion = new TiledTextureRegion(pBuildableTextureAtlas, padding, padding, pTextureAtlasSource.getWidth() - padding*2, pTextureAtlasSource.getHeight() - padding*2, pTileColumns, pTileRows);
		pBuildableTextureAtlas.addTextureAtlasSource(pTextureAtlasSource, new Callback<T>() {
			@Override
			public void onCallback(T pCallbackValue) {
				tiledTextureRegion.setTexturePosition(pCallbackValue.getTexturePositionX() + padding, pCallbackValue.getTexturePositionY() + padding);
			}
		});
		tiledTextureRegion.setTextureRegionBufferManaged(pCreateTextureRegionBuffersManaged);

		return tiledTextureRegion;
	}
}
