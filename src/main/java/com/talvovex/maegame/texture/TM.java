/*
 * Caches regions by asset name. On the first request for a name, it creates a separate atlas of
 * the given size, loads name plus .png into its top-left corner with one pixel of padding, loads
 * the atlas through the engine's texture manager, and stores the region. Later requests with the
 * same name return the cached region and ignore the size and tile arguments.
 */
package com.talvovex.maegame.texture;

import java.util.HashMap;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class TM {
	private BaseGameActivity context;
	/**
	 * Filled only by createRegion, so atlases made for tiled regions are not recorded here.
	 */
	public HashMap<String, BitmapTextureAtlas> bitmap;
	public HashMap<String, TextureRegion> regions;
	/**
	 * Kept apart from regions, so one path can be cached both as a plain region and as a tiled
	 * region, each with its own atlas.
	 */
	public HashMap<String, TiledTextureRegion> tiledRegions;
	
	public TM(BaseGameActivity context){
		this.context = context;
		bitmap = new HashMap<String, BitmapTextureAtlas>();
		regions = new HashMap<String, TextureRegion>();
		tiledRegions = new HashMap<String, TiledTextureRegion>();
	}
	
	public TextureRegion createRegion(String path, int width, int height){
		TextureRegion region;
		if(regions.containsKey(path)) {
			region = regions.get(path);
		}else{
			// The width and height size the atlas, which has to hold the whole image including its
			// one-pixel border.
			BitmapTextureAtlas texture = 
					new BitmapTextureAtlas(width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// Position (0, 0) with padding 1 puts the region at (1, 1), sized two pixels smaller
			// than the image on each axis.
			region =  MTextureRegionFactory.createFromAssetX(
					texture, this.context, path+".png", 0, 0, 1);
			regions.put(path, region);
			bitmap.put(path, texture);
			loadTexture(this.context, texture);
		}
		return region;
	}
	
	public TiledTextureRegion createTiledRegion(String path, int col, int row, int width, int height){
		TiledTextureRegion region;
		if(tiledRegions.containsKey(path)) {
			region = tiledRegions.get(path);
		}else{
			BitmapTextureAtlas texture = 
					new BitmapTextureAtlas(width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			region = MTextureRegionFactory.createTiledFromAssetX(texture, this.context,
					path+".png", 0, 0, col, row, 1);
			tiledRegions.put(path, region);
			loadTexture(this.context, texture);
		}
		return region;
	}
	
	private static void loadTexture(BaseGameActivity context, BitmapTextureAtlas bitmap){
		// Handing the atlas to the engine's texture manager loads it; this happens on the first
		// request only, because later requests are served from the cache.
		context.getEngine().getTextureManager().loadTexture(bitmap);
	}

}
