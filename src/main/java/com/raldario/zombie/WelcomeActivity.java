/*
 * Starts the game's front screen. It measures the display, then picks one of three sets of
 * localized drawable ids from the device's country and writes them into the static fields of
 * ImageContants and into CommonUtils.language. It then hands the measured size to
 * Welcomesurfaceview, which draws the menu and handles touches. The static writes must happen
 * before the view is built, because its constructor loads the background and button bitmaps
 * through those fields. onResume disables the keyguard and starts the welcome music, and onPause
 * reverses both; the back key asks for confirmation in the chosen language, and onDestroy ends the
 * whole process.
 */
package com.raldario.zombie;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.raldario.zombie.basic.ImageContants;
import com.raldario.zombie.basic.ImageManager;
import com.raldario.zombie.basic.Preference;
import com.raldario.zombie.basic.SoundManager;
import com.raldario.zombie.sprite.Bulletflag;
import com.sample.zombie.R;

/**
 * 主页活动，根据地区选择语言和图片资源，并显示主菜单
 */

public class WelcomeActivity extends Activity {

	/**
	 * The menu view, created once in onCreate with the screen size and set as the whole content of
	 * the activity.
	 */
	private Welcomesurfaceview myview;
	/**
	 * Screen size in pixels, filled by initDisplayMetrics and passed to the view, which scales its
	 * 800x480 layout to it.
	 */
	private int width;
	private int height;
	/** Keeps the lock on the keyguard that this activity disables while it is in front */
	private KeyguardManager.KeyguardLock kl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		/** 设置屏幕不暗  */
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		/** 设置全屏  */
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Must run before the view is created, because width and height stay zero until this call
		// fills them.
		initDisplayMetrics();
		
		KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
		// The lock is kept in kl so that onPause and onResume re-enable and disable this same
		// lock.
		kl = km.newKeyguardLock("Main");
		// Disables the keyguard so the menu appears without an unlock step; onPause enables it
		// again and onResume disables it once more.
		kl.disableKeyguard();
		
		//判断中文英文
		String country = getResources().getConfiguration().locale.getCountry();
		
		//中文
		if (country.equals("CN")) {
			/** 设定为中文语言 1为中文 */
			CommonUtils.language = 1;
			/** 初始化按钮的图片      中文专用 */
			ImageContants.Welcome_bg = R.drawable.bg;
			// Each branch assigns the same ImageContants fields, so every screen that reads them
			// gets an image whichever branch runs; any country other than CN or ES falls to the
			// English set.
			ImageContants.tuichu = R.drawable.tuichu;
			ImageContants.button2 = R.drawable.button2;
			ImageContants.back = R.drawable.chenggong1_6;
			ImageContants.back1 = R.drawable.chenggong1_7;
			ImageContants.Success = R.drawable.chenggong_3;
			ImageContants.Success_jixu = R.drawable.chenggong_4;
			ImageContants.Success_jixu1 = R.drawable.chenggong_5;
			ImageContants.Manual = R.drawable.jiaocheng;
			ImageContants.Fail = R.drawable.shibai1;
			ImageContants.Fail_chongwan = R.drawable.shibai_4;
			ImageContants.Fail_chongwan1 = R.drawable.shibai_6;
			ImageContants.Pause_jixu = R.drawable.jixuyouxi;
			ImageContants.Tongguan = R.drawable.wancheng1;
			ImageContants.prompt_1 = R.drawable.lodinghmxts1;
			ImageContants.prompt_2 = R.drawable.lodinghmxts2;
			ImageContants.prompt_random1 = R.drawable.loadinghuamian5;
			ImageContants.prompt_random2 = R.drawable.loadinghuamian6;
			ImageContants.prompt_random4 = R.drawable.loadinghuamian8;
			ImageContants.prompt_random5 = R.drawable.loadinghuamian9;
			ImageContants.prompt_random6 = R.drawable.loadinghuamian10;
			ImageContants.prompt_random7 = R.drawable.loadinghuamian11;
			ImageContants.prompt_random10 = R.drawable.loadinghuamian14;
			ImageContants.prompt_random11 = R.drawable.loadinghuamian15;
			ImageContants.Gamehelp = R.drawable.help;
			ImageContants.mapback = R.drawable.guankafanhui;
		} 
		
