/*
 * Holds a bullet's position and its damage value, which is 2.
 */
package com.raldario.zombie.sprite.enemy.bullet;

//炮兵子弹类
public class Paobingzidan {
	public int x;
	public int y;
	public int destroy=2;
}
