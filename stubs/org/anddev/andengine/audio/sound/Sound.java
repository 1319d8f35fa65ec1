// Stand-in for AndEngine GLES1 (no registry serves it): only the members this project calls; draws nothing.
package org.anddev.andengine.audio.sound;

/** Counts its plays; no audio is produced. */
public class Sound {
	private int mPlayCount;

	public void play() {
		mPlayCount++;
	}
}
