/*
 * Sets up an enemy sprite by filling the fields it inherits: its stats, a looping walking
 * animation and a one-shot death animation. The scoring, sound, screen and bitmap overrides return
 * fixed zero or null values, and logic has an empty body. getRect turns the position and scaled
 * offsets into a hit box.
 */
package com.raldario.zombie.sprite.enemy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.raldario.zombie.basic.Animation;
import com.raldario.zombie.game.Game;
import com.raldario.zombie.sprite.Enemy;
import com.sample.zombie.R;

import java.util.Random;

//装甲车
public class Zhuangjiache extends Enemy{
	
	private Game game;
	public int attacktime=0;
	public Zhuangjiache(Context context, Game game) {
		// nextInt(60) yields a starting value from 0 to 59, so separately built instances start
		// out of step.
		attacktime=new Random().nextInt(60);
		this.game=game;
		life=8;
		step=2;
		destroy=3;
		aliveFrameCount=8;
		deadFrameCount=9;
	
		// The walking animation loops (true) and uses three base frame spans per frame, while the
		// death animation plays once (false) with two spans per frame.
		aliveAnim=new Animation(context, R.drawable.feilixingzou, aliveFrameCount, 3L * Game.baseFrameSpan, true);
		deadAnim=new Animation(context, R.drawable.feilisiwang, deadFrameCount, 2L * Game.baseFrameSpan, false);
		
		this.isAlive=true;
	}
	
	
	
	@Override
	public int getMusicType() {
		return 0;
	}
    @Override
	public int getScore()
	{
		return 0;
	}
	@Override
	public int inScreen() 
	{
		return 0;
	}



	@Override
	public Bitmap getBitmap() {
		return null;
	}




	@Override
	public void logic() {
		
	}




	@Override
	public Rect getRect() {
		// The box runs from x plus the scaled 20 to x plus the scaled 120 horizontally, and from y
		// to y plus the scaled 85 vertically.
		return new Rect(x+game.getValues_x(20),y,x+game.getValues_x(120),y+game.getValues_y(85));
	}
    
}
