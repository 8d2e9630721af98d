/*
 * Holds the sound and music switches in static fields and saves them, along with a Game's level
 * progress and first-run flag, to the private SharedPreferences file named config. The switches
 * start false, so setSoundStatus has to run before they are read or all sound stays off.
 * setGameLevel and setGameStatus copy the stored values into the Game passed in.
 */
package com.raldario.zombie.basic;

import android.content.Context;
import android.content.SharedPreferences;

import com.raldario.zombie.game.Game;

public class Preference {
	private static boolean isSoundEnable;

	private static boolean isMusicEnable;

	public static boolean isSoundEnable() {
		return isSoundEnable;
	}

	public static void setSoundEnable(boolean isSoundEnable) {
		Preference.isSoundEnable = isSoundEnable;
	}

	public static boolean isMusicEnable() {
		return isMusicEnable;
	}

	public static void setMusicEnable(boolean isMusicEnable) {
		Preference.isMusicEnable = isMusicEnable;
	}

	/**
	 * Writes both switches with a synchronous commit, so a change made through a setter is saved
	 * only when this runs.
	 */
	public static void saveSoundStatus(Context context) {
		SharedPreferences setting = context.getSharedPreferences("config",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = setting.edit();
		editor.putBoolean("isSoundEnable", isSoundEnable);
		editor.putBoolean("isMusicEnable", isMusicEnable);
		editor.commit();
	}

	public static void setSoundStatus(Context context) {
		SharedPreferences setting = context.getSharedPreferences("config",
				Context.MODE_PRIVATE);
		isSoundEnable = setting.getBoolean("isSoundEnable", true);
		isMusicEnable = setting.getBoolean("isMusicEnable", true);
	}

	public static void saveGameLevel(Context context, Game game) {
		SharedPreferences setting = context.getSharedPreferences("config",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = setting.edit();
		editor.putInt("currentLevel", game.getCurrentLevel());
		editor.putInt("maxLevel", game.getMaxLevel());
		editor.commit();
	}

	public static void setGameLevel(Context context, Game game) {
		SharedPreferences setting = context.getSharedPreferences("config",
				Context.MODE_PRIVATE);
		// Missing keys fall back to level 0 for both values, to true for isFirstTime below, and to
		// true for both switches in setSoundStatus.
		game.setCurrentLevel(setting.getInt("currentLevel", 0));
		game.setMaxLevel(setting.getInt("maxLevel", 0));
	}

	public static void saveGameStatus(Context context, Game game) {
		SharedPreferences setting = context.getSharedPreferences("config",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = setting.edit();
		editor.putBoolean("isFirstTime", game.isFirstTime());
		editor.commit();
	}

	public static void setGameStatus(Context context, Game game) {
		SharedPreferences setting = context.getSharedPreferences("config",
				Context.MODE_PRIVATE);
		game.setFirstTime(setting.getBoolean("isFirstTime", true));
	}

}
