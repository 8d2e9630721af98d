/*
 * Draws the main menu on its own thread and turns taps into navigation. surfaceCreated clears the
 * menu flags, sets the loop flag and starts a thread that repaints the stretched background, the
 * two arrows and the current menu image about every 50 ms; surfaceDestroyed clears the flag and
 * waits for that thread. The arrows switch status between the exit image and the start/option/help
 * image. Taps in the centre rectangle are mapped by height to finishing the activity or to opening
 * MainActivity, OptionActivity or GameHelpActivity, with all positions given on an 800x480 layout
 * and scaled to the real screen.
 */
package com.raldario.zombie;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.raldario.zombie.basic.ImageContants;
import com.raldario.zombie.basic.ImageManager;
import com.raldario.zombie.basic.SoundManager;
import com.sample.zombie.R;

/**
 * 主页菜单视图，负责绘制菜单并处理触屏选择
 */
public class Welcomesurfaceview extends SurfaceView implements SurfaceHolder.Callback,Runnable {

	private SurfaceHolder holder;
	private Thread th;
	public static int startW,startH;
	
	/**
	 * 背景图片和左右切换箭头
	 */
	private Bitmap welcomebg,left,right;
	
	private int x ,y;
	
	/**
	 * 坦克的位置
	 */
	private static int tank_x,tank_y;
	private static int backtank_x,backtank_y;
	
	/**
	 * 菜单各按钮的区域
	 */
	private Rect rect_now,rect_help,rect_exit,rect_start,rect_option,rect_left,rect_right,rect_9cof;
	
	/**
	 * 绘制循环标记，以及开始、选项、帮助、退出的标记
	 */
	private volatile boolean flag,rightflag = false;
	private boolean startflag,optionflag,helpflag,exitflag;
	private int width,height;

	Paint paint,paint1,paint3,paint2;
	
	private WelcomeActivity welcomeActivity;
	/** 0为退出菜单，1为开始/选项/帮助菜单 */
	private Bitmap[] bitmaps = new Bitmap[2];
	//当前状态
	private int status = 1;
	public Welcomesurfaceview(WelcomeActivity welcomeActivity,int width ,int height ) {
		super(welcomeActivity);
		this.welcomeActivity = welcomeActivity;
		this.width = width;
		this.height = height;
		// init() scales its rectangles from width and height, so it must run only after they are
		// stored.
		init();
		//各种边界值,初始化坦克的坐标范围
		tank_x = getValues_x(50);
		tank_y = getValues_y(400);
		backtank_x = getValues_x(350);
		backtank_y = getValues_y(400);
		//初始化背景,背景点x坐标
		x = - getValues_x(120);
		y = getValues_y(680);
		// Loaded through the ids WelcomeActivity chose, so the language-specific menu images
		// appear.
		welcomebg = ImageManager.loadBitmap(welcomeActivity, ImageContants.Welcome_bg);
		bitmaps[0] = ImageManager.loadBitmap(welcomeActivity, ImageContants.tuichu);
		bitmaps[1] = ImageManager.loadBitmap(welcomeActivity, ImageContants.button2);
		left = ImageManager.loadBitmap(welcomeActivity, R.drawable.left);
		right = ImageManager.loadBitmap(welcomeActivity, R.drawable.right);
		paint = new Paint();
		paint1 = new Paint();
		paint2 = new Paint();
		paint3 = new Paint();
		
		paint.setColor(Color.RED);
		
		holder = getHolder();
		holder.addCallback(this);
		setFocusable(true);
		setKeepScreenOn(true);
		setFocusableInTouchMode(true);
	}
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {	
	}

	public void surfaceCreated(SurfaceHolder holder) {	
		// reset() must come first because it sets flag; a thread started while flag is false would
		// leave run() at once.
		this.reset();
		th = new Thread(this);
		th.start();
		SoundManager.getInstance(welcomeActivity).playBackground(R.raw.welcome);
	}

