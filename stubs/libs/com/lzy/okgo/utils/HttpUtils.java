// Stand-in for OkGo's com.lzy.okgo.utils.HttpUtils, written for this project (only the call the
// app makes).
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

public class HttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpUtils() {
    }

    /** Runs the task on the main thread. */
    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
