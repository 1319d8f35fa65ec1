/*
 * Keeps fifteen score slots in private preferences, each tagged with a difficulty, and loads them
 * all in the constructor. getScore gathers the slots of one difficulty, and addScore overwrites
 * the lowest slot the new score beats, then writes every slot back.
 */
package com.obtaro.doodlebubble.highscore;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;

public class HighScore {
	private static int TOTAL_SAVE_SCORES = 15;
	private static int MODES = 3;
	
	private int [] gamediff ;
	private int [] score ;
	private SharedPreferences preferences;
	public HighScore(Context context){
		preferences = context.getSharedPreferences("Highscore", Context.MODE_PRIVATE);
		gamediff = new int[TOTAL_SAVE_SCORES];
		score = new int[TOTAL_SAVE_SCORES];
		for(int i= 0 ;i < TOTAL_SAVE_SCORES; i++ ){
			// Slots with no stored difficulty default to i / 5, so slots 0–4 get difficulty 0, 5–9
			// get 1 and 10–14 get 2; for example, slot 7 gets 7 / 5 = 1.
			gamediff[i] = preferences.getInt("diff"+i, i / (TOTAL_SAVE_SCORES/MODES));
			score[i] = preferences.getInt("score"+i, 0);
		}
	}
	public int[] getScore(int diff){
		int [] temp_score = new int[TOTAL_SAVE_SCORES/MODES];
		int j = 0;
		for(int i = 0 ; i < gamediff.length;i++){
			if(gamediff[i] == diff ){
				temp_score[j] = score[i];
				j++;
			}
		}
		// The sort is ascending, so the best score ends up last.
		Arrays.sort(temp_score);
		return temp_score;
	}
	public boolean addScore(int diff, int new_score){
		int save = -1;
		for(int i = 0; i < gamediff.length; i ++){
			if(gamediff[i] == diff ){
			if(new_score > score[i]){
			if(save >=0){
				// This keeps the lowest of the scores that new_score beats, so the weakest entry
				// is replaced first.
				if(score[save] > score[i]) save = i;
				}else save = i;
			}
			}
		}
		if(save < 0 ){
			return false;
		}else{
			score[save] = new_score;
			SharedPreferences.Editor editor = preferences.edit();
			for(int i= 0 ;i < TOTAL_SAVE_SCORES; i++ ){
				editor.putInt("diff"+i, gamediff[i]);
				editor.putInt("score"+i, score[i]);
			}
			editor.commit();
			return true;
		}
		
	}
}
