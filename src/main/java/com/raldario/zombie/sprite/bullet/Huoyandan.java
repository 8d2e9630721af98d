/*
 * Bullet with destroy 6 whose draw shows the current frame of a 5-frame bulletAnim at (x, y) in
 * place of the daoju2 bitmap that the base class loads.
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

public class Huoyandan extends Bullet {
	private Game game;
	
	public Huoyandan(Context context, Game game, int x, int y) {
		super(context, R.drawable.daoju2, x, y);
		flyCount = 5;
		bulletAnim = new Animation(context, R.drawable.dasuanfeixing, flyCount, true);
		this.game = game;
		destroy = 6;
	}

	public void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(bulletAnim.getFrameBitmap(), x, y, paint);
	}

	/**
	 * Box moves with (x, y), offset through getValues_x and getValues_y by 20,15 at the top-left
	 * and 90,100 at the bottom-right.
	 */
	public Rect getRect() {
		return new Rect(x + game.getValues_x(20), y + game.getValues_y(15), x + game.getValues_x(90), y + game.getValues_y(100));
	}
}
