/*
 * Plays background music and sound effects by numeric id, keeping the loaded handles in the shared
 * static music and sound arrays. loadAllMusic and loadAllSound queue the files with GAssetsManager
 * and size those arrays; they must run before any play or stop call, since every one of those
 * indexes or measures the arrays. Each play call fetches its handle from GAssetsManager on first
 * use and caches it. The isMusicOpen and isSoundOpen flags silence later play calls without
 * stopping what already plays.
 */
package com.selrelio.Sound;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.selrelio.AssetManger.GAssetsManager;
import com.norsatia.pak.GameConstant;

/**
 * 播放音乐管理
 */
public class GameSound implements GameConstant {

	private static String getMusicPath(int id) {
		return "music/" + MUSIC_NAME[id];
	}

	private static String getSoundPath(int id) {
		return "sound/" + SOUND_NAME[id];
	}

	/**
	 * Only the argument's length is read; each file name comes from MUSIC_NAME at the same index.
	 */
	public static void loadAllMusic(String[] MUSICNAME) {
		music = new Music[MUSICNAME.length];
		for (int i = 0; i < MUSICNAME.length; i++) {
			GAssetsManager.loadMusic(getMusicPath(i));
		}
	}

	public static void loadAllSound(String[] SOUNDNAME) {
		sound = new Sound[SOUNDNAME.length];
		for (int i = 0; i < SOUNDNAME.length; i++) {
			GAssetsManager.loadSound(getSoundPath(i));
		}
	}

	// 是否开启背景音乐
	public static boolean isMusicOpen = true;

	// 背景音乐
	public static Music[] music;

	// 背景音乐音量大小
	public static float volume_music = 1;

	// 声音音量大小
	public static float volume_sound = 1;

	// 声音
	public static Sound[] sound;

	// 是否开启声音
	public static boolean isSoundOpen = true;

	/**
	 * 循环播放背景音乐
	 */
	public static void playMusic(int id) {
		if (isMusicOpen) {
			// Stops every cached track first, so at most one music handle from this array plays at
			// a time.
			stopAllMusic();

			if (music[id] == null) {
				music[id] = GAssetsManager.getMusic(id);
			}
			music[id].setVolume(volume_music);
			music[id].setLooping(true);
			music[id].play();
		}
	}

	/**
	 * 播放一次背景音乐
	 */
	public static void playMusicOnce(int id) {
		if (isMusicOpen) {
			stopAllMusic();

			if (music[id] == null) {
				music[id] = GAssetsManager.getMusic(id);
			}
			music[id].setVolume(volume_music);
			music[id].setLooping(false);
			music[id].play();
		}
	}

	public static void playSound(int id) {
		if (isSoundOpen) {
			if (sound[id] == null) {
				sound[id] = GAssetsManager.getSound(id);
			}
			long aID;
			// play returns the id of this playing instance, and setVolume with that id changes
			// only this instance.
			aID = sound[id].play();
			sound[id].setVolume(aID, volume_sound);
		}
	}

	public static void playSoundLoop(int id) {
		if (isSoundOpen) {
			if (sound[id] == null) {
				sound[id] = GAssetsManager.getSound(id);
			}
			long aID;
			aID = sound[id].loop();
			sound[id].setVolume(aID, volume_sound);
		}
	}

	public void closeAllSoundAndMusic() {
		stopAllMusic();
		stopAllSound();
	}

	public static void stopAllMusic() {
		for (int i = 0; i < music.length; i++) {
			if (music[i] != null) {
				music[i].stop();
			}
		}
	}

	public static void stopAllSound() {
		for (int i = 0; i < sound.length; i++) {
			if (sound[i] != null) {
				sound[i].stop();
			}
		}
	}

}
