package com.brabenia.app.entity;

/**
 * A download in progress: the task id and its url.
 */
public class DownLoadTagModel {
    private int id;
    private String downloadUrl;

    public DownLoadTagModel(int id, String downloadUrl) {
        this.id = id;
        this.downloadUrl = downloadUrl;
    }

    public int getId() {
        return id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
