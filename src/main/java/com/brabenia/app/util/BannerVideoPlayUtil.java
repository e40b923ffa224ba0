package com.brabenia.app.util;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video player of a banner page. Its video plays again a moment after it ends, until the page
 * releases it or canceRestartTimerTask drops the pending restart.
 */
public class BannerVideoPlayUtil extends StandardGSYVideoPlayer {

    private static final int RESTART_DELAY = 1000;

    private final Runnable restartTask = new Runnable() {
        @Override
        public void run() {
            startPlayLogic();
        }
    };

    public BannerVideoPlayUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAutoCompletion() {
        // Posted before the completion callbacks run, so a release made by them also drops it.
        postDelayed(restartTask, RESTART_DELAY);
        super.onAutoCompletion();
    }

    public void canceRestartTimerTask() {
        removeCallbacks(restartTask);
    }

    @Override
    public void release() {
        canceRestartTimerTask();
        super.release();
    }
}
