/*
 * Abstract base for enemy sprites that holds position, life, step, the destroy value, and a set of
 * int counters and boolean markers that other code drives. Subclasses fill in the stats and both
 * animations in their constructors. Because draw switches on isAlive between aliveAnim and
 * deadAnim, both must be set before the first draw. Subclasses also supply logic, getRect and the
 * four abstract getters.
 */
package com.raldario.zombie.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.raldario.zombie.basic.Animation;

/**
 * 敌人，怪物应该从Enemy派生。
 * 
 */
public abstract class Enemy implements Sprite {
	/** 怪物坐在坐标 */
	public int x, y; 
	/** 生命值 */
	public int life; 
	/** 在屏幕中是否可见，出屏幕的不用显示了 */
	public boolean isInscreen; 
	/** 速度*/
	public int step;
	/**销毁的方式*/
	public int destroy;
	/** 怪物是否存活，不存活要显示死的动画*/
	public boolean isAlive;
	/**判断是否受到菊子函数*/
	public boolean isJuziHurt;
	/**判断是否受到巡捕攻击函数*/
	public boolean isNongfuHurt;
	/** 怪物活的动画*/
	public Animation aliveAnim;
	/** 怪物死的动画 */
	public Animation deadAnim; 
	/** 怪物活的时候帧数 */	
	public int aliveFrameCount;
	/**怪物死的时候帧数 */
	public int deadFrameCount;
	/**怪物攻击的动画*/
	public Animation bulletAnim;
	
    /**火焰弹攻击时间*/
	public int huoyandangongjishijian=0;
	/**火焰弹扣血总计*/
	public int huoyanjianxuecount=0;
	/**电光弹攻击时间*/
	public int dianguangdangongjishijian=0;
	/**速射弹效果持续时间计算器，参数是负责移动和死亡动画是否执行*/
	public int jiansudonghuaanimation=0;
	/**菊子效果持续时间计算器*/
	public int juzixiaoguo;
	/**火焰弹效果持续时间计算器*/
	public int huoyanxiaoguoanimation=0;
	public int jidanxiaoguo;
	/**酸头效果持续时间计算器*/
	public int suantouxiaoguo;
	public boolean onetimeaimation=false;

	/**获取怪物用于显示的bitmap*/
	public abstract Bitmap getBitmap();
	/**获取怪物声音类型*/	
	public abstract int getMusicType();
	
	/**
	 * Every subclass returns 0.
	 */
	public abstract int getScore();
	
	/**
	 * Every subclass returns 0.
	 */
	public abstract int inScreen();

	/**
	 * Draws the current frame of whichever animation isAlive selects, with the top-left corner at
	 * (x, y); setting isAlive to false switches the sprite to deadAnim from the next draw.
	 */
	public void draw(Canvas canvas, Paint paint) {
		if (isAlive) {
			canvas.drawBitmap(aliveAnim.getFrameBitmap(), x, y, paint);
		} else {
			canvas.drawBitmap(deadAnim.getFrameBitmap(), x, y, paint);
		}
	}

}
