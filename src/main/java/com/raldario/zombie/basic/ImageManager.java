/*
 * Decodes drawable resources into Bitmaps and holds them in static maps keyed only by resource id,
 * so repeated requests return the same objects until clear runs. Animation strips are cut into
 * count equal-width frames, with full-size and half-size frames in separate maps. Because count is
 * not part of the key, a later request for the same id with a different count gets the frames cut
 * the first time.
 */
package com.raldario.zombie.basic;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageManager {
	private static HashMap<Integer, Bitmap> bitmapCache = new HashMap<Integer, Bitmap>();
	private static HashMap<Integer, ArrayList<Bitmap>> animationCache = new HashMap<Integer, ArrayList<Bitmap>>();
	/** Frames cut at half size by loadHalfSizeAnimBitmaps, kept apart from the full-size ones */
	private static HashMap<Integer, ArrayList<Bitmap>> halfAnimationCache = new HashMap<Integer, ArrayList<Bitmap>>();

	public static Bitmap getBitmap(Context context, int[] resIdList, int index) {
		return null;
	}

	/**
	 * A null decode result is stored too, but get returns null for it again, so the next call
	 * retries the decode.
	 */
	public static Bitmap loadBitmap(Context context, int resId) {
		Bitmap bmp;
		bmp = bitmapCache.get(resId);
		if (bmp == null) {
			bmp = readBitmap(context.getResources(), resId);
			bitmapCache.put(resId, bmp);
		}
		return bmp;
	}

	public static ArrayList<Bitmap> loadAnimBitmaps(Context context, int resId,
			int count) {
		ArrayList<Bitmap> al;
		al = animationCache.get(resId);
		if (al == null) {
			al = new ArrayList<Bitmap>();
			Bitmap bmp = readBitmap(context.getResources(), resId);
			for (int i = 0; i < count; i++) {
				// Frame i starts at width*i/count and is width/count wide: a 301-pixel strip with
				// count 3 gives frames at x 0, 100 and 200, each 100 wide, and the last pixel
				// column is dropped.
				Bitmap tmp = Bitmap.createBitmap(bmp,
						bmp.getWidth() * i / count, 0, bmp.getWidth() / count,
						bmp.getHeight());
				al.add(tmp);
			}
			// The source strip is recycled once the frames are cut from it, so it must not be used
			// afterwards. A single frame spanning the whole strip is the strip itself and stays.
			if (!al.contains(bmp)) {
				bmp.recycle();
			}
			System.gc();
			animationCache.put(resId, al);
		}
		return al;
	}
	
	public static ArrayList<Bitmap> loadHalfSizeAnimBitmaps(Context context, int resId,
			int count) {
		ArrayList<Bitmap> al;
		al = halfAnimationCache.get(resId);
		if (al == null) {
			al = new ArrayList<Bitmap>();
			Bitmap bmp = readHalfSizeBitmap(context.getResources(), resId);
			for (int i = 0; i < count; i++) {
				Bitmap tmp = Bitmap.createBitmap(bmp,
						bmp.getWidth() * i / count, 0, bmp.getWidth() / count,
						bmp.getHeight());
				al.add(tmp);
			}
			if (!al.contains(bmp)) {
				bmp.recycle();
			}
			System.gc();
			halfAnimationCache.put(resId, al);
		}
		return al;
	}

	public static void clear() {
		// Only drops references; the bitmaps are not recycled, and any Animation still holding a
		// list keeps using it.
		bitmapCache.clear();
		animationCache.clear();
		halfAnimationCache.clear();
	}

	public static Bitmap readBitmap(Resources res, int resId) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		return BitmapFactory.decodeResource(res, resId, opts);
	}
	public static Bitmap readHalfSizeBitmap(Resources res, int resId) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		// Decodes at half width and half height, so a strip cut with the same count yields
		// half-width frames.
		opts.inSampleSize=2;
		return BitmapFactory.decodeResource(res, resId, opts);
	}

}
