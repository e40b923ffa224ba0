package com.brabenia.app.entity;

/**
 * 异常处罚 (a penalty for abnormal behaviour and its appeal state).
 */
public class YichangChufaModel {
    private int abid;
    private int cid;
    private String coursename;
    private String preason;
    private String ptime;
    private int ptype;
    private String appealstatus;

    public int getAbid() {
        return abid;
    }

    public void setAbid(int abid) {
        this.abid = abid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public String getPreason() {
        return preason;
    }

    public void setPreason(String preason) {
        this.preason = preason;
    }

    public String getPtime() {
        return ptime;
    }

    public void setPtime(String ptime) {
        this.ptime = ptime;
    }

    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public String getAppealstatus() {
        return appealstatus;
    }

    public void setAppealstatus(String appealstatus) {
        this.appealstatus = appealstatus;
    }
}
