// Stand-in for GSYVideoPlayer's Debuger, written for this project: no registry here serves
// GSYVideoPlayer. Writes the player's debug lines to the log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    public static void printfError(String msg) {
        Log.e(TAG, msg);
    }
}
