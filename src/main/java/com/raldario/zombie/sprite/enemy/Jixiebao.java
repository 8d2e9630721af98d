/*
 * Enemy with life 24, step 3 and destroy 4, a 9-frame alive animation and an 8-frame dead one.
 * Both animations are built with the Animation constructor that takes no frame span, unlike the
 * other enemies here.
 */
package com.raldario.zombie.sprite.enemy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.raldario.zombie.basic.Animation;
import com.raldario.zombie.game.Game;
import com.raldario.zombie.sprite.Enemy;
import com.sample.zombie.R;

public class Jixiebao extends Enemy {
	private Game game;
	/**
	 * Starts at 0, not at a random value like the attacktime of the other enemies.
	 */
	public int jixiebaoattacktime = 0;

	public Jixiebao(Context context, Game game) {
		this.game = game;
		life = 24;
		step = 3;
		destroy = 4;
		aliveFrameCount =9;
		deadFrameCount = 8;
		aliveAnim = new Animation(context, R.drawable.qzdfjsxzdz, aliveFrameCount, true);
		deadAnim = new Animation(context, R.drawable.qzdfjssw, deadFrameCount, false);
		isAlive = true;
	}

	public void logic() {
	}

	/**
	 * Box starts getValues_x(40) to the right of x and ends at x plus getValues_x(140), with a
	 * height of getValues_y(95).
	 */
	public Rect getRect() {
		return new Rect(x+game.getValues_x(40), y, x + game.getValues_x(140), y + game.getValues_y(95));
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
