/*
 * Runs one level of a lane defence game on a SurfaceView. A render thread started by resume()
 * loops while flag is set: it spawns enemy waves on a frame timer, and each frame it runs logic()
 * (hits, fence contact, depth sort, lane moves) before drawing the scene and any end board. Touch
 * and key callbacks run on the UI thread and only set shared state: lane requests, fire, item
 * modes in Bulletflag and game_status. The render thread acts on that state on its next frame.
 * Pausing, losing or winning clears flag, so the last frame stays on screen until a menu tap
 * resets the level, restarts the loop or swaps in another view.
 */
package com.raldario.zombie;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.raldario.zombie.basic.Animation;
import com.raldario.zombie.basic.ImageContants;
import com.raldario.zombie.basic.ImageManager;
import com.raldario.zombie.basic.Preference;
import com.raldario.zombie.basic.SoundManager;
import com.raldario.zombie.game.Game;
import com.raldario.zombie.game.Level;
import com.raldario.zombie.sprite.Bullet;
import com.raldario.zombie.sprite.Bulletflag;
import com.raldario.zombie.sprite.Enemy;
import com.raldario.zombie.sprite.MainTank;
import com.raldario.zombie.sprite.bullet.Chuanjiadan;
import com.raldario.zombie.sprite.bullet.Huoyandan;
import com.raldario.zombie.sprite.bullet.NomalBullet;
import com.raldario.zombie.sprite.bullet.Sushedan;
import com.raldario.zombie.sprite.enemy.Boss;
import com.raldario.zombie.sprite.enemy.Gongjiji;
import com.raldario.zombie.sprite.enemy.Jixiebao;
import com.raldario.zombie.sprite.enemy.Kuaiting;
import com.raldario.zombie.sprite.enemy.Paobing;
import com.raldario.zombie.sprite.enemy.Qianting;
import com.raldario.zombie.sprite.enemy.Quzhujian;
import com.raldario.zombie.sprite.enemy.Tank;
import com.raldario.zombie.sprite.enemy.Zhenchaji;
import com.raldario.zombie.sprite.enemy.Zhuangjiache;
import com.raldario.zombie.sprite.enemy.bullet.Gongjijizidan;
import com.raldario.zombie.sprite.enemy.bullet.Jixiebaozidan;
import com.raldario.zombie.sprite.enemy.bullet.Kuaitingzidan;
import com.raldario.zombie.sprite.enemy.bullet.Paobingzidan;
import com.raldario.zombie.sprite.enemy.bullet.Qiantingzidan;
import com.raldario.zombie.sprite.enemy.bullet.Quzhujianzidan;
import com.raldario.zombie.sprite.enemy.bullet.Tankzidan;
import com.raldario.zombie.sprite.enemy.bullet.Zhenchajizidan;
import com.raldario.zombie.sprite.enemy.bullet.Zhuangjiachezidan;
import com.sample.zombie.R;

import java.util.ArrayList;
import java.util.Random;

