package com.raldario.zombie;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.raldario.zombie.basic.SoundManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

/** What the tests do as the phone and the player would: media, touches, frames, a look inside. */
final class Host {
	private Host() {
	}

	/** The phone's decoder: every raw resource plays. */
	static void registerMedia() {
		// Without a provider, ShadowMediaPlayer rejects any data source it has no info for.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
	}

	/** SoundManager is a process-wide singleton; a new test starts with a new one. */
	static void releaseSound() {
		SoundManager.getInstance(RuntimeEnvironment.getApplication()).release();
	}

	static View screen(Activity activity) {
		// The first child of the content frame is the view the activity set as its content.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static void touch(View view, int action, int x, int y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// The event goes back to the pool, so a view must not keep it past dispatch.
		event.recycle();
	}

	/** A touch of several fingers, each { id, x, y }; the finger at index went down or up. */
	static void fingers(View view, int action, int index, int[]... fingers) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers.length];
		for (int i = 0; i < fingers.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = fingers[i][0];
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = fingers[i][1];
			coords[i].y = fingers[i][2];
		}
		// The pointer index rides in the action bits. Index 1 with ACTION_POINTER_DOWN (5) gives 5
		// | 1 << 8 = 261.
		MotionEvent event = MotionEvent.obtain(0, 0, action | index << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				fingers.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(View view, int x, int y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	/** Draws one frame of the view on an 800x480 canvas and tells which resources it drew. */
	static String drawn(View view) {
		// 800 by 480 matches the screen size the tests configure.
		Bitmap frame = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(frame));
		// The shadow's description lists each draw call with the resource it came from.
		return Shadows.shadowOf(frame).getDescription();
	}

	static Object get(Object target, String name) {
		try {
			return field(target, name).get(target);
		} catch (IllegalAccessException e) {
			// A failed reflective access fails the test.
			throw new AssertionError(e);
		}
	}

	static void set(Object target, String name, Object value) {
		try {
			field(target, name).set(target, value);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	private static Field field(Object target, String name) {
		// getDeclaredField sees only one class's own fields, so walk up to find inherited private
		// ones.
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new AssertionError("no field " + name);
	}
}