		//西班牙
		else if(country.equals("ES"))
		{
			/** 设定为西班牙语言 2为西班牙 */
			CommonUtils.language = 2;
			/** 初始化按钮的图片      西班牙专用 */
			ImageContants.Welcome_bg = R.drawable.xbg;
			// Same fields as the Chinese branch but with the Spanish drawables; the three lists
			// must stay in step when an image is added.
			ImageContants.tuichu = R.drawable.xtuichu;
			ImageContants.button2 = R.drawable.xbutton2;
			ImageContants.back = R.drawable.xchenggong1_6;
			ImageContants.back1 = R.drawable.xchenggong1_7;
			ImageContants.Success = R.drawable.xchenggong_3;
			ImageContants.Success_jixu = R.drawable.xchenggong_4;
			ImageContants.Success_jixu1 = R.drawable.xchenggong_5;
			ImageContants.Manual = R.drawable.xjiaocheng;
			ImageContants.Fail = R.drawable.xshibai1;
			ImageContants.Fail_chongwan = R.drawable.xshibai_4;
			ImageContants.Fail_chongwan1 = R.drawable.xshibai_6;
			ImageContants.Pause_jixu = R.drawable.xjixuyouxi;
			ImageContants.Tongguan = R.drawable.xwancheng1;
			ImageContants.prompt_1 = R.drawable.xlodinghmxts1;
			ImageContants.prompt_2 = R.drawable.xlodinghmxts2;
			ImageContants.prompt_random1 = R.drawable.xloadinghuamian5;
			ImageContants.prompt_random2 = R.drawable.xloadinghuamian6;
			ImageContants.prompt_random4 = R.drawable.xloadinghuamian8;
			ImageContants.prompt_random5 = R.drawable.xloadinghuamian9;
			ImageContants.prompt_random6 = R.drawable.xloadinghuamian10;
			ImageContants.prompt_random7 = R.drawable.xloadinghuamian11;
			ImageContants.prompt_random10 = R.drawable.xloadinghuamian14;
			ImageContants.prompt_random11 = R.drawable.xloadinghuamian15;
			ImageContants.Gamehelp = R.drawable.xhelp;
			ImageContants.mapback = R.drawable.xguankafanhui;
		}
		else
		{
			/** 设定为英文语言 0为英文 */
			CommonUtils.language = 0;
			/** 初始化按钮的图片      英文专用 */
			ImageContants.Welcome_bg = R.drawable.ebg;
			// Default branch, reached for every country code that is neither CN nor ES.
			ImageContants.tuichu = R.drawable.etuichu;
			ImageContants.button2 = R.drawable.ebutton2;
			ImageContants.back = R.drawable.echenggong1_6;
			ImageContants.back1 = R.drawable.echenggong1_7;
			ImageContants.Success = R.drawable.echenggong_3;
			ImageContants.Success_jixu = R.drawable.echenggong_4;
			ImageContants.Success_jixu1 = R.drawable.echenggong_5;
			ImageContants.Manual = R.drawable.ejiaocheng;
			ImageContants.Fail = R.drawable.eshibai1;
			ImageContants.Fail_chongwan = R.drawable.eshibai_4;
			ImageContants.Fail_chongwan1 = R.drawable.eshibai_6;
			ImageContants.Pause_jixu = R.drawable.ejixuyouxi;
			ImageContants.Tongguan = R.drawable.ewancheng1;
			ImageContants.prompt_1 = R.drawable.elodinghmxts1;
			ImageContants.prompt_2 = R.drawable.elodinghmxts2;
			ImageContants.prompt_random1 = R.drawable.eloadinghuamian5;
			ImageContants.prompt_random2 = R.drawable.eloadinghuamian6;
			ImageContants.prompt_random4 = R.drawable.eloadinghuamian8;
			ImageContants.prompt_random5 = R.drawable.eloadinghuamian9;
			ImageContants.prompt_random6 = R.drawable.eloadinghuamian10;
			ImageContants.prompt_random7 = R.drawable.eloadinghuamian11;
			ImageContants.prompt_random10 = R.drawable.eloadinghuamian14;
			ImageContants.prompt_random11 = R.drawable.eloadinghuamian15;
			ImageContants.Gamehelp = R.drawable.ehelp;
			ImageContants.mapback = R.drawable.eguankafanhui;
		}

