package com.brabenia.app.entity;

/**
 * The course found by a course code or QR code, with the group it joins.
 */
public class ErCodeKcDataModel {
    private int cid;
    private String cname;
    private String coursecoverurl;
    private String uname;
    private String oname;
    private String stime;
    private String etime;
    private int join_course;
    private int join_group_default;
    private int join_group_id;
    private String join_group_name;
    private int gid;
    private String gname;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCoursecoverurl() {
        return coursecoverurl;
    }

    public void setCoursecoverurl(String coursecoverurl) {
        this.coursecoverurl = coursecoverurl;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getOname() {
        return oname;
    }

    public void setOname(String oname) {
        this.oname = oname;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public int getJoin_course() {
        return join_course;
    }

    public void setJoin_course(int join_course) {
        this.join_course = join_course;
    }

    public int getJoin_group_default() {
        return join_group_default;
    }

    public void setJoin_group_default(int join_group_default) {
        this.join_group_default = join_group_default;
    }

    public int getJoin_group_id() {
        return join_group_id;
    }

    public void setJoin_group_id(int join_group_id) {
        this.join_group_id = join_group_id;
    }

    public String getJoin_group_name() {
        return join_group_name;
    }

    public void setJoin_group_name(String join_group_name) {
        this.join_group_name = join_group_name;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }
}
