/*
 * Bullet with destroy 4 and no animation: bulletAnim stays null, flyCount stays 0, and Bullet.draw
 * paints the daoju5 bitmap.
 */
package com.raldario.zombie.sprite.bullet;

import android.content.Context;
import android.graphics.Rect;

import com.raldario.zombie.game.Game;
import com.raldario.zombie.sprite.Bullet;
import com.sample.zombie.R;

public class Nailao extends Bullet {
	private Game game;

	public Nailao(Context context, Game game, int x, int y) {
		super(context, R.drawable.daoju5, x, y);
		this.game = game;
		destroy = 4;
	}

	/**
	 * Fixed rect that does not depend on x or y.
	 */
	public Rect getRect() {
		return new Rect(game.getValues_x(295), game.getValues_y(110), game.getValues_x(580), game.getValues_y(480));
	}
}