		// The pause screen's return button reuses whichever back image the branch chose, so this
		// must follow the branch.
		ImageContants.Pause_fanhui = ImageContants.back;
		// Built only after ImageContants is filled, since the constructor loads Welcome_bg, tuichu
		// and button2 from it.
		myview = new Welcomesurfaceview(this,width,height);
		setContentView(myview);
		
		/** 设置背景乐和音效的  初始开启状态      */
		Preference.setSoundStatus(this);
		// 音量
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		//初始化箭种类的种类
		Bulletflag.reset();
		// Set after reset() so that the reset leaves this flag true when play begins.
		Bulletflag.putongdanflag = true; 
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Runs whenever another activity or the lock screen covers this one, so the menu music
		// does not keep playing behind it.
		SoundManager.getInstance(this).stopBackground();
		kl.reenableKeyguard();
	}
	
	protected void onResume() {
		super.onResume();
		// Mirrors onPause; because onResume also follows onCreate, the music starts on the first
		// show as well.
		kl.disableKeyguard();
		SoundManager.getInstance(this).playBackground(R.raw.welcome);
	}
	protected void onDestroy() {
		super.onDestroy();
		// Drops the cached bitmaps and then kills the process, so static state such as
		// CommonUtils.language and the ImageContants ids is rebuilt on the next launch.
		ImageManager.clear();
		Process.killProcess(Process.myPid());

	}
	/**
	 * 获取手机的相关状态函数
	 */
	private void initDisplayMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		// These pixel sizes become the target that the view scales its 800x480 layout coordinates
		// to.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;
		height = dm.heightPixels;
	}
	
	/**
	 * 监听手机上的一些按键
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled; every other key returns false, which reports it as not
		// handled here.
		boolean flag = false;
		String mess;
		String ok;
		String cancel;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// The dialog texts follow the same language code that onCreate chose from the country.
			if(CommonUtils.language == 1)
			{
				mess = "是否退出游戏？";
				ok = "确定";
				cancel = "取消";
			}else if(CommonUtils.language == 2)
			{
				mess = "Salir del juego?";
				ok = "ok";
				cancel = "cancelado";
			}
			else
			{
				mess = "Quit the game?";
				ok = "ok";
				cancel = "cancel";
			}
	        // Confirm plays a sound and finishes the activity, which leads to onDestroy and the
	        // process ending; cancel only plays a sound and dismisses the dialog.
	        AlertDialog dialog = new AlertDialog.Builder(WelcomeActivity.this).setMessage(mess)
	        .setPositiveButton(ok, new DialogInterface.OnClickListener(){
	            public void onClick(DialogInterface dialog, int which){
	            	SoundManager.getInstance(WelcomeActivity.this).playSoundEffect(R.raw.sure);
	            	finish();
	            	return;
	            }
	        }).setNegativeButton(cancel, new DialogInterface.OnClickListener(){
	            public void onClick(DialogInterface dialog, int which) {
	            	SoundManager.getInstance(WelcomeActivity.this).playSoundEffect(R.raw.cancel);
	            	dialog.dismiss();
	            	return;
	            }
	        }).create();
	        
	        dialog.show();
	        
	        // Returning true consumes the back press, so the activity stays open until the user
	        // confirms.
	        flag = true;
	    }
		return flag;
	}
}
