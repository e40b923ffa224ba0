package com.zds.base.log;

import android.util.Log;

/**
 * 日志
 */
public class XLog {

    private static final String TAG = "XLog";

    public static void e(String msg) {
        Log.e(TAG, "" + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, "" + msg);
    }

    public static void e(String tag, int msg) {
        Log.e(tag, "" + msg);
    }

    public static void json(String json) {
        Log.e(TAG, "" + json);
    }
}
