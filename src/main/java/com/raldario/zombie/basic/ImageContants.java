/*
 * Holds drawable resource ids as static int fields grouped by screen or use, so drawing code
 * refers to images by field rather than by R.drawable name. The ids are also the keys of
 * ImageManager's caches, so two fields holding one id, such as back and Pause_fanhui, get the same
 * cached Bitmap from loadBitmap.
 */
package com.raldario.zombie.basic;

import com.sample.zombie.R;

/**
 * Drawable resource ids of the game's images.
 */
public class ImageContants {
	/**
	 * Fields declared without final, like this one, can be reassigned at run time; every later
	 * lookup then loads the new image, while the old one stays in ImageManager's cache until clear
	 * is called.
	 */
	public static int Welcome_bg = R.drawable.bg;
	// prompt
	public static int prompt_random1 = R.drawable.loadinghuamian5;
	public static int prompt_random2 = R.drawable.loadinghuamian6;
	public static int prompt_1 = R.drawable.lodinghmxts1;
	public static int prompt_random4 = R.drawable.loadinghuamian8;
	public static int prompt_random5 = R.drawable.loadinghuamian9;
	public static int prompt_2 = R.drawable.lodinghmxts2;
	public static int prompt_random6 = R.drawable.loadinghuamian10;
	public static int prompt_random7 = R.drawable.loadinghuamian11;
	public static int prompt_random10 = R.drawable.loadinghuamian14;
	public static int prompt_random11 = R.drawable.loadinghuamian15;
	// loading
	public static final int Loading = R.drawable.loadinghuamian2;
	public static final int Loading_tiao = R.drawable.loadinghuamian1;
	public static final int Loading_kuang = R.drawable.loadinghuamian3;
	public static final int Loading_point = R.drawable.loadinghuamian4;
	// help
	public static final int Help = R.drawable.bangzhu1;
	/**
	 * Each button here pairs a plain id with a _click id; they are separate drawables, so each is
	 * decoded and cached on its own the first time it is loaded.
	 */
	public static final int Help_click = R.drawable.bangzhu2;
	// tuichu
	public static final int Exit = R.drawable.tuichuyouxi1;
	public static final int Exit_click = R.drawable.tuichuyouxi2;
	// tools
	public static final int tools = R.drawable.tools;
	public static int Tongguan = R.drawable.wancheng1;
	// option
	public static final int	Option = R.drawable.xuanxiang1;
	public static final int Option_click = R.drawable.xuanxiang2;
	// daiji
	public static final int Zhujiao_daiji = R.drawable.zhujiaodaiji;
	public static final int Zhujiao_gongji = R.drawable.zhujiaosheji;
	// guoguan
	public static final int Down = R.drawable.xia;
	public static final int Down_default = R.drawable.xiajian;
	public static final int Up = R.drawable.shang;
	public static final int Up_default = R.drawable.shangjian;
	// daoju
	public static final int Suantou_icon = R.drawable.daoju2;
	public static final int Duijiangji_icon = R.drawable.daoju3;
	public static final int Juzi_icon = R.drawable.daoju1;
	public static final int Nailao_icon = R.drawable.daoju5;
	public static final int Bingjidan_icon = R.drawable.daoju4;
	// danyao
	public static final int Suntou_xiaoguo_Anim = R.drawable.dasuanbaoza;
	/**
	 * If these ids are given to Animation, ImageManager cuts the drawable into equal-width frames
	 * across its width, so the image must hold its frames side by side, each width / frameCount
	 * pixels wide.
	 */
	public static final int Suntou_Anim = R.drawable.dasuanfeixing;
	public static final int Juzi_xiaoguo_Anim = R.drawable.juzidaoguang;
	public static final int Juzi_Anim = R.drawable.juzifeixingdonghua;
	public static final int Nailao_Anim = R.drawable.jxdgdh;
	public static final int Duijiangji_Anim = R.drawable.nongfugongji;
	public static final int Bingdan_Anim = R.drawable.bingdongjidandonghua;
	public static final int Jidan_Anim = R.drawable.zddh;
	public static final int Zalan = R.drawable.zalan;
	public static final int Choujidan = R.drawable.choujidan;
	// ground
	public static final int Bg_1 = R.drawable.diyiguanhuamian;
	public static final int Bg_2 = R.drawable.dierguanhuamian;
	public static final int Bg_3 = R.drawable.disanguanhuamian;
	public static final int Bg_4 = R.drawable.disiguanhuamian;
	public static final int Bg_5 = R.drawable.diwuguanhuamian;
	public static final int Bg_6 = R.drawable.diliuguanhuamian;
	public static final int Bg_7 = R.drawable.diqiguanhuamian;
	public static final int Bg_8 = R.drawable.dibaguanhuamian;
	public static final int Bg_9 = R.drawable.dijiuguanhuamian;
	public static final int Bg_10 = R.drawable.dishiguanhuamian;
	// btn
	public static final int button1 = R.drawable.button1;
	public static int button2 = R.drawable.button2;
	
