/*
 * Plays a strip of frames that ImageManager cuts from one drawable, advancing at most one frame
 * per animSpeed milliseconds as getFrameBitmap is polled. Looping wraps to frame 0; otherwise the
 * last frame holds and isEnd stays true until reset.
 */
package com.raldario.zombie.basic;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

public class Animation {
	private Context mContext;
	private int resId;
	private int frameCount;
	private long animSpeed;
	public int frameIndex;
	private long lastFrameTime;
	public int frameWidth;
	public int frameHeight;
	private boolean isEnd;
	private boolean isLoop;
	private ArrayList<Bitmap> bmps;

	public Animation(Context context, int resId, int frameCount, boolean isLoop) {
		// Frame interval defaults to 30 ms.
		this(context, resId, frameCount, 30, isLoop);
	}

	public Animation(Context context, int resId, int frameCount,
			long animSpeed, boolean isLoop) {
		mContext = context;
		this.resId = resId;
		this.frameCount = frameCount;
		this.animSpeed = animSpeed;
		this.frameIndex = 0;
		this.isLoop = isLoop;
		initBitmaps();
	}


	public Animation(Context context, int resId, int frameCount, long animSpeed) {
		mContext = context;
		this.resId = resId;
		this.frameCount = frameCount;
		this.animSpeed = animSpeed;
		this.frameIndex = 0;
		isLoop = false;
		// Loads frames at half resolution, cached apart from the full-size frames of the same
		// resource id.
		bmps = ImageManager.loadHalfSizeAnimBitmaps(mContext, resId, frameCount);
	}

	private void initBitmaps() {
		bmps = ImageManager
				.loadAnimBitmaps(mContext, resId, frameCount);
	}

	public boolean isEnd() {
		return this.isEnd;
	}

	public void reset() {
		lastFrameTime = 0L;
		frameIndex = 0;
		isEnd= false;
	}

	/**
	 * Returns the current frame, then advances once animSpeed ms have passed; lastFrameTime
	 * starting at 0 makes the first call advance. With frameCount 3 and no loop, stepping from 2
	 * to 3 pins the index at 2 and sets isEnd.
	 */
	public Bitmap getFrameBitmap() {
		Bitmap bmp = this.bmps.get(frameIndex);
		long timeNow = System.currentTimeMillis();
		if (timeNow - lastFrameTime >= animSpeed) {
			frameIndex++;
			lastFrameTime = timeNow;
			if (frameIndex == frameCount) {
				if (isLoop) {
					frameIndex = 0;
				} else {
					isEnd = true;
					frameIndex = frameCount - 1;
				}
			}
		}
		return bmp;
	}

	/**
	 * Only indices past the end are clamped, and a looping animation maps them to 0, not to index
	 * modulo frameCount.
	 */
	public Bitmap getBitmapByIndex(int index) {
		if (index >= frameCount) {
			if (isLoop) {
				index = 0;
			} else {
				this.isEnd = true;
				index = this.frameCount - 1;
			}
		}
		return this.bmps.get(index);
	}
}
