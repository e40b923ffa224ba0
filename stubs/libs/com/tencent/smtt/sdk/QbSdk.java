// Stand-in for Tencent's X5 browser core SDK, com.tencent.smtt.sdk.QbSdk, written for this
// project: there is no X5 core here, so it always reports that the core did not load and the
// app keeps to the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {
    private static boolean downloadWithoutWifi;

    private QbSdk() {
    }

    public static void setDownloadWithoutWifi(boolean allow) {
        downloadWithoutWifi = allow;
    }

    /** Answers on the main thread that the X5 view could not be set up. */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onViewInitFinished(false);
            }
        });
    }

    public interface PreInitCallback {

        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }
}
