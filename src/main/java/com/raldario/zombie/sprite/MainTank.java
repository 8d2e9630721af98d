/*
 * Sprite with two animations built in the constructor, a 9-frame anim and a 5-frame anim_shot,
 * each at three times Game.baseFrameSpan; draw shows anim_shot while isFire is true and anim
 * otherwise. The frame accessors read and write anim_shot only, so outside code can inspect or
 * reset that sequence. x and y are public and start at 0.
 */
package com.raldario.zombie.sprite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.raldario.zombie.basic.Animation;
import com.raldario.zombie.game.Game;
import com.sample.zombie.R;

public class MainTank implements Sprite {

	public int x, y;
	/** 是否发射子弹 */
	public boolean isFire; 

	private int frameCount;
	private int shotCount;
	private Animation anim,anim_shot;
	private Game game;

	public MainTank(Context context, Game game) {
		this.game = game;
		frameCount = 9; //奔跑帧数
		shotCount = 5;	//攻击帧数

		//动画播放帧速
		anim = new Animation(context, R.drawable.zhujiaodaiji, frameCount,
				Game.baseFrameSpan * 3, true);
		anim_shot = new Animation(context, R.drawable.zhujiaosheji, shotCount,
				Game.baseFrameSpan * 3, true);
	}

	/**
	 * Returns shotCount (5), the length of anim_shot, not of anim.
	 */
	public int getFrameCount() {
		return shotCount;
	}

	public int getFrameIndex() {
		return anim_shot.frameIndex;
	}

	public void setFrameIndex(int frameIndex) {
		anim_shot.frameIndex = frameIndex;
	}

	public void setFire ( boolean isFire){
		this.isFire = isFire;
	}
	
	public void logic() {
		
	}

	public void draw(Canvas canvas, Paint paint) {
		if (isFire) {
			canvas.drawBitmap(anim_shot.getFrameBitmap(), x, y, paint);
		} else {
			canvas.drawBitmap(anim.getFrameBitmap(), x, y, paint);
		}
	}

	/**
	 * Box anchored at (x, y), sized by game.getValues_x(35) and game.getValues_y(75).
	 */
	public Rect getRect() {
		return new Rect(x, y, x + game.getValues_x(35), y + game.getValues_y(75)); 
	}
}
