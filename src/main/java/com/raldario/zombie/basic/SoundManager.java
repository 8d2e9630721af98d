package com.raldario.zombie.basic;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.sample.zombie.R;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton that plays looping background music on a MediaPlayer and short effects from a
 * SoundPool on one worker thread.
 */
public class SoundManager {
	private static SoundManager INSTANCE;

	private static ExecutorService _soundExecutor = Executors
			.newSingleThreadExecutor();

	private int bgMusic;

	private MediaPlayer player;

	private Context _ctx;

	private ConcurrentHashMap<Integer, Integer> soundMap;

	protected SoundPool _soundPool;
	
	private float streamVolume;
	
	AudioManager am;

	private SoundManager(Context context) {
		_ctx = context;
		// At most 4 effects play at once.
		_soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		soundMap = new ConcurrentHashMap<Integer, Integer>();
		// Effects load off the calling thread, so an effect requested before its entry is added
		// finds nothing in soundMap and does not play. The map is safe to fill and read at once.
		new Thread(new Runnable() {
			@Override
			public void run() {
				loadMusic();
			}
		}).start();
	}

	public static SoundManager getInstance(Context context) {
		if (INSTANCE == null) {
			synchronized (SoundManager.class) {
				// The null check sits outside the lock, so two threads can each create an
				// instance.
				INSTANCE = new SoundManager(context);
			}
		}
		return INSTANCE;
	}

	// musicType is R.raw.music_name
	private void loadMusic() {
		soundMap.put(R.raw.click, _soundPool.load(_ctx, R.raw.click, 1));
		soundMap.put(R.raw.pause, _soundPool.load(_ctx, R.raw.pause, 1));
		soundMap.put(R.raw.sure, _soundPool.load(_ctx, R.raw.sure, 1));
		soundMap.put(R.raw.cancel, _soundPool.load(_ctx, R.raw.cancel, 1));
		soundMap.put(R.raw.fire, _soundPool.load(_ctx, R.raw.fire, 1));
		soundMap.put(R.raw.hurt, _soundPool.load(_ctx, R.raw.hurt, 1));
		soundMap.put(R.raw.win, _soundPool.load(_ctx, R.raw.win, 1));
		soundMap.put(R.raw.fail, _soundPool.load(_ctx, R.raw.fail, 1));
		soundMap.put(R.raw.shifangdaoju,
				_soundPool.load(_ctx, R.raw.shifangdaoju, 1));
		soundMap.put(R.raw.cool, _soundPool.load(_ctx, R.raw.cool, 1));
		soundMap.put(R.raw.hit, _soundPool.load(_ctx, R.raw.hit, 1));
		soundMap.put(R.raw.duijiangji, _soundPool.load(_ctx, R.raw.duijiangji,1));
		soundMap.put(R.raw.nailao, _soundPool.load(_ctx, R.raw.nailao, 1));
		soundMap.put(R.raw.juzi, _soundPool.load(_ctx, R.raw.juzi, 1));
		soundMap.put(R.raw.dasuan, _soundPool.load(_ctx, R.raw.dasuan, 1));
		soundMap.put(R.raw.bingdan, _soundPool.load(_ctx, R.raw.bingdan, 1));
	}

	// setting the music type
	private void setMusic(int musicType) {
		if (player != null) {
			player.stop();
			player.reset();
			player.release();
		}
		// A new MediaPlayer is created only when the track id changes.
		player = MediaPlayer.create(_ctx, musicType);
		player.setLooping(true);
	}

	public void playBackground(int musicType) {
		// bgMusic starts at 0 and is never cleared by release(), so replaying the same track after
		// release() skips setMusic while player is null.
		if (this.bgMusic != musicType) {
			this.bgMusic = musicType;
			setMusic(musicType);
		}
		if (Preference.isMusicEnable() && !player.isPlaying()) {
			player.start();
		}
	}

	// play the sound effect
	public void playSoundEffect(int musicType) {
		if (Preference.isSoundEnable()) {
			// Each call gets its own Runnable, so effects requested in quick succession all play.
			SoundRunnable soundRunnable = new SoundRunnable();
			soundRunnable.setMusicType(musicType);
			_soundExecutor.submit(soundRunnable);
		}
	}

	// Play the sound effect right. It's call by runnable soundpool play sound
	private void playSoundEffectImpl(int musicType) {
		streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The raw stream index is passed as the volume, and SoundPool clamps volume to 0..1, so
		// any nonzero system volume plays at full level.
		_soundPool.play(musicType, streamVolume, streamVolume, 1, 0, 1);
	}

	class SoundRunnable implements Runnable {
		private int musicType;

		@Override
		public void run() {
			if (musicType != 0) {
				playSoundEffectImpl(musicType);
			}
		}
		public void setMusicType(int musicType) {
			// 0 marks a sound that is not loaded, run() skips it
			Integer soundId = soundMap.get(musicType);
			this.musicType = soundId != null ? soundId : 0;
		}
	}

	public void release() {
		_soundPool.release();
		soundMap.clear();
		if(player != null) {
			player.stop();
			player.release();
			player = null;
		}
		// The next getInstance call builds a new instance and reloads every sound.
		INSTANCE = null;
	}
	
	public void stopBackground() {
		if(this.player!=null){
			if (this.player.isPlaying()) {
				this.player.pause();
			} 
		}
	}
}
