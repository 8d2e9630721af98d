/*
 * Enemy with life 7, step 4 and destroy 2, the only enemy here with destroy 2, plus 7-frame alive
 * and dead animations at 2 times Game.baseFrameSpan. logic is empty and Enemy.draw renders it.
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

public class Qianting extends Enemy {
	private Game game;
	/**
	 * nextInt(50) gives 0 to 49, a narrower range than the 0 to 59 used by Gongjiji, Kuaiting,
	 * Paobing and Tank.
	 */
	public int attacktime = new Random().nextInt(50);

	public Qianting(Context context, Game game) {
		this.game = game;

		life = 7;
		step = 4;
		destroy =2;
		aliveFrameCount=7;
		deadFrameCount=7;
		aliveAnim = new Animation(context, R.drawable.xwjsxz, aliveFrameCount, 2 * Game.baseFrameSpan, true);
		deadAnim = new Animation(context, R.drawable.xwjssw, deadFrameCount, 2 * Game.baseFrameSpan, false);
		isAlive = true;
	}

	public void logic() {

	}

	/**
	 * Box anchored at (x, y), sized by getValues_x(65) and getValues_y(75).
	 */
	public Rect getRect() {
		return new Rect(x, y, x + game.getValues_x(65), y + game.getValues_y(75));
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
