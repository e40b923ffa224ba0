// Stand-in for GSYVideoPlayer's VideoOptionModel, written for this project: no registry here serves
// GSYVideoPlayer. A player option (category, name, value) handed to GSYVideoManager.
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {

    private final int category;
    private final String name;
    private final int valueInt;

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.valueInt = value;
    }
}
