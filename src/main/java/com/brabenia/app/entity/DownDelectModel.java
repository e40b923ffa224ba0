package com.brabenia.app.entity;

/**
 * A downloaded file chosen for deletion.
 */
public class DownDelectModel {
    private int taskid;
    private String path;
    private String name;

    public int getTaskid() {
        return taskid;
    }

    public void setTaskid(int taskid) {
        this.taskid = taskid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
