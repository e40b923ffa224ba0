/*
 * Holds ten fields plus a nullable appealstatus. Only getAbtype does more than store: it turns the
 * stored int code into a fixed text label, while every other getter returns its field as set.
 */
package com.brabenia.app.entity;

public class YichangModel {

    private String abcode;
    private int abid;
    private String abreason;
    private int abtype;
    private int cid;
    private String coursename;
    private String ctime;
    private int openmodel;
    private String taskname;
    private int termnum;

    /**
     * Integer rather than int, so it is null when never set, and unboxing that null into an int
     * throws NullPointerException.
     */
    private Integer appealstatus;

    public Integer getAppealstatus() {
        return appealstatus;
    }

    public void setAppealstatus(Integer appealstatus) {
        this.appealstatus = appealstatus;
    }

    public String getAbcode() {
        return abcode;
    }

    public void setAbcode(String abcode) {
        this.abcode = abcode;
    }

    public int getAbid() {
        return abid;
    }

    public void setAbid(int abid) {
        this.abid = abid;
    }

    public String getAbreason() {
        return abreason;
    }

    public void setAbreason(String abreason) {
        this.abreason = abreason;
    }

    // abtype: 1 视频学习异常，2 考试行为异常，3 异常频次
    public String getAbtype() {
        // Checks codes in the order 1, 2, 3; for example, after setAbtype(2) this returns the
        // second label. No getter returns the raw int.
        if (abtype == 1) {
            return "视频学习异常";
        }
        if(abtype == 2) {
            return "考试行为异常";
        }
        if(abtype == 3) {
            return "异常频次";
        }
        // Any other code, including the default 0 of an unset field, falls through to "--".
        return "--";
    }

    public void setAbtype(int abtype) {
        this.abtype = abtype;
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

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getOpenmodel() {
        return openmodel;
    }

    public void setOpenmodel(int openmodel) {
        this.openmodel = openmodel;
    }

    public String getTaskname() {
        return taskname;
    }

    public void setTaskname(String taskname) {
        this.taskname = taskname;
    }

    public int getTermnum() {
        return termnum;
    }

    public void setTermnum(int termnum) {
        this.termnum = termnum;
    }
}
