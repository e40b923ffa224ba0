package com.brabenia.app.entity;

/**
 * A banner page: type 1 is a picture, 2 a video, with its url.
 */
public class ResourceBean {
    private int type;
    private String url;

    public ResourceBean(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
