/*
 * Holds a bullet's position and its damage value, which is 3.
 */
package com.raldario.zombie.sprite.enemy.bullet;

//装甲车子弹类
public class Zhuangjiachezidan {
	public int x;
	public int y;
	public int destroy=3;
}
