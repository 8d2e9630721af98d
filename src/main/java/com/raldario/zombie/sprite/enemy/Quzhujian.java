/*
 * Enemy with life 25, step 5 and destroy 3, and an 8-frame dead animation; both animations run at
 * 3 times Game.baseFrameSpan. It carries four public flags that start false, false, true and
 * false; this class only initialises them and never reads or changes them. logic is empty, and the
 * inherited Enemy.draw renders the sprite.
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

public class Quzhujian extends Enemy {
	private Game game;
	/**
	 * nextInt(50) gives 0 to 49, fixed for each instance when it is constructed.
	 */
	public int attacktime = new Random().nextInt(50);
	// 旋转标志集合
	/**
	 * 执行旋转关键帧标志
	 */
	public boolean xuanzhuanflag = false;
	/**
	 * 是否执行了旋转关键帧标志
	 */
	public boolean havexuanzhuanflag = false;
	/**
	 * 是否为旋转后关键帧标志
	 */
	public boolean xiahuxuanzhuanflag = true;
	/**
	 * 是否为旋转前关键帧标志
	 */
	public boolean shanghuxuanzhuanflag = false;

	public Quzhujian(Context context, Game game) {
		this.game = game;
		life = 25;
		step = 5;
		destroy = 3;
		// The 14-frame walk cycle is the longest of the enemies.
		aliveFrameCount=14;
		deadFrameCount=8;
		aliveAnim = new Animation(context, R.drawable.djjxxzdz, aliveFrameCount, 3 * Game.baseFrameSpan,true);
		deadAnim = new Animation(context, R.drawable.djjxsw, deadFrameCount, 3 * Game.baseFrameSpan, false);
		isAlive = true;
	}

	public void logic() {
	}

	/**
	 * Box anchored at (x, y), sized by getValues_x(145) and getValues_y(100), the widest among the
	 * enemies.
	 */
	public Rect getRect() {
		return new Rect(x, y, x + game.getValues_x(145), y+ game.getValues_y(100));
	}


	public Bitmap getBitmap() {
		return null;
	}


	public int getMusicType() {
		return 0;
	}


	public int getScore() {
		return 0;
	}


	public int inScreen() {
		return 0;
	}
}
