/*
 * Draws a HUD sprite with a level text and a score text, and tracks score, world, level and a list
 * of bubble indices that play draws from. addScore updates the score text; in endless mode it also
 * raises the level and adds the next bubble index. reset goes back to the level saved by the last
 * setLevel call and zeroes the score. In endless mode it then refills the bubble list with indices
 * 0 through the value last given to setMode.
 */
package com.obtaro.doodlebubble.hud;

import com.talvovex.maegame.util.MBMText;
import com.talvovex.maegame.util.MBitmapFont;
import com.obtaro.common.constant.Constant;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.MathUtils;

public class MHud {
	private Sprite hud; 
	private int score;
	private int world;
	private int level;
	private int saveLevel; 
	
	private boolean isEndless;
	public ArrayList<Integer> availBubble ;
	
	private MBMText levelText;
	private MBMText scoreText;
	private int save;
	private int lastAvai;
	
	public MHud(TextureRegion hudTexture,MBitmapFont font){
		hud = new Sprite(0, 0, hudTexture);
		levelText = new MBMText(9,6,"123",font);
		scoreText= new MBMText(9,33,"",font);
		availBubble = new ArrayList<Integer>();
		saveLevel = 0;
	}
	public void addToScene(Scene scene, int layer){
		scene.getChild(layer).attachChild(hud);
		scene.getChild(layer).attachChild(scoreText);
		scene.getChild(layer).attachChild(levelText);
	}
	public void setLevel(int l,int w){
		// Because levelUp also calls setLevel, reset returns to the latest level reached this way,
		// not to the first.
		saveLevel = l;
		level = l;
		world = w;
		updateLevel();
	}
	public  int getLevel(){
		return level;
	}
	public  int getWorld(){
		return world;
	}
	public int getScore(){
		return score;
	}
	public void levelUp(){
		setLevel(level + 1,world);
	}
	private void updateLevel(){
		// Both numbers are shown one-based, so world 0 and level 2 display as "# 1 - 3".
		levelText.setText("# "+(world + 1) +" - " +(level+1));
	}
	public void addScore(int point){
		score +=point;
		scoreText.setText("$ "+score);
		if(isEndless){
		// in endless mode every 10000 points raise the level and unlock the next bubble
		int temp = score /10000 ;
		// For example, a score of 25000 gives temp 2. If level is 1, level jumps straight to 2,
		// and only one bubble index is added even when temp skips several levels.
		if(temp  > level){
		int value = availBubble.get(availBubble.size()-1);
		// The list stops growing once its last index reaches Constant.TOTALS_BUBBLES.
		if(value < Constant.TOTALS_BUBBLES)	availBubble.add(value+1) ;
		level = temp;
		updateLevel();
		}
		}
	}
	public void addAvailBubble(int i){
		availBubble.add(i);
	}
	public void setMode(boolean endless,int avai){
		isEndless = endless;
		if(endless) save = avai;
	}
	public boolean isEndlessMode(){
		return isEndless;
	}
	public int getAvaBubble() {
		try{
		// Both bounds are inclusive. If the list is empty the call fails, and the previous
		// lastAvai is returned unchanged.
		lastAvai =  availBubble.get(MathUtils.random(0, availBubble.size()-1));
		}catch (Exception e) {
		
		}
		return lastAvai;
	}
	public void reset(){
		setLevel(saveLevel, world);
		score = 0;
		// Adding 0 only refreshes the score text to "$ 0".
		addScore(0);
		availBubble.clear();
		if(isEndless) for(int i = 0 ; i<= save; i ++)  addAvailBubble(i);
	}
}
