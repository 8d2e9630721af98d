/*
 * Enemy with life 3, step 3 and destroy 1, and 7-frame alive and dead animations, both at 2 times
 * Game.baseFrameSpan. logic is empty and Enemy.draw renders it.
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

public class Gongjiji extends Enemy {
	
	private Game game;
	/**
	 * new Random().nextInt(60) yields a value from 0 to 59, drawn once for each instance when it
	 * is constructed.
	 */
	public int attacktime = new Random().nextInt(60 );

	public Gongjiji(Context context, Game game) {
		this.game = game;

		life = 3;
		step = 3;
		destroy = 1;
		aliveFrameCount=7;
		deadFrameCount=7;
		aliveAnim = new Animation(context, R.drawable.bydobsxz, aliveFrameCount, 2 * Game.baseFrameSpan, true);
		deadAnim = new Animation(context, R.drawable.bydobssw, deadFrameCount, 2 * Game.baseFrameSpan, false);
		isAlive = true;
	}

	public void logic() {
	}

	/**
	 * Box anchored at (x, y), sized by getValues_x(80) and getValues_y(74).
	 */
	public Rect getRect() {
		return new Rect(x, y, x + game.getValues_x(80), y + game.getValues_y(74));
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
