/*
 * Bullet with destroy 4 and a 12-frame bulletAnim; it does not override draw, so Bullet.draw
 * paints the daoju4 bitmap and not the animation.
 */
package com.raldario.zombie.sprite.bullet;

import android.content.Context;
import android.graphics.Rect;

import com.raldario.zombie.basic.Animation;
import com.raldario.zombie.game.Game;
import com.raldario.zombie.sprite.Bullet;
import com.sample.zombie.R;

public class Dianguangdan extends Bullet {
	private Game game;
	
	public Dianguangdan(Context context, Game game, int x, int y) {
		super(context, R.drawable.daoju4, x, y);
		flyCount = 12;
		bulletAnim = new Animation(context, R.drawable.bingdongjidandonghua, flyCount ,false);
		this.game = game;
		destroy = 4;
	}
	

	/**
	 * Ignores x and y: the rect runs from getValues_x(200), getValues_y(95) to the full screen
	 * width and height.
	 */
	public Rect getRect() {
		return new Rect(game.getValues_x(200), game.getValues_y(95), game.getScreenwidth(), game.getScreenheight());
	}
}
