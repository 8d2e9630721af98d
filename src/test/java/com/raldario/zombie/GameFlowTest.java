/*
 * Plays the game end to end under Robolectric on an 800x480 mdpi landscape screen, the same size
 * as the base the views lay out in, so taps use base coordinates. Each test seeds saved progress,
 * starts MainActivity, taps through the map and idles the main looper past loading to reach
 * MyDraw. Frames are then driven by hand through frames(), which draws onto Robolectric canvases
 * and calls addToEnemyArray on every 50th frame. Host reads or sets private fields to check
 * results. tearDown pauses and clears the static MyDraw.myDraw and releases sound, so tests do not
 * leak into each other.
 */
package com.raldario.zombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.raldario.zombie.basic.Preference;
import com.raldario.zombie.basic.SoundManager;
import com.raldario.zombie.game.Game;
import com.raldario.zombie.game.Level;
import com.raldario.zombie.sprite.Bullet;
import com.raldario.zombie.sprite.Bulletflag;
import com.raldario.zombie.sprite.Enemy;
import com.raldario.zombie.sprite.MainTank;
import com.raldario.zombie.sprite.bullet.Chuanjiadan;
import com.raldario.zombie.sprite.bullet.Huoyandan;
import com.raldario.zombie.sprite.bullet.NomalBullet;
import com.raldario.zombie.sprite.bullet.Sushedan;
import com.raldario.zombie.sprite.enemy.Boss;
import com.sample.zombie.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameFlowTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private ActivityController<MainActivity> controller;
	/**
	 * Counts frames across all frames() calls in one test, so the spawn tick lands on every 50th
	 * frame overall rather than per call.
	 */
	private int frameCount;

	@Before
	public void setUp() {
		Host.registerMedia();
	}

	@After
	public void tearDown() {
		// MyDraw.myDraw is static and outlives the test's activity, so pausing and clearing it
		// keeps the next test from seeing this test's game.
		if (MyDraw.myDraw != null) {
			MyDraw.myDraw.pause();
			MyDraw.myDraw = null;
		}
		Host.releaseSound();
	}

	/** Progress as an earlier run saved it. */
	private void saved(int maxLevel, boolean firstTime) {
		// Writes the keys that MainActivity reads at start through Preference; commit is
		// synchronous, so the next start() sees them.
		app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt("maxLevel", maxLevel)
				.putBoolean("isFirstTime", firstTime).commit();
	}

	private MainActivity start() {
		// setup() runs onCreate through onResume, so the map is already shown and its music has
		// started.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	private static Game game(MainActivity activity) {
		return (Game) Host.get(activity, "game");
	}

	private static void tapLevel(MainActivity activity, int level) {
		View map = Host.screen(activity);
		int[] position = ((int[][]) Host.get(map, "LEVEL_POSITIONS"))[level];
		// Adding half of the 48-wide mark taps its centre.
		Host.tap(map, position[0] + 24, position[1] + 24);
	}

	private static void idle(long millis) {
		// Advances the paused main looper's clock, which runs the loading steps and any other
		// delayed posts that fall due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** From the map into the game of a level, as the player gets there. */
	private MyDraw play(int maxLevel, int level) {
		saved(maxLevel, false);
		MainActivity activity = start();
		tapLevel(activity, level);
		// 3000 ms is more than the 2000 ms of loading steps, so MyDraw is on screen afterwards.
		idle(3000);
		return (MyDraw) Host.screen(activity);
	}

	/**
	 * Runs frames as MyDraw.run() does, a spawn tick every 50th, pausing pauseMillis between them
	 * (animations step on the wall clock); returns what the last frame drew.
	 */
	private String frames(MyDraw draw, int count, long pauseMillis) throws InterruptedException {
		Canvas canvas = null;
		for (int i = 0; i < count; i++) {
			// Because of the pre-increment, the 50th, 100th and later frames of the test spawn
			// before they draw.
			if (++frameCount % 50 == 0) {
				draw.addToEnemyArray();
			}
			canvas = new Canvas();
			draw.draw(canvas);
			Thread.sleep(pauseMillis);
		}
		// Each frame draws onto a fresh canvas, so the description holds only the last frame's
		// draw calls.
		return ((ShadowLegacyCanvas) shadowOf(canvas)).getDescription();
	}

	@SuppressWarnings("unchecked")
	private static ArrayList<Enemy> enemies(MyDraw draw, String list) {
		return (ArrayList<Enemy>) Host.get(draw, list);
	}

	@SuppressWarnings("unchecked")
	private static ArrayList<Bullet> bullets(MyDraw draw) {
		return (ArrayList<Bullet>) Host.get(draw, "bulletArray");
	}

	/** Spawns one enemy of the current round and puts it in the hero's lane. */
	private static Enemy enemyInHeroLane(MyDraw draw) {
		draw.addToEnemyArray();
		ArrayList<Enemy> alive = enemies(draw, "enemyArray");
		Enemy enemy = alive.get(alive.size() - 1);
		// Copying the hero's y puts the enemy in the lane the hero shoots along.
		enemy.y = ((MainTank) Host.get(draw, "maintank")).y;
		return enemy;
	}

	@Test
	public void mapOpensOnlyUnlockedLevelsAndBackReturnsToMenu() {
		// maxLevel 1 unlocks levels 0 and 1.
		saved(1, false);
		Preference.setSoundStatus(app); // the switches as the menu reads them at launch
		MainActivity activity = start();
		View map = Host.screen(activity);
		assertTrue(map instanceof MapView);
		String shown = Host.drawn(map);
		assertTrue(shown, shown.contains("guankaditu") && shown.contains("biaoshi_pass")
				&& shown.contains("biaoshi_now") && shown.contains("biaoshi_select"));
		assertEquals(R.raw.bgmap, Host.get(SoundManager.getInstance(activity), "bgMusic"));
		MediaPlayer music = (MediaPlayer) Host.get(SoundManager.getInstance(activity), "player");
		// Pausing stops the music, and resuming while the map is shown plays it again.
		controller.pause();
		assertFalse(music.isPlaying());
		controller.resume();
		assertTrue(music.isPlaying());

		// Level 2 is past maxLevel, so the tap leaves the map showing.
		tapLevel(activity, 2);
		assertTrue(Host.screen(activity) instanceof MapView);
		tapLevel(activity, 1);
		assertTrue(Host.screen(activity) instanceof LoadingView);
		assertEquals(1, game(activity).getCurrentLevel());
		idle(3000);
		// Level index 1 draws the second level's picture once loading ends.
		assertTrue(Host.drawn(Host.screen(activity)).contains("drawable/dierguanhuamian"));

		MainActivity again = start();
		// The point (730,437) lies inside the back button, which spans 680..780 by 415..460, so
		// the tap finishes the activity.
		Host.tap(Host.screen(again), 730, 437);
		assertTrue(again.isFinishing());
	}

	@Test
	public void loadingShowsPromptsAndFillsTheBarThenStartsTheLevel() {
		saved(0, false);
		MainActivity activity = start();
		tapLevel(activity, 0);
		View loading = Host.screen(activity);
		String shown = Host.drawn(loading);
		String levelPrompt = app.getResources().getResourceEntryName(Level.levelPrompts[0]);
		assertTrue(shown, shown.contains("drawable/" + levelPrompt + " ") && shown.contains("drawable/loadinghuamian2")
				&& shown.contains("drawable/loadinghuamian3"));
		boolean tipShown = false;
		for (int tip : Level.randomPrompts) {
			tipShown |= shown.contains("drawable/" + app.getResources().getResourceEntryName(tip) + " ");
		}
		assertTrue(tipShown);
		// At progress 0 the bar is drawn zero wide.
		assertTrue(shown.contains("loadinghuamian1 at (200,380) with height=30 and width=0"));

		idle(1050); // the first step counts from the view's attachment, a frame after the tap
		// After ten 100 ms steps end is 400, so the bar is drawn 200 wide.
		assertTrue(Host.drawn(loading).contains("loadinghuamian1 at (200,380) with height=30 and width=200"));
		assertTrue(Host.screen(activity) instanceof LoadingView);
		idle(1100);
		// The remaining steps pass, and the last of the 20 switches to MyDraw.
		assertTrue(Host.screen(activity) instanceof MyDraw);
	}

	@Test
	public void firstRunShowsTheTutorialUntilATouchDismissesItForGood() throws Exception {
		// No preferences are saved, so this counts as the first play.
		MainActivity activity = start();
		tapLevel(activity, 0);
		idle(3000);
		MyDraw draw = (MyDraw) Host.screen(activity);
		String shown = frames(draw, 1, 0);
		assertTrue(shown, shown.contains("jiaocheng") && !shown.contains("diyiguanhuamian"));
		// While the tutorial shows, flag is false.
		assertFalse((Boolean) Host.get(draw, "flag"));

		Host.tap(draw, 400, 240);
		draw.pause();
		// The touch cleared the first-play state.
		assertFalse(game(activity).isFirstTime());
		assertTrue(frames(draw, 1, 0).contains("diyiguanhuamian"));
		Game restarted = game(start());
		// A new activity reads the state back as false, so it was saved.
		assertFalse(restarted.isFirstTime());
	}

	@Test
	public void upAndDownMoveTheHeroOneLaneWithinTheFive() throws Exception {
		MyDraw draw = play(0, 0);
		MainTank hero = (MainTank) Host.get(draw, "maintank");
		// hero.y is the lane value minus 120, and the hero starts on lane 312.
		assertEquals(312 - 120, hero.y);
		// The lanes run 171, 238, 312, 384 and 452; the repeated values show that a press past the
		// top or bottom lane leaves the hero in place.
		int[] lanes = { 238, 171, 171 };
		for (int lane : lanes) {
			// A press at (50,160) moves the hero up one lane and a press at (50,360) moves it down
			// one; a frame runs after each press before the check.
			Host.tap(draw, 50, 160);
			frames(draw, 1, 0);
			assertEquals(lane - 120, hero.y);
		}
		for (int lane : new int[] { 238, 312, 384, 452, 452 }) {
			Host.tap(draw, 50, 360);
			frames(draw, 1, 0);
			assertEquals(lane - 120, hero.y);
		}
	}

	@Test
	public void fireShootsAndShotsKillEnemies() throws Exception {
		MyDraw draw = play(0, 0);
		Enemy enemy = enemyInHeroLane(draw);
		int life = enemy.life;
		// Fire stays held while the loop draws with 50 ms pauses, because animations step on the
		// wall clock, until the first bullet appears.
		Host.touch(draw, MotionEvent.ACTION_DOWN, 690, 390);
		for (int i = 0; i < 100 && bullets(draw).isEmpty(); i++) {
			frames(draw, 1, 50);
		}
		assertTrue(bullets(draw).get(0) instanceof NomalBullet);
		for (int i = 0; i < 200 && enemy.isAlive; i++) {
			frames(draw, 1, 50);
		}
		assertTrue(enemy.life < life && enemy.life <= 0);
		assertFalse(enemies(draw, "enemyArray").contains(enemy));
		// A killed enemy moves from enemyArray to deadEnemyArray, where it stays until its death
		// animation ends and it is dropped.
		assertTrue(enemies(draw, "deadEnemyArray").contains(enemy));
		Host.touch(draw, MotionEvent.ACTION_UP, 690, 390);
		for (int i = 0; i < 100 && enemies(draw, "deadEnemyArray").contains(enemy); i++) {
			frames(draw, 1, 50);
		}
		assertFalse(enemies(draw, "deadEnemyArray").contains(enemy));
	}

	@Test
	public void aSecondFingerWorksWhileTheFirstIsDown() throws Exception {
		MyDraw draw = play(0, 0);
		MainTank hero = (MainTank) Host.get(draw, "maintank");
		int[] up = { 0, 50, 160 }, fire = { 1, 690, 390 };
		// Each row is the pointer id, x and y: finger 0 presses Up and finger 1 then presses Fire.
		Host.fingers(draw, MotionEvent.ACTION_DOWN, 0, up);
		Host.fingers(draw, MotionEvent.ACTION_POINTER_DOWN, 1, up, fire);
		frames(draw, 1, 0);
		assertEquals(238 - 120, hero.y); // one lane for the one press on Up
		assertTrue((Boolean) Host.get(draw, "isPressed"));
		// Lifting the first finger with POINTER_UP leaves firing on, because the fire finger is
		// still down.
		Host.fingers(draw, MotionEvent.ACTION_POINTER_UP, 0, up, fire);
		assertTrue((Boolean) Host.get(draw, "isPressed"));
		Host.fingers(draw, MotionEvent.ACTION_UP, 0, fire);
		// Only the last finger's UP stops firing.
		assertFalse((Boolean) Host.get(draw, "isPressed"));
	}

	@Test
	public void theLevelSurfacePlaysItsMusicAndItsLossEndsTheRenderThread() throws Exception {
		MyDraw draw = play(0, 0);
		SoundManager sound = SoundManager.getInstance(app);
		MediaPlayer mapMusic = (MediaPlayer) Host.get(sound, "player");
		// surfaceCreated is called by hand to start the level's music and the render thread th.
		draw.surfaceCreated(draw.getHolder());
		assertEquals(Level.bgsounds[0], Host.get(sound, "bgMusic"));
		// The map's player reaches the END state, meaning it was released when the level track
		// began.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(mapMusic).getState());
		Thread render = (Thread) Host.get(draw, "th");
		assertTrue(render.isAlive());
		draw.surfaceDestroyed(draw.getHolder());
		// surfaceDestroyed returns only after the render thread has stopped.
		assertFalse(render.isAlive());
	}

	@Test
	public void anEnemyAtTheFenceCostsLife() throws Exception {
		MyDraw draw = play(0, 0);
		Enemy enemy = enemyInHeroLane(draw);
		// At x 199 the enemy counts as at the fence, so one frame takes its destroy value off the
		// hero's 10 life and removes it.
		enemy.x = 199;
		String shown = frames(draw, 1, 0);
		assertEquals(10 - enemy.destroy, Host.get(draw, "maintanklife"));
		assertFalse(enemies(draw, "enemyArray").contains(enemy));
		assertTrue(shown.contains("drawable/zalan"));
	}

	@Test
	public void unlockedItemsFireTheirEffectThenCoolDown() throws Exception {
		// maxLevel 9 unlocks every item.
		MyDraw draw = play(9, 0);
		// Juzi, Suantou and Duijiangji shoot their own bullets.
		int[][] shots = { { 420, 1 }, { 260, 1 }, { 574, 5 } };
		Class<?>[] kinds = { Chuanjiadan.class, Huoyandan.class, Sushedan.class };
		for (int k = 0; k < shots.length; k++) {
			bullets(draw).clear();
			Host.tap(draw, shots[k][0], 40);
			for (int i = 0; i < 100 && bullets(draw).isEmpty(); i++) {
				frames(draw, 1, 50);
			}
			assertEquals(shots[k][1], bullets(draw).size());
			assertTrue(kinds[k].isInstance(bullets(draw).get(0)));
			// putongdanflag is back on after each item, so normal fire resumes.
			assertTrue(Bulletflag.putongdanflag);
		}
		// Bingdan costs 5 life, Nailao takes an enemy off, once their animation has played.
		Enemy frozen = enemyInHeroLane(draw);
		// With 6 life, Bingdan's 5 damage leaves exactly 1, which shows the hit without a kill.
		frozen.life = 6;
		Host.tap(draw, 494, 40);
		// The loop waits while bingdanflag is set, which lasts until its animation has played.
		for (int i = 0; i < 100 && Bulletflag.bingdanflag; i++) {
			frames(draw, 1, 50);
		}
		assertEquals(1, frozen.life);
		Host.tap(draw, 342, 40);
		for (int i = 0; i < 100 && Bulletflag.nailaoflag; i++) {
			frames(draw, 1, 50);
		}
		assertFalse(frozen.isAlive);

		// Suantou is hidden for 200 frames, then comes back.
		assertFalse(frames(draw, 1, 0).contains("daoju2"));
		// Suantou is still hidden from its use in the first loop, and a tap while it is hidden
		// leaves suantouflag off.
		Host.tap(draw, 260, 40);
		assertFalse(Bulletflag.suantouflag);
		// After 200 frames the item is drawn again.
		assertTrue(frames(draw, 200, 0).contains("daoju2"));
	}

	@Test
	public void lockedItemsDoNothing() {
		MyDraw draw = play(0, 0);
		// These are the five item slots on the bar.
		for (int x : new int[] { 260, 342, 420, 494, 574 }) {
			Host.tap(draw, x, 40);
			// With maxLevel 0 no item is unlocked, so normal fire stays selected.
			assertTrue(Bulletflag.putongdanflag);
		}
	}

	@Test
	public void pauseButtonAndBackKeyPauseContinueResumesBackGoesToMap() throws Exception {
		MyDraw draw = play(0, 0);
		MainActivity activity = (MainActivity) draw.getContext();
		// The point (765,40) is the pause button.
		Host.tap(draw, 765, 40);
		String shown = frames(draw, 1, 0);
		assertEquals(Game.GAME_PAUSE, draw.game_status);
		assertTrue(shown, shown.contains("drawable/board") && shown.contains("jixuyouxi"));
		// flag turns false while the game is paused.
		assertFalse((Boolean) Host.get(draw, "flag"));
		// (440,210) is Continue on the pause board, which restores GAME_START and sets flag again.
		Host.tap(draw, 440, 210);
		assertEquals(Game.GAME_START, draw.game_status);
		assertTrue((Boolean) Host.get(draw, "flag"));
		draw.pause();

		// MainActivity forwards the Back key to MyDraw, which pauses the game instead of finishing
		// the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Game.GAME_PAUSE, draw.game_status);
		assertFalse(activity.isFinishing());
		frames(draw, 1, 0);
		// (435,270) is the board's button back to the map.
		Host.tap(draw, 435, 270);
		assertTrue(Host.screen(activity) instanceof MapView);
	}

	@Test
	public void noLifeLeftShowsFailRetryRestartsBackGoesToMap() throws Exception {
		MyDraw draw = play(0, 0);
		MainActivity activity = (MainActivity) draw.getContext();
		Enemy enemy = enemyInHeroLane(draw);
		// A destroy of 10 takes all 10 life in one hit at the fence.
		enemy.destroy = 10;
		enemy.x = 150;
		String shown = frames(draw, 1, 0);
		assertEquals(Game.GAME_LOST, draw.game_status);
		assertTrue(shown, shown.contains("shibai1") && shown.contains("shibai_4"));

		// (440,210) on the fail board retries the level, restarting with full life.
		Host.tap(draw, 440, 210);
		draw.pause();
		assertEquals(Game.GAME_START, draw.game_status);
		assertEquals(10, Host.get(draw, "maintanklife"));

		// Zero life makes the next frame show the fail board again, where (435,270) goes to the
		// map.
		Host.set(draw, "maintanklife", 0);
		frames(draw, 1, 0);
		Host.tap(draw, 435, 270);
		assertTrue(Host.screen(activity) instanceof MapView);
	}

	@Test
	public void clearingEveryRoundPassesUnlocksNextLevelKeptAfterRestart() throws Exception {
		MyDraw draw = play(0, 0);
		MainActivity activity = (MainActivity) draw.getContext();
		// 1000 life keeps the hero alive through every round of level 1 without firing.
		Host.set(draw, "maintanklife", 1000);
		String shown = "";
		// Up to 6000 frames gives enough spawn ticks to run out every round.
		for (int i = 0; i < 6000 && draw.game_status == Game.GAME_START; i++) {
			shown = frames(draw, 1, 0);
		}
		assertEquals(Game.GAME_PASS, draw.game_status);
		assertTrue(shown, shown.contains("chenggong_3") && shown.contains("chenggong_4"));
		// Passing level index 0 raises maxLevel to 1.
		assertEquals(1, game(activity).getMaxLevel());

		// onPause saves progress, and a new activity reads maxLevel 1 back.
		controller.pause();
		assertEquals(1, game(start()).getMaxLevel());

		// (435,214) on the success board starts the next level through loading.
		Host.tap(draw, 435, 214);
		assertTrue(Host.screen(activity) instanceof LoadingView);
		assertEquals(1, game(activity).getCurrentLevel());
	}

	/** Ends the level's rounds at once: the success rule alone then decides. */
	private String allRoundsDone(MyDraw draw) throws InterruptedException {
		// Setting round to the number of rows in levelEnemyArray leaves nothing to spawn.
		Host.set(draw, "round", ((int[][]) Host.get(draw, "levelEnemyArray")).length);
		return frames(draw, 10, 0);
	}

	@Test
	public void backOnTheSuccessScreenGoesToMap() throws Exception {
		MyDraw draw = play(0, 0);
		allRoundsDone(draw);
		assertEquals(Game.GAME_PASS, draw.game_status);
		Host.tap(draw, 435, 270);
		assertTrue(Host.screen((MainActivity) draw.getContext()) instanceof MapView);
	}

	@Test
	public void passingTheTenthLevelShowsAllClearWhoseBackGoesToMap() throws Exception {
		// Index 9 is the last level.
		MyDraw draw = play(9, 9);
		String shown = allRoundsDone(draw);
		assertEquals(Game.GAME_PASS_ALL, draw.game_status);
		assertTrue(shown, shown.contains("wancheng1"));
		// (430,252) on the all-clear screen goes to the map.
		Host.tap(draw, 430, 252);
		assertTrue(Host.screen((MainActivity) draw.getContext()) instanceof MapView);
	}

	@Test
	public void ringingPausesTheGameAndIdleResumesIt() {
		MyDraw draw = play(0, 0);
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// An idle call state leaves the game running, with flag true.
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		idle(0);
		assertTrue((Boolean) Host.get(draw, "flag"));
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		// Ringing pauses the game and sets flag false.
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		idle(0);
		assertFalse((Boolean) Host.get(draw, "flag"));

		controller.destroy();
		// Destroying the activity unregisters the phone receiver.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void roundsSpawnTheirRowThenWaitTwoTicks() {
		MyDraw draw = play(0, 0);
		// The loop below treats element 0 of a row as the number of enemies that row spawns.
		int[] firstRow = Level.getLevelEnemyArray(0, 0)[0];
		for (int i = 0; i < firstRow[0]; i++) {
			draw.addToEnemyArray();
		}
		assertEquals(firstRow[0], enemies(draw, "enemyArray").size());
		assertEquals(0, Host.get(draw, "round"));
		draw.addToEnemyArray(); // the row is empty: the next round begins
		assertEquals(1, Host.get(draw, "round"));
		// The next two ticks spawn nothing, and the third spawns the new round's first enemy.
		draw.addToEnemyArray();
		draw.addToEnemyArray();
		assertEquals(firstRow[0], enemies(draw, "enemyArray").size());
		draw.addToEnemyArray();
		assertEquals(firstRow[0] + 1, enemies(draw, "enemyArray").size());
	}

	/** Puts a boss in the hero's lane at x. */
	private static Boss boss(MyDraw draw, int x) {
		MainActivity activity = (MainActivity) draw.getContext();
		// A boss built directly and added to enemyArray bypasses the spawn rows.
		Boss boss = new Boss(activity, game(activity));
		boss.x = x;
		boss.y = ((MainTank) Host.get(draw, "maintank")).y;
		enemies(draw, "enemyArray").add(boss);
		return boss;
	}

	@Test
	public void aPiercingShotHurtsEachEnemyOnceAndFliesOn() throws Exception {
		MyDraw draw = play(0, 0);
		Boss boss = boss(draw, 500);
		// The piercing shot starts 70 to the left of the boss, in its lane.
		Chuanjiadan shot = new Chuanjiadan(draw.getContext(), game((MainActivity) draw.getContext()), 430, boss.y);
		bullets(draw).add(shot);
		frames(draw, 3, 0);
		// Three frames of overlap cost the boss, which starts at 28 life, only one hit, and the
		// shot stays in bulletArray.
		assertEquals(28 - shot.destroy, boss.life);
		assertTrue(bullets(draw).contains(shot));
	}

	@Test
	public void bigEnemiesArePushedBackFromTheFence() throws Exception {
		MyDraw draw = play(0, 0);
		Boss boss = boss(draw, 150);
		frames(draw, 1, 0);
		assertTrue(enemies(draw, "enemyArray").contains(boss));
		// At the fence a boss is not removed: it costs life once and ends the frame at 150 + 300 -
		// step.
		assertEquals(150 + 300 - boss.step, boss.x);
		assertEquals(10 - boss.destroy, Host.get(draw, "maintanklife"));
	}

	@Test
	public void maxLevelUnlocksItemsInTheirSlots() {
		Game game = game(start());
		game.setMaxLevel(1);
		// setItems turns maxLevel into the five item flags.
		game.setItems();
		// maxLevel 1 unlocks only Suantou.
		assertTrue(game.suantouflag);
		assertFalse(game.nailaoflag || game.juziflag || game.bingdanflag || game.duijiangjiflag);
		game.setMaxLevel(7);
		game.setItems();
		assertTrue(game.suantouflag && game.nailaoflag && game.juziflag && game.bingdanflag);
		// maxLevel 7 unlocks four items, and Duijiangji stays locked.
		assertFalse(game.duijiangjiflag);
		// Level index 10 has no items.
		assertNull(Level.getLevelItems(10, 0));
	}
}
