package com.brabenia.app.entity;

/**
 * 学习小组 (a study group).
 */
public class XiaozuInfoModel {
    private String gname;
    private int snum;
    private String ctime;

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public int getSnum() {
        return snum;
    }

    public void setSnum(int snum) {
        this.snum = snum;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
