/*
 * Bullet with destroy 1 that sets no animation, so bulletAnim stays null and Bullet.draw paints
 * the choujidan bitmap.
 */
package com.raldario.zombie.sprite.bullet;

import android.content.Context;
import android.graphics.Rect;

import com.raldario.zombie.game.Game;
import com.raldario.zombie.sprite.Bullet;
import com.sample.zombie.R;

public class NomalBullet extends Bullet {
	private Game game;

	public NomalBullet(Context context, Game game, int x, int y) {
		super(context, R.drawable.choujidan, x, y);
		this.game = game;
		destroy = 1;
	}

	/**
	 * Box follows (x, y), offset through getValues_x and getValues_y by 8,10 at the top-left and
	 * 40,37 at the bottom-right.
	 */
	public Rect getRect() {
		return new Rect(x + game.getValues_x(8), y + game.getValues_y(10), x + game.getValues_x(40), y + game.getValues_y(37));
	}
}
