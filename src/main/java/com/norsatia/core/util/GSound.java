/*
 * Manages game audio as static state: one current Music track taken from a cache keyed by name,
 * and short Sound effects cached by name and started through a throttle. playSound and
 * playLoopSound put each name into soundPlayList. An update service, registered once when the
 * class loads, ages those entries every frame, so the same name cannot start again within
 * SOUND_INTERVAL seconds. Looping instances are tracked by id in loopSound so that volume changes
 * and stops can reach them. Volume and silence settings are shared fields read at play time, and
 * pause, resume and clear act on music and sounds together.
 */
package com.norsatia.core.util;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.LongMap;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.AssetManger.GAssetsManager;
import com.norsatia.pak.PAK_ASSETS;

import java.util.Iterator;

public class GSound {
    /**
     * Current track; it is null after stopMusic or unloadMusic, and every play call does nothing
     * until initMusic selects a track again.
     */
    static Music music;
    /**
     * Holds tracks already fetched from GAssetsManager, so selecting a track again reuses the
     * loaded instance.
     */
    static ObjectMap<String, Music> musicPool = new ObjectMap<String, Music>();

    private static boolean silence_music;
    /**
     * Stored music volume in 0..1; pauseMusicVolume changes only the track's own volume, so this
     * value survives for resumeMusicVolume.
     */
    private static float volume_music = 0.5f;
    private static boolean silence_sound;
    private static float volume_sound = 1;

    private static ObjectMap<String, Sound> soundPool = new ObjectMap<String, Sound>();
    /**
     * Maps each id returned by Sound.loop to the sound's name; setLoopSoundVolume and the
     * stopSound overloads use it to reach running loops.
     */
    private static LongMap<String> loopSound = new LongMap<String>();
    private final static float SOUND_INTERVAL = 0.15f;
    /**
     * Seconds elapsed since each name last started; while a name is present here, playSound and
     * playLoopSound refuse to start it.
     */
    private static ObjectMap<String, Float> soundPlayList = new ObjectMap<String, Float>();

    static {
        registerSoundListUpdate();
    }

    /**
     * Stops the current track, then fetches the named track once and reuses it afterwards; the
     * track is only selected, so playMusic must follow to hear it.
     */
    public static void initMusic(String musicName) {
        stopMusic();
        if (!musicPool.containsKey(musicName)) {
            music = GAssetsManager.getMusic(musicName);
            musicPool.put(musicName, music);
        }
        music = musicPool.get(musicName);
    }

    public static void initMusic(int musicNameIndx) {
        stopMusic();
        // The cache key is the "music/" path built from the index, while the asset itself is
        // fetched from GAssetsManager by index.
        String musicName = getMusicPath(musicNameIndx);
        if (!musicPool.containsKey(musicName)) {
            music = GAssetsManager.getMusic(musicNameIndx);
            musicPool.put(musicName, music);
        }
        music = musicPool.get(musicName);
    }

    private static String getMusicPath(int musicIndex) {
        return "music/" + PAK_ASSETS.MUSIC_NAME[musicIndex];
    }

    public static void playMusic() {
        playMusic(true);
    }

    public static void playMusic(boolean isLoop) {
        // A paused track does not report playing, so resume gets past this check and play
        // continues it; a track that is already playing is left alone.
        if (music == null || silence_music || music.isPlaying()) {
            return;
        }
        music.setVolume(volume_music);
        music.setLooping(isLoop);
        music.play();
    }

    public static void pauseMusic() {
        if (music != null) {
            music.pause();
        }
    }

    public static boolean isMusicPlaying() {
        return (music != null && music.isPlaying());
    }

    public static void stopMusic() {
        if (music != null) {
            music.stop();
        }
        music = null;
    }

    public static float setMusicVolume(float volume) {
        // The value is clamped before it is stored and applied, so 1.4 becomes 1 and -0.2 becomes
        // 0.
        volume_music = setMusicToVolume(volume);
        return volume_music;
    }

    private static float setMusicToVolume(float volume) {
        float music_volume = MathUtils.clamp(volume, 0, 1);
        if (music != null) {
            music.setVolume(music_volume);
        }
        return music_volume;
    }

    public static float getMusicVolume() {
        return volume_music;
    }

    public static void pauseMusicVolume() {
        setMusicToVolume(0);
    }

    public static void resumeMusicVolume() {
        setMusicToVolume(volume_music);
    }

    /**
     * Silencing stops the track rather than pausing it, so when the flag is cleared, playMusic
     * starts it from the beginning.
     */
    public static void setMusicSilence(boolean isSilence) {
        silence_music = isSilence;
        if (music != null) {
            if (silence_music) {
                music.stop();
            } else {
                playMusic();
            }
        }
    }

    public static void setSilence(boolean isSilence) {
        GSound.setMusicSilence(isSilence);
        GSound.setSoundSilence(isSilence);
    }

