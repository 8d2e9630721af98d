/*
 * Holds a bullet's position and its damage value, which is 5.
 */
package com.raldario.zombie.sprite.enemy.bullet;

//驱逐舰子弹类
public class Quzhujianzidan {
	public int x;
	public int y;
	public int destroy=5;
}
