/*
 * Holds two video settings, videoallowdrag and videoallowspeed, as Strings set by the constructor;
 * the class does no parsing, so callers decide how to read the text.
 */
package com.brabenia.app.entity;

public class OthersetModel {
    private String videoallowdrag;
    private String videoallowspeed;

    public String getVideoallowdrag() {
        return videoallowdrag;
    }

    public void setVideoallowdrag(String videoallowdrag) {
        this.videoallowdrag = videoallowdrag;
    }

    public String getVideoallowspeed() {
        return videoallowspeed;
    }

    public void setVideoallowspeed(String videoallowspeed) {
        this.videoallowspeed = videoallowspeed;
    }

    public OthersetModel(String videoallowdrag, String videoallowspeed) {
        this.videoallowdrag = videoallowdrag;
        this.videoallowspeed = videoallowspeed;
    }
}
