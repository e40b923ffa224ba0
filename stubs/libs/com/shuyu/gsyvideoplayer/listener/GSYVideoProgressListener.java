// Stand-in for GSYVideoPlayer's GSYVideoProgressListener, written for this project: no registry here
// serves GSYVideoPlayer. Ticks while playing: progress in percent, buffered percent, position and
// duration in milliseconds.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