public class MyDraw extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener,
		Runnable {
	/**
	 * Set by the constructor to the most recently built instance, so other code can reach the
	 * running screen.
	 */
	public static MyDraw myDraw; // 当前实例
	/**
	 * 游戏状态<br>
	 * 0 游戏正常<br>
	 * 1 游戏暂停<br>
	 * 2 闯关成功<br>
	 * 3 坦克生命为零<br>
	 * 4 全部通关<br>
	 */
	public int game_status;
	private MainActivity mainActivity;
	private Bitmap zalan, gameBg;// gameBg是游戏界面背景图
	private Thread th;
	private Paint paint;
	private Game game;
	private SurfaceHolder holder; // 使用它来获得一个Canvas实例
	private MainTank maintank;
	/**
	 * Player health. Each point is one step of the red bar, and the level is lost once it reaches
	 * zero or below.
	 */
	private int maintanklife;
	/**
	 * Written by touch handling and read by the render thread. upflag and downflag are one-shot
	 * requests that logic() clears after acting on them, and flag keeps run() looping.
	 */
	private volatile boolean upflag, downflag, flag; // flag标志游戏暂停，还是继续。
	/**
	 * A killed enemy moves from the live list to deadEnemyArray and stays there only until its
	 * death animation reaches its last frame.
	 */
	private ArrayList<Enemy> enemyArray = new ArrayList<Enemy>(),
			deadEnemyArray = new ArrayList<Enemy>();// deadEnemyArray是死亡的敌人
	/**
	 * Player shots: each moves right every frame and is dropped once it reaches the right edge.
	 */
	private ArrayList<Bullet> bulletArray = new ArrayList<Bullet>();
	private ArrayList enemyBulletArray = new ArrayList(); // 敌人子弹列表
	private int tilePositions[];
	/**
	 * One row per wave. Each row holds the remaining count of each enemy type, and produceEnemy
	 * decrements those counts in place as it spawns.
	 */
	private int levelEnemyArray[][];
	private int currentLevel;
	private int tilePosition; // 当前坦克位置，共有五个位置
	/**
	 * Spawn timer in frames. Because it starts at 1, the first spawn tick comes after 49 frames,
	 * and after that one tick comes every 50 frames.
	 */
	private int countTime = 1;// 定时器
	int width, height;
	private boolean isHurt;
	private int hurtCount; // 受伤特效已显示的帧数
	/**
	 * Alpha of the drawScore text; it drops by 26 on each draw.
	 */
	private int alphacount = 255;
	/**
	 * How many times drawScore has drawn its text so far.
	 */
	private int drawscore;
	private boolean onetimeflag = true;
	int bgmove = 0;
	int maintankx, maintanky;
	private Random random = new Random();
	/**
	 * Index of the wave now being spawned. It passes the last row once every wave has been used
	 * up.
	 */
	private int round;
	/**
	 * Lags behind round for two spawn ticks after a wave ends, which makes a pause between waves.
	 */
	private int lastRound;
	/**
	 * Counts spawn ticks during that pause between waves.
	 */
	private int roundDelay;
	/**
	 * Counts frames during which the win condition has held, before the success board is shown.
	 */
	private int delay;
	/**
	 * True while the fire button is held, which makes the tank fire again after every fire
	 * animation.
	 */
	private boolean isPressed;
	private Rect continueRect;
	private Rect backRect, passAllBackRect;
	private Rect nextStageRect;
	private Rect fireRect;
	/**
	 * Pointer id of the finger that pressed fire, so that lifting a different finger does not
	 * release it.
	 */
	private int fireTouchId;
	private Animation nailaoAnim;
	private Animation bingdanAnim;
	/**
	 * True while an item is ready to use. Using the item clears it and starts that item's cooldown
	 * count in drawItems.
	 */
	private boolean drawnailaoflag, drawbingdanflag, drawduijiangjiflag,
			drawsuantouflag, drawjuziflag;
	/**
	 * Frames counted so far in each item's cooldown.
	 */
	private int nailaoCount, bingdanCount, duijiangjiCount, suantouCount,
			juziCount;
	/**
	 * Where each item icon is drawn.
	 */
	private Rect nailaoRect, bingdanRect, duijiangjiRect, suantouRect, juziRect;
	/**
	 * Hit areas for the item icons. Each is its icon rect grown by 10 layout units on every side,
	 * so taps slightly off the icon still count.
	 */
	private Rect nailaoTouchRect, bingdanTouchRect, duijiangjiTouchRect, suantouTouchRect,
			juziTouchRect;

	/**
	 * Reads the screen size from game once. init() must run before setLevel(), because setLevel
	 * positions the maintank that init creates.
	 */
	public MyDraw(MainActivity mainActivity, Game game) {
		super(mainActivity);
		this.mainActivity = mainActivity;
		this.game = game;
		myDraw = this;
		width = game.getScreenwidth();
		height = game.getScreenheight();
		holder = this.getHolder();
		holder.addCallback(this); // 注册Surface回调
		paint = new Paint();
		paint.setAntiAlias(true); // 抗锯齿
		this.setFocusable(true); // 能够获取焦点。
		this.setOnTouchListener(this);
		this.setLongClickable(true);
		this.setFocusableInTouchMode(false);
		this.setKeepScreenOn(true);
		init();
		setLevel();
	}

	/**
	 * 初始化变量-一
	 */
	private void init() {
		this.zalan = ImageManager.loadBitmap(mainActivity, R.drawable.zalan);
		// Board-clearing item animations. Their isEnd() state decides when the item deals its
		// damage and when the item mode ends.
		nailaoAnim = new Animation(mainActivity, R.drawable.jxdgdh, 10, 2L
				* Game.baseFrameSpan);
		bingdanAnim = new Animation(mainActivity, R.drawable.bingdongjidandonghua, 11, 2L
				* Game.baseFrameSpan);
		// Layout y baselines of the five lanes, top to bottom. Unit heights are these values minus
		// a per-type offset, passed through getValues_y.
		this.tilePositions = new int[] { 171, 238, 312, 384, 452 };
		this.maintank = new MainTank(mainActivity, game);
		// Top-left corner of the health bar.
		maintankx = game.getValues_x(80);
		maintanky = game.getValues_y(24);
		// Every rectangle here is given in layout units and passed through
		// getValues_x/getValues_y. For example, the nailao icon spans 320..365 and its touch area
		// 310..375.
		nailaoRect = new Rect(game.getValues_x(320), game.getValues_y(17),
				game.getValues_x(365), game.getValues_y(60));
		bingdanRect = new Rect(game.getValues_x(472), game.getValues_y(17),
				game.getValues_x(517), game.getValues_y(60));
		duijiangjiRect = new Rect(game.getValues_x(552), game.getValues_y(17),
				game.getValues_x(597), game.getValues_y(60));
		suantouRect = new Rect(game.getValues_x(238), game.getValues_y(17),
				game.getValues_x(282), game.getValues_y(60));
		juziRect = new Rect(game.getValues_x(398), game.getValues_y(17),
				game.getValues_x(442), game.getValues_y(60));

		nailaoTouchRect = new Rect(game.getValues_x(310), game.getValues_y(7),
				game.getValues_x(375), game.getValues_y(70));
		bingdanTouchRect = new Rect(game.getValues_x(462), game.getValues_y(7),
				game.getValues_x(527), game.getValues_y(70));
		duijiangjiTouchRect = new Rect(game.getValues_x(542), game.getValues_y(7),
				game.getValues_x(607), game.getValues_y(70));
		suantouTouchRect = new Rect(game.getValues_x(228), game.getValues_y(7),
				game.getValues_x(292), game.getValues_y(70));
		juziTouchRect = new Rect(game.getValues_x(388), game.getValues_y(7),
				game.getValues_x(452), game.getValues_y(70));

		// These board rects serve both as the top-left corners for drawing board buttons and as
		// the hit areas onTouch tests.
		continueRect = new Rect(game.getValues_x(380), game.getValues_y(190),
				game.getValues_x(508), game.getValues_y(235));
		nextStageRect = new Rect(game.getValues_x(370), game.getValues_y(190),
				game.getValues_x(500), game.getValues_y(239));
		backRect = new Rect(game.getValues_x(370), game.getValues_y(254),
				game.getValues_x(500), game.getValues_y(290));
		passAllBackRect = new Rect(game.getValues_x(364), game.getValues_y(230),
				game.getValues_x(495), game.getValues_y(275));
		// Fire button area, shared by drawing, touch-down and touch-up tests.
		fireRect = new Rect(game.getValues_x(620), game.getValues_y(320),
				game.getValues_x(760), game.getValues_y(460));
	}

	/**
	 * 初始化变量 二
	 */
	private void setLevel() {
		round = 0;
		// Starting health depends on the screen width: 13 on a 320-wide screen and 10 on any
		// other.
		if (game.screenwidth == 320) {
			maintanklife = 13;
		} else {
			maintanklife = 10;
		}
		this.currentLevel = game.getCurrentLevel();
		this.levelEnemyArray = game.getLevelEnemyArray();
		game.setItems();
		gameBg = ImageManager.loadBitmap(mainActivity,
				Level.gamebgs[this.currentLevel]);
		// Calling removeAll with the list itself empties it.
		enemyArray.removeAll(enemyArray);
		bulletArray.removeAll(bulletArray);
		// Starts in lane 2, the middle of five, so y is getValues_y(312 - 120), that is
		// getValues_y(192).
		tilePosition = 2;
		maintank.x = game.getValues_x(95);
		maintank.y = game.getValues_y(tilePositions[tilePosition] - 120);
		this.drawnailaoflag = true;
		this.drawbingdanflag = true;
		this.drawduijiangjiflag = true;
		this.drawsuantouflag = true;
		this.drawjuziflag = true;
		// reset() clears every shot mode and then normal shots are re-enabled, so no item effect
		// carries into the new attempt.
		Bulletflag.reset();
		Bulletflag.putongdanflag = true;
		game_status = Game.GAME_START;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) { // 系统函数
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) { // 系统函数
		// Each new surface starts the level music and a fresh render thread, so the loop starts
		// only once a surface exists.
		SoundManager.getInstance(mainActivity).playBackground(
				Level.bgsounds[this.game.getCurrentLevel()]);
		this.resume();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) { // 系统函数
		SoundManager.getInstance(mainActivity).stopBackground();
		this.pause();
		// Waits for the render thread to end its frame, so it posts nothing to the released
		// surface and a new surface never gets a second thread beside it.
		try {
			th.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only clears the loop flag. The thread finishes its current frame and exits, so a caller that
	 * needs it stopped must join it.
	 */
	public void pause() {
		this.flag = false;
	}

	/**
	 * Starts a new thread on every call. It expects the previous loop to have ended; otherwise two
	 * loops would update and draw the same state.
	 */
	public void resume() {
		this.flag = true;
		th = new Thread(this);
		th.start(); // 使线程激活
	}

	@Override
	public void run() {
		while (flag) {
			Canvas canvas = holder.lockCanvas(); // 调用自身或者父类的实例，来得到一个Canvas实例
			long startTime = System.currentTimeMillis();
			// Spawning counts frames even when no canvas was obtained, so waves keep coming while
			// the surface is busy.
			this.countTime++;
			if (this.countTime == 50) {
				this.countTime = 0;
				addToEnemyArray();
			}
			if (canvas != null) { // 当canvas不为空时，才可以用（不然会出错）
				draw(canvas);
				holder.unlockCanvasAndPost(canvas);
			} // 当此线程还存在时，canvas会被绘制出来.
			long endTime = System.currentTimeMillis();
			// Sleeps only for what is left of one base frame span. With a 50 ms span and a 12 ms
			// frame it sleeps 38 ms; a slower frame gets no sleep, and the lost time is not made
			// up.
			long differ = Game.baseFrameSpan; // 两帧之间的间隔时间
			try {
				if (endTime - startTime < differ)
					Thread.sleep(differ - (endTime - startTime));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The order of steps matters: logic() moves and resolves hits before anything is drawn, and
	 * drawLostOrPass comes after the scene so its boards sit on top. The fire button and fence
	 * flash are drawn last.
	 */
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (game.isFirstTime()) {
			// While the manual is showing, clearing flag ends the loop after this frame. The first
			// touch in onePointTouch clears the first-time state and starts the loop again.
			canvas.drawBitmap(ImageManager.loadBitmap(mainActivity,
					ImageContants.Manual), null, new Rect(0, 0, game
					.getScreenwidth(), game.getScreenheight()), this.paint);
			this.flag = false;
		} else {
			this.logic(canvas);
			drawGameBg(canvas);// 画游戏背景
			drawMainTank(canvas);// 画主坦克
			drawMainTankBlood(canvas);// 坦克生命条
			drawEnemy(canvas);// 敌人坦克
			drawMaintankBullet(canvas);// 画子弹
			drawLostOrPass(canvas);
			// 画虚拟按键
			if (isPressed == true) {
				canvas.drawBitmap(ImageManager.loadBitmap(mainActivity,
						R.drawable.gongjitubiao1), null, this.fireRect,
						this.paint);
			} else {
				canvas.drawBitmap(ImageManager.loadBitmap(mainActivity,
						R.drawable.gongjitubiao2), null, this.fireRect,
						this.paint);
			}
			// The fence flash set by isEnemyToZhalan lasts 10 frames and then clears itself.
			if (isHurt) {
				canvas.drawBitmap(zalan, null, new Rect(game.getValues_x(190),
						0, game.getValues_x(215), game.getScreenheight()),
						this.paint);
				hurtCount++;
				if (hurtCount == 10) {
					hurtCount = 0;
					isHurt = false;
				}
			}

		}
	}

	/*
	 * 画游戏背景图、道具栏以及屏幕左方的上下移动按键
	 */
	private void drawGameBg(Canvas canvas) {
		// Draws back to front: background, item bar, then the up and down arrows.
		canvas.drawBitmap(gameBg, null, new Rect(0, 0, game.getScreenwidth(),
				game.getScreenheight()), this.paint);
		this.drawItems(canvas);
		canvas.drawBitmap(ImageManager.loadBitmap(mainActivity,
				R.drawable.shangjian), game.getValues_x(20), game
				.getValues_y(144), null);
		canvas.drawBitmap(ImageManager.loadBitmap(mainActivity,
				R.drawable.xiajian), game.getValues_x(20),
				game.getValues_y(304), null);
		if (this.upflag) {
			canvas.drawBitmap(ImageManager.loadBitmap(mainActivity,
					R.drawable.shang), game.getValues_x(3), game
					.getValues_y(144), null);
		} else if (this.downflag) {
			canvas.drawBitmap(ImageManager.loadBitmap(mainActivity,
					R.drawable.xia), game.getValues_x(3),
					game.getValues_y(304), null);
		}

	}

	/**
	 * 画主坦克
	 * 
	 * @param canvas
	 */
	private void drawMainTank(Canvas canvas) {
		// While fire is held in normal shot mode, the shot is re-armed on every cycle, so one shot
		// leaves per fire animation for as long as isPressed stays true.
		if (isPressed == true && Bulletflag.putongdanflag == true) {
			maintank.setFire(true);
		}
		if (this.maintank.isFire) {
			if (Bulletflag.putongdanflag == true) {
				this.maintank.draw(canvas, this.paint);
				// A shot leaves only on the last frame of the fire animation. The frame index
				// returns to 0 so the next cycle starts from the beginning.
				if (maintank.getFrameIndex() == (maintank.getFrameCount() - 1)) {
					maintank.setFrameIndex(0);
					maintank.setFire(false);
					// The shot starts 95 layout units right of the tank's left edge, at the tank's
					// top.
					int bullet_x = maintank.x + game.getValues_x(95);
					int bullet_y = maintank.y;
					Bullet bullet = new NomalBullet(mainActivity, game, bullet_x,
							bullet_y);
					bulletArray.add(bullet);
					SoundManager.getInstance(mainActivity).playSoundEffect(
							R.raw.fire);
				}
			} else if (Bulletflag.juziflag == true) {
				this.maintank.draw(canvas, this.paint);
				if (maintank.getFrameIndex() == (maintank.getFrameCount() - 1)) {
					maintank.setFrameIndex(0);
					int bullet_x = maintank.x + game.getValues_x(65);
					int bullet_y = maintank.y;
					Chuanjiadan chuanjiadan = new Chuanjiadan(mainActivity, game,
							bullet_x, bullet_y);
					bulletArray.add(chuanjiadan);
					Bulletflag.juziflag = false;
					Bulletflag.putongdanflag = true;
					this.maintank.isFire = false;
				}
			} else if (Bulletflag.suantouflag == true) {
				this.maintank.draw(canvas, this.paint);
				if (maintank.getFrameIndex() == (maintank.getFrameCount() - 1)) {
					maintank.setFrameIndex(0);
					int bullet_x = maintank.x + game.getValues_x(65);
					int bullet_y = maintank.y;
					Bullet huoyandan = new Huoyandan(mainActivity, game, bullet_x,
							bullet_y);
					bulletArray.add(huoyandan);
					Bulletflag.suantouflag = false;
					Bulletflag.putongdanflag = true;
					this.maintank.isFire = false;
				}
			}
		} else {
			// This item needs no fire animation. On the first frame after it is used, five
			// Sushedan are added at fixed heights and normal shots return, so it fires once per
			// use.
			if (Bulletflag.duijiangjiflag == true) {
				this.maintank.draw(canvas, paint);
				Bullet bullet1 = new Sushedan(mainActivity, game, 0, 70);
				Bullet bullet2 = new Sushedan(mainActivity, game, 0, 135);
				Bullet bullet3 = new Sushedan(mainActivity, game, 0, 205);
				Bullet bullet4 = new Sushedan(mainActivity, game, 0, 280);
				Bullet bullet5 = new Sushedan(mainActivity, game, 0, 360);
				bulletArray.add(bullet1);
				bulletArray.add(bullet2);
				bulletArray.add(bullet3);
				bulletArray.add(bullet4);
				bulletArray.add(bullet5);
				Bulletflag.duijiangjiflag = false;
				Bulletflag.putongdanflag = true;

			} else {
				this.maintank.draw(canvas, this.paint);
			}
		}

	}

	/*
	 * 画子弹
	 */
	private void drawMaintankBullet(Canvas canvas) {
		if (Bulletflag.nailaoflag == true) {
			if (!this.nailaoAnim.isEnd()) {
				canvas.drawBitmap(nailaoAnim.getFrameBitmap(), null, new Rect(
						20, 0, game.getScreenwidth() + 20, game
								.getScreenheight()), paint);
			} else {
				Bulletflag.reset();
				Bulletflag.putongdanflag = true;
				nailaoAnim.reset();
			}
		} else if(Bulletflag.bingdanflag==true){
			if (!this.bingdanAnim.isEnd()) {
				canvas.drawBitmap(bingdanAnim.getFrameBitmap(), null, new Rect(
						game.getValues_x(200), 0, game.getScreenwidth(), 
						game.getValues_y(350)), paint);
			} else {
				Bulletflag.reset();
				Bulletflag.putongdanflag = true;
				bingdanAnim.reset();
			}
		}else{
			// Each shot moves 15 layout units per frame. When one is removed, the index steps back
			// so the next shot is not skipped.
			for (int i = 0; i < this.bulletArray.size(); i++) {
				Bullet dan = this.bulletArray.get(i);
				if (dan.x >= game.getScreenwidth()) {
					this.bulletArray.remove(i);
					i--;
				} else {
					dan.draw(canvas, this.paint);
					dan.x = dan.x + game.getValues_x(15);
				}
			}
		}
	}

	/*
	 * 画主坦克的生命条
	 */
	private void drawMainTankBlood(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.FILL);

		Paint paint1 = new Paint();
		paint1.setColor(Color.BLACK);
		paint1.setStyle(Paint.Style.STROKE);

		// Bar width is getValues_x(74) / 10 per health point, using integer division. If
		// getValues_x(74) were 74, each point would be 7 px and 10 health would give a 70 px bar;
		// at zero health or below the rectangle has no width and nothing shows.
		Rect rect = new Rect(maintankx, maintanky, maintankx
				+ game.getValues_x(74) / 10 * maintanklife, maintanky
				+ game.getValues_y(13));
		canvas.drawRect(rect, paint);

	}
	
	
	/*
	 * 画敌人
	 */
	private void drawEnemy(Canvas canvas) {
	
		// Dead enemies keep drawing their death animation, with any hit effect over it, until the
		// animation's last frame.
		for (int i = 0; i < this.deadEnemyArray.size(); i++) {
			Enemy enemy = this.deadEnemyArray.get(i);
			enemy.draw(canvas, this.paint);
			if (enemy.bulletAnim != null && !enemy.bulletAnim.isEnd()) {
				canvas.drawBitmap(enemy.bulletAnim.getFrameBitmap(), enemy.x,
						enemy.y, this.paint);
			}
			if (enemy.deadAnim.frameIndex == enemy.deadFrameCount - 1) {// 如果敌人死亡动画播放完了，则将这个敌人清除
				this.deadEnemyArray.remove(i);
				i--;
			}
		}
		for (int i = 0; i < this.enemyArray.size(); i++) {
			Enemy enemy = this.enemyArray.get(i);
			enemy.draw(canvas, paint);
			if (enemy.bulletAnim != null && !enemy.bulletAnim.isEnd()) {
				// The live enemy's hit effect is drawn 10 px right and 3 px down from its origin.
				canvas.drawBitmap(enemy.bulletAnim.getFrameBitmap(), enemy.x + 10,
						enemy.y + 3, paint);
			}
			// While dianguangdangongjishijian counts down, the enemy moves 1 px per frame instead
			// of its scaled step, and jiansudonghuaanimation cycles 0, 1, 2.
			if (enemy.dianguangdangongjishijian != 0) {
				enemy.x--;
				enemy.jiansudonghuaanimation++;
				if (enemy.jiansudonghuaanimation == 3) {
					enemy.jiansudonghuaanimation = 0;
				}
				enemy.dianguangdangongjishijian--;
			} else {
				enemy.x = enemy.x - game.getValues_x(enemy.step);
				enemy.jiansudonghuaanimation = 0;
			}
			// While huoyandangongjishijian counts down, huoyanxiaoguoanimation alternates between
			// 0 and 1, and every fifth frame takes 3 life. Starting from a fresh counter, 20
			// frames take 12 life.
			if (enemy.huoyandangongjishijian != 0) {
				enemy.huoyanxiaoguoanimation++;
				if (enemy.huoyanxiaoguoanimation == 2) {
					enemy.huoyanxiaoguoanimation = 0;
				}
				enemy.huoyandangongjishijian--;
				enemy.huoyanjianxuecount++;
				if (enemy.huoyanjianxuecount == 5) {
					enemy.huoyanjianxuecount = 0;
					enemy.life = enemy.life - 3;
				}
			} else {
				enemy.huoyanxiaoguoanimation = 0;
				// When that countdown is zero, a Zhuangjiache moves 2 px more per frame than its
				// step.
				if (enemy instanceof Zhuangjiache) {
					enemy.x = enemy.x - 2;
				}
			}

		}
	}

	/**
	 * 暂停菜单界面
	 * 
	 * @param canvas
	 */
	public void drawPause(Canvas canvas) {
		// Draws the pause board and clears flag, so the loop ends after this frame and the board
		// stays on screen. The continue branch in onTouch starts the loop again.
		canvas.drawBitmap(ImageManager.loadBitmap(mainActivity,
				R.drawable.board), game.getValues_x(300), game
				.getValues_y(130), null);
		canvas.drawBitmap(ImageManager.loadBitmap(mainActivity,
				ImageContants.Pause_jixu), continueRect.left, continueRect.top,
				null);
		canvas.drawBitmap(ImageManager.loadBitmap(mainActivity,
				ImageContants.Pause_fanhui), backRect.left, backRect.top, null);
		this.pause();
	}

	/**
	 * 闯关失败界面
	 * 
	 * @param canvas
	 */
	public void drawFail(Canvas canvas) {
		// The retry and back buttons are drawn at the top-left corners of continueRect and
		// backRect, which onTouch then hit-tests in GAME_LOST.
		canvas.drawBitmap(ImageManager.loadBitmap(mainActivity,
				R.drawable.board), game.getValues_x(300), game
				.getValues_y(115), null);
		canvas.drawBitmap(ImageManager.loadBitmap(mainActivity,
				ImageContants.Fail), game.getValues_x(375), game
				.getValues_y(135), null);
		canvas.drawBitmap(ImageManager.loadBitmap(mainActivity,
				ImageContants.Fail_chongwan), continueRect.left,
				continueRect.top, null);
		canvas.drawBitmap(ImageManager.loadBitmap(mainActivity,
				ImageContants.back), backRect.left, backRect.top, null);
	}

	/**
	 * 闯关成功界面
	 * 
	 * @param canvas
	 */
	public void drawSuccess(Canvas canvas) {
		// The next-level button is drawn at nextStageRect so that its hit area in GAME_PASS lines
		// up with the picture.
		canvas.drawBitmap(ImageManager.loadBitmap(mainActivity,
				R.drawable.board), game.getValues_x(300), game
				.getValues_y(115), null);
		canvas.drawBitmap(ImageManager.loadBitmap(mainActivity,
				ImageContants.Success), game.getValues_x(375), game
				.getValues_y(135), null);
		canvas.drawBitmap(ImageManager.loadBitmap(mainActivity,
				ImageContants.Success_jixu), nextStageRect.left,
				nextStageRect.top, null);
		canvas.drawBitmap(ImageManager.loadBitmap(mainActivity,
				ImageContants.back), backRect.left, backRect.top, null);
	}

	/**
	 * 游戏通过界面
	 * 
	 * @param canvas
	 */
	public void drawSuccessed(Canvas canvas) {
		// Only the final board is drawn here; passAllBackRect is its only tap target.
		canvas.drawBitmap(ImageManager.loadBitmap(mainActivity,
				ImageContants.Tongguan), game.getValues_x(300), game
				.getValues_y(115), null);
	}

	/**
	 * 判断是否过关
	 * 
	 * @param canvas
	 */
	private void drawLostOrPass(Canvas canvas) {
		
		// As well as reporting the loss, isMainTankLifeOver sets GAME_LOST, which switches onTouch
		// over to menu handling.
		if (this.isMainTankLifeOver(canvas)) { // 坦克生命为零
			System.out.println("Game is over.....");
			this.drawFail(canvas);
			SoundManager.getInstance(mainActivity).playSoundEffect(R.raw.fail);
			this.flag = false;
		}
		if (this.isSuccess()) {
			// The win has to hold for 10 frames in a row before the board shows, which gives the
			// last death effects time on screen.
			delay++;
			if (delay == 10) {
				delay = 0;
				System.out.println("You have success......");
				// The last level and above counts as finishing the whole game. Otherwise the next
				// level is unlocked if it goes beyond the saved maximum.
				if (this.currentLevel >= Level.Level_10) {
					// 通关
					this.game_status = Game.GAME_PASS_ALL;
					this.drawSuccessed(canvas);
					SoundManager.getInstance(mainActivity).playSoundEffect(R.raw.win);
				} else {
					// Unlocks the next level. Finishing level 3 with a saved maximum of 3 raises
					// it to 4, while replaying an earlier level leaves it unchanged.
					if ((this.currentLevel + 1) > game.getMaxLevel()) {
						game.setMaxLevel(this.currentLevel + 1);
					}
					this.game_status = Game.GAME_PASS;
					this.drawSuccess(canvas);
					SoundManager.getInstance(mainActivity).playSoundEffect(R.raw.win);
				}
				// Stops the loop so the board drawn this frame stays on screen.
				this.flag = false;
			}
		}
		// Tested last, so a back key or pause tap draws the board over the finished scene and ends
		// the loop.
		if (this.game_status == Game.GAME_PAUSE) {
			this.drawPause(canvas); // 暂停
		}
	}

	/**
	 * “辅助道具”界面
	 * 
	 * @param canvas
	 */
	public void drawItems(Canvas canvas) {
		// Each icon shows only if game grants that item. A used item's cooldown counts frames
		// drawn, so paused time does not count. The cooldowns are nailao 600, bingdan 800,
		// duijiangji 1000, suantou 200 and juzi 400 frames, and each plays a sound when it is
		// ready again.
		Bitmap bitmap = ImageManager.loadBitmap(mainActivity, R.drawable.tools);
		// The bar's pixel size is treated as layout units offset by 200 and passed through
		// getValues_x/y.
		canvas.drawBitmap(
				bitmap,
				null,
				new Rect(game.getValues_x(200), 0, game
						.getValues_x(bitmap.getWidth() + 200), game
						.getValues_y(bitmap.getHeight())), paint);
		if (game.nailaoflag == true) {
			if (drawnailaoflag == true) {
				Bitmap daoju5 = ImageManager.loadBitmap(mainActivity,
						R.drawable.daoju5);
				canvas.drawBitmap(daoju5, null, nailaoRect, paint);
			} else {
				nailaoCount++;
				if (nailaoCount == 600) {
					nailaoCount = 0;
					drawnailaoflag = true;
					SoundManager.getInstance(mainActivity).playSoundEffect(
							R.raw.cool);
				}

			}
		}
		if (game.bingdanflag == true) {
			if (drawbingdanflag == true) {
				Bitmap daoju4 = ImageManager.loadBitmap(mainActivity,
						R.drawable.daoju4);
				canvas.drawBitmap(daoju4, null, bingdanRect, paint);
			} else {
				bingdanCount++;
				if (bingdanCount == 800) {
					bingdanCount = 0;
					drawbingdanflag = true;
					SoundManager.getInstance(mainActivity).playSoundEffect(
							R.raw.cool);
				}

			}
		}

		if (game.duijiangjiflag == true) {
			if (drawduijiangjiflag == true) {
				Bitmap daoju3 = ImageManager.loadBitmap(mainActivity,
						R.drawable.daoju3);
				canvas.drawBitmap(daoju3, null, duijiangjiRect, paint);
			} else {
				duijiangjiCount++;
				if (duijiangjiCount == 1000) {
					duijiangjiCount = 0;
					drawduijiangjiflag = true;
					SoundManager.getInstance(mainActivity).playSoundEffect(
							R.raw.cool);
				}

			}
		}

		if (game.suantouflag == true) {
			if (drawsuantouflag == true) {
				Bitmap daoju2 = ImageManager.loadBitmap(mainActivity,
						R.drawable.daoju2);
				canvas.drawBitmap(daoju2, null, suantouRect, paint);
			} else {
				suantouCount++;
				if (suantouCount == 200) {
					suantouCount = 0;
					drawsuantouflag = true;
					SoundManager.getInstance(mainActivity).playSoundEffect(
							R.raw.cool);
				}

			}
		}

		if (game.juziflag == true) {
			if (drawjuziflag == true) {
				Bitmap daoju1 = ImageManager.loadBitmap(mainActivity,
						R.drawable.daoju1);
				canvas.drawBitmap(daoju1, null, juziRect, paint);
			} else {
				juziCount++;
				if (juziCount == 400) {
					juziCount = 0;
					drawjuziflag = true;
					SoundManager.getInstance(mainActivity).playSoundEffect(
							R.raw.cool);
				}

			}
		}
		// The pause icon is drawn at alpha 120 over the bar; its hit area is rectpause in
		// onePointTouch.
		Paint paint = new Paint();
		paint.setAlpha(120);
		canvas.drawBitmap(ImageManager
				.loadBitmap(mainActivity, R.drawable.pause), game
				.getValues_x(730), game.getValues_y(10), paint);

	}

	/**
	 * 分数
	 * 
	 * @param canvas
	 * @param x
	 *            表示在canvas中的x方向的开始描画的坐标
	 * @param y
	 *            表示在canvas中的y方向的开始描画的坐标
	 */
	public void drawScore(Canvas canvas, float x, float y) { // 这里的x，y是为了改变写这些文字的起始位置
		// The alpha runs 255, 229, 203 and so on down to 21 on the tenth draw. The next call
		// clears onetimeflag, and the text never shows again for this instance.
		if (onetimeflag) { // 文字只描画十次，透明度逐次递减
			if (this.drawscore != 10) {
				Paint paint = new Paint();
				paint.setTextSize(30);
				paint.setColor(Color.BLUE);
				paint.setAlpha(this.alphacount);
				canvas
						.drawText("\ufffd\ufffd\ufffd\ufffd\u0461\ufffd\ufffd\ufffd\u04f5\ufffd\ufffd\ufffd\ufffd\u07e3\ufffd", x, game.getValues_y(102) + y, paint);
				this.drawscore++;
				this.alphacount = this.alphacount - 26;
			} else {
				this.onetimeflag = false;
			}
		}
	}

	/*
	 * 在屏幕中，敌人不能互相重叠 这个函数可以让敌人按y坐标的大小从小到大排列起来，致使在描画的时候，不会重叠
	 */
	private void sortEnemy() {
		// Selection sort by ascending y, run every frame from logic(). Enemies lower on screen are
		// drawn later, so they cover the ones above.
		for (int i = 0; i < enemyArray.size() - 1; i++) {
			Enemy temp = enemyArray.get(i);
			int minLocation = i;
			for (int j = i + 1; j < enemyArray.size(); j++) {
				if (enemyArray.get(minLocation).y > enemyArray.get(j).y) {
					minLocation = j;
				}
			}
			if (minLocation != i) {
				enemyArray.set(i, enemyArray.get(minLocation));
				enemyArray.set(minLocation, temp);
			}
		}
	}
	
	
	/**
	 * 逻辑算法<br>
	 * 碰撞检测、敌人排序以及主坦克的上下移动
	 */
	public void logic(Canvas canvas) {
		
		// The order matters: hits are resolved first, then fence contact, then the depth sort on
		// whatever is still alive. Only one lane request is taken per frame, and up wins if both
		// are set.
		isMaintankBulletToEnemy();/* 主坦克子弹是否打中敌人 */
		isEnemyToZhalan();/*敌人是否达到炸栏*/
		sortEnemy();
		if (this.upflag) { // 坦克向上移动
			if (tilePosition > 0) {
				tilePosition--;
			}
			this.upflag = false;
		} else if (this.downflag) { // 坦克向下移动
			if (tilePosition < 4) {
				tilePosition++;
			}
			this.downflag = false;
		}
		// The tank's y is recomputed every frame from its lane; for example, lane 0 gives
		// getValues_y(171 - 120).
		this.maintank.y = game.getValues_y(tilePositions[tilePosition] - 120);
	}

	/**
	 * 子弹是否打中了敌人
	 */
	private void isMaintankBulletToEnemy() {
		// Tests each live enemy in one of three modes, chosen by the Bulletflag item flag. Killed
		// enemies move to deadEnemyArray with i stepped back, so the next enemy is not skipped.
		Enemy enemy;
		Rect rectEnemy;
		for (int i = 0; i < enemyArray.size(); i++) {
			enemy = enemyArray.get(i);
			rectEnemy = enemy.getRect();			
			if(Bulletflag.nailaoflag==true){//如果使用了nailao道具
				// A fresh Rect is built for each enemy because Rect.intersect shrinks its receiver
				// to the overlap whenever it returns true.
				Rect rectBullet=new Rect
				(game.getValues_x(295), game.getValues_y(178), game.getValues_x(580),
						game.getValues_y(390));
				// Returning while the animation plays means the item deals damage once, in the
				// frame its animation has ended, before drawMaintankBullet resets the flag in the
				// same draw().
				if(!nailaoAnim.isEnd()){//如果动画没有播放完，直接退出函数
					return;
				}
				if(rectBullet.intersect(rectEnemy)){//道具特效打到敌人
					// These three large types lose 5 life from this item instead of being removed
					// at once, unless that leaves them no life.
					if((enemy instanceof Boss||enemy instanceof Jixiebao||enemy instanceof Quzhujian)&&enemy.life>5){
						enemy.life-=5;
					}else{						
					enemyArray.remove(i);
					i--;
					enemy.isAlive = false;
					deadEnemyArray.add(enemy);
					enemy.bulletAnim = null;
					}
				}
			}else if(Bulletflag.bingdanflag==true){ //如果使用了bingdan道具
				// Covers everything right of x 200 and below y 95 in layout units, and takes 5
				// life once from each enemy it touches.
				Rect rectBullet=new Rect
				(game.getValues_x(200), game.getValues_y(95), game.getScreenwidth(),game.getScreenheight());
				if(!bingdanAnim.isEnd()){//如果动画没有播放完，直接退出函数
					return;
				}
				if(rectBullet.intersect(rectEnemy)){//道具特效打到敌人
						// For example, an enemy with 12 life drops to 7 and stays; one with 5 or
						// less dies.
						enemy.life-=5;
						if(enemy.life<=0){
							enemyArray.remove(i);
							i--;
							enemy.isAlive = false;
							deadEnemyArray.add(enemy);
							enemy.bulletAnim = null;
						}
				}
			}else{  //没有使用辅助道具
			for (int j = 0; j < bulletArray.size(); j++) {
				// 判断子弹是否打中敌人（右）
				Bullet bullet = bulletArray.get(j);
				Rect rectBullet = bullet.getRect();
				boolean hit = rectBullet.intersect(rectEnemy);
				if (hit) { // 子弹打到了敌人
					// A Chuanjiadan or Sushedan keeps flying through enemies across several
					// frames. The per-enemy mark stops the same round from hitting the same enemy
					// again on every frame of the overlap.
					if (bullet instanceof Chuanjiadan && enemy.isJuziHurt == true || bullet instanceof Sushedan && enemy.isNongfuHurt == true) {
						continue;
					}
					// Damage comes from the bullet's destroy value.
					enemy.life -= bullet.destroy; // 敌人的life减去伤害
					if (bullet instanceof Chuanjiadan) {
						SoundManager.getInstance(mainActivity).playSoundEffect(R.raw.juzi);
						enemy.bulletAnim = new Animation(mainActivity, R.drawable.juzidaoguang, 3, false);
					}
					if (enemy.life <= 0) { // 敌人生命小于零则“阵亡”
						enemyArray.remove(i);
						i--; // 移除后下标回退，避免漏掉下一个敌人
						enemy.isAlive = false;
						deadEnemyArray.add(enemy);
						enemy.bulletAnim = null;
						// The hit effect replaces the null set above, so the dead enemy shows it.
						// A NomalBullet or Huoyandan is used up by the kill, while a Chuanjiadan
						// stays in flight. The break leaves the bullet loop because this enemy is
						// gone.
						if (bullet instanceof NomalBullet) {
							SoundManager.getInstance(mainActivity).playSoundEffect(R.raw.hit);
							enemy.bulletAnim = new Animation(mainActivity, R.drawable.zddh, 6, false);
							bulletArray.remove(j);
							j--;
							break;
						} else if (bullet instanceof Chuanjiadan) {
							SoundManager.getInstance(mainActivity).playSoundEffect(R.raw.juzi);
							enemy.bulletAnim = new Animation(mainActivity, R.drawable.juzidaoguang, 3, false);
							break;
						} else if (bullet instanceof Huoyandan) {
							bulletArray.remove(j);
							j--;
							SoundManager.getInstance(mainActivity).playSoundEffect(R.raw.dasuan);

							enemy.bulletAnim = new Animation(mainActivity, R.drawable.dasuanbaoza, 9, false);
							break;
						}
						break;
					} else {
						// A hit that does not kill uses up only a NomalBullet; other round types
						// keep flying.
						if (bullet instanceof NomalBullet) {
							SoundManager.getInstance(mainActivity).playSoundEffect(R.raw.hit);
							enemy.bulletAnim = new Animation(mainActivity, R.drawable.zddh, 6, false);
							bulletArray.remove(j);
							j--;
						}
					}
					// 标记敌人已受过此类子弹的伤害，避免同一颗子弹连续造成伤害
					if (bullet instanceof Chuanjiadan) {
						enemy.isJuziHurt = true;
					} else if(bullet instanceof Sushedan){
								enemy.isNongfuHurt=true;
					}
				}
			}
		}
		}
	}
	
	/*
	 * 敌人是否碰到主坦克
	 */
	private void isEnemyToMainTank() {
		Enemy enemy;	
		Rect maintankrect = maintank.getRect();
		for (int i = 0; i < enemyArray.size(); i++) {
			enemy = enemyArray.get(i);
			if(maintankrect.intersect(enemy.getRect())){
				this.maintanklife-=enemy.destroy;
				if(enemy instanceof Kuaiting){ // 快艇
					enemy.life-=50;
					if(enemy.life<=0){
						enemyArray.remove(i);
						i--;
					}
					}else if(enemy instanceof Jixiebao){ //机械爆
						enemy.life-=50;
						if(enemy.life<=0){
							enemyArray.remove(i);
							i--;
					}
					}else{
						enemyArray.remove(i);
						i--;
					} 
			}
		}
	}
	
	/*
	 * 敌人是否达到炸栏 如果达到了，主坦克掉血并显示炸栏受损效果，普通敌人被移除，大型敌人被击退
	 */
	private void isEnemyToZhalan(){
		Enemy enemy;	
		for (int i = 0; i < enemyArray.size(); i++) {
			enemy = enemyArray.get(i);
			// The fence line is at layout x 200. Any enemy at or past it damages the player by its
			// destroy value and starts the hurt flash.
			if(enemy.x<=game.getValues_x(200)){
				isHurt = true;
				SoundManager.getInstance(mainActivity).playSoundEffect(R.raw.hurt);
				this.maintanklife-=enemy.destroy;
				if(enemy instanceof Boss||enemy instanceof Jixiebao||enemy instanceof Quzhujian){
					// Large types are pushed back 300 layout units and come in again later. Others
					// are removed with no death animation and are not added to deadEnemyArray.
					enemy.x+=game.getValues_x(300);
				}else{
					enemyArray.remove(i);
					i--;
				} 
			}
		}
	}

	/**
	 * enemyBulletArray 这个装着所有敌人的子弹 这个函数是，判断敌人的子弹是否打中坦克
	 */
	private void isEnemyBulletToMainTank() {
		Rect maintankrect = maintank.getRect();
		for (int i = 0; i < enemyBulletArray.size(); i++) {
			if (enemyBulletArray.get(i) instanceof Paobingzidan) {
				Paobingzidan paobingzidan = (Paobingzidan) enemyBulletArray
						.get(i);
				Rect paobingzidanrect = new Rect(paobingzidan.x, paobingzidan.y,
						paobingzidan.x + game.getValues_x(13), // 当存储敌人子弹的时候，其实就已经按敌人
						paobingzidan.y + game.getValues_y(19)); // 的坐标做过一次偏移计算了
				if (maintankrect.intersect(paobingzidanrect)) {
					enemyBulletArray.remove(i);
					i--;
					maintanklife -= paobingzidan.destroy;
				}
			} else if (enemyBulletArray.get(i) instanceof Kuaitingzidan) {
				Kuaitingzidan kuaitingzidan = (Kuaitingzidan) enemyBulletArray
						.get(i);
				Rect kuaitingzidanrect = new Rect(kuaitingzidan.x,
						kuaitingzidan.y, kuaitingzidan.x + game.getValues_x(9),
						kuaitingzidan.y + game.getValues_y(16));
				if (maintankrect.intersect(kuaitingzidanrect)) {
					enemyBulletArray.remove(i);
					i--;
					maintanklife -= kuaitingzidan.destroy;
				}
			} else if (enemyBulletArray.get(i) instanceof Zhuangjiachezidan) {
				Zhuangjiachezidan zhuangjiachezidan = (Zhuangjiachezidan) enemyBulletArray
						.get(i);
				Rect zhuangjiachezidanrect = new Rect(zhuangjiachezidan.x,
						zhuangjiachezidan.y,
						zhuangjiachezidan.x + game.getValues_x(6),
						zhuangjiachezidan.y + game.getValues_y(25));
				if (maintankrect.intersect(zhuangjiachezidanrect)) {
					enemyBulletArray.remove(i);
					i--;
					maintanklife -= zhuangjiachezidan.destroy;
				}
			} else if (enemyBulletArray.get(i) instanceof Tankzidan) {
				Tankzidan tankzidan = (Tankzidan) enemyBulletArray.get(i);
				Rect tankzidanrect = new Rect(tankzidan.x, tankzidan.y, tankzidan.x + game.getValues_x(14),
						tankzidan.y + game.getValues_y(22));
				if (maintankrect.intersect(tankzidanrect)) {
					enemyBulletArray.remove(i);
					i--;
					maintanklife -= tankzidan.destroy;
				}
			} else if (enemyBulletArray.get(i) instanceof Qiantingzidan) {
				Qiantingzidan qiantingzidan = (Qiantingzidan) enemyBulletArray.get(i);
				Rect qiantingzidanrect = new Rect(qiantingzidan.x, qiantingzidan.y, qiantingzidan.x + game.getValues_x(14),
						qiantingzidan.y + game.getValues_y(22));
				if (maintankrect.intersect(qiantingzidanrect)) {
					enemyBulletArray.remove(i);
					i--;
					maintanklife -= qiantingzidan.destroy;
				}
			} else if (enemyBulletArray.get(i) instanceof Zhenchajizidan) {
				Zhenchajizidan zhenchajizidan = (Zhenchajizidan) enemyBulletArray
						.get(i);
				Rect zhenchajizidanrect = new Rect(zhenchajizidan.x, zhenchajizidan.y, zhenchajizidan.x + game.getValues_x(7),
						zhenchajizidan.y + game.getValues_y(21));
				if (maintankrect.intersect(zhenchajizidanrect)) {
					enemyBulletArray.remove(i);
					i--;
					maintanklife -= zhenchajizidan.destroy;
				}
			} else if (enemyBulletArray.get(i) instanceof Quzhujianzidan) {
				Quzhujianzidan quzhujianzidan = (Quzhujianzidan) enemyBulletArray
						.get(i);
				Rect quzhujianzidanrect = new Rect(quzhujianzidan.x, quzhujianzidan.y, quzhujianzidan.x + game.getValues_x(7),
						quzhujianzidan.y + game.getValues_y(21));
				if (maintankrect.intersect(quzhujianzidanrect)) {
					enemyBulletArray.remove(i);
					i--;
					maintanklife -= quzhujianzidan.destroy;
				}
			} else if (enemyBulletArray.get(i) instanceof Gongjijizidan) {
				Gongjijizidan gongjijizidan = (Gongjijizidan) enemyBulletArray
						.get(i);
				Rect gongjijizidanrect = new Rect(gongjijizidan.x, gongjijizidan.y, gongjijizidan.x + game.getValues_x(10),
						gongjijizidan.y + game.getValues_y(28));
				if (maintankrect.intersect(gongjijizidanrect)) {
					enemyBulletArray.remove(i);
					i--;
					maintanklife -= gongjijizidan.destroy;
				}
			} else if (enemyBulletArray.get(i) instanceof Jixiebaozidan) {
				Jixiebaozidan jixiebaozidan = (Jixiebaozidan) enemyBulletArray
						.get(i);
				Rect jixiebaozidanrect = new Rect(jixiebaozidan.x, jixiebaozidan.y, jixiebaozidan.x + game.getValues_x(13),
						jixiebaozidan.y + game.getValues_y(12));
				if (maintankrect.intersect(jixiebaozidanrect)) {
					enemyBulletArray.remove(i);
					i--;
					maintanklife -= Jixiebaozidan.destroy;
				}
			} 
		}
	}

	/**
	 * 判断主坦克是否死掉<br>
	 * 
	 * @return
	 */
	private boolean isMainTankLifeOver(Canvas canvas) {
		boolean flag = false;
		// Has a side effect: it sets GAME_LOST, so calling it also changes how touches are
		// handled.
		if (this.maintanklife <= 0) {
			this.game_status = Game.GAME_LOST;
			flag = true;
		} 
		return flag;
	}

	/**
	 * 本关是否闯过了...
	 * 
	 * @return
	 */
	private boolean isSuccess() {
		boolean result = false;
		// The win needs every wave spawned, no live enemies and no death animations still playing.
		if (round >= this.levelEnemyArray.length && enemyArray.size() == 0
				&& deadEnemyArray.size() == 0) {
			System.out.println("round-----" + round);
			result = true;
		}
		return result;
	}

	/**
	 * 让炮兵攻击你
	 * 
	 * @param paobing
	 */
	private void paobingAttack(Paobing paobing) {
		if (paobing.y >= 0) {
			paobing.attacktime++;
			if (paobing.attacktime == 70) {
				Paobingzidan paobingzidan = new Paobingzidan();
				paobingzidan.x = paobing.x + game.getValues_x(35); // 火箭筒的x坐标
				paobingzidan.y = paobing.y + game.getValues_y(112); // 火箭筒的y坐标
				this.enemyBulletArray.add(paobingzidan);
				paobing.attacktime = 40;
			}
		}
	}

	/**
	 * 让快艇攻击你
	 * 
	 * @param kuaiting
	 */
	private void kuaitingAttack(Kuaiting kuaiting) {
		if (kuaiting.y >= 0) {
			kuaiting.attacktime++;
			if (kuaiting.attacktime == 60) {
				Kuaitingzidan kuaitingzidan = new Kuaitingzidan();
				kuaitingzidan.x = kuaiting.x + game.getValues_x(35);
				kuaitingzidan.y = kuaiting.y + game.getValues_y(112);
				this.enemyBulletArray.add(kuaitingzidan);
				kuaiting.attacktime = 40;
			}
		}
	}

	/**
	 * 让潜艇攻击你
	 * 
	 * @param qianting
	 */
	private void qiantingAttack(Qianting qianting) {
		if (qianting.y >= 0) {
			qianting.attacktime++;
			if (qianting.attacktime == 50) {
				Qiantingzidan qiantingzidan = new Qiantingzidan();
				qiantingzidan.x = qianting.x + game.getValues_x(33);
				qiantingzidan.y = qianting.y + game.getValues_y(112);
				this.enemyBulletArray.add(qiantingzidan);
				qianting.attacktime = 30;
			}
		}
	}

	/**
	 * 让驱逐舰攻击你
	 * 
	 * @param quzhujian
	 */
	private void quzhujianAttack(Quzhujian quzhujian) {
		if (quzhujian.y >= 0) {
			quzhujian.attacktime++;
			if (quzhujian.attacktime == 50) {
				Quzhujianzidan quzhujianzidan = new Quzhujianzidan();
				quzhujianzidan.x = quzhujian.x + game.getValues_x(35);
				quzhujianzidan.y = quzhujian.y + game.getValues_y(112);
				this.enemyBulletArray.add(quzhujianzidan);
				quzhujian.attacktime = 30;
			}
		}
	}

	/**
	 * 让装甲车攻击你
	 * 
	 * @param zhuangjiache
	 */
	private void zhuangjiacheAttack(Zhuangjiache zhuangjiache) {
		if (zhuangjiache.y >= 0) {
			zhuangjiache.attacktime++;
			if (zhuangjiache.attacktime == 70) {
				Zhuangjiachezidan zhuangjiachezidan = new Zhuangjiachezidan();
				zhuangjiachezidan.x = zhuangjiache.x + game.getValues_x(30);
				zhuangjiachezidan.y = zhuangjiache.y + game.getValues_y(112);
				this.enemyBulletArray.add(zhuangjiachezidan);
				zhuangjiache.attacktime = 50;
			}
		}
	}

	/**
	 * 让坦克攻击你
	 * 
	 * @param tank
	 */
	private void tankAttack(Tank tank) {
		if (tank.y >= 0) {
			tank.attacktime++;
			if (tank.attacktime == 70) {
				Tankzidan tankzidan = new Tankzidan();
				tankzidan.x = tank.x + game.getValues_x(35);
				tankzidan.y = tank.y + game.getValues_y(112);
				this.enemyBulletArray.add(tankzidan);
				tank.attacktime = 50;
			}
		}
	}

	/**
	 * 让侦察机攻击你
	 * 
	 * @param zhenchaji
	 */
	private void zhenchajiAttack(Zhenchaji zhenchaji) {
		if (zhenchaji.y > 0) {
			zhenchaji.attacktime++;
			if (zhenchaji.attacktime == 30) {
				Zhenchajizidan zhenchajizidan = new Zhenchajizidan();
				zhenchajizidan.x = zhenchaji.x + game.getValues_x(35);
				zhenchajizidan.y = zhenchaji.y + game.getValues_y(112);
				this.enemyBulletArray.add(zhenchajizidan);
				zhenchaji.attacktime = 10;
			}
		}
	}

	/**
	 * 让攻击机攻击你
	 * 
	 * @param gongjiji
	 */
	private void gongjijiAttack(Gongjiji gongjiji) {
		if (gongjiji.y >= 0) {
			gongjiji.attacktime++;
			if (gongjiji.attacktime == 70) {
				Gongjijizidan gongjijizidan = new Gongjijizidan();
				gongjijizidan.x = gongjiji.x + game.getValues_x(35);
				gongjijizidan.y = gongjiji.y + game.getValues_y(112);
				enemyBulletArray.add(gongjijizidan);
				gongjiji.attacktime = 20;
			}
		}
	}

	/**
	 * 产生敌人
	 * 
	 * @param enemyArray
	 */
	private void produceEnemy(int[] enemyArray) {
		// Picks a random lane 0–4 and a random starting type 0–9. It scans forward for a type with
		// count left, wrapping round once. For example, with only type 2 left and a start of 7, it
		// checks 7, 8, 9, wraps, checks 0 and 1, then spawns type 2. If both passes find nothing,
		// the wave is over.
		int positionCount = random.nextInt(5); // 产生五个位置中的一个坐标。
		int i = random.nextInt(10);
		boolean isRound = false;
		while (true) {
			Enemy enemy = null;
			if (enemyArray[i] > 0) { // 该类敌人还有剩余数量时才产生
				switch (i) {
				case 0: // 编号为0的敌人例如是“坦克”
					enemy = new Tank(mainActivity, game);
					// Each type is placed at its own offset above the lane baseline; for example,
					// a Tank in lane 2 gets getValues_y(312 - 140) = getValues_y(172).
					enemy.y = game.getValues_y(this.tilePositions[positionCount] - 140);
					break;
				case 1: // 编号为1的敌人例如是“炮兵”
					enemy = new Paobing(mainActivity, game);
					enemy.y = game.getValues_y(this.tilePositions[positionCount] - 124);
					break;
				case 2: // 编号为2的敌人例如是“攻击机”
					enemy = new Gongjiji(mainActivity, game);
					enemy.y = game.getValues_y(this.tilePositions[positionCount] - 120);
					break;
				case 3: // 编号为3的敌人例如是“快艇”
					enemy = new Kuaiting(mainActivity, game);
					enemy.y = game.getValues_y(this.tilePositions[positionCount] - 140);
					break;
				case 4: // 编号为4的敌人例如是“装甲车”
					enemy = new Zhuangjiache(mainActivity, game);
					enemy.y = game.getValues_y(this.tilePositions[positionCount] - 130);
					break;
				case 5: // 编号为5的敌人例如是“侦察机”
					enemy = new Zhenchaji(mainActivity, game);
					enemy.y = game.getValues_y(this.tilePositions[positionCount] - 140);
					break;
				case 6: // 编号为6的敌人例如是“潜艇”
					enemy = new Qianting(mainActivity, game);
					enemy.y = game.getValues_y(this.tilePositions[positionCount] - 115);
					break;
				case 7: // 编号为7的敌人例如是“驱逐舰”
					enemy = new Quzhujian(mainActivity, game);
					enemy.y = game.getValues_y(this.tilePositions[positionCount] - 170);
					break;
				case 8: // 编号为8的敌人例如是“机械爆”
					enemy = new Jixiebao(mainActivity, game);
					enemy.y = game.getValues_y(this.tilePositions[positionCount] - 160);
					break;
				case 9: // 编号为9的敌人例如是“boss”
					enemy = new Boss(mainActivity, game);
					// Boss ignores the chosen lane and always spawns at a fixed height.
					enemy.y = game.getValues_y(180);
					break;
				default:
					break;
				}
			} else {
				// The index moves on only when this type has no count left, so one call spawns at
				// most one enemy.
				i++;
			}
			if (enemy != null) {
				enemyArray[i] = enemyArray[i] - 1;
				// x is set in raw pixels, 100 from the right edge, without passing through
				// getValues_x.
				enemy.x = game.getScreenwidth() - 100; // 每个敌人都是从右方出现的
				this.enemyArray.add(enemy);
				return;
			} else {
				// The first time the index runs past the last type it restarts at 0; the second
				// time ends the search.
				if (i == enemyArray.length) {
					if (isRound)
						break;
					else {
						isRound = true;
						i = 0;
					}
				}
			}
		}
		this.lastRound = this.round; // 本轮敌人已全部产生，进入下一轮
		this.round++;
	}

	/**
	 * 往敌人集合中添加敌人
	 */
	public void addToEnemyArray() {
		// Called once every 50 frames. After the tick on which a wave runs out, the next two ticks
		// only count roundDelay, the second one lets spawning resume, and the third spawns the
		// first enemy of the next wave, about 150 frames after the last check found the wave
		// empty.
		if (this.lastRound < this.round) {
			this.roundDelay++;
			if (this.roundDelay == 2) {
				this.roundDelay = 0;
				this.lastRound = this.round;
			}
		} else {
			// Once round passes the last row nothing more spawns, which lets isSuccess pass once
			// the board is clear.
			if (round < this.levelEnemyArray.length) {
				produceEnemy(this.levelEnemyArray[round]);
			}
		}
	}

	/**
	 * 返回键点击事件，使得在游戏途中，点击Back键的时候游戏会直接暂停
	 * 
	 * @param keyCode
	 * @param event
	 * @return
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// The render thread sees GAME_PAUSE on its next frame, draws the pause board and stops.
		// Returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 如果点击了返回键，则游戏直接跳入暂停状态
			this.game_status = Game.GAME_PAUSE;
		} else {
			result = super.onKeyDown(keyCode, event); // 如果点击了其他键，如音量键，则由系统进行处理
		}
		return result;
	}

	/**
	 * 屏幕触碰事件
	 */
	public boolean onTouch(View v, MotionEvent event) {
		int index, touch_x, touch_y;
		// Only during play are multiple pointers read: each finger that goes down or up, the first
		// or a further one, is handled alone. fireTouchId holds the id of the pointer that pressed
		// fire.
		if (this.game_status == Game.GAME_START) {
			index = event.getActionIndex();
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				touch_x = (int) event.getX(index);
				touch_y = (int) event.getY(index);
				onePointTouch(event.getPointerId(index), touch_x, touch_y);
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				System.out.println("Touching up");
				touch_x = (int) event.getX(index);
				touch_y = (int) event.getY(index);
				// Fire is released only when the pointer that pressed it lifts while still inside
				// the button.
				if (this.fireTouchId == event.getPointerId(index) && this.fireRect.contains(touch_x, touch_y)) {
					isPressed = false;
				}
				return true;
			}
		} else {
			// Outside play only the first pointer's position on a finger-down is used, to hit-test
			// the board buttons.
			touch_x = (int) event.getX();
			touch_y = (int) event.getY();
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (this.game_status == Game.GAME_PAUSE) {
					if (this.continueRect.contains(touch_x, touch_y)) {
						this.game_status = Game.GAME_START;
						SoundManager.getInstance(mainActivity).playSoundEffect(
								R.raw.click);
						// Starts a new render thread; the old one ended after drawPause cleared
						// flag.
						this.resume();
					}
					if (this.backRect.contains(touch_x, touch_y)) {
						// Bulletflag's fields are static, so shot modes are reset before leaving
						// to keep any item mode out of the next level.
						Bulletflag.reset();
						Bulletflag.putongdanflag = true;
						SoundManager.getInstance(mainActivity).playSoundEffect(
								R.raw.click);
						mainActivity.setView(new MapView(mainActivity, game));
					}
				} else if (this.game_status == Game.GAME_LOST) {
					if (this.continueRect.contains(touch_x, touch_y)) {
						SoundManager.getInstance(mainActivity).playSoundEffect(
								R.raw.click);
						setLevel(); // 重新再来一遍，也就是重置这一关
						this.resume(); // 再开始
					} else if (backRect.contains(touch_x, touch_y)) {
						Bulletflag.reset();
						Bulletflag.putongdanflag = true;
						SoundManager.getInstance(mainActivity).playSoundEffect(
								R.raw.click);
						mainActivity.setView(new MapView(mainActivity, game));
					}
				} else if (this.game_status == Game.GAME_PASS) {
					if (nextStageRect.contains(touch_x, touch_y)) {
						// Advancing is capped at the last level. The loading view is shown either way.
						if (currentLevel < Level.Level_10) {
							this.currentLevel++;
							game.setCurrentLevel(currentLevel);
							SoundManager.getInstance(mainActivity)
									.playSoundEffect(R.raw.click);
							this.setLevel(); // 设置上面的环境变量
						}
						// The loading view is shown in both cases, even when the level was not
						// advanced.
						mainActivity.setView(new LoadingView(mainActivity, game));
					} else if (this.backRect.contains(touch_x, touch_y)) {
						Bulletflag.reset();
						Bulletflag.putongdanflag = true;
						SoundManager.getInstance(mainActivity).playSoundEffect(
								R.raw.click);
						mainActivity.setView(new MapView(mainActivity, game));
					}
				} else if (this.game_status == Game.GAME_PASS_ALL) { // 如果通关
					// On the final board any finger-down resets shot modes, but only a tap in
					// passAllBackRect leaves.
					Bulletflag.reset();
					Bulletflag.putongdanflag = true;
					if (passAllBackRect.contains(touch_x, touch_y)) {
						SoundManager.getInstance(mainActivity).playSoundEffect(
								R.raw.click);
						mainActivity.setView(new MapView(mainActivity, game));
					}
				}
			}
		}
		// Menu taps, and in-play events other than down and up (such as moves), return the base
		// class's touch result.
		return super.onTouchEvent(event);
	}

	private void onePointTouch(int id, int touch_x, int touch_y) {
		System.out.println("Touching down" + "\nid---" + id + "\ntouch_x-----"
				+ touch_x + "\ntouch_y-----" + touch_y + "\n\n\n");
		// The first touch dismisses the manual, saves that it has been seen, and starts the loop
		// that draw() stopped.
		if (game.isFirstTime()) {
			game.setFirstTime(false);
			Preference.saveGameStatus(this.mainActivity, game);
			this.resume();
		} else {
			// Regions are rebuilt on every touch and tested in order, and the first match wins:
			// movement first, then items, pause and fire.
			Rect upRect = new Rect(game.getValues_x(12),
					game.getValues_y(105), game.getValues_x(90), game
							.getValues_y(230)); // 向上移动按键区域
			Rect downRect = new Rect(game.getValues_x(12), game
					.getValues_y(306), game.getValues_x(90), game
					.getValues_y(420)); // 向下移动按键区域
			Rect rectpause = new Rect(game.getValues_x(730), game
					.getValues_y(0), game.getValues_x(800), game
					.getValues_y(80));
			if (upRect.contains(touch_x, touch_y)) {
				this.upflag = true;
			} else if (downRect.contains(touch_x, touch_y)) {
				this.downflag = true;
			} 
			else if (suantouTouchRect.contains(touch_x, touch_y)) {
				// An item can be used only if game grants it and its cooldown has ended. reset()
				// clears any other mode first, so only one shot mode is active at a time.
				if(game.suantouflag==true&&drawsuantouflag==true){
					Bulletflag.reset();
					Bulletflag.suantouflag = true;
					SoundManager.getInstance(mainActivity).playSoundEffect(
							R.raw.shifangdaoju);
					drawsuantouflag=false;
					// Sets isFire directly so drawMainTank plays the fire animation and sends out
					// the item round on its last frame.
					maintank.isFire = true;
				}
				
			}else if (bingdanTouchRect.contains(touch_x, touch_y)) {
				if (game.bingdanflag == true&&drawbingdanflag==true) {
					Bulletflag.reset();
					// No fire animation is needed here; drawMaintankBullet plays the effect, and
					// the hit check applies its damage when the effect ends.
					Bulletflag.bingdanflag = true;
					SoundManager.getInstance(mainActivity).playSoundEffect(
							R.raw.bingdan);
					drawbingdanflag = false;
				}
			}else if (juziTouchRect.contains(touch_x, touch_y)) {
				if (game.juziflag == true&&drawjuziflag==true) {
					Bulletflag.reset();
					Bulletflag.juziflag = true;
					SoundManager.getInstance(mainActivity).playSoundEffect(
							R.raw.shifangdaoju);
					drawjuziflag=false;
					maintank.isFire = true;
				}
			}else if (duijiangjiTouchRect.contains(touch_x, touch_y)) {
				if (game.duijiangjiflag == true&&drawduijiangjiflag==true) {
					Bulletflag.reset();
					Bulletflag.duijiangjiflag = true;
					SoundManager.getInstance(mainActivity).playSoundEffect(
							R.raw.duijiangji);
					drawduijiangjiflag=false;
				}
			}
			else if(nailaoTouchRect.contains(touch_x, touch_y)){
				if(game.nailaoflag==true&&drawnailaoflag==true){
					Bulletflag.reset();
					Bulletflag.nailaoflag = true;
					SoundManager.getInstance(mainActivity).playSoundEffect(
							R.raw.nailao);
					drawnailaoflag=false;
				}
			}else if (rectpause.contains(touch_x, touch_y)) { // 如果触碰处在
																// “暂停键”内,
																// 则直接弹出游戏暂停菜单界面
				this.game_status = Game.GAME_PAUSE; // 游戏暂停
				SoundManager.getInstance(mainActivity)
						.playSoundEffect(R.raw.pause);
			}else if (fireRect.contains(touch_x, touch_y)) {
				// Starts a fire cycle at once, and isPressed keeps firing on later cycles until
				// the same pointer lifts inside the button.
				this.maintank.setFire(true);
				this.isPressed = true;
				this.fireTouchId = id;
				System.out.println("FireTouchID---------" + id);
			}
		}
	}

}
