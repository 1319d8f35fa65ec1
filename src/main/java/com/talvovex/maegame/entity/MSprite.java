/*
 * Sprite whose texture region comes from the activity's TM, which keeps atlases and regions in
 * maps keyed by asset path. setRegion reuses the same atlas: it clears the atlas, loads the new
 * asset at its origin, then moves both map entries from the old path key to the new one, so path
 * must always equal the key held in TM.
 */
package com.talvovex.maegame.entity;

import com.talvovex.maegame.game.MBaseGameActivity;
import com.talvovex.maegame.texture.MTextureRegionFactory;
import com.talvovex.maegame.texture.TM;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * @category this class help to manager a sprite which will have on the scene
 * screen
 */
public class MSprite extends Sprite {
    private String path;

    public MSprite(MBaseGameActivity context, String path, int width,
            int height) {
        this(context, path, 0, 0, width, height);
    }

    public MSprite(MBaseGameActivity context, String path, float pX, float pY,
            int width, int height) {
        super(pX, pY, context.getTM().createRegion(path, width, height));
        this.path = path;
    }

    public void setRegion(MBaseGameActivity context, String newPath) {
        TM manager = context.getTM();
        // Looked up by the current path; if TM holds no atlas under that key, texture is null and
        // the next line throws.
        BitmapTextureAtlas texture = manager.bitmap.get(path);
        texture.clearTextureAtlasSources();
        TextureRegion region = MTextureRegionFactory.createFromAssetX(texture,
                context, newPath, 0, 0, 1);
        manager.bitmap.remove(path);
        manager.regions.remove(path);
        manager.bitmap.put(newPath, texture);
        manager.regions.put(newPath, region);
        path = newPath;
    }
}
