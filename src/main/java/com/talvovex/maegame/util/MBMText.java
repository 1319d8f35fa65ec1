/*
 * Draws a string as a row of bitmap-font sprites, kept as children of a tiny rectangle. setText
 * resets the font's pen and walks the string. It reuses existing sprites in order, then takes
 * hidden ones from a pool or asks the font for new ones. Any leftover sprites are hidden and
 * pooled. The font's pen position after the last character serves as the text width.
 */
package com.talvovex.maegame.util;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class MBMText extends Rectangle {
	private MBitmapFont font;
	private ArrayList<AnimatedSprite> text;
	private ArrayList<AnimatedSprite> textToReuse;
	private int color;

	public MBMText(float pX, float pY, String t, MBitmapFont font) {
		super(pX, pY, 0.1f, 0.1f);
		this.font = font;
		text = new ArrayList<AnimatedSprite>();
		textToReuse = new ArrayList<AnimatedSprite>();
		setText(t);
		color = 0;
	}

	public MBMText(String t, MBitmapFont font) {
		this(0.0f, 0.0f, t, font);
	}

	public void addToScene(Scene scene, int layer) {
		scene.getChild(layer).attachChild(this);
	}

	public void addToScene(Scene scene) {
		scene.attachChild(this);
	}

	public void setText(String t) {
		font.reset();
		int i = 0;
		int j = 0;
		while (i < t.length()) {
			int c = t.charAt(i);
			// A space (code 32) only advances the pen and uses no sprite, so j counts only visible
			// characters.
			if (c == 32) {
				font.setChar(null, c);
				i++;
				continue;
			}
			// When j runs past the sprite list, get throws and the character goes to addChar
			// instead.
			try {
				AnimatedSprite sprite = text.get(j);
				font.setChar(sprite, c);
			} catch (Exception e) {
				addChar(c);
			}

			i++;
			j++;
		}
		// For example, changing "ABC" to "A" moves the last two sprites to the pool, hidden and
		// skipped by updates.
		while (text.size() > j) {
			AnimatedSprite sprite = text.remove(text.size() - 1);
			textToReuse.add(sprite);
			MUtil.freezeEntity(sprite);
		}
		// Zero means no color has been chosen; otherwise the stored color is applied again,
		// including to newly added sprites.
		if (color != 0) {
			setColor(color);
		}
	}

	public void setColor(int color) {
		this.color = color;
		for (int i = 0; i < text.size(); i++) {
			MUtil.setColor(text.get(i), color);
		}
	}

	public float getTextWidth() {
		return font.getPx();
	}

	public float getTextHeight() {
		return text.get(0).getHeight();
	}

	@Override
	public float getWidth() {
		return getTextWidth();
	}

	@Override
	public float getHeight() {
		return getTextHeight();
	}

	public void alignCenterX(int camW) {
		setPosition((camW - getTextWidth()) * 0.5f, mY);
	}

	/**
	 * Pooled sprites are still attached children, so only newly made sprites need attaching.
	 */
	private void addChar(int c) {
		if (textToReuse.isEmpty()) {
			AnimatedSprite sprite = font.getSprite();
			text.add(sprite);
			font.setChar(sprite, c);
			attachChild(sprite);
		} else {
			AnimatedSprite sprite = textToReuse.remove(0);
			text.add(sprite);
			MUtil.unfreezeEntity(sprite);
			font.setChar(sprite, c);
		}
	}
}
