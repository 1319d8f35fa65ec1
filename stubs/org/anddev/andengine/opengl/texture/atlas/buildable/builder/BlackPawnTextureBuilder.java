// Stand-in for AndEngine GLES1 (no registry serves it): only the members this project calls; draws nothing.
package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;

/** Packs sources, largest side first, into a binary split of the atlas, pSpacing pixels apart; a source that fits nowhere throws. */
public class BlackPawnTextureBuilder<T extends ITextureAtlasSource, A extends ITextureAtlas<T>> {
	private final int mSpacing;

	public BlackPawnTextureBuilder(int pSpacing) {
		mSpacing = pSpacing;
	}

	public void pack(A pTextureAtlas, List<T> pSources) {
		Node root = new Node(0, 0, pTextureAtlas.getWidth() + mSpacing, pTextureAtlas.getHeight() + mSpacing);
		List<T> sorted = new ArrayList<T>(pSources);
		sorted.sort((a, b) -> Math.max(b.getWidth(), b.getHeight()) - Math.max(a.getWidth(), a.getHeight()));
		for (T source : sorted) {
			Node node = root.insert(source.getWidth() + mSpacing, source.getHeight() + mSpacing);
			// A source that fits nowhere throws IllegalStateException here, where AndEngine's
			// builder throws its own TextureAtlasSourcePackingException.
			if (node == null)
				throw new IllegalStateException("No room for a " + source.getWidth() + "x" + source.getHeight() + " source");
			pTextureAtlas.addTextureAtlasSource(source, node.mX, node.mY);
		}
	}

	private static class Node {
		final int mX, mY, mWidth, mHeight;
		Node mFirst, mSecond;
		boolean mUsed;

		Node(int pX, int pY, int pWidth, int pHeight) {
			mX = pX;
			mY = pY;
			mWidth = pWidth;
			mHeight = pHeight;
		}

		Node insert(int pWidth, int pHeight) {
			if (mFirst != null) {
				Node node = mFirst.insert(pWidth, pHeight);
				return node != null ? node : mSecond.insert(pWidth, pHeight);
			}
			if (mUsed || pWidth > mWidth || pHeight > mHeight)
				return null;
			if (pWidth == mWidth && pHeight == mHeight) {
				mUsed = true;
				return this;
			}
			if (mWidth - pWidth > mHeight - pHeight) {
				mFirst = new Node(mX, mY, pWidth, mHeight);
				mSecond = new Node(mX + pWidth, mY, mWidth - pWidth, mHeight);
			} else {
				mFirst = new Node(mX, mY, mWidth, pHeight);
				mSecond = new Node(mX, mY + pHeight, mWidth, mHeight - pHeight);
			}
			return mFirst.insert(pWidth, pHeight);
		}
	}
}
