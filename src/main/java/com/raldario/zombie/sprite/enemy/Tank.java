/*
 * Enemy with life 3, step 3 and destroy 1, a 10-frame alive animation at 3 times
 * Game.baseFrameSpan and a 9-frame dead one at 2 times. It carries the same four flags as
 * Quzhujian with the same starting values, plus y1, which defaults to 0 and is not used in this
 * class.
 */
package com.raldario.zombie.sprite.enemy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.raldario.zombie.basic.Animation;
import com.raldario.zombie.game.Game;
import com.raldario.zombie.sprite.Enemy;
import com.sample.zombie.R;

import java.util.Random;

public class Tank extends Enemy {
	private Game game;
	/**
	 * nextInt(60) gives 0 to 59, drawn once for each instance.
	 */
	public int attacktime = new Random().nextInt(60);
	public int y1;
	//旋转标志集合
	/**执行旋转关键帧标志*/
	public boolean xuanzhuanflag=false;
	/**是否执行了旋转关键帧标志*/
	public boolean havexuanzhuanflag=false;
	/**是否为旋转后关键帧标志*/
	public boolean xiahuxuanzhuanflag=true;
	/**是否为旋转前关键帧标志*/
	public boolean shanghuxuanzhuanflag=false;
	
	public Tank(Context context, Game game) {
		this.game = game;
		life = 3;
		step = 3;
		destroy = 1;
		aliveFrameCount=10;
		deadFrameCount=9;
		aliveAnim = new Animation(context, R.drawable.souzizoulu, aliveFrameCount, 3 * Game.baseFrameSpan, true);
		deadAnim = new Animation(context, R.drawable.souzisiwang, deadFrameCount, 2 * Game.baseFrameSpan, false);
		isAlive = true;
	}

	public void logic() {
	}
	
	/**
	 * Same body as Enemy.draw: the alive or dead frame, chosen by isAlive, is drawn at (x, y).
	 * Because this override replaces the inherited method, later changes to Enemy.draw do not
	 * reach Tank.
	 */
	public void draw(Canvas canvas, Paint paint) {
		if (isAlive) {
			canvas.drawBitmap(aliveAnim.getFrameBitmap(), x, y, paint);
		} else {
			canvas.drawBitmap(deadAnim.getFrameBitmap(), x, y, paint);
		}
	}

	/**
	 * Box anchored at (x, y), sized by getValues_x(75) and getValues_y(80), the same size as the
	 * Zhenchaji box.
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
