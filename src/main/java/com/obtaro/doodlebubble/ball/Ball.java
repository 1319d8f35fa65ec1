/*
 * A colored ball that sits on the board grid. setCell turns a row and column into a screen
 * position, and the current tile index serves as the ball's color. The connected flag and isDel
 * mark the ball during board checks. invisible and visible freeze and unfreeze the ball so it can
 * be reused, and visible also clears both flags. Each ball takes its own copy of the texture
 * region, so setting one ball's tile leaves the others unchanged.
 */
package com.obtaro.doodlebubble.ball;

import com.talvovex.maegame.util.MUtil;
import com.obtaro.common.constant.Constant;
import com.obtaro.doodlebubble.GameActivity;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Ball extends AnimatedSprite {
	public static final float R = 24;
	private boolean isConnected;
	public int row;
	public int col;
	public static final float Dy = 42;
	public boolean isDel;

	public Ball(TiledTextureRegion pTextureRegion) {
		super(0, 0, pTextureRegion.deepCopy());
		resetMe();
	}

	public void setCell(int row, int col) {
		this.row = row;
		this.col = col;
		// Odd rows shift left by half a ball (R). Row 0, col 2 gives x = 120; row 1, col 2
		// gives x = 96. Rows sit Dy = 42 apart below the ceiling.
		setPosition(48*col + R - R*(row%2), GameActivity.ceil + row * Dy);
			
	}
	
	public void move(float vel) {
		mY += vel;
	}
	
	public void addToScene(Scene scene, int layer) {
		scene.getChild(layer).attachChild(this);
	}
	
	public boolean isCollide(AnimatedSprite a) {
		boolean collided = false;
		if (a != null) {
			// The test compares top-left positions and reports a hit when they are closer than 43
			// px. For example, dx = 30 and dy = 30 gives 1800 < 1849, which is a hit; a null
			// sprite is never a hit.
			float dx = mX - a.getX();
			float dy = mY - a.getY();
			float dkc = 43;
			if (dx * dx + dy * dy < dkc * dkc) collided = true;
		}		
		return collided;
	}
	
	public void invisible() {
		MUtil.freezeEntity(this);
	}
	
	public void visible() {
		MUtil.unfreezeEntity(this);
		resetMe();
	}

	private void resetMe() {
		isDel = false;
		isConnected = false;
	}
	
	public void connect() {
		this.isConnected = true;
	}
	
	public boolean isConnected() {
		// A ball in row 0 touches the ceiling, so it counts as connected whatever its flag says,
		// and connection checks can start from it.
		return row == 0 || isConnected;
	}
	
	public void resetConnect() {
		isConnected = false;
	}
	
	public int getColor() {
		return this.getCurrentTileIndex();
		
	}

	public void setColor(int nColor) {
		if (nColor < 0) nColor = 0;
		// Out-of-range colors are clamped to 0..TOTALS_BUBBLES-1, so -3 becomes 0 and a value past
		// the end becomes the last tile.
		this.setCurrentTileIndex(nColor >= Constant.TOTALS_BUBBLES ? Constant.TOTALS_BUBBLES-1: nColor );
		
	}
	

}
