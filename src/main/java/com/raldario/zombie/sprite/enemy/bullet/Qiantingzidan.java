/*
 * Holds a bullet's position and its damage value, which is 4.
 */
package com.raldario.zombie.sprite.enemy.bullet;

//潜艇子弹类
public class Qiantingzidan {
	public int x;
	public int y;
	public int destroy=4;
}
