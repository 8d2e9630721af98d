/*
 * Bullet with destroy 5 whose draw shows the current frame of an 8-frame bulletAnim at (x, y)
 * rather than the daoju3 bitmap. It adds a public counter, zidantexiaoanimation, which starts at
 * 0.
 */
package com.raldario.zombie.sprite.bullet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.raldario.zombie.basic.Animation;
import com.raldario.zombie.game.Game;
import com.raldario.zombie.sprite.Bullet;
import com.sample.zombie.R;

public class Sushedan extends Bullet {
	private Game game;
	//速射子弹扣血效果时间
	public int zidantexiaoanimation=0;
	
	
	public Sushedan(Context context, Game game, int x, int y) {
		super(context, R.drawable.daoju3, x, y);
		flyCount = 8;
		bulletAnim = new Animation(context, R.drawable.nongfugongji, flyCount , true);
		this.game = game;
		destroy = 5;
	}

	public void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(bulletAnim.getFrameBitmap(), x, y, paint);
	}

	/**
	 * Box follows (x, y), offset through getValues_x and getValues_y by 75,10 at the top-left and
	 * 130,100 at the bottom-right.
	 */
	public Rect getRect() {
		return new Rect(x + game.getValues_x(75), y + game.getValues_y(10), x + game.getValues_x(130), y + game.getValues_y(100));
	}
}
