/*
 * Bullet with destroy 5 whose draw shows the current frame of a 3-frame bulletAnim at (x, y)
 * instead of the daoju1 bitmap that the base class loads.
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

public class Chuanjiadan extends Bullet {
	private Game game;

	public Chuanjiadan(Context context, Game game, int x, int y) {
		super(context, R.drawable.daoju1, x, y);
		this.game = game;
		flyCount = 3;
		bulletAnim = new Animation(context, R.drawable.juzifeixingdonghua, flyCount, true);
		destroy = 5;
	}

	public void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(bulletAnim.getFrameBitmap(), x, y, paint);
	}

	/**
	 * The rect is offset from (x, y) by getValues_x and getValues_y of 20,10 at the top-left and
	 * 110,45 at the bottom-right, so it follows the bullet as x and y change.
	 */
	public Rect getRect() {
		return new Rect(x+game.getValues_x(20),y+game.getValues_y(10), x + game.getValues_x(110), y + game.getValues_y(45));
	}
}
