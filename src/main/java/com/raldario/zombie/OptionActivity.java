/*
 * Lets the player switch sound effects and music on or off. Both check boxes start from the
 * current Preference values and share one listener, which writes the changed switch to Preference
 * and saves at once. The button only finishes the activity.
 */
package com.raldario.zombie;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.raldario.zombie.basic.Preference;
import com.sample.zombie.R;

/**
 * 选项活动：音效和背景音乐的开关，修改后立即保存
 */
public class OptionActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.option);

		/** checkBox1为音效开关，checkBox2为背景音乐开关，改动后立即保存 */
		CompoundButton.OnCheckedChangeListener save = new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Any box other than checkBox1 is treated as the music switch, so only these two
				// boxes should use this listener.
				if (buttonView.getId() == R.id.checkBox1) {
					Preference.setSoundEnable(isChecked);
				} else {
					Preference.setMusicEnable(isChecked);
				}
				// Both switches are saved on every change, so the unchanged one is written again
				// with its current value.
				Preference.saveSoundStatus(OptionActivity.this);
			}
		};
		CheckBox sound = findViewById(R.id.checkBox1);
		// The state is set before the listener is attached, so filling in the saved value does not
		// trigger a save.
		sound.setChecked(Preference.isSoundEnable());
		sound.setOnCheckedChangeListener(save);
		CheckBox music = findViewById(R.id.checkBox2);
		music.setChecked(Preference.isMusicEnable());
		music.setOnCheckedChangeListener(save);
		/** 返回主菜单 */
		Button back = findViewById(R.id.button1);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