    private static void registerSoundListUpdate() {
        // Registered once, from the static initializer, so the throttle is active from the first
        // use of the class.
        GameStage.registerUpdateService("soundUpdate", new GameStage.GUpdateService() {
            public boolean update(float delta) {
                String soundName;
                Float sound_time;
                // Each frame adds delta to every entry and drops entries that reach
                // SOUND_INTERVAL. At 60 fps a name is unblocked after about 9 frames (9 × 0.0167 ≈
                // 0.15). Entries are dropped through the iterator: removing from the map itself moves
                // the entries not yet visited.
                ObjectMap.Keys<String> names = soundPlayList.keys();
                for (Iterator<String> it = names.iterator(); it.hasNext(); ) {
                    soundName = it.next();
                    sound_time = soundPlayList.get(soundName);
                    sound_time += delta;
                    if (sound_time >= SOUND_INTERVAL) {
                        it.remove();
                        continue;
                    }
                    soundPlayList.put(soundName, sound_time);
                }
                return false;
            }
        });
    }

    public static void initSound(String soundName) {
        if (!soundPool.containsKey(soundName)) {
            Sound sound = GAssetsManager.getSound(soundName);
            soundPool.put(soundName, sound);
        }
    }

    /**
     * The cache key here is the "sound/" path built from the index, and the sound is fetched by
     * index.
     */
    public static void initSound(int soundNameIndex) {
        String soundName = getSoundPath(soundNameIndex);
        if (!soundPool.containsKey(soundName)) {
            Sound sound = GAssetsManager.getSound(soundNameIndex);
            soundPool.put(soundName, sound);
        }
    }

    private static String getSoundPath(int soundNameIndex) {
        return "sound/" + PAK_ASSETS.SOUND_NAME[soundNameIndex];
    }

    private static String getSoundName(int soundNameIndex) {
        return PAK_ASSETS.SOUND_NAME[soundNameIndex];
    }

    /**
     * Loads the sound on first use, so play, pause and stop accept names that never went through
     * initSound.
     */
    private static Sound getSound(String soundName) {
        if (!soundPool.containsKey(soundName)) {
            initSound(soundName);
        }
        return soundPool.get(soundName);
    }

    public static long playSound(int soundNameIndex) {
        String soundName = getSoundName(soundNameIndex);
        return playSound(soundName);
    }

    public static long playSound(String soundName) {
        // Stays -1 when sound is silenced, when the name is throttled, or when no Sound is found
        // for the name.
        long l = -1;
        if (silence_sound) {
            return l;
        }
        if (soundPlayList.containsKey(soundName)) {
            return l;
        }
        // The name is marked before the sound is fetched, so a name with no Sound is still blocked
        // for SOUND_INTERVAL.
        soundPlayList.put(soundName, 0f);
        Sound sound = getSound(soundName);
        if (sound != null) {
            // The id of a one-shot play is not recorded, so later volume changes do not reach this
            // instance.
            l = sound.play(volume_sound);
        }
        return l;
    }

    public static long playLoopSound(int soundNameIndex) {
        String soundName = getSoundName(soundNameIndex);
        return playLoopSound(soundName);
    }

    public static long playLoopSound(String soundName) {
        long soundID;
        // Loops are throttled like one-shot sounds: a second call for the same name within
        // SOUND_INTERVAL returns -1.
        if (silence_sound || soundPlayList.containsKey(soundName)) {
            return -1;
        }

        Sound sound = getSound(soundName);
        soundID = sound.loop(volume_sound);
        loopSound.put(soundID, soundName);
        soundPlayList.put(soundName, 0f);
        return soundID;
    }

    /**
     * Starts a new loop for each name recorded in loopSound. The first start of a name puts it
     * into soundPlayList, so a name recorded under several ids still starts once per call.
     */
    public static void playLoopSound() {
        String soundName;
        LongMap.Values<String> soundNames = loopSound.values();
        for (Iterator<String> it = soundNames.iterator(); it.hasNext(); ) {
            soundName = it.next();
            playLoopSound(soundName);
        }
    }

    public static void resumeSound() {
        Sound sound;
        ObjectMap.Values<Sound> sounds = soundPool.values();
        for (Iterator<Sound> it = sounds.iterator(); it.hasNext(); ) {
            sound = it.next();
            sound.resume();
        }
    }

    public static void resumeSound(int soundNameIndex) {
        String soundName = getSoundName(soundNameIndex);
        resumeSound(soundName);
    }

    public static void resumeSound(String soundName) {
        Sound sound = getSound(soundName);
        sound.resume();
    }

    public static void pauseSound() {
        Sound sound;
        ObjectMap.Values<Sound> sounds = soundPool.values();
        for (Iterator<Sound> it = sounds.iterator(); it.hasNext(); ) {
            sound = it.next();
            sound.pause();
        }
    }

    public static void pauseSound(int soundNameIndex) {
        String soundName = getSoundName(soundNameIndex);
        pauseSound(soundName);
    }

    public static void pauseSound(String soundName) {
        Sound sound = getSound(soundName);
        sound.pause();
    }

