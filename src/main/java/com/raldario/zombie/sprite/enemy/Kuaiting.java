/*
 * Enemy with life 3, destroy 1 and the highest step here, 6, plus a 4-frame alive animation and a
 * 5-frame dead one, both at 3 times Game.baseFrameSpan. logic is empty, and the inherited
 * Enemy.draw renders it.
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

public class Kuaiting extends Enemy {

	private Game game;
	/**
	 * nextInt(60) gives 0 to 59, drawn once for each instance from its own Random.
	 */
	public int attacktime = new Random().nextInt(60);

	public Kuaiting(Context context, Game game) {
		this.game = game;
		life = 3;
		step = 6;
		destroy = 1;
		aliveFrameCount = 4;
		deadFrameCount = 5;
		aliveAnim = new Animation(context, R.drawable.bianfufeixing, aliveFrameCount, 3 * Game.baseFrameSpan, true);
		deadAnim = new Animation(context, R.drawable.bianfusiwang, deadFrameCount, 3 * Game.baseFrameSpan, false);
		isAlive = true;
	}

	public void logic() {

	}

	/**
	 * Box anchored at (x, y), sized by getValues_x(130) and getValues_y(70), wider than it is
	 * tall.
	 */
	public Rect getRect() {
		return new Rect(x, y, x + game.getValues_x(130), y + game.getValues_y(70));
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
