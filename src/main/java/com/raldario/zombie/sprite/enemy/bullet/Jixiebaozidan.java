/*
 * Holds a bullet's position, an end x value and damage.
 */
package com.raldario.zombie.sprite.enemy.bullet;

//机械巴子弹类
public class Jixiebaozidan {
	public int x;
	public int y;
	public int jixibaozidanend_x=-10;  //表示该子弹已失去其功能
	/**
	 * The field is static, so all bullets share it; it starts at zero.
	 */
	public static int destroy;
}
