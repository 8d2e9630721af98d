/*
 * Names raw audio resource ids for use with SoundManager: effect ids are looked up in its
 * soundMap, while MAP ids suit playBackground.
 */
package com.raldario.zombie.basic;

import com.sample.zombie.R;

/**
 * Raw sound resource ids of the game's music and effects.
 */
public class MusicType {
	public static final int MAP = R.raw.bgmap;
	public static final int BINGJIDAN = R.raw.bingdan;
	public static final int QUXIAO = R.raw.cancel;
	public static final int CLICK = R.raw.click;
	public static final int LENGQUE = R.raw.cool;
	public static final int SUANTOU = R.raw.dasuan;
	public static final int DUIJIANGJI = R.raw.duijiangji;
	public static final int FIRE = R.raw.fire;
	public static final int LOST = R.raw.fail;
	public static final int PUTONGDAN = R.raw.hit;
	public static final int HURT = R.raw.hurt;
	public static final int JUZI = R.raw.juzi;
	public static final int MAP1 = R.raw.map1;
	public static final int MAP10 = R.raw.map10;
	public static final int MAP2 = R.raw.map2;
	/**
	 * MAP3 and MAP4 share one resource, as do MAP7 and MAP8; playBackground compares ids, so
	 * moving between such a pair keeps the current track playing instead of restarting it.
	 */
	public static final int MAP3 = R.raw.map3_4;
	public static final int MAP4 = R.raw.map3_4;
	public static final int MAP5 = R.raw.map5;
	public static final int MAP6 = R.raw.map6;
	public static final int MAP7 = R.raw.map7_8;
	public static final int MAP8 = R.raw.map7_8;
	public static final int MAP9 = R.raw.map9;
	public static final int NAILAO = R.raw.nailao;
	public static final int PAUSE = R.raw.pause;
	public static final int FANGDAOJU = R.raw.shifangdaoju;
	public static final int QUEDING = R.raw.sure;
	/**
	 * MAP, the numbered MAP ids and WELCOME are not among the sounds SoundManager loads into its
	 * pool, so passing them to playSoundEffect plays nothing.
	 */
	public static final int WELCOME = R.raw.welcome;
	public static final int WIN = R.raw.win;
}
