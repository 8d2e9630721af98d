/*
 * Holds a bullet's position and its damage value, which is 3.
 */
package com.raldario.zombie.sprite.enemy.bullet;

//快艇子弹类
public class Kuaitingzidan {
	public int x;
	public int y;
	public int destroy=3;
}
