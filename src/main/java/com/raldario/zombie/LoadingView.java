/*
 * Draws the loading screen for the chosen level and then hands over to the game. The constructor
 * picks the level's prompt and one random tip, then posts a step runnable that raises progress
 * every STEP_TIME milliseconds and redraws. Once progress reaches STEPS, the runnable replaces
 * this view with MyDraw through MainActivity.setView. onDraw scales every picture from the 800x480
 * base through the Game's getValues_x and getValues_y, and the bar's drawn width follows progress.
 */
package com.raldario.zombie;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.raldario.zombie.basic.ImageContants;
import com.raldario.zombie.basic.ImageManager;
import com.raldario.zombie.game.Game;
import com.raldario.zombie.game.Level;

import java.util.Random;

/**
 * 加载界面：显示本关新僵尸提示和一条随机提示，进度条走满后开始游戏
 */
public class LoadingView extends View {

	/** 进度条共STEPS步，每步STEP_TIME毫秒，约两秒走满 */
	private static final int STEPS = 20;
	private static final long STEP_TIME = 100;

	private MainActivity mainActivity;
	private Game game;
	private Paint paint = new Paint();
	private int levelPrompt, randomPrompt;
	/**
	 * Counts finished steps from 0 up to STEPS; the step runnable changes it and onDraw reads it,
	 * both on the main thread.
	 */
	private int progress;

	/** 在主线程上推进进度条，走满后显示游戏界面 */
	private Runnable step = new Runnable() {
		public void run() {
			progress++;
			if (progress < STEPS) {
				invalidate();
				postDelayed(this, STEP_TIME);
			} else {
				// On the last step the screen switches without a redraw, so the bar is never drawn
				// completely full; leaving the window then runs onDetachedFromWindow.
				mainActivity.setView(new MyDraw(mainActivity, game));
			}
		}
	};

	public LoadingView(MainActivity mainActivity, Game game) {
		super(mainActivity);
		this.mainActivity = mainActivity;
		this.game = game;
		// Level.levelPrompts is indexed by the current level, so it needs an entry for every level
		// the map can start.
		levelPrompt = Level.levelPrompts[game.getCurrentLevel()];
		randomPrompt = Level.randomPrompts[new Random().nextInt(Level.randomPrompts.length)];
		// The step is posted before the view is attached, so the first step waits until the view
		// attaches to the window.
		postDelayed(step, STEP_TIME);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops any pending step, so a view that has left the screen never swaps in MyDraw later.
		removeCallbacks(step);
	}

	/**
	 * 按800x480基准的区域画图
	 */
	private void drawImage(Canvas canvas, Bitmap bitmap, Rect src, int left, int top, int right, int bottom) {
		canvas.drawBitmap(bitmap, src, new Rect(game.getValues_x(left), game.getValues_y(top),
				game.getValues_x(right), game.getValues_y(bottom)), paint);
	}

	private void drawImage(Canvas canvas, int resId, int left, int top, int right, int bottom) {
		drawImage(canvas, ImageManager.loadBitmap(mainActivity, resId), null, left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		drawImage(canvas, ImageContants.Loading, 0, 0, 800, 480);
		drawImage(canvas, levelPrompt, 250, 50, 550, 170);
		drawImage(canvas, randomPrompt, 250, 220, 550, 280);
		drawImage(canvas, ImageContants.Loading_kuang, 200, 380, 600, 410);
		// 进度条只画已走完的部分，末端画一个亮点
		Bitmap tiao = ImageManager.loadBitmap(mainActivity, ImageContants.Loading_tiao);
		// Multiplying before dividing keeps integer precision: at progress 10, end = 200 +
		// 400*10/20 = 400, halfway across the 200..600 frame.
		int end = 200 + 400 * progress / STEPS;
		// The source rectangle crops the bar bitmap to the same fraction, so the bar is revealed
		// rather than stretched; at progress 0 both widths are 0.
		drawImage(canvas, tiao, new Rect(0, 0, tiao.getWidth() * progress / STEPS, tiao.getHeight()), 200, 380, end, 410);
		// The 30-wide dot is centred on end, spanning end-15 to end+15.
		drawImage(canvas, ImageContants.Loading_point, end - 15, 380, end + 15, 410);
	}
}
