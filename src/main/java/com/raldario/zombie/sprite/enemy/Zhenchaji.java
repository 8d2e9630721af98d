/*
 * Enemy with life 5, step 4 and destroy 1, a 5-frame alive animation and a 6-frame dead one, both
 * at 3 times Game.baseFrameSpan. logic is empty and the inherited Enemy.draw renders it.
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

public class Zhenchaji extends Enemy {
	private Game game;
	/**
	 * nextInt(30) gives 0 to 29, the narrowest attacktime range among these enemies.
	 */
	public int attacktime = new Random().nextInt(30);

	public Zhenchaji(Context context, Game game) {
		this.game = game;

		life = 5;
		step = 4;
		destroy =1;
		aliveFrameCount =5;
		deadFrameCount = 6;
		aliveAnim = new Animation(context, R.drawable.xinniangxingzou, aliveFrameCount, 3 * Game.baseFrameSpan, true);
		deadAnim = new Animation(context, R.drawable.xinniangsiwang, deadFrameCount, 3 * Game.baseFrameSpan, false);
		isAlive = true;
	}

	public void logic() {
	}

	/**
	 * Box anchored at (x, y), sized by getValues_x(75) and getValues_y(80).
	 */
	public Rect getRect() {
		return new Rect(x, y, x + game.getValues_x(75), y + game.getValues_y(80));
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
