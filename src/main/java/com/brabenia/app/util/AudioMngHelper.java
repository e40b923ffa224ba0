package com.brabenia.app.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * 媒体音量
 */
public class AudioMngHelper {

    private final AudioManager audioManager;

    public AudioMngHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * @param percent 0-100
     */
    public void setVoice100(int percent) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = Math.max(0, Math.min(max, percent * max / 100));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }
}
