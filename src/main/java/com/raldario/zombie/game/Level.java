/*
 * Static tables keyed by the level constants 0 to 9: background drawables, background music,
 * prompt images, per-row enemy layouts and unlocked item flags. getLevelEnemyArray and
 * getLevelItems build a fresh array on every call through a switch on the level index. Both accept
 * a mode argument they never read, and both return null for any index outside 0..9. Game calls
 * both: it passes its current level and mode for the enemy layout, and its highest level with the
 * simple mode for the items.
 */
package com.raldario.zombie.game;

import com.raldario.zombie.basic.ImageContants;
import com.sample.zombie.R;

/**
 * 游戏关卡
 * @className Level
 */
public class Level {
	//游戏关卡对象
	public static final int Level_1=0,Level_2=1,Level_3=2,Level_4=3,Level_5=4;
	/**
	 * The level constants are zero-based, matching positions 0..9 of the ten-entry tables below.
	 */
	public static final int Level_6=5,Level_7=6,Level_8=7,Level_9=8,Level_10=9;
	
	//游戏模式对象
	public static final int Model_simple=0,Model_hard = 1;
	
	/**
	 * One background per level, in level order.
	 */
	public static final int[] gamebgs = {R.drawable.diyiguanhuamian,R.drawable.dierguanhuamian,R.drawable.disanguanhuamian,
		R.drawable.disiguanhuamian,R.drawable.diwuguanhuamian,R.drawable.diliuguanhuamian,R.drawable.diqiguanhuamian,
		R.drawable.dibaguanhuamian,R.drawable.dijiuguanhuamian,R.drawable.dishiguanhuamian
		};
	
	//游戏背景音乐
	public static final int[] bgsounds = {R.raw.map1,R.raw.map2,R.raw.map3_4,R.raw.map3_4,
		R.raw.map5,R.raw.map6,R.raw.map7_8,R.raw.map7_8,R.raw.map9,R.raw.map10,
	};
	
	//每一关新加入的僵尸提示
	public static final int[] levelPrompts ={
		
		ImageContants.prompt_1,ImageContants.prompt_2,ImageContants.prompt_2,ImageContants.prompt_2,
		ImageContants.prompt_2,ImageContants.prompt_1,ImageContants.prompt_1,ImageContants.prompt_2,
		ImageContants.prompt_1,ImageContants.prompt_1};

	//每一关随机出现的僵尸提示
	public static final int[] randomPrompts ={
		ImageContants.prompt_random1,ImageContants.prompt_random2,
		ImageContants.prompt_random4,ImageContants.prompt_random4,
		ImageContants.prompt_random5,
		ImageContants.prompt_random6,ImageContants.prompt_random7,
		ImageContants.prompt_random6,
		ImageContants.prompt_random10,ImageContants.prompt_random10,
		ImageContants.prompt_random11,
		};
	
