package com.brabenia.app.entity;

/**
 * 随堂练习 (one practice, homework or exam task).
 */
public class SuiTangLianxiModel {
    private int eid;
    private String taskname;
    private int partid;
    private String partname;
    private String starttime;
    private String endtime;
    private String score;
    private String totalscore;
    private int subnums;
    private int allownum;
    private int worksnum;
    private int marknums;

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public String getTaskname() {
        return taskname;
    }

    public void setTaskname(String taskname) {
        this.taskname = taskname;
    }

    public int getPartid() {
        return partid;
    }

    public void setPartid(int partid) {
        this.partid = partid;
    }

    public String getPartname() {
        return partname;
    }

    public void setPartname(String partname) {
        this.partname = partname;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTotalscore() {
        return totalscore;
    }

    public void setTotalscore(String totalscore) {
        this.totalscore = totalscore;
    }

    public int getSubnums() {
        return subnums;
    }

    public void setSubnums(int subnums) {
        this.subnums = subnums;
    }

    public int getAllownum() {
        return allownum;
    }

    public void setAllownum(int allownum) {
        this.allownum = allownum;
    }

    public int getWorksnum() {
        return worksnum;
    }

    public void setWorksnum(int worksnum) {
        this.worksnum = worksnum;
    }

    public int getMarknums() {
        return marknums;
    }

    public void setMarknums(int marknums) {
        this.marknums = marknums;
    }
}
