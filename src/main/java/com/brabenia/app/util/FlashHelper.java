/*
 * Makes a view blink: startFlick runs an alpha animation from opaque to transparent over 300 ms,
 * repeating forever and reversing each cycle so the view fades out and back in; stopFlick clears
 * it. One shared instance is created on first use through the holder class. Null views are
 * ignored.
 */
package com.brabenia.app.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

/**
 * Description：渐变闪烁工具
 */

public class FlashHelper {

    private static class Holder {
        private static FlashHelper instance = new FlashHelper();
    }

    public static FlashHelper getInstance() {
        return Holder.instance;
    }

    private FlashHelper() {

    }

    /**
     * Description：开始闪烁
     */
    public void startFlick(View view) {
        if (null == view) {
            return;
        }
        Animation alphaAnimation = new AlphaAnimation(1, 0.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        // Replaces any animation already running on the view.
        view.startAnimation(alphaAnimation);
    }

    /**
     * Description：停止闪烁
     */
    public void stopFlick(View view) {
        if (null == view) {
            return;
        }
        view.clearAnimation();
    }
}
