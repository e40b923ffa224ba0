package com.brabenia.app.entity;

/**
 * 学习统计 (one total: title, number and unit).
 */
public class JoncourseModel {
    private String title;
    private double num;
    private String unit;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
