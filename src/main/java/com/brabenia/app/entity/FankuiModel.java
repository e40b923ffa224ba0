package com.brabenia.app.entity;

/**
 * 意见反馈 (a feedback entry and its reply).
 */
public class FankuiModel {
    private int type;
    private String task_name;
    private String cname_tname;
    private String fcont;
    private String fileurl;
    private String ftime;
    private String username;
    private String avater;
    private int rstatus;
    private String rcont;
    private String datetime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getCname_tname() {
        return cname_tname;
    }

    public void setCname_tname(String cname_tname) {
        this.cname_tname = cname_tname;
    }

    public String getFcont() {
        return fcont;
    }

    public void setFcont(String fcont) {
        this.fcont = fcont;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public int getRstatus() {
        return rstatus;
    }

    public void setRstatus(int rstatus) {
        this.rstatus = rstatus;
    }

    public String getRcont() {
        return rcont;
    }

    public void setRcont(String rcont) {
        this.rcont = rcont;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
