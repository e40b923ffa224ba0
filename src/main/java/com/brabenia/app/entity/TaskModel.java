package com.brabenia.app.entity;

/**
 * A task to filter by: its name, and its task id (kept in time).
 */
public class TaskModel {
    private String name;
    private String time;

    public TaskModel(String name, String time) {
        this.name = name;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
