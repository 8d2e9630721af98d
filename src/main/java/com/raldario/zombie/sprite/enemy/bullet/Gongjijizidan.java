/*
 * Holds a bullet's position, damage 6, an animation counter and life.
 */
package com.raldario.zombie.sprite.enemy.bullet;

//攻击机子弹类
public class Gongjijizidan {
	public int x;
	public int y;
	public int destroy=6;
	public int gongjijizidananimation=0;
	public int life=0;
}
