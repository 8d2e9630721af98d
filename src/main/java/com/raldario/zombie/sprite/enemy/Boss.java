/*
 * Enemy with life 28, step 4 and destroy 3, a 7-frame alive animation at 4 times
 * Game.baseFrameSpan and a 9-frame dead one at 3 times. logic is empty and getBitmap returns null;
 * Enemy.draw renders the sprite from aliveAnim and deadAnim, not from getBitmap.
 */
package com.raldario.zombie.sprite.enemy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.raldario.zombie.basic.Animation;
import com.raldario.zombie.game.Game;
import com.raldario.zombie.sprite.Enemy;
import com.sample.zombie.R;

public class Boss extends Enemy {
	private Game game;

	public Boss(Context context, Game game) {
		this.game = game;

		life = 28;
		step = 4;
		destroy = 3;
		aliveFrameCount=7;
		deadFrameCount=9;
		aliveAnim = new Animation(context, R.drawable.siwangxingzou, aliveFrameCount, 4 * Game.baseFrameSpan, true);
		deadAnim = new Animation(context, R.drawable.siwangsiwang, deadFrameCount, 3 * Game.baseFrameSpan, false);
		isAlive = true;
	}

	public void logic() {
	}

	/**
	 * Box anchored at (x, y), sized by getValues_x(129) and getValues_y(136), the largest height
	 * among the enemies.
	 */
	public Rect getRect() {
		return new Rect(x, y, x + game.getValues_x(129), y + game.getValues_y(136));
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
