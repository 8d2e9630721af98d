/*
 * Shows the help picture full screen: onCreate drops the title bar, goes fullscreen and loads the
 * about layout, then puts the resource held in ImageContants.Gamehelp into its help image view.
 */
package com.raldario.zombie;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.raldario.zombie.basic.ImageContants;
import com.sample.zombie.R;

/**
 * 帮助活动：全屏显示当前语言的帮助图片，返回键回到主菜单
 */
public class GameHelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView adds content, otherwise
		// Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.about);
		ImageView help = findViewById(R.id.help);
		help.setImageResource(ImageContants.Gamehelp);
	}
}
