package com.brabenia.app.entity;

/**
 * 任务 (the tasks of one type: how many and how many done).
 */
public class RenWuModel {
    private String type;
    private int total;
    private int complete;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }
}
