/*
 * Stores three strings, num, hotnum and title, supplied together by the only constructor and each
 * replaceable later through its setter.
 */
package com.brabenia.app.entity;

public class HuodongModel {
    /**
     * The fields have no access modifier, so same-package code can change them without going
     * through the setters.
     */
    String num;
    String hotnum;
    String title;

    public HuodongModel(String num, String hotnum, String title) {
        this.num = num;
        this.hotnum = hotnum;
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getHotnum() {
        return hotnum;
    }

    public void setHotnum(String hotnum) {
        this.hotnum = hotnum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
