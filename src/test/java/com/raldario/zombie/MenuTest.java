/*
 * Drives the menu screens through Robolectric on a fixed 800x480 landscape screen. It starts
 * WelcomeActivity from the launcher intent, taps its surface view at fixed pixel points, answers
 * the back-key dialog, checks the art and language code chosen per locale, toggles sound and music
 * in OptionActivity, plays effects through SoundManager's worker and checks resource ids. Each
 * test first makes every raw resource playable. Afterwards it releases the SoundManager singleton,
 * so the next test starts with a new instance. Private fields are read by name through Host.
 */
package com.raldario.zombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.raldario.zombie.basic.ImageContants;
import com.raldario.zombie.basic.MusicType;
import com.raldario.zombie.basic.Preference;
import com.raldario.zombie.basic.SoundManager;
import com.sample.zombie.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {

	@Before
	public void setUp() {
		// Without a media info provider ShadowMediaPlayer can't play the raw resources, and the
		// menu music would not start.
		Host.registerMedia();
	}

	@After
	public void tearDown() {
		// SoundManager would otherwise carry its player and sound pool into the next test.
		Host.releaseSound();
	}

	private WelcomeActivity launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The manifest's launcher entry must be WelcomeActivity.
		assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
	}

	private static String startedBy(WelcomeActivity menu, View view, int x, int y) {
		Host.tap(view, x, y);
		// getNextStartedActivity consumes the intent it returns, so each call sees only what the
		// latest tap started, and null means the tap started nothing.
		Intent started = shadowOf(menu).getNextStartedActivity();
		return started == null ? null : started.getComponent().getClassName();
	}

	private static String backKeyDialog(WelcomeActivity menu) {
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Returns the message of the newest dialog, which is the one the back key just opened.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void launcherIntentStartsTheMenu() {
		WelcomeActivity menu = launch();
		View view = Host.screen(menu);
		assertTrue(view instanceof Welcomesurfaceview);
		String shown = Host.drawn(view);
		assertTrue(shown, shown.contains("drawable/ebg") && shown.contains("drawable/ebutton2"));
		// The background music player is SoundManager's private player field.
		MediaPlayer music = (MediaPlayer) Host.get(SoundManager.getInstance(menu), "player");
		assertTrue(music.isPlaying());
		KeyguardManager.KeyguardLock keyguard = menu.getSystemService(KeyguardManager.class).newKeyguardLock("test");
		// The menu disables the keyguard while it is shown and enables it again on pause.
		assertFalse(shadowOf(keyguard).isEnabled());
		menu.onPause();
		assertFalse(music.isPlaying());
		assertTrue(shadowOf(keyguard).isEnabled()); // the phone locks again behind the menu
		menu.onResume();
		assertFalse(shadowOf(keyguard).isEnabled());
	}

	@Test
	public void menuButtonsOpenTheirScreensAndArrowsSwitchPanels() {
		WelcomeActivity menu = launch();
		View view = Host.screen(menu);
		// The three buttons sit at x = 400 on rows y = 200, 290 and 380, opening the game, options
		// and help.
		assertEquals(MainActivity.class.getName(), startedBy(menu, view, 400, 200));
		assertEquals(OptionActivity.class.getName(), startedBy(menu, view, 400, 290));
		assertEquals(GameHelpActivity.class.getName(), startedBy(menu, view, 400, 380));

		Host.tap(view, 548, 287); // right arrow: the exit panel
		assertTrue(Host.drawn(view).contains("drawable/etuichu"));
		// The two panels alternate, so the next left-arrow tap shows the exit panel again. There,
		// the top button finishes the menu instead of starting a screen.
		Host.tap(view, 263, 287); // left arrow: back to start/options/help
		assertEquals(MainActivity.class.getName(), startedBy(menu, view, 400, 200));
		Host.tap(view, 263, 287);
		assertEquals(null, startedBy(menu, view, 400, 200));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void backKeyAsksBeforeQuitting() {
		WelcomeActivity menu = launch();
		assertEquals("Quit the game?", backKeyDialog(menu));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the work the click posted, so the dialog has closed before it is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// The negative button only closes the dialog and leaves the menu running.
		assertFalse(menu.isFinishing());

		backKeyDialog(menu);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}

	@Test
	@Config(qualifiers = "zh-rCN-w800dp-h480dp-land-mdpi")
	public void chinaGetsChineseArt() {
		WelcomeActivity menu = launch();
		// The language code is 1 for a Chinese locale, 2 for Spanish and 0 for any other.
		assertEquals(1, CommonUtils.language);
		assertEquals(R.drawable.button2, ImageContants.button2);
		assertEquals(R.drawable.help, ImageContants.Gamehelp);
		assertEquals(R.drawable.jiaocheng, ImageContants.Manual);
		// The trailing space ends the name, so drawables whose names only start with bg don't
		// match.
		assertTrue(Host.drawn(Host.screen(menu)).contains("drawable/bg "));
	}

	@Test
	@Config(qualifiers = "es-rES-w800dp-h480dp-land-mdpi")
	public void spainGetsSpanishArtAndDialog() {
		WelcomeActivity menu = launch();
		assertEquals(2, CommonUtils.language);
		assertEquals(R.drawable.xbutton2, ImageContants.button2);
		assertEquals(R.drawable.xhelp, ImageContants.Gamehelp);
		assertEquals(R.drawable.xchenggong1_6, ImageContants.Pause_fanhui);
		assertTrue(Host.drawn(Host.screen(menu)).contains("drawable/xbg"));
		assertEquals("Salir del juego?", backKeyDialog(menu));
	}

	@Test
	public void otherCountriesGetEnglishArt() {
		launch();
		assertEquals(0, CommonUtils.language);
		assertEquals(R.drawable.ebutton2, ImageContants.button2);
		assertEquals(R.drawable.ehelp, ImageContants.Gamehelp);
		assertEquals(R.drawable.eguankafanhui, ImageContants.mapback);
	}

	@Test
	public void optionsSwitchSoundAndMusicAndKeepThem() {
		Context app = RuntimeEnvironment.getApplication();
		// Loads the saved switches into Preference before the options screen reads them.
		Preference.setSoundStatus(app);
		OptionActivity options = Robolectric.buildActivity(OptionActivity.class).setup().get();
		CheckBox sound = options.findViewById(R.id.checkBox1);
		CheckBox music = options.findViewById(R.id.checkBox2);
		// Both boxes start checked on fresh preferences.
		assertTrue(sound.isChecked() && music.isChecked());

		music.performClick();
		assertFalse(Preference.isMusicEnable());
		SoundManager.getInstance(app).playBackground(R.raw.welcome);
		// With music off, playBackground leaves the player stopped.
		assertFalse(((MediaPlayer) Host.get(SoundManager.getInstance(app), "player")).isPlaying());
		sound.performClick();
		assertFalse(Preference.isSoundEnable());

		// setSoundStatus overwrites these in-memory flags with what the check boxes saved, so both
		// read false again.
		Preference.setMusicEnable(true); // a restart reads the saved switches
		Preference.setSoundEnable(true);
		Preference.setSoundStatus(app);
		assertFalse(Preference.isMusicEnable() || Preference.isSoundEnable());
		OptionActivity again = Robolectric.buildActivity(OptionActivity.class).setup().get();
		assertFalse(((CheckBox) again.findViewById(R.id.checkBox2)).isChecked());

		// button1 closes the options screen.
		again.findViewById(R.id.button1).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void effectsAskedTogetherAllPlay() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Preference.setSoundStatus(app);
		SoundManager sound = SoundManager.getInstance(app);
		Map<?, ?> loaded = (Map<?, ?>) Host.get(sound, "soundMap");
		// Polls for up to about 5 seconds (500 x 10 ms) until soundMap holds 16 loaded effects.
		for (int i = 0; i < 500 && loaded.size() < 16; i++) {
			Thread.sleep(10);
		}
		ExecutorService worker = (ExecutorService) Host.get(sound, "_soundExecutor");
		// The latch keeps the worker busy with a dummy task, so both effects below wait in its
		// queue together.
		CountDownLatch busy = new CountDownLatch(1);
		worker.submit(() -> {
			busy.await();
			return null;
		}); // the worker is still on an earlier effect
		sound.playSoundEffect(R.raw.click);
		sound.playSoundEffect(R.raw.hit);
		busy.countDown();
		// An empty task submitted last returns only after the tasks queued before it, as long as
		// the executor runs them in order on one thread.
		worker.submit(() -> null).get();
		ShadowSoundPool pool = shadowOf((SoundPool) Host.get(sound, "_soundPool"));
		// Neither queued effect may be dropped.
		assertTrue(pool.wasResourcePlayed(R.raw.click) && pool.wasResourcePlayed(R.raw.hit));
	}

	@Test
	public void helpShowsTheHelpImageFullScreen() {
		// ImageContants is static, so a previous test's locale could have left another language's
		// help image set here.
		ImageContants.Gamehelp = R.drawable.ehelp;
		GameHelpActivity help = Robolectric.buildActivity(GameHelpActivity.class).setup().get();
		ImageView image = help.findViewById(R.id.help);
		assertEquals(R.drawable.ehelp, shadowOf(image.getDrawable()).getCreatedFromResId());
		// Help must run full screen with no action bar.
		assertTrue((help.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(help.getActionBar() == null);
		help.onBackPressed();
		assertTrue(help.isFinishing());
	}

	@Test
	public void everyResourceIdResolvesToItsOwnName() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// Both the app's R and the sendmess library's R are checked.
		for (Class<?> r : new Class<?>[] { R.class, com.raldario.sendmess.R.class }) {
			for (Class<?> type : r.getDeclaredClasses()) {
				for (Field f : type.getFields()) {
					int id = f.getInt(null);
					// Each id must resolve back to its own type and name, so two fields sharing an
					// id fail.
					assertEquals(type.getSimpleName() + "/" + f.getName(),
							res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
				}
			}
		}
		// Every ImageContants constant must be a drawable, and every MusicType constant below must
		// be a raw resource.
		for (Field f : ImageContants.class.getFields()) {
			assertEquals(f.getName(), "drawable", res.getResourceTypeName(f.getInt(null)));
		}
		for (Field f : MusicType.class.getFields()) {
			assertEquals(f.getName(), "raw", res.getResourceTypeName(f.getInt(null)));
		}
	}
}
