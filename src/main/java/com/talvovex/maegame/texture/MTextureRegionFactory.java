/*
 * Padded versions of the bitmap atlas region factory. Each one adds a whole image to an atlas and
 * returns a region that leaves out a border of padding pixels on every side. The asset and
 * resource methods build a source and pass it to the matching source method. For a plain
 * BitmapTextureAtlas, the source methods place the image at a position the caller gives, through
 * createFromSourcePadded or createTiledFromSourcePadded. For a BuildableBitmapTextureAtlas, they
 * hand off to MBuildableTextureAtlasTextureRegionFactory, and the packer picks the position.
 */
package com.talvovex.maegame.texture;

import android.content.Context;

import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.ResourceBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;

/**
 * Only static methods are added; the inherited base path and buffer setting are read from the
 * parent class.
 */
public class MTextureRegionFactory extends BitmapTextureAtlasTextureRegionFactory{
	
	//static method
	
	public static TextureRegion createFromAssetX(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, int padding){
		// The asset path is appended to the inherited sAssetBasePath, so pAssetPath is relative to
		// it; with a base path of gfx/, ball.png is read from gfx/ball.png.
		final IBitmapTextureAtlasSource textureSource = new AssetBitmapTextureAtlasSource(pContext, BitmapTextureAtlasTextureRegionFactory.sAssetBasePath + pAssetPath);
		return MTextureRegionFactory.createFromSourceX(pBitmapTextureAtlas, textureSource, pTexturePositionX, pTexturePositionY, padding);
	}
	
	public static TextureRegion createFromSourceX(final BitmapTextureAtlas pBitmapTextureAtlas, final IBitmapTextureAtlasSource pBitmapTextureAtlasSource, final int pTexturePositionX, final int pTexturePositionY, int padding) {
		// Buffer management comes from the inherited sCreateTextureRegionBuffersManaged flag, not
		// from a parameter.
		return MTextureRegionFactory.createFromSourcePadded(pBitmapTextureAtlas, pBitmapTextureAtlasSource, pTexturePositionX, pTexturePositionY, BitmapTextureAtlasTextureRegionFactory.sCreateTextureRegionBuffersManaged, padding);
	}
	
	public static <T extends ITextureAtlasSource> TextureRegion createFromSourcePadded(final ITextureAtlas<T> pTextureAtlas, final T pTextureAtlasSource, final int pTexturePositionX, final int pTexturePositionY, final boolean pCreateTextureRegionBuffersManaged, int padding) {
		// The region starts padding pixels in from the given position and is 2 times padding
		// smaller on each axis. A 34x34 source at (10, 10) with padding 1 gives a 32x32 region at
		// (11, 11).
		final TextureRegion textureRegion = new TextureRegion(pTextureAtlas, pTexturePositionX + padding, pTexturePositionY + padding, pTextureAtlasSource.getWidth() - padding*2, pTextureAtlasSource.getHeight() - padding*2);
		// Subtracting the padding again puts the full source, border included, at exactly the
		// caller's position. The caller has to leave room for the whole source size, not just the
		// region size.
		pTextureAtlas.addTextureAtlasSource(pTextureAtlasSource, (textureRegion.getTexturePositionX() - padding), (textureRegion.getTexturePositionY() - padding));
		textureRegion.setTextureRegionBufferManaged(pCreateTextureRegionBuffersManaged);

		return textureRegion;
	}
	
	public static TiledTextureRegion createTiledFromAssetX(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows, int padding) {
		final IBitmapTextureAtlasSource textureSource = new AssetBitmapTextureAtlasSource(pContext, BitmapTextureAtlasTextureRegionFactory.sAssetBasePath + pAssetPath);
		return MTextureRegionFactory.createTiledFromSourceX(pBitmapTextureAtlas, textureSource, pTexturePositionX, pTexturePositionY, pTileColumns, pTileRows, padding);
	}
	
	public static TiledTextureRegion createTiledFromSourceX(final BitmapTextureAtlas pBitmapTextureAtlas, final IBitmapTextureAtlasSource pBitmapTextureAtlasSource, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows, int padding) {
		// As with the plain region, the buffer flag is taken from the inherited static setting.
		return MTextureRegionFactory.createTiledFromSourcePadded(pBitmapTextureAtlas, pBitmapTextureAtlasSource, pTexturePositionX, pTexturePositionY, BitmapTextureAtlasTextureRegionFactory.sCreateTextureRegionBuffersManaged, pTileColumns, pTileRows, padding);
	}
	