	/**
	 * 每一关各排敌人的数量，游戏模式不影响结果
	 */
	public static int[][] getLevelEnemyArray(int levelIndex,int modelIndex){
		//敌人类型
		// 1表示铁桶
		// 2表示小兵
		// 3表示小丑
		// 4表示魔术师
		// 5表示撑杆跳
		// 6表示宇航员
		// 7表示蚊子骑士
		// 8表示橄榄球人
		// 9表示僵尸舞蹈家
		//10表示幕后黑手
		int[][] enemyIndex_array = null;
		// There is no default branch, so an index outside Level_1..Level_10 leaves the array null
		// and it is returned as is; modelIndex is never consulted.
		switch (levelIndex) {
		case Level_1:
			// Every row has ten entries; levels 1 to 8 define four rows, while Level_9 and
			// Level_10 add a fifth.
			enemyIndex_array = new int[][] {
					{3, 0, 0, 0, 0, 0, 0, 0, 0, 0}, //第1排
					{4, 0, 0, 0, 0, 0, 0, 0, 0, 0}, //第2排
					{5, 1, 0, 0, 0, 0, 0, 0, 0, 0}, //第3排
					{6, 2, 0, 0, 0, 0, 0, 0, 0, 0}, //第4排
			};
			break;
		case Level_2:
			enemyIndex_array = new int[][] {
					{3, 0, 2, 0, 0, 0, 0, 0, 0, 0}, //第1排
					{4, 2, 3, 0, 0, 0, 0, 0, 0, 0}, //第2排
					{5, 2, 4, 0, 0, 0, 0, 0, 0, 0}, //第3排
					{6, 3, 4, 0, 0, 0, 0, 0, 0, 0}, //第4排
			};
			break;
		case Level_3:
			enemyIndex_array = new int[][] {
					{0, 2, 0, 7, 0, 0, 0, 0, 0, 0}, //第1排
					{7, 3, 0, 3, 0, 0, 0, 0, 0, 0}, //第2排
					{3, 4, 6, 3, 0, 0, 0, 0, 0, 0}, //第3排
					{3, 2, 0, 7, 0, 0, 0, 0, 0, 0}, //第4排
			};
			break;
		case Level_4:
			enemyIndex_array = new int[][] {
					{3, 3, 3, 3, 0, 0, 0, 0, 0, 0}, //第1排
					{5, 1, 0, 4, 0, 0, 0, 0, 0, 0}, //第2排
					{8, 3, 4, 7, 0, 0, 0, 0, 0, 0}, //第3排
					{5, 5, 3, 6, 0, 0, 0, 0, 0, 0}, //第4排
			};
			break; 
		case Level_5:
			enemyIndex_array = new int[][] {
					{4, 0, 4, 2, 3, 0, 0, 0, 0, 0}, //第1排
					{4, 2, 0, 6, 2, 0, 0, 0, 0, 0}, //第2排
					{0, 5, 0, 4, 4, 0, 0, 0, 0, 0}, //第3排
					{0, 0, 3, 5, 5, 0, 0, 0, 0, 0}, //第4排
			};
			break;
		case Level_6:
			enemyIndex_array = new int[][] {
					{5, 0, 0, 0, 3, 0, 0, 0, 0, 0}, //第1排
					{0, 0, 0, 3, 4, 0, 0, 0, 0, 0}, //第2排
					{1, 0, 0, 6, 3, 0, 0, 0, 0, 0}, //第3排
					{5, 3, 0, 7, 5, 0, 0, 0, 0, 0}, //第4排
			};
			break; 
		case Level_7:
			enemyIndex_array = new int[][] {
					{7, 0, 4, 0, 0, 0, 0, 0, 0, 0}, //第1排
					{8, 0, 0, 0, 2, 0, 0, 0, 0, 0}, //第2排
					{0, 0, 6, 0, 3, 0, 0, 0, 0, 0}, //第3排
					{2, 0, 0, 3, 1, 0, 0, 1, 0, 0}, //第4排
			};
			break;
		case Level_8:
			enemyIndex_array = new int[][] {
					{0, 0, 0, 7, 4, 0, 0, 0, 0, 0}, //第1排
					{3, 0, 7, 6, 0, 0, 0, 0, 0, 0}, //第2排
					{5, 1, 4, 8, 5, 0, 0, 0, 0, 0}, //第3排
					{3, 4, 2, 6, 5, 0, 0, 0, 0, 0}, //第4排
			};
			break;
		case Level_9:
			// The first table with a fifth row, which changes the outer length callers see from 4
			// to 5.
			enemyIndex_array = new int[][] {
					{6, 4, 0, 0, 0, 0, 0, 0, 0, 0}, //第1排
					{0, 0, 5, 0, 0, 3, 0, 0, 0, 0}, //第2排
					{0, 0, 0, 0, 4, 4, 0, 0, 0, 0}, //第3排
					{0, 4, 2, 7, 5, 3, 0, 0, 0, 0}, //第4排
					{0, 2, 0, 2, 0, 1, 0, 0, 1, 0}, //第5排
			};
			break;
		case Level_10:
			// The only table that holds the value 10, in its fourth row.
			enemyIndex_array = new int[][] {
					{8, 0, 0, 3, 0, 0, 0, 0, 0, 0}, //第1排
					{0, 0, 0, 0, 0, 4, 5, 0, 0, 0}, //第2排
					{0, 4, 0, 7, 5, 0, 0, 0, 0, 0}, //第3排
					{0, 0, 8, 10, 5, 3, 4, 0, 0, 0}, //第4排
					{0, 1, 0, 3, 1, 0, 1, 0, 0, 1}, //第5排
			};
			break;
		}
		// Each call allocates a new array, so a caller that changes cells does not alter later
		// results.
		return enemyIndex_array;
	}
	
	/**
	 * 不同关卡开启的道具，依次为suantou、nailao、juzi、bingdan、duijiangji
	 * @param levelIndex
	 * @param modelIndex
	 */
	public static boolean[] getLevelItems(int levelIndex,int modelIndex){
		// This stays null when levelIndex matches no case, so callers that index the result would
		// throw.
		boolean[] items = null;
		switch (levelIndex) {
		case Level_1:
			// A new boolean[5] starts all false, so the first level unlocks nothing.
			items = new boolean[5];
			break;
		case Level_2:
			items = new boolean[5];
			// Items unlock cumulatively, one more every two levels: indices 1-2 enable the first
			// flag, 3-4 two, 5-6 three and 7-8 four.
			items[0] = true;
			break;
		case Level_3:
			items = new boolean[5];
			items[0] = true;
			break;
		case Level_4:
			items = new boolean[5];
			items[0] = true;
			items[1] = true;
			break;
		case Level_5:
			items = new boolean[5];
			items[0] = true;
			items[1] = true;
			break;
		case Level_6:
			items = new boolean[5];
			items[0] = true;
			items[1] = true;
			items[2] = true;
			break;
		case Level_7:
			items = new boolean[5];
			items[0] = true;
			items[1] = true;
			items[2] = true;
			break;
		case Level_8:
			items = new boolean[5];
			items[0] = true;
			items[1] = true;
			items[2] = true;
			items[3] = true;
			break;
		case Level_9:
			items = new boolean[5];
			items[0] = true;
			items[1] = true;
			items[2] = true;
			items[3] = true;
			break;
		case Level_10:
			// The last level turns on all five flags; it is the only case that enables the fifth.
			items = new boolean[]{true,true,true,true,true};
			break;
		}
		// Entry order matches the five flags that Game.setItems copies from items[0] to items[4].
		return items;
	}
}
