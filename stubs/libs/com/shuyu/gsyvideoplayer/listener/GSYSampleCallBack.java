// Stand-in for GSYVideoPlayer's GSYSampleCallBack, written for this project: no registry here serves
// GSYVideoPlayer. The player calls these with its url, then its title and itself as objects[0] and
// objects[1]; subclasses override the ones they need.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    public void onPrepared(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }

    public void onPlayError(String url, Object... objects) {
    }

    public void onClickStartIcon(String url, Object... objects) {
    }

    public void onClickStartError(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
