package com.raldario.zombie;

/**
 * Settings shared by every screen.
 */
public class CommonUtils {
	/** 语言：0为英文，1为中文，2为西班牙 */
	public static int language = 0;
}
