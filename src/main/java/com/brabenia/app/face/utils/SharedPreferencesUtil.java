package com.brabenia.app.face.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The face module's stored settings (the chosen quality level under "quality_save").
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "face_setting";

    private final SharedPreferences sp;

    public SharedPreferencesUtil(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getSharedPreference(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }
}