	/**
	 * Fail, Success and every other field in this block down to Manual is non-final, so an
	 * assignment elsewhere changes what those screens load.
	 */
	public static int Fail = R.drawable.shibai1;
	public static int Fail_chongwan = R.drawable.shibai_4;
	public static int Fail_chongwan1 = R.drawable.shibai_6;
	/**
	 * back holds the same resource as Pause_fanhui below, but the two are independent fields:
	 * reassigning one does not change the other.
	 */
	public static int back = R.drawable.chenggong1_6;
	
	public static int Success = R.drawable.chenggong_3;
	public static int Success_jixu = R.drawable.chenggong_4;
	public static int Success_jixu1 = R.drawable.chenggong_5;
	public static int back1 = R.drawable.chenggong1_7;
	
	public static int tuichu = R.drawable.tuichu;
	
	public static int Pause_jixu = R.drawable.jixuyouxi;
	/**
	 * Same image as back, so the pause-menu return button and the fail-screen back button share
	 * one image.
	 */
	public static int Pause_fanhui = R.drawable.chenggong1_6;
	
	public static int Gamehelp = R.drawable.help;
	public static int Manual = R.drawable.jiaocheng;
	
	public static final int Start = R.drawable.kaishiyouxi1;
	public static final int Start_click = R.drawable.kaishiyouxi2;
	
	/**
	 * Each name here has an _Alive and a _Dead id; they are separate drawables cached under
	 * separate keys, so the first switch from one to the other decodes a new strip.
	 */
	public static final int Pangzi_Alive = R.drawable.pangzixingzou;
	public static final int Pangzi_Dead = R.drawable.pangzisiwang;
	public static final int Bianfu_Alive = R.drawable.bianfufeixing;
	public static final int Bianfu_Dead = R.drawable.bianfusiwang;
	public static final int Chuniang_Alive = R.drawable.bydobsxz;
	public static final int Chuniang_Dead = R.drawable.bydobssw;
	public static final int Dafu_Alive = R.drawable.qzdfjsxzdz;
	public static final int Dafu_Dead = R.drawable.qzdfjssw;
	public static final int Shouwei_Alive = R.drawable.xwjsxz;
	public static final int Shouwei_Dead = R.drawable.xwjssw;
	public static final int Boss_Alive = R.drawable.siwangxingzou;
	public static final int Boss_Dead = R.drawable.siwangsiwang;
	public static final int Souzi_Alive = R.drawable.souzizoulu;
	public static final int Souzi_Dead = R.drawable.souzisiwang;
	public static final int Xinniang_Alive = R.drawable.xinniangxingzou;
	public static final int Xinniang_Dead = R.drawable.xinniangsiwang;
	public static final int DianJu_Alive = R.drawable.djjxxzdz;
	public static final int DianJu_Dead = R.drawable.djjxsw;
	public static final int Feili_Alive = R.drawable.feilixingzou;
	public static final int Feili_Dead = R.drawable.feilisiwang;
	/**
	 * Fire is gongjitubiao2 and Fire_click is gongjitubiao1, the reverse of Help, Exit, Option and
	 * Start, where the plain id takes the 1.
	 */
	public static final int Fire = R.drawable.gongjitubiao2;
	public static final int Fire_click = R.drawable.gongjitubiao1;
	public static final int left = R.drawable.left;
	public static final int right = R.drawable.right;
	public static final int pause = R.drawable.pause;
	public static final int point_now = R.drawable.biaoshi_now;
	public static final int point_pass = R.drawable.biaoshi_pass;
	public static final int point_select = R.drawable.biaoshi_select;
	public static final int board = R.drawable.board;
	public static final int map = R.drawable.guankaditu;
	/**
	 * mapback is non-final, unlike map above it.
	 */
	public static int mapback = R.drawable.guankafanhui;
}
