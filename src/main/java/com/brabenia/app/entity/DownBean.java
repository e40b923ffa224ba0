package com.brabenia.app.entity;

/**
 * A task to download: its id, file type and name.
 */
public class DownBean {
    private int id;
    private String type;
    private String name;

    public DownBean(int id, String type, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
