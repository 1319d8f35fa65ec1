/*
 * Holds one looping background music track and gates effects and music on two static flags, which
 * every instance shares.
 */
package com.talvovex.maegame.sound;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;

public class MSoundManager {

	private Music bgMusic;
	public static boolean isSoundOn = false;
	public static boolean isMusicOn = false;

	public void loadMusic(Music music) {
		bgMusic = music;
		bgMusic.setLooping(true);
	}

	public void setOption(boolean snd, boolean music) {
		isSoundOn = snd;
		isMusicOn = music;
	}

	public void setSndOpt(boolean snd) {
		isSoundOn = snd;
	}

	public void setMusicOpt(boolean music) {
		isMusicOn = music;
		if(isMusicOn) playMusic(); else pauseMusic();
	}

	public static void playSound(Sound snd) {
		if (isSoundOn) {
			try {
				snd.play();
			} catch (Exception e) {
			}
		}

	}

	public void playMusic() {
		if (isMusicOn && bgMusic != null)
			bgMusic.play();
	}

	public void pauseMusic() {
		if (bgMusic != null && bgMusic.isPlaying()) {
			bgMusic.pause();
			// Pausing also clears the music flag, so a later playMusic() stays silent until
			// setMusicOpt(true) or setOption sets it again; if nothing was playing, the flag is
			// left unchanged.
			isMusicOn = false;
		}
	}

	public void stopMusic() {
		if (bgMusic != null) {
			bgMusic.stop();
		}
	}

}
