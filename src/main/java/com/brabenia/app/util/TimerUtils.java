/*
 * Lazily created singleton that calls a registered callback once a second with a counter starting
 * at 0; each start cancels the previous timer and resets the count.
 */
package com.brabenia.app.util;

import java.util.Timer;
import java.util.TimerTask;

public class TimerUtils {
    private static TimerUtils instance;
    private Timer timer;
    private TimerCallback timerCallback;
    private int playTime;

    private TimerUtils() {
        // 私有构造函数，防止外部实例化
    }

    public static synchronized TimerUtils getInstance() {
        if (instance == null) {
            instance = new TimerUtils();
        }
        return instance;
    }

    public synchronized void startTimer(TimerCallback callback) {
        stopTimer(); // 停止之前的计时器
        this.timerCallback = callback;
        final Timer t = new Timer();
        timer = t;
        t.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // 更新播放时间并通知回调
                TimerCallback cb;
                int time;
                synchronized (TimerUtils.this) {
                    // A task of a cancelled or replaced timer may still fire; this check stops it
                    // from reporting.
                    if (timer != t) {
                        return;
                    }
                    cb = timerCallback;
                    // Post-increment: the immediate first tick reports 0, the next 1.
                    time = playTime++;
                }
                // Invoked outside the lock, so a slow callback cannot block stopTimer or
                // setTimerCallback.
                if (cb != null) {
                    cb.onTimeUpdated(time);
                }
            }
        }, 0, 1000);
    }

    public synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            playTime = 0;
            timerCallback = null;
        }
    }

    /**
     * Swaps the callback of the running timer without restarting it; stopTimer clears it again.
     */
    public synchronized void setTimerCallback(TimerCallback callback) {
        this.timerCallback = callback;
    }

    public interface TimerCallback {
        void onTimeUpdated(int time);
    }
}
