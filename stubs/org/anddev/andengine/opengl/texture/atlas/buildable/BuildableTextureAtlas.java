// Stand-in for AndEngine GLES1 (no registry serves it): only the members this project calls; draws nothing.
package org.anddev.andengine.opengl.texture.atlas.buildable;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;
import org.anddev.andengine.util.Callback;

/** Collects sources; build places them in the atlas and tells each callback where its source went. */
public class BuildableTextureAtlas<T extends ITextureAtlasSource, A extends ITextureAtlas<T>> implements ITextureAtlas<T> {
	private final A mTextureAtlas;
	private final ArrayList<T> mSourcesToPlace = new ArrayList<T>();
	private final ArrayList<Callback<T>> mCallbacks = new ArrayList<Callback<T>>();

	public BuildableTextureAtlas(A pTextureAtlas) {
		mTextureAtlas = pTextureAtlas;
	}

	public int getWidth() {
		return mTextureAtlas.getWidth();
	}

	public int getHeight() {
		return mTextureAtlas.getHeight();
	}

	public void addTextureAtlasSource(T pSource, int pTexturePositionX, int pTexturePositionY) {
		mTextureAtlas.addTextureAtlasSource(pSource, pTexturePositionX, pTexturePositionY);
	}

	public void addTextureAtlasSource(T pSource, Callback<T> pCallback) {
		mSourcesToPlace.add(pSource);
		mCallbacks.add(pCallback);
	}

	public void clearTextureAtlasSources() {
		mTextureAtlas.clearTextureAtlasSources();
		mSourcesToPlace.clear();
		mCallbacks.clear();
	}

	/**
	 * build takes only the concrete BlackPawnTextureBuilder here, where AndEngine accepts any
	 * ITextureBuilder and declares its own packing exception.
	 */
	public void build(BlackPawnTextureBuilder<T, A> pBuilder) {
		pBuilder.pack(mTextureAtlas, mSourcesToPlace);
		for (int i = 0; i < mSourcesToPlace.size(); i++)
			mCallbacks.get(i).onCallback(mSourcesToPlace.get(i));
		mSourcesToPlace.clear();
		mCallbacks.clear();
	}
}
