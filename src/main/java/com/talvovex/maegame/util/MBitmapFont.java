/*
 * Loads a tiled bitmap font from assets and places glyph sprites along a horizontal pen. The first
 * line of the gfx text file gives the atlas width and height, the tile columns and rows, and then
 * one advance width per glyph. The tiled region is created under the same name. setChar puts a
 * sprite at the pen and moves the pen by the glyph width plus fixed spacing. The character code is
 * mapped to a tile by the number rule or the alphabet rule.
 */
package com.talvovex.maegame.util;

import android.content.res.AssetManager;

import com.talvovex.maegame.game.MBaseGameActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MBitmapFont {
	public static final int NUMBER = 0;
	public static final int ALPHABET = 1;
	/**
	 * Pen advance for a space, which draws nothing.
	 */
	private static final int SPACE = 5;
	private static final int CHAR_SPACE = 3;

	private BitmapTextureAtlas fontBitmap;
	private TiledTextureRegion region;
	private int[] fontSize;
	private float pX;
	private int mode;

	public MBitmapFont(MBaseGameActivity game, String filename, int mode) {
		try {
			AssetManager manager = game.getAssets();
			InputStreamReader reader = new InputStreamReader(
					manager.open("gfx/" + filename + ".txt"), "UTF-8");
			BufferedReader br = new BufferedReader(reader);
			String line = br.readLine();
			br.close();
			String[] split = line.split(",");
			// The first four fields describe the layout, so "256,256,8,4,10,12" gives the widths
			// {10, 12}.
			fontSize = new int[split.length - 4];
			for (int i = 0; i < fontSize.length; i++) {
				fontSize[i] = Integer.parseInt(split[i + 4]);
			}
			fontBitmap = new BitmapTextureAtlas(Integer.parseInt(split[0]),
					Integer.parseInt(split[1]), TextureOptions.BILINEAR);
			int col = Integer.parseInt(split[2]);
			int row = Integer.parseInt(split[3]);
			region = game.createTiledTextureRegion(filename, col,
					row, fontBitmap);
			game.loadTexture(fontBitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		pX = 0.0f;
		this.mode = mode;
	}

	public AnimatedSprite getSprite() {
		// Each sprite gets its own copy of the region, so each can show a different tile.
		return new AnimatedSprite(0.0f, 0.0f, region.deepCopy());
	}

	public void setChar(AnimatedSprite sprite, int c) {
		// A space only moves the pen, so the sprite may be null for code 32.
		if (c == 32) {
			pX += SPACE;
		} else {
			sprite.setPosition(pX, 0.0f);
			switch (mode) {
			case NUMBER:
				setCharNumber(sprite, c);
				break;
			case ALPHABET:
				setCharAlphabet(sprite, c);
				break;
			}
		}
	}

	/**
	 * Lowercase is shifted to uppercase, so tiles 0 to 25 are A to Z and tile 26 is '!'. For
	 * example, 'b' (98) becomes 66, which is tile 1.
	 */
	private void setCharAlphabet(AnimatedSprite sprite, int c) {
		if (c >= 97)
			c -= 32;
		if (c == 33) {
			sprite.setCurrentTileIndex(26);
			pX += fontSize[26] + CHAR_SPACE;
		} else {
			sprite.setCurrentTileIndex(c - 65);
			pX += fontSize[c - 65] + CHAR_SPACE;
		}
	}

	/**
	 * The tile is the code minus 33, so '!' is tile 0 and '0' (48) is tile 15. A code with no
	 * width entry advances by the first width instead.
	 */
	private void setCharNumber(AnimatedSprite sprite, int c) {
		sprite.setCurrentTileIndex(c - 33);
		try {
			pX += fontSize[c - 33] + CHAR_SPACE;
		} catch (Exception e) {
			pX += fontSize[0] + CHAR_SPACE;
		}
		
	}

	/**
	 * Must run before laying out a new string, because setChar only ever adds to the pen.
	 */
	public void reset() {
		pX = 0.0f;
	}

	public float getPx() {
		return pX;
	}
}
