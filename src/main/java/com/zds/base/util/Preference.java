package com.zds.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public class Preference {

    private static final String NAME = "preference";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getStringPreferences(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveStringPreferences(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolPreferences(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveBoolPreferences(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntPreferences(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveIntPreferences(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static long getLongPreferences(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void saveLongPreferences(Context context, String key, Long value) {
        sp(context).edit().putLong(key, value).apply();
    }
}
