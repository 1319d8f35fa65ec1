/*
 * Static helpers for scene entities. They tint an entity from a fixed palette or from a packed
 * color, center it horizontally or in both axes against a given size, and hide or show it while
 * pausing or resuming its updates. Colors are turned from packed int channels into the 0 to 1
 * floats the entity takes, and alpha is never passed on.
 */
package com.talvovex.maegame.util;

import android.graphics.Color;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.util.MathUtils;

public class MUtil {
	public static final int[] COLOR = { Color.BLACK, Color.RED,
			Color.MAGENTA, Color.GREEN, Color.BLUE, 0xff800000, 0xff800080,
			0xff008000, 0xff808000, 0xff000080, 0xff008080, 0xffff6600, 0xffff3300,
			0xffff0066, 0xffff9900, 0xff009933, 0xffc0c0c0, 0xff808080};

	public static void setColor(Entity mEntity) {
		// Both bounds of random are inclusive, so every palette entry can be picked.
		int index = MathUtils.random(0, COLOR.length - 1);
		int color = COLOR[index];
		setColor(mEntity, color);
	}

	/**
	 * For example, 0xffff6600 gives red 1.0, green 0.4 and blue 0.0.
	 */
	public static void setColor(Entity mEntity, int color) {
		mEntity.setColor(Color.red(color) / 255.0f, Color.green(color) / 255.0f,
				Color.blue(color) / 255.0f);
	}
	
	/**
	 * The index must be from 0 to 17, matching the palette's 18 entries.
	 */
	public static void setColorByIndex(Entity mEntity, int index) {
		int color = COLOR[index];
		mEntity.setColor(Color.red(color) / 255.0f, Color.green(color) / 255.0f,
				Color.blue(color) / 255.0f);
	}

	/**
	 * x0 shifts the centered x while y is kept; for example, camera 480, sprite 100 and x0 10 give
	 * x = 190 + 10 = 200.
	 */
	public static void alignCenterX(float x0, BaseSprite mEntity,
			float cameraWidth) {
		mEntity.setPosition(
				(cameraWidth - mEntity.getWidth()) / 2 + x0,
				mEntity.getY());
	}

	public static void alignCenterX(float x0, Text mEntity, float cameraWidth) {
		mEntity.setPosition(
				(cameraWidth - mEntity.getWidth()) / 2 + x0,
				mEntity.getY());
	}

	public static void alignCenterX(BaseSprite mEntity, float cameraWidth) {
		alignCenterX(0.0f, mEntity, cameraWidth);
	}

	public static void alignCenterX(Text mEntity, float cameraWidth) {
		alignCenterX(0.0f, mEntity, cameraWidth);
	}

	/**
	 * The int size minus the float entity size is a float, so the halving keeps fractions.
	 */
	public static void centerEntity(BaseSprite mEntity, int width, int height) {
		mEntity.setPosition((width - mEntity.getWidth()) / 2,
				(height - mEntity.getHeight()) / 2);
	}

	public static void centerEntity(Rectangle mEntity, int width, int height) {
		mEntity.setPosition((width - mEntity.getWidth()) / 2,
				(height - mEntity.getHeight()) / 2);
	}

	public static void visibleEntity(Entity mEntity) {
		mEntity.setVisible(true);
	}

	public static void invisibleEntity(Entity mEntity) {
		mEntity.setVisible(false);
	}

	/**
	 * Visibility is paired with update skipping, so a frozen entity neither draws nor runs its
	 * update logic.
	 */
	public static void unfreezeEntity(Entity mEntity) {
		visibleEntity(mEntity);
		mEntity.setIgnoreUpdate(false);
	}

	public static void freezeEntity(Entity mEntity) {
		invisibleEntity(mEntity);
		mEntity.setIgnoreUpdate(true);
	}
}
