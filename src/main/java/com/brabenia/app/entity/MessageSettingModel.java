package com.brabenia.app.entity;

/**
 * 消息设置 (a message category and whether it is received).
 */
public class MessageSettingModel {
    private String cdata_id;
    private String cdata_name;
    private int selected;

    public String getCdata_id() {
        return cdata_id;
    }

    public void setCdata_id(String cdata_id) {
        this.cdata_id = cdata_id;
    }

    public String getCdata_name() {
        return cdata_name;
    }

    public void setCdata_name(String cdata_name) {
        this.cdata_name = cdata_name;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
