/*
 * Plays short sound effects through a SoundPool of up to 32 streams and looping background music
 * through one MediaPlayer, both on the music stream. The mute flag and effect volume live in a
 * SoundData loaded from SaveStore when constructed, or a fresh one if none is stored, and are
 * saved again by release. Mute only pauses or restarts the music; effect loudness is governed
 * separately by StreamVolume, which lowerVolume and raiseVolume set to 0 or 1.
 */
package talroVel.basic;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;
import java.util.HashMap;

/**
 * 声音管理器
 */
public final class SoundManager {
	private Context context;
	private SoundPool soundPool = new SoundPool(32, AudioManager.STREAM_MUSIC, 0);
	private MediaPlayer musicPlayer = new MediaPlayer();
	private HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
	private SoundData data;
	
	/**
	 * 创建新的声音管理器
	 * @param context 上下文环境
	 */
	public SoundManager(Context context) {
		this.context = context;
		data = (SoundData) SaveStore.load(this.context, SoundData.class);
		if (data == null) {
			data = new SoundData();
		}
	}
	
	/**
	 * 设置静音模式
	 */
	public final void mute() {
		data.IsPlayerOptionMute = true;
		synchronized (SoundManager.class) {
			if (musicPlayer.isPlaying()) {
				musicPlayer.pause();
			}
		}
	}
	
	/**
	 * 取消静音模式
	 */
	public final void unmute() {
		data.IsPlayerOptionMute = false;
		synchronized (SoundManager.class) {
			if (!musicPlayer.isPlaying()) {
				musicPlayer.start();
			}
		}
	}
	
	/**
	 * 是否为静音状态
	 * @return 是否为静音状态
	 */
	public final boolean isMuted() {
		return data.IsPlayerOptionMute;
	}
	
	/**
	 * 关闭音效
	 */
	public final void lowerVolume() {
		data.StreamVolume = 0;
	}
	
	/**
	 * 打开音效
	 */
	public final void raiseVolume() {
		data.StreamVolume = 1;
	}
	
	/**
	 * 音效是否已关闭
	 * @return 音效是否已关闭
	 */
	public final boolean isSilent() {
		// Any volume at or below 0.000001 counts as silent.
		return data.StreamVolume <= 0.000001f;
	}
	
	/**
	 * 加载背景音乐
	 * @param path 音乐在assets中的文件路径
	 */
	public final void loadMusic(String path) {
		synchronized (SoundManager.class) {
			try (AssetFileDescriptor afd = context.getAssets().openFd(path)) {
				musicPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				musicPlayer.setLooping(true);
				musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				// Music must be loaded and prepared here before unmute or resume can start it; an
				// IOException is only printed, leaving the player unprepared.
				musicPlayer.prepare();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 加载一组音效
	 * @param ids 音效对应的id集合
	 */
	public final void loadSounds(int... ids) {
		for (int id : ids) {
			if (!soundIds.containsKey(id)) {
				// Ids already loaded are skipped, so repeated calls do not reload samples.
				soundIds.put(id, soundPool.load(context, id, 1));
			}
		}
	}

	/**
	 * 播放音效
	 * @param id 音效对应的id
	 */
	public final void playSound(int id) {
		if (!soundIds.containsKey(id)) {
			// SoundPool loads asynchronously, so an id first loaded here may not sound on this
			// call; loadSounds lets it be loaded ahead of time.
			soundIds.put(id, soundPool.load(context, id, 1));
		}
		soundPool.play(soundIds.get(id), data.StreamVolume, data.StreamVolume, 1, 0, 1f);
	}

	/**
	 * 释放声音资源并保存声音设置
	 */
	protected final synchronized void release() {
		soundPool.release();
		musicPlayer.stop();
		musicPlayer.release();
		SaveStore.save(context, data);
	}

	/**
	 * 挂起
	 */
	protected final synchronized void pause() {
	  musicPlayer.pause();
	}
	
  /** 
   * 恢复
   */
	protected final synchronized void resume() {
		if (!data.IsPlayerOptionMute) {
			try {
				if (!musicPlayer.isPlaying())
					musicPlayer.start();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}
}
