/*
 * Hosts all of the game's screens in one activity. onCreate builds a single Game for level 1 in
 * the simple mode, fills in the saved progress and first-play state through Preference, and opens
 * MapView. MapView, LoadingView and MyDraw all receive this activity and swap screens through
 * setView, which records the current one. Key presses go to MyDraw while it is shown, and onPause
 * saves progress and stops the music. The phone-state receiver lives from the first MyDraw until
 * onDestroy.
 */
package com.raldario.zombie;

import android.app.Activity;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.raldario.zombie.basic.Preference;
import com.raldario.zombie.basic.SoundManager;
import com.raldario.zombie.basic.TelephonyManagerReceiver;
import com.raldario.zombie.game.Game;
import com.raldario.zombie.game.Level;
import com.sample.zombie.R;

/**
 * 游戏活动：读取存档，先显示关卡地图，之后在地图、加载界面和游戏界面之间切换
 */
public class MainActivity extends Activity {

	private Game game;
	/** 当前显示的界面 */
	private View currentView;
	/** 来电状态接收器，显示游戏界面后才注册 */
	private TelephonyManagerReceiver telephonyReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 设置屏幕不暗，全屏  */
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		game = new Game(this, Level.Level_1, Level.Model_simple);
		/** 读取已保存的关卡进度和是否第一次玩 */
		Preference.setGameLevel(this, game);
		// Both reads fill in the Game created above, and the MapView created next shows the
		// maxLevel read here.
		Preference.setGameStatus(this, game);
		// Makes the hardware volume keys adjust the music stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setView(new MapView(this, game));
	}

	/**
	 * 把给定的界面设为当前屏幕。第一次交给MyDraw时注册来电接收器，因为它要用到MyDraw.myDraw。
	 */
	public void setView(View view) {
		// currentView is what onKeyDown and onResume check to decide where keys go and whether to
		// restart the map music.
		currentView = view;
		setContentView(view);
		// The null check makes registration happen once, so going back to the map and into another
		// level reuses the existing receiver.
		if (view instanceof MyDraw && telephonyReceiver == null) {
			telephonyReceiver = new TelephonyManagerReceiver();
			registerReceiver(telephonyReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		}
	}

	/**
	 * MyDraw从不获得焦点，所以按键由活动转交给它
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (currentView instanceof MyDraw) {
			return currentView.onKeyDown(keyCode, event);
		}
		// Other screens get the default handling of Activity.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		/** 保存关卡进度，暂停背景音乐 */
		Preference.saveGameLevel(this, game);
		// stopBackground runs whatever screen is showing, while onResume replays only the map
		// track.
		SoundManager.getInstance(this).stopBackground();
	}

	@Override
	protected void onResume() {
		super.onResume();
		/** 回到地图时重新播放地图音乐，游戏界面在surfaceCreated里自己播放 */
		if (currentView instanceof MapView) {
			SoundManager.getInstance(this).playBackground(R.raw.bgmap);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver exists only if a MyDraw was ever shown, and unregistering a receiver that
		// was never registered would throw.
		if (telephonyReceiver != null) {
			unregisterReceiver(telephonyReceiver);
		}
	}
}
