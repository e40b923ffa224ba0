/*
 * Bundles the values for one download: a url, a pathUrl and fileName, an int id, the DownLoadModel
 * row it concerns and a DownLoadListener. All of these are set in the constructor and can be
 * replaced through setters. jindu is the only field the constructor leaves out, so it starts at 0.
 */
package com.brabenia.app.entity;

import com.brabenia.app.db.model.DownLoadModel;
import com.brabenia.app.util.DownLoadListener;

public class DownLoadWifiModel {
    String url, pathUrl, fileName;
    /**
     * id is held separately from downLoadModel.getId(), and nothing here keeps the two equal.
     */
    int id, jindu;
    DownLoadModel downLoadModel;

    DownLoadListener downLoadListener;

    /**
     * No argument is checked, so nulls are stored as given.
     */
    public DownLoadWifiModel(String url, String pathUrl, String fileName, int id, DownLoadModel downLoadModel, DownLoadListener downLoadListener) {
        this.url = url;
        this.pathUrl = pathUrl;
        this.fileName = fileName;
        this.id = id;
        this.downLoadModel = downLoadModel;
        this.downLoadListener = downLoadListener;
    }

    /**
     * Lists every field except jindu. DownLoadModel does not override toString, so its part prints
     * as a class name and hash code; the listener prints the same way unless its own class
     * overrides toString.
     */
    @Override
    public String toString() {
        return "DownLoadWifiModel{" +
                "url='" + url + '\'' +
                ", pathUrl='" + pathUrl + '\'' +
                ", fileName='" + fileName + '\'' +
                ", id=" + id +
                ", downLoadModel=" + downLoadModel +
                ", downLoadListener=" + downLoadListener +
                '}';
    }

    public int getJindu() {
        return jindu;
    }

    public void setJindu(int jindu) {
        this.jindu = jindu;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public DownLoadModel getDownLoadModel() {
        return downLoadModel;
    }

    public void setDownLoadModel(DownLoadModel downLoadModel) {
        this.downLoadModel = downLoadModel;
    }

    public DownLoadListener getDownLoadListener() {
        return downLoadListener;
    }

    public void setDownLoadListener(DownLoadListener downLoadListener) {
        this.downLoadListener = downLoadListener;
    }
}
