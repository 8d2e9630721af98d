/*
 * Ten static boolean flags with no instance state, read and written by any code that uses the
 * class; only putongdanflag starts true.
 */
package com.raldario.zombie.sprite;

//运行标志位 
public class Bulletflag {
	
	public static boolean huoyandanflag=false;
	public static boolean chuanjiadanflag=false;
	public static boolean dianguangdanflag=false;
	public static boolean sushedanflag=false;
	public static boolean putongdanflag=true;
	public static boolean bingdanflag=false;
	public static boolean juziflag=false;
	public static boolean suantouflag=false;
	public static boolean nailaoflag =false;
	public static boolean duijiangjiflag=false;
	

	 /**
	  * Sets six flags to false, including putongdanflag, which starts true; huoyandanflag,
	  * chuanjiadanflag, dianguangdanflag and sushedanflag keep their current values.
	  */
	 public static void reset(){
		 putongdanflag=false;
		 bingdanflag=false;
		 juziflag=false;
		 suantouflag=false;
		 nailaoflag=false;
		 duijiangjiflag=false;
		
	 }
}
