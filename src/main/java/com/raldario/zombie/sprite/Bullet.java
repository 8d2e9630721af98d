/*
 * Base projectile that loads one bitmap through ImageManager when constructed and draws it with
 * its top-left corner at (x, y); logic does nothing. Subclasses set flyCount, bulletAnim and
 * destroy themselves.
 */
package com.raldario.zombie.sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.raldario.zombie.basic.Animation;
import com.raldario.zombie.basic.ImageManager;

public class Bullet implements Sprite {
	public int x, y;
	public int flyCount;
	public Animation bulletAnim;
	private Bitmap bulletBmp;
	public int destroy;

	public Bullet(Context context, int bulletImg, int x, int y) {
		this.x = x;
		this.y = y;
		bulletBmp = ImageManager.loadBitmap(context, bulletImg);
	}

	public void logic() {
	}

	public void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(bulletBmp, x, y, paint);
	}

	/**
	 * Returns null; each bullet subclass overrides it with its own rectangle.
	 */
	public Rect getRect() {
		return null;
	}
}
