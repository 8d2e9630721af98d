/*
 * Enemy with life 6, step 3 and destroy 1. Its 7-frame alive animation runs at 3 times
 * Game.baseFrameSpan and its 8-frame dead one at 2 times. logic is empty and Enemy.draw renders
 * it.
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

public class Paobing extends Enemy {
	private Game game;
	/**
	 * nextInt(60) gives 0 to 59, picked once for each instance when it is constructed.
	 */
	public int attacktime = new Random().nextInt(60);

	public Paobing(Context context, Game game) {
		this.game = game;

		life = 6;
		step = 3;
		destroy = 1;
		aliveFrameCount = 7;
		deadFrameCount = 8;
		aliveAnim = new Animation(context, R.drawable.pangzixingzou, aliveFrameCount, 3 * Game.baseFrameSpan, true);
		deadAnim = new Animation(context, R.drawable.pangzisiwang, deadFrameCount, 2 * Game.baseFrameSpan, false);
		isAlive = true;
	}

	public void logic() {

	}

	/**
	 * Box starts getValues_x(25) to the right of x and ends at x plus getValues_x(105), with a
	 * height of getValues_y(70).
	 */
	public Rect getRect() {
		return new Rect(x + game.getValues_x(25), y, x + game.getValues_x(105), y + game.getValues_y(70));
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
