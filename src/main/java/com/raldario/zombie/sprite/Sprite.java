/*
 * Contract shared by the bullets, the enemies and MainTank: a logic step, drawing onto a Canvas
 * with a Paint, and a bounding Rect.
 */
package com.raldario.zombie.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface Sprite {
	//逻辑
	public void logic();
	//绘图  精灵表可使用过
	public void draw(Canvas canvas, Paint paint);
    //精灵绑定定位器	
	public Rect getRect();
}
