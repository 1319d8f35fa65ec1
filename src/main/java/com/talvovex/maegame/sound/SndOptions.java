/*
 * Stores the sound and music on/off choices in a private SharedPreferences file. When nothing is
 * stored yet, reads default to sound on and music off.
 */
package com.talvovex.maegame.sound;

import android.content.Context;
import android.content.SharedPreferences;

public class SndOptions {
	private static final String OPTIONS = "sndoptions";
	private static final String SND = "sound";
	private static final String MUSIC = "music";
	
	private SharedPreferences preferences;

	public SndOptions(Context context) {
		preferences = context.getSharedPreferences(OPTIONS, Context.MODE_PRIVATE);
	}
	
	public boolean isSoundOn(){
		return preferences.getBoolean(SND, true);
	}
	
	public boolean isMusicOn(){
		return preferences.getBoolean(MUSIC, false);
	}
	
	public boolean saveSndOpt(boolean snd, boolean music) {
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(SND, snd);
		editor.putBoolean(MUSIC, music);
		// commit() writes the change before it returns, but its result is not passed on, so every
		// save method returns true.
		editor.commit();
		return true;
	}
	
	/**
	 * Writes only the sound key; any stored music value is left as it was.
	 */
	public boolean saveSndOpt(boolean snd) {
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(SND, snd);
		editor.commit();
		return true;
	}
	
	public boolean saveMusicOpt(boolean music) {
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(MUSIC, music);
		editor.commit();
		return true;
	}
}