	public static <T extends ITextureAtlasSource> TiledTextureRegion createTiledFromSourcePadded(final ITextureAtlas<T> pTextureAtlas, final T pTextureAtlasSource, final int pTexturePositionX, final int pTexturePositionY, final boolean pCreateTextureRegionBuffersManaged, final int pTileColumns, final int pTileRows, int padding) {
		// The padded inner area is split into columns and rows: a 130-pixel-wide source with
		// padding 1 leaves 128 pixels, so 4 columns are 32 pixels each. The border surrounds the
		// whole sheet only.
		final TiledTextureRegion tiledTextureRegion = new TiledTextureRegion(pTextureAtlas, pTexturePositionX + padding, pTexturePositionY + padding, pTextureAtlasSource.getWidth() - padding*2, pTextureAtlasSource.getHeight() - padding*2, pTileColumns, pTileRows);
		// As in the plain case, the source is drawn at the caller's position including its border,
		// so the tiles start padding pixels in.
		pTextureAtlas.addTextureAtlasSource(pTextureAtlasSource, (tiledTextureRegion.getTexturePositionX() - padding), (tiledTextureRegion.getTexturePositionY() - padding));
		tiledTextureRegion.setTextureRegionBufferManaged(pCreateTextureRegionBuffersManaged);

		return tiledTextureRegion;
	}
	
	public static TextureRegion createFromResourceX(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final int pDrawableResourceID, final int pTexturePositionX, final int pTexturePositionY, int padding) {
		// The drawable resource ID replaces the asset path; from here on it is handled the same
		// way as an asset.
		final IBitmapTextureAtlasSource textureSource = new ResourceBitmapTextureAtlasSource(pContext, pDrawableResourceID);
		return MTextureRegionFactory.createFromSourceX(pBitmapTextureAtlas, textureSource, pTexturePositionX, pTexturePositionY, padding);
	}
	
	public static TiledTextureRegion createTiledFromResourceX(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final int pDrawableResourceID, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows, int padding) {
		// Same as the asset tiled path except that the image comes from a drawable resource.
		final IBitmapTextureAtlasSource textureSource = new ResourceBitmapTextureAtlasSource(pContext, pDrawableResourceID);
		return MTextureRegionFactory.createTiledFromSourceX(pBitmapTextureAtlas, textureSource, pTexturePositionX, pTexturePositionY, pTileColumns, pTileRows, padding);
	}
	
	/**
	 * These overloads take a buildable atlas and no position, because the packer decides where
	 * each image goes.
	 */
	public static TextureRegion createFromAssetX(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, int padding) {
		final IBitmapTextureAtlasSource textureSource = new AssetBitmapTextureAtlasSource(pContext, BitmapTextureAtlasTextureRegionFactory.sAssetBasePath + pAssetPath);
		return MTextureRegionFactory.createFromSourceX(pBuildableBitmapTextureAtlas, textureSource, padding);
	}
	
	public static TiledTextureRegion createTiledFromAssetX(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows, int padding) {
		final IBitmapTextureAtlasSource textureSource = new AssetBitmapTextureAtlasSource(pContext, BitmapTextureAtlasTextureRegionFactory.sAssetBasePath + pAssetPath);
		// The tiled buildable route ends in createTiledFromSource of the buildable factory, which
		// gets the column and row counts.
		return MTextureRegionFactory.createTiledFromSourceX(pBuildableBitmapTextureAtlas, textureSource, pTileColumns, pTileRows, padding);
	}
	
	public static TextureRegion createFromResourceX(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final int pDrawableResourceID, int padding) {
		final IBitmapTextureAtlasSource textureSource = new ResourceBitmapTextureAtlasSource(pContext, pDrawableResourceID);
		// Resource-based counterpart of the buildable asset overload above.
		return MTextureRegionFactory.createFromSourceX(pBuildableBitmapTextureAtlas, textureSource, padding);
	}
	
	public static TiledTextureRegion createTiledFromResourceX(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final int pDrawableResourceID, final int pTileColumns, final int pTileRows, int padding) {
		final IBitmapTextureAtlasSource textureSource = new ResourceBitmapTextureAtlasSource(pContext, pDrawableResourceID);
		// Resource-based tiled counterpart, with the same packing and callback placement.
		return MTextureRegionFactory.createTiledFromSourceX(pBuildableBitmapTextureAtlas, textureSource, pTileColumns, pTileRows, padding);
	}
	
	public static TextureRegion createFromSourceX(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final IBitmapTextureAtlasSource pBitmapTextureAtlasSource, int padding) {
		// Placement is deferred: the returned region is only moved to its final spot when the
		// buildable atlas is built.
		return MBuildableTextureAtlasTextureRegionFactory.createFromSource(pBuildableBitmapTextureAtlas, pBitmapTextureAtlasSource, BitmapTextureAtlasTextureRegionFactory.sCreateTextureRegionBuffersManaged, padding);
	}
	
	public static TiledTextureRegion createTiledFromSourceX(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final IBitmapTextureAtlasSource pBitmapTextureAtlasSource, final int pTileColumns, final int pTileRows, int padding) {
		// Passes the tile counts on before the buffer flag, which is the parameter order the
		// buildable factory expects.
		return MBuildableTextureAtlasTextureRegionFactory.createTiledFromSource(pBuildableBitmapTextureAtlas, pBitmapTextureAtlasSource, pTileColumns, pTileRows, BitmapTextureAtlasTextureRegionFactory.sCreateTextureRegionBuffersManaged, padding);
	}

}
