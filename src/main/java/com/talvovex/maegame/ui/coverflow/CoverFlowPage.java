/*
 * Holds one page of a thumbnail grid as a small rectangle whose children are a fixed set of
 * sprites, one per slot. Each slot owns a 512 by 512 atlas, so loadPage swaps a slot's image by
 * clearing and refilling that atlas instead of making new sprites. setLayout places slots in a
 * grid, selectItem hit-tests them, and setAlpha passes alpha down so page fades reach every
 * thumbnail.
 */
package com.talvovex.maegame.ui.coverflow;

import com.talvovex.maegame.game.MBaseGameActivity;
import com.talvovex.maegame.util.MUtil;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class CoverFlowPage extends Rectangle {

	private MBaseGameActivity game;

	// ======================================================
	// graphic caches
	// ======================================================

	private BitmapTextureAtlas[] textures;
	private TextureRegion[] regions;
	public Sprite[] thumbnails;

	private int numOfItemsEachPage = 0;
	private int totalItemsThisPage = 0;

	private int selectedItem;

	public CoverFlowPage(MBaseGameActivity game, Scene myScene, int numOfItemsEachPage, String resName) {
		// The rectangle is tiny because it only serves as a parent, so moving or fading it carries
		// the thumbnails along.
		super(0, 0, 0.1f, 0.1f);

		this.game = game;
		this.numOfItemsEachPage = numOfItemsEachPage;

		// create texture atlas
		textures = new BitmapTextureAtlas[numOfItemsEachPage];
		for (int i = 0; i < textures.length; i++) {
			textures[i] = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			game.loadTexture(textures[i]);
		}

		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		regions = new TextureRegion[textures.length];
		thumbnails = new Sprite[regions.length];
		for (int i = 0; i < textures.length; i++) {
			// Every slot starts with the same resName image until loadPage fills it.
			regions[i] = game.createTextureRegion(resName, textures[i]);
			thumbnails[i] = new Sprite(10, 10, regions[i]);
			thumbnails[i].setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			this.attachChild(thumbnails[i]);
		}

		myScene.attachChild(this);

	}

	public void selectItem(float x, float y, int currentPageIndex) {

		// Stays -1 when no visible thumbnail holds the point; only slots below totalItemsThisPage
		// are tested, so frozen slots never match.
		selectedItem = -1;
		for (int i = 0; i < totalItemsThisPage; i++) {
			if (thumbnails[i].contains(x, y)) {
				selectedItem = i;
				break;
			}
		}

		// Converts the slot to an index over all pages: slot 1 on page 2 at 4 per page gives 9.
		if (selectedItem >= 0)
			selectedItem += numOfItemsEachPage * currentPageIndex;
	}

	public int getSeletedItem() {
		return selectedItem;
	}

	public void loadPage(int pageIndex, int totalItems, String[] paths) {

		// Items left for this page, capped at a full page: 10 items, 4 per page, page 2 gives
		// min(2, 4) = 2, and the two spare slots are frozen below.
		totalItemsThisPage = Math.min(totalItems - numOfItemsEachPage * pageIndex, numOfItemsEachPage);

		// loading page
		for (int i = 0; i < totalItemsThisPage; i++) {
			textures[i].clearTextureAtlasSources();
			// The returned region is not kept; thumbnails[i] still draws through regions[i] on
			// this refilled atlas.
			game.createTextureRegion(paths[numOfItemsEachPage * pageIndex + i], textures[i]);
		}

		for (int i = 0; i < thumbnails.length; i++)
			if (i < totalItemsThisPage)
				MUtil.unfreezeEntity(thumbnails[i]);
			else
				MUtil.freezeEntity(thumbnails[i]);

	}

	public void setLayout(int rows, int columns, float paddingTop, float paddingBottom, float paddingLeft, float paddingRight) {

		float totalWidth = game.CAMERA_WIDTH - paddingLeft - paddingRight;
		float totalHeight = game.CAMERA_HEIGHT - paddingTop - paddingBottom;

		float rowHeight = totalHeight / rows;
		float columnWidth = totalWidth / columns;

		// Centers each thumbnail in its cell using the first thumbnail's size: an 800 px camera
		// with 40 px side padding and 4 columns gives 180 px cells, so a 100 px thumbnail gets
		// changeX 40.
		float changeX = (columnWidth - thumbnails[0].getWidth()) * 0.5f;
		float changeY = (rowHeight - thumbnails[0].getHeight()) * 0.5f;

		for (int i = 0; i < thumbnails.length; i++) {

			// Slots fill row by row, so with 4 columns slot 5 sits in column 1, row 1, at x 180 +
			// 40 + 40 = 260.
			thumbnails[i].setPosition((i % columns * columnWidth + paddingLeft) + changeX, (i / columns * rowHeight + paddingTop) + changeY);

		}

	}

	@Override
	public void setAlpha(float alpha) {

		super.setAlpha(alpha);

		for (int i = 0; i < thumbnails.length; i++)
			thumbnails[i].setAlpha(alpha);

	}

}
