/*
 * Checks the game's fixed data and its frame handling under Robolectric: the per-level enemy
 * tables and item unlocks in Level, how looping and one-shot Animation objects step through
 * frames, and how ImageManager cuts a resource strip into equal frames and caches them. The only
 * shared state is ImageManager's cache, so the strip test clears it first and its size and cut
 * checks don't depend on frames loaded by earlier tests.
 */
package com.raldario.zombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.zombie.basic.Animation;
import com.raldario.zombie.basic.ImageManager;
import com.raldario.zombie.game.Level;
import com.sample.zombie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	/**
	 * Robolectric's application context, used here only to decode drawable resources.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void everyLevelHasRowsOfTenEnemyCountsAndItsOwnArt() {
		for (int level = Level.Level_1; level <= Level.Level_10; level++) {
			int[][] rows = Level.getLevelEnemyArray(level, Level.Model_hard);
			// In hard mode, levels 9 and 10 have five rows of enemy counts and every other level
			// has four.
			assertEquals(level >= Level.Level_9 ? 5 : 4, rows.length);
			for (int[] row : rows) {
				assertEquals(10, row.length);
				int count = 0;
				for (int n : row) {
					count += n;
				}
				// Each row must hold at least one enemy, so a row of ten zeros fails.
				assertTrue(count > 0);
			}
		}
		// In simple mode, asking for 10 gives null rather than a table.
		assertNull(Level.getLevelEnemyArray(10, Level.Model_simple));
		// Writing into the returned table must not reach the stored data, because the next call
		// still reads 3 at [0][0].
		Level.getLevelEnemyArray(Level.Level_1, Level.Model_simple)[0][0] = 0;
		assertEquals(3, Level.getLevelEnemyArray(Level.Level_1, Level.Model_simple)[0][0]);
		assertEquals(10, Level.gamebgs.length);
		assertEquals(10, Level.bgsounds.length);
		assertEquals(10, Level.levelPrompts.length);
	}

	@Test
	public void eachLevelKeepsTheItemsOfTheOneBefore() {
		boolean[] before = Level.getLevelItems(Level.Level_1, 0);
		// Level 1 unlocks none of the five item slots.
		assertFalse(before[0] || before[1] || before[2] || before[3] || before[4]);
		for (int level = Level.Level_2; level <= Level.Level_10; level++) {
			boolean[] now = Level.getLevelItems(level, 0);
			for (int slot = 0; slot < 5; slot++) {
				// Implication: a slot held in the previous level must still be held now.
				assertTrue(!before[slot] || now[slot]);
			}
			before = now;
		}
		assertTrue(before[0] && before[1] && before[2] && before[3] && before[4]);
	}

	@Test
	public void loopingAnimationStepsOncePerSpanAndWraps() {
		Animation slow = new Animation(app, R.drawable.souzizoulu, 10, 60000, true);
		ArrayList<Bitmap> frames = ImageManager.loadAnimBitmaps(app, R.drawable.souzizoulu, 10);
		// With a 60-second span, the first call gives frame 0 and the second gives frame 1. The
		// third call comes well inside the span, so it repeats frame 1.
		assertSame(frames.get(0), slow.getFrameBitmap());
		assertSame(frames.get(1), slow.getFrameBitmap());
		assertSame(frames.get(1), slow.getFrameBitmap());

		Animation fast = new Animation(app, R.drawable.souzizoulu, 10, 0, true);
		for (int i = 0; i < 10; i++) {
			fast.getFrameBitmap();
		}
		// With a zero span, ten calls on ten frames wrap the index back to 0, and a looping
		// animation never reports an end.
		assertEquals(0, fast.frameIndex);
		assertFalse(fast.isEnd());
		// In looping mode an index past the end wraps around, so 10 on ten frames gives frame 0.
		assertSame(frames.get(0), fast.getBitmapByIndex(10));
	}

	@Test
	public void oneShotAnimationStopsOnItsLastFrameUntilReset() {
		Animation death = new Animation(app, R.drawable.souzisiwang, 9, 0);
		// The four-argument constructor is expected to load the half-size frames of the strip.
		ArrayList<Bitmap> frames = ImageManager.loadHalfSizeAnimBitmaps(app, R.drawable.souzisiwang, 9);
		for (int i = 0; i < 12; i++) {
			death.getFrameBitmap();
		}
		assertTrue(death.isEnd());
		// After 12 calls on 9 frames, a one-shot animation stays on frame 8.
		assertSame(frames.get(8), death.getFrameBitmap());
		death.reset();
		assertFalse(death.isEnd());
		assertSame(frames.get(0), death.getFrameBitmap());
		// An index past the end is held at the last frame, 8, and also marks the animation as
		// ended.
		assertSame(frames.get(8), death.getBitmapByIndex(20));
		assertTrue(death.isEnd());
	}

	@Test
	public void stripsAreCutIntoEqualFramesOnceAndCached() {
		ImageManager.clear();
		ArrayList<Bitmap> walk = ImageManager.loadAnimBitmaps(app, R.drawable.pangzixingzou, 7);
		assertEquals(7, walk.size());
		for (int i = 0; i < 7; i++) {
			// Seven frames of 105x70 each; frame i is cut from x = 105*i, so frame 3 starts at x =
			// 315.
			assertEquals(105, walk.get(i).getWidth());
			assertEquals(70, walk.get(i).getHeight());
			assertTrue(shadowOf(walk.get(i)).getDescription().contains("at (" + 105 * i + ",0) with width 105"));
		}
		// A second load of the same resource returns the cached list, even though it asks for 3
		// frames.
		assertSame(walk, ImageManager.loadAnimBitmaps(app, R.drawable.pangzixingzou, 3));

		// A single-frame load of board must still be a usable bitmap.
		assertFalse(ImageManager.loadAnimBitmaps(app, R.drawable.board, 1).get(0).isRecycled());
		ArrayList<Bitmap> half = ImageManager.loadHalfSizeAnimBitmaps(app, R.drawable.jxdgdh, 10);
		// The half-size frames of jxdgdh are expected to be 32x32.
		assertEquals(32, half.get(9).getWidth());
		assertEquals(32, half.get(9).getHeight());

		Bitmap board = ImageManager.loadBitmap(app, R.drawable.board);
		assertSame(board, ImageManager.loadBitmap(app, R.drawable.board));
		ImageManager.clear();
		// After clear the cache is empty, so the same resource is decoded into a new bitmap.
		assertNotSame(board, ImageManager.loadBitmap(app, R.drawable.board));
	}
}
