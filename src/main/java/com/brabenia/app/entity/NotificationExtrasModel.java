package com.brabenia.app.entity;

/**
 * The extras of a push notification.
 */
public class NotificationExtrasModel {
    private int id;
    private String code;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