	public void surfaceDestroyed(SurfaceHolder holder) {	
		// Clearing flag ends the loop in run() on its next check; waiting for the thread keeps it
		// from drawing after the surface is gone or beside the thread of a new surface.
		flag = false;
		try {
			th.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 清除菜单标记，并开启绘制循环
	 */
	private void reset() {
		startflag = false;
		optionflag = false;
		helpflag = false;
		exitflag = false;
		flag = true;
		
	}
	private void init(){
		rect_left = new Rect(getValues_x(235),getValues_y(250),getValues_x(292),getValues_y(325));
		// rect_now spans layout y 160 to 424, and the tap bands in onTouchEvent divide that range.
		rect_now = new Rect(getValues_x(300),getValues_y(160),getValues_x(512),getValues_y(424));
		rect_right = new Rect(getValues_x(520),getValues_y(250),getValues_x(577),getValues_y(325));
	}
	
	public void run() {
		while (flag) {
			Canvas canvas = holder.lockCanvas();
			// lockCanvas gives null while the surface is not ready; that frame is skipped and the
			// loop sleeps and tries again.
			if (canvas != null) {
				draw(canvas);
				holder.unlockCanvasAndPost(canvas);
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 按800x480的基准换算X轴的坐标值
	 */
	private int getValues_x(int value_x) {
		// Float division keeps the fraction before the cast truncates, e.g. on a 1280-pixel-wide
		// screen getValues_x(400) = 400/800 × 1280 = 640.
		return (int) (value_x/800f * width);
	}
	/**
	 * 按800x480的基准换算Y轴的坐标值
	 */
	private int getValues_y(int value_y) {
		return (int) (value_y / 480f * height);
	}
	public  void draw(Canvas canvas) {
		super.draw(canvas);
		// The background is stretched over the whole view, and the menu is drawn on top of it.
		canvas.drawBitmap(welcomebg,null,new Rect(0,0,width,height), null);
		drawMenu(canvas);
	}

	public void drawMenu(Canvas canvas) {
		canvas.drawBitmap(left, null,rect_left, paint1);
		// The menu image is drawn at its own size from rect_now's top-left corner, not scaled into
		// the rectangle.
		canvas.drawBitmap(bitmaps[status], rect_now.left, rect_now.top, paint2);
		canvas.drawBitmap(right, null,rect_right, paint3);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {  //当触屏事件发生时，会回调该方法 
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN: //当用户按下屏幕时触发事件。
			if(rect_left.contains(x, y)){
				// Left arrow toggles: from 1 the post-increment test matches and status is set to
				// 0; from 0 the increment alone makes it 1.
				if(status++ == 1){
					status = 0;
				}
			}else if(rect_right.contains(x, y)){
				// Right arrow toggles the same way: from 0 the test matches and status is set back
				// to 1; from 1 the decrement alone makes it 0.
				if(status-- ==0){
					status = 1;
				}
			}else if(rect_now.contains(x, y)){
				switch (status) {
					case 0:
						// Only the top band of the exit image reacts; finishing leads to the
						// activity's onDestroy, which ends the process.
						if (y >= getValues_y(160) && y <= getValues_y(248)) {
							SoundManager.getInstance(welcomeActivity).playSoundEffect(R.raw.click);
							Log.i("mess", "OK");
							welcomeActivity.finish();
						}
						break;
					case 1:{
						// Bands are 88 layout pixels each: 160–248 starts, 248–336 opens options,
						// and anything lower in rect_now opens help. A y of exactly 248 (496 on a
						// 960-pixel-high screen) starts the game because this test comes first.
						if (y >= getValues_y(160) && y <= getValues_y(248)) {
							SoundManager.getInstance(welcomeActivity).playSoundEffect(R.raw.click);
							Intent mainIntent = new Intent(welcomeActivity, MainActivity.class);
							welcomeActivity.startActivity(mainIntent);
						} else if (y >= getValues_y(248) && y <= getValues_y(336)) {
							SoundManager.getInstance(welcomeActivity).playSoundEffect(R.raw.click);
							Intent optionIntent = new Intent(welcomeActivity, OptionActivity.class);
							welcomeActivity.startActivity(optionIntent);
						} else {
							SoundManager.getInstance(welcomeActivity).playSoundEffect(R.raw.click);
							Intent helpIntent = new Intent(welcomeActivity,GameHelpActivity.class);
							welcomeActivity.startActivity(helpIntent);
						}
						break;
					}
				}
			}
			break;
		}
		return super.onTouchEvent(event);
	}
}
