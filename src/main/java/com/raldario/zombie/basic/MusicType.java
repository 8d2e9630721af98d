package com.raldario.zombie.basic;

/**
 * Raw sound resource ids kept as literal numbers.
 */
public class MusicType {
	public static final int MAP = 2130968577;
	public static final int BINGJIDAN = 2130968578;
	public static final int QUXIAO = 2130968579;
	public static final int CLICK = 2130968580;
	public static final int LENGQUE = 2130968581;
	public static final int SUANTOU = 2130968582;
	public static final int DUIJIANGJI = 2130968583;
	public static final int FIRE = 2130968585;
	/**
	 * LOST sits below FIRE in the id order, so these values are not a simple sequence.
	 */
	public static final int LOST = 2130968584;
	public static final int PUTONGDAN = 2130968586;
	public static final int HURT = 2130968587;
	public static final int JUZI = 2130968588;
	public static final int MAP1 = 2130968589;
	public static final int MAP10 = 2130968590;
	public static final int MAP2 = 2130968591;
	public static final int MAP3 = 2130968592;
	/**
	 * MAP4 equals MAP3 and MAP8 equals MAP7, so each pair plays the same track.
	 */
	public static final int MAP4 = 2130968592;
	public static final int MAP5 = 2130968593;
	public static final int MAP6 = 2130968594;
	public static final int MAP7 = 2130968595;
	public static final int MAP8 = 2130968595;
	public static final int MAP9 = 2130968596;
	public static final int NAILAO = 2130968597;
	public static final int PAUSE = 2130968598;
	public static final int FANGDAOJU = 2130968599;
	public static final int QUEDING = 2130968600;
	public static final int WELCOME = 2130968601;
	public static final int WIN = 2130968602;
}