    /**
     * Stops each cached sound through stopSound(String), which also clears that name's throttle
     * entry and one of its loop records.
     */
    public static void stopSound() {
        String soundName;
        ObjectMap.Keys<String> names = soundPool.keys();
        for (Iterator<String> it = names.iterator(); it.hasNext(); ) {
            soundName = it.next();
            stopSound(soundName);
        }
    }

    public static void stopSound(int soundNameIndex) {
        String soundName = getSoundName(soundNameIndex);
        stopSound(soundName);
    }

    public static void stopSound(String soundName) {
        Sound sound = getSound(soundName);
        sound.stop();
        soundPlayList.remove(soundName);
        // findKey compares by identity and returns -1 when no id holds this exact name. Only the
        // first matching id is removed, so a name looped twice keeps one record.
        loopSound.remove(loopSound.findKey(soundName, true, -1l));
    }

    public static void stopSound(int soundNameIndex, long soundID) {
        String soundName = getSoundName(soundNameIndex);
        stopSound(soundName, soundID);
    }

    /**
     * Stops only the instance with this id, yet clears the throttle for the whole name.
     */
    public static void stopSound(String soundName, long soundID) {
        Sound sound = getSound(soundName);
        sound.stop(soundID);
        soundPlayList.remove(soundName);
        loopSound.remove(soundID);
    }

    public static float setSoundVolume(float volume) {
        // The level is clamped to 0..1 and pushed to every recorded loop; one-shot sounds already
        // playing keep the volume they started with.
        volume_sound = setSoundToVolume(volume);
        return volume_sound;
    }

    private static float setSoundToVolume(float volume) {
        float sound_volume = MathUtils.clamp(volume, 0, 1);
        setLoopSoundVolume(sound_volume);
        return sound_volume;
    }

    /**
     * Sets running loops to 0 without changing volume_sound, so resumeSoundVolume restores the
     * stored level.
     */
    public static void pauseSoundVolume() {
        setSoundToVolume(0);
    }

    public static void resumeSoundVolume() {
        setSoundToVolume(volume_sound);
    }

    public static float getSoundVolume() {
        return volume_sound;
    }

    /**
     * Silencing stops all cached sounds at once; clearing the flag only lets later play calls
     * through.
     */
    public static void setSoundSilence(boolean isSilence) {
        silence_sound = isSilence;
        if (silence_sound) {
            GSound.stopSound();
        }
    }

    public static void pause() {
        if (music != null) {
            music.pause();
        }
        GSound.pauseSound();
    }

    /**
     * A paused track counts as not playing, so playMusic continues it; a track that is silenced or
     * null stays quiet.
     */
    public static void resume() {
        GSound.playMusic();
        GSound.resumeSound();
    }

    private static void setLoopSoundVolume(float volume) {
        String soundName;
        LongMap.Entries<String> entries = loopSound.entries();
        for (Iterator<LongMap.Entry<String>> it = entries.iterator(); it.hasNext(); ) {
            LongMap.Entry<String> entry = it.next();
            soundName = entry.value;
            // The Sound is looked up in the asset manager by its resolved path rather than taken
            // from soundPool.
            Sound sound = (Sound) GAssetsManager.getRes(GRes.getSoundPath(soundName));
            long key = entry.key;
            sound.setVolume(key, volume);
        }
    }

    public static void unloadSound(String soundName) {
        // stopSound stops the sound and drops one loop record. The findKey removal below drops one
        // more id recorded for this name, if there is one.
        stopSound(soundName);
        GAssetsManager.unload(GRes.getSoundPath(soundName));
        soundPool.remove(soundName);
        soundPlayList.remove(soundName);
        loopSound.remove(loopSound.findKey(soundName, true, -1l));
    }

    public static void unloadMusic(String musicName) {
        // musicName must already be in musicPool; otherwise the lookup yields null and the
        // isPlaying call throws.
        Music music = musicPool.get(musicName);
        if (music.isPlaying()) {
            music.stop();
        }
        musicPool.remove(musicName);
        GAssetsManager.unload(music);
        // The current track is cleared whether or not it is the one unloaded; the local variable
        // hides the field, hence the class prefix.
        GSound.music = null;
    }

    public static void clear() {
        // Stopping comes first because the stop calls walk the pools that are unloaded and emptied
        // below.
        GSound.stopMusic();
        GSound.stopSound();
        Music music;
        ObjectMap.Values<Music> musics = musicPool.values();
        for (Iterator<Music> it = musics.iterator(); it.hasNext(); ) {
            music = it.next();
            GAssetsManager.unload(music);
        }
        Sound sound;
        ObjectMap.Values<Sound> sounds = soundPool.values();
        for (Iterator<Sound> it = sounds.iterator(); it.hasNext(); ) {
            sound = it.next();
            GAssetsManager.unload(sound);
        }
        musicPool.clear();
        soundPool.clear();
        loopSound.clear();
        soundPlayList.clear();
    }
}
