/*
 * Draws the level map and turns taps into level choices. Each mark's square comes from
 * LEVEL_POSITIONS in the 800x480 base and is scaled through the Game's getValues_x and
 * getValues_y, so drawing and hit tests use the same rectangles. Levels 0 to maxLevel get a mark
 * and can be tapped. Tapping one sets the Game's current level and opens LoadingView, while the
 * back button finishes the activity.
 */
package com.raldario.zombie;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.raldario.zombie.basic.ImageContants;
import com.raldario.zombie.basic.ImageManager;
import com.raldario.zombie.basic.SoundManager;
import com.raldario.zombie.game.Game;
import com.sample.zombie.R;

/**
 * 关卡地图：已开启的关卡显示标记，可以选择；maxLevel之后的关卡锁定
 */
public class MapView extends View {

	/** 十个关卡标记左上角在800x480基准下的坐标 */
	private static final int[][] LEVEL_POSITIONS = { { 90, 330 }, { 190, 270 }, { 290, 330 },
			{ 390, 270 }, { 490, 330 }, { 590, 270 }, { 690, 330 }, { 640, 170 }, { 520, 130 },
			{ 400, 160 } };
	/** 标记的边长 */
	private static final int MARK_SIZE = 48;

	private MainActivity mainActivity;
	private Game game;
	private Paint paint = new Paint();
	/** 返回主菜单按钮的区域 */
	private Rect backRect;

	public MapView(MainActivity mainActivity, Game game) {
		super(mainActivity);
		this.mainActivity = mainActivity;
		this.game = game;
		// The back button's rectangle is scaled once here and shared by drawing and the touch
		// test.
		backRect = new Rect(game.getValues_x(680), game.getValues_y(415), game.getValues_x(780),
				game.getValues_y(460));
		// The map track starts as soon as the map is built, and MainActivity replays it on resume.
		SoundManager.getInstance(mainActivity).playBackground(R.raw.bgmap);
	}

	/**
	 * 关卡标记在屏幕上的区域
	 */
	private Rect getLevelRect(int level) {
		// level must be 0 to 9, because a larger value indexes past the ten positions and throws.
		int x = LEVEL_POSITIONS[level][0];
		int y = LEVEL_POSITIONS[level][1];
		// For level 1 the base square runs from (190,270) to (238,318) before scaling.
		return new Rect(game.getValues_x(x), game.getValues_y(y), game.getValues_x(x + MARK_SIZE),
				game.getValues_y(y + MARK_SIZE));
	}

	private void drawImage(Canvas canvas, int resId, Rect rect) {
		canvas.drawBitmap(ImageManager.loadBitmap(mainActivity, resId), null, rect, paint);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		drawImage(canvas, ImageContants.map, new Rect(0, 0, game.getScreenwidth(), game.getScreenheight()));
		// 已通过的关卡和最新开启的关卡用不同的标记
		for (int i = 0; i <= game.getMaxLevel(); i++) {
			// The loop runs up to maxLevel inclusive: with maxLevel 1, level 0 gets the passed
			// mark, level 1 gets the current mark, and levels from 2 on get none.
			drawImage(canvas, i < game.getMaxLevel() ? ImageContants.point_pass : ImageContants.point_now,
					getLevelRect(i));
		}
		// The selected ring is drawn after the marks, on top of whichever mark the current level
		// has.
		drawImage(canvas, ImageContants.point_select, getLevelRect(game.getCurrentLevel()));
		drawImage(canvas, ImageContants.mapback, backRect);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the press is handled, and moves and releases are swallowed by the return true
		// below.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			// The back button is checked first, so a tap there never reaches the level marks.
			if (backRect.contains(x, y)) {
				SoundManager.getInstance(mainActivity).playSoundEffect(R.raw.click);
				mainActivity.finish();
				return true;
			}
			// Only unlocked levels are hit-tested, so a tap on a locked level's spot does nothing.
			for (int i = 0; i <= game.getMaxLevel(); i++) {
				if (getLevelRect(i).contains(x, y)) {
					game.setCurrentLevel(i);
					SoundManager.getInstance(mainActivity).playSoundEffect(R.raw.click);
					mainActivity.setView(new LoadingView(mainActivity, game));
					// The loop stops at the first hit, so overlapping marks open only the lowest
					// level.
					break;
				}
			}
		}
		// Returning true for every event keeps the rest of each gesture coming to this view.
		return true;
	}
}
