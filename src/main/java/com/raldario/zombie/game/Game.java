/*
 * Holds per-session game settings for the Android activity: the chosen level and mode, the highest
 * level reached, five item flags and the screen size in pixels, which the constructor reads once.
 * getValues_x and getValues_y scale coordinates from an 800x480 layout to that screen size.
 * setItems derives the item flags from maxLevel through Level.getLevelItems, and
 * getLevelEnemyArray forwards the current level and mode to Level.
 */
package com.raldario.zombie.game;

import android.util.DisplayMetrics;

import com.raldario.zombie.MainActivity;

/**
 * 游戏
 * 
 * @className Game
 */
public class Game {
	/**
	 * Game state codes; GAME_PASS_ALL continues the same numbering after GAME_LOST.
	 */
	public static final int GAME_START = 0,GAME_PAUSE = 1,GAME_PASS = 2,GAME_LOST = 3 ;
	public static final int GAME_PASS_ALL = 4;
	
	/**
	 * Mutable static, so a change here is shared by every Game instance.
	 */
	public static long baseFrameSpan = 50;
	private MainActivity mainActivity;
	
	//以下为游戏的配置属性
	private boolean isFirstTime;     //是否第一次玩
	/**
	 * setItems reads this as a level index, so it must be in 0..9 when setItems runs.
	 */
	private int maxLevel;            //过了多少关
	public boolean suantouflag ;     //蒜头道具是否开启
	public boolean nailaoflag ;
	public boolean juziflag ;
	public boolean bingdanflag ;
	public boolean duijiangjiflag ;
	
	public int screenwidth,screenheight; //屏幕宽高(像素)
	
	private int currentLevel ;           //当前关卡
	private int currentModel ;           //当前游戏模式
	
	public Game(MainActivity mainActivity,int currentLevel,int currentModel){
		this.mainActivity = mainActivity;
	    // The screen size is read first so the scaling helpers work as soon as the constructor
	    // returns.
	    initDisplayMetrics();
		
		this.currentLevel = currentLevel;
		this.currentModel = currentModel;
	}
	
	public boolean isFirstTime() {
		return isFirstTime;
	}

	public void setFirstTime(boolean isFirstTime) {
		this.isFirstTime = isFirstTime;
	}
	
	public int[][] getLevelEnemyArray(){
		// Returns a new array on each call, or null when currentLevel is outside
		// Level_1..Level_10.
		return Level.getLevelEnemyArray(currentLevel,currentModel);
	}
	
	private void initDisplayMetrics(){
		DisplayMetrics dm = new DisplayMetrics();
		mainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.screenwidth = dm.widthPixels;
		this.screenheight = dm.heightPixels;
		System.out.println("\ufffd\ufffd\u013b\ufffd\ufffd\u07e3\ufffd"+this.screenwidth+","+this.screenheight);
	}
	
	/**
	 * 根据已通过的关卡开启道具
	 */
	public void setItems(){
		// This always looks up the simple mode; getLevelItems returns null for a maxLevel outside
		// 0..9, so the index reads below would then throw NullPointerException.
		boolean [] items = Level.getLevelItems(maxLevel,Level.Model_simple);
		this.suantouflag = items[0];
		this.nailaoflag = items[1];
		this.juziflag = items[2];
		this.bingdanflag = items[3];
		this.duijiangjiflag = items[4];
	}
	
    public int getValues_x(int value_x){
    	// Float division keeps the fraction until the cast truncates: on a 1280-pixel-wide screen,
    	// 400 maps to 640 and 799 to 1278.
    	return (int)((value_x/800f)* this.screenwidth);
    }
    
    public int getValues_y(int value_y){
    	// Same scaling against a 480 reference height: on a 720-pixel-tall screen, 240 gives 360.
    	return (int)((value_y/480f)*this.screenheight);
    }

	public int getScreenwidth() {
		return screenwidth;
	}

	public int getScreenheight() {
		return screenheight;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public void setMaxLevel(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public int getCurrentLevel() {
		return currentLevel;
	}

	public void setCurrentLevel(int currentLevel) {
		this.currentLevel = currentLevel;
	}

	public int getCurrentModel() {
		return currentModel;
	}

	public void setCurrentModel(int currentModel) {
		this.currentModel = currentModel;
	}
}
