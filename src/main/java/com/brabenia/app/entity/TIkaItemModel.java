package com.brabenia.app.entity;

/**
 * 题卡 (one question cell: str is the question id, type its state).
 */
public class TIkaItemModel {
    private int type;
    private String str;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
