package com.brabenia.app.util;

import android.content.Context;

/**
 * 播放倍速等小数设置的存取
 */
public class SPHelp {

    private static final String NAME = "sp_help";

    public static float getFloat(String key, Context context, float defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getFloat(key, defValue);
    }

    public static void putFloat(String key, Context context, float value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putFloat(key, value).apply();
    }
}
