// Stand-in for AndEngine GLES1 (no registry serves it): only the members this project calls; draws nothing.
package org.anddev.andengine.audio.music;

/** Keeps the player's state; no audio is produced. */
public class Music {
	private boolean mPlaying, mLooping;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void stop() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}
}
