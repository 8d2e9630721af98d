package com.raldario.zombie.basic;

/**
 * Drawable resource ids kept as literal numbers, so they hold only while they match the generated
 * resource table and must be updated by hand when resources change.
 */
public class ImageContants {
	/**
	 * The fields left non-final can be reassigned at runtime, and every reader sees the new value.
	 */
	public static int Welcome_bg = 2130837507;
	// prompt
	public static int prompt_random1 = 2130837601;
	public static int prompt_random2 = 2130837602;
	public static int prompt_1 = 2130837606;
	public static int prompt_random4 = 2130837604;
	public static int prompt_random5 = 2130837605;
	public static int prompt_2 = 2130837608;
	public static int prompt_random6 = 2130837592;
	public static int prompt_random7 = 2130837593;
	public static int prompt_random10 = 2130837596;
	public static int prompt_random11 = 2130837597;
	// loading
	public static final int Loading = 2130837598;
	public static final int Loading_tiao = 2130837591;
	public static final int Loading_kuang = 2130837599;
	public static final int Loading_point = 2130837600;
	// help
	public static final int Help = 2130837505;
	public static final int Help_click = 2130837506;
	// tuichu
	public static final int Exit = 2130837640;
	public static final int Exit_click = 2130837641;
	// tools
	public static final int tools = 2130837638;
	public static int Tongguan = 2130837642;
	// option
	public static final int	Option = 2130837672;
	public static final int Option_click = 2130837673;
	// daiji
	public static final int Zhujiao_daiji = 2130837680;
	public static final int Zhujiao_gongji = 2130837681;
	// guoguan
	public static final int Down = 2130837652;
	public static final int Down_default = 2130837653;
	public static final int Up = 2130837627;
	public static final int Up_default = 2130837628;
	// daoju
	public static final int Suantou_icon = 2130837530;
	public static final int Duijiangji_icon = 2130837531;
	public static final int Juzi_icon = 2130837529;
	public static final int Nailao_icon = 2130837533;
	public static final int Bingjidan_icon = 2130837532;
	// danyao
	public static final int Suntou_xiaoguo_Anim = 2130837534;
	public static final int Suntou_Anim = 2130837535;
	public static final int Juzi_xiaoguo_Anim = 2130837585;
	public static final int Juzi_Anim = 2130837586;
	public static final int Nailao_Anim = 2130837587;
	public static final int Duijiangji_Anim = 2130837619;
	public static final int Bingdan_Anim = 2130837513;
	public static final int Jidan_Anim = 2130837678;
	public static final int Zalan = 2130837677;
	public static final int Choujidan = 2130837528;
	// ground
	public static final int Bg_1 = 2130837545;
	public static final int Bg_2 = 2130837537;
	public static final int Bg_3 = 2130837541;
	public static final int Bg_4 = 2130837543;
	public static final int Bg_5 = 2130837544;
	public static final int Bg_6 = 2130837539;
	public static final int Bg_7 = 2130837540;
	public static final int Bg_8 = 2130837536;
	public static final int Bg_9 = 2130837538;
	public static final int Bg_10 = 2130837542;
	// btn
	public static final int button1 = 2130837515;
	public static int button2 = 2130837516;
	
	public static int Fail = 2130837629;
	public static int Fail_chongwan = 2130837630;
	public static int Fail_chongwan1 = 2130837632;
	public static int back = 2130837521;
	
	public static int Success = 2130837523;
	public static int Success_jixu = 2130837524;
	public static int Success_jixu1 = 2130837525;
	public static int back1 = 2130837522;
	
	public static int tuichu = 2130837639;
	
	public static int Pause_jixu = 2130837584;
	/**
	 * Same id as back, so the pause-menu return button and the fail-screen back button share one
	 * image.
	 */
	public static int Pause_fanhui = 2130837521;
	
	public static int Gamehelp = 2130837580;
	public static int Manual = 2130837583;
	
	public static final int Start = 2130837588;
	public static final int Start_click = 2130837589;
	
	public static final int Pangzi_Alive = 2130837621;
	public static final int Pangzi_Dead = 2130837620;
	public static final int Bianfu_Alive = 2130837508;
	public static final int Bianfu_Dead = 2130837509;
	public static final int Chuniang_Alive = 2130837520;
	public static final int Chuniang_Dead = 2130837519;
	public static final int Dafu_Alive = 2130837624;
	public static final int Dafu_Dead = 2130837623;
	public static final int Shouwei_Alive = 2130837676;
	public static final int Shouwei_Dead = 2130837675;
	public static final int Boss_Alive = 2130837635;
	public static final int Boss_Dead = 2130837634;
	public static final int Souzi_Alive = 2130837637;
	public static final int Souzi_Dead = 2130837636;
	public static final int Xinniang_Alive = 2130837655;
	public static final int Xinniang_Dead = 2130837654;
	public static final int DianJu_Alive = 2130837547;
	public static final int DianJu_Dead = 2130837546;
	public static final int Feili_Alive = 2130837575;
	public static final int Feili_Dead = 2130837574;
	public static final int Fire = 2130837577;
	public static final int Fire_click = 2130837576;
	public static final int left = 2130837590;
	public static final int right = 2130837625;
	public static final int pause = 2130837622;
	public static final int point_now = 2130837510;
	public static final int point_pass = 2130837511;
	public static final int point_select = 2130837512;
	public static final int board = 2130837514;
	public static final int map = 2130837578;
	public static int mapback = 2130837579;
}
