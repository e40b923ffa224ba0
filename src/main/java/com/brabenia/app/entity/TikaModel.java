package com.brabenia.app.entity;

import java.util.List;

/**
 * 题卡 (the questions of one type).
 */
public class TikaModel {
    private String title;
    private List<TIkaItemModel> arr;
    private String fs;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TIkaItemModel> getArr() {
        return arr;
    }

    public void setArr(List<TIkaItemModel> arr) {
        this.arr = arr;
    }

    public String getFs() {
        return fs;
    }
}
