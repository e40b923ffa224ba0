/*
 * Holds one row of list data as a plain mutable bean: each private field has one getter and one
 * setter that only read or write that field, with no validation, copying or derived values. The
 * class declares no constructor, so an instance comes from the implicit no-argument one with every
 * int at 0 and every String at null until a setter runs. Because of that, a 0 read from any int
 * getter cannot tell a stored zero from a value that was never set.
 */
package com.brabenia.app.entity;

/**
 * 互批列表
 */
public class HuPiModel {
    private String user_headurl;
    /**
     * wyipi, ybp and bptotal are stored separately; no method derives one from the others or
     * checks how they relate, so whoever fills them must keep them consistent.
     */
    private int wyipi;
    private int ybp;
    private int bptotal;
    private int examid;
    private String etitle;
    private int termnum;
    private String coursename;
    private int openmodel;
    private String starttime;
    private String endtime;
    /**
     * handoutnum and waitnum are independent as well; setting one never updates the other.
     */
    private int handoutnum; // 交卷理论值
    private int waitnum;    // 待批量
    private int cid;
    private int mainseid;
    private int stuid;
    private String remarktime;
    /**
     * score is a String, as is totalscore, so numeric use needs parsing first:
     * Double.parseDouble("85.5") yields 85.5, while a null score throws NullPointerException and
     * non-numeric text throws NumberFormatException.
     */
    private String score;
    private int evasstatus;
    private String truename;
    private String username;
    /**
     * remark_time is a field of its own, apart from remarktime; setRemark_time and setRemarktime
     * each write only their own field, so a reader must call the getter that matches whichever one
     * was filled.
     */
    private String remark_time;
    private String totalscore;
    private int evasid;
    private int seid;
    /**
     * isinanswer, evasstatus and the other int codes hold whatever value the caller sets; the
     * class defines no allowed range for any of them.
     */
    private int isinanswer;
    private int sesuffix;
    private int uid;
    private String phone;
    private String code;
    private String remarker;

    public String getUser_headurl() {
        return user_headurl;
    }

    public void setUser_headurl(String user_headurl) {
        this.user_headurl = user_headurl;
    }

    public int getWyipi() {
        return wyipi;
    }

    public void setWyipi(int wyipi) {
        this.wyipi = wyipi;
    }

    public int getYbp() {
        return ybp;
    }

    public void setYbp(int ybp) {
        this.ybp = ybp;
    }

    public int getBptotal() {
        return bptotal;
    }

    public void setBptotal(int bptotal) {
        this.bptotal = bptotal;
    }

    public int getExamid() {
        return examid;
    }

    public void setExamid(int examid) {
        this.examid = examid;
    }

    public String getEtitle() {
        return etitle;
    }

    public void setEtitle(String etitle) {
        this.etitle = etitle;
    }

    public int getTermnum() {
        return termnum;
    }

    public void setTermnum(int termnum) {
        this.termnum = termnum;
    }

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public int getOpenmodel() {
        return openmodel;
    }

    public void setOpenmodel(int openmodel) {
        this.openmodel = openmodel;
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

    public int getHandoutnum() {
        return handoutnum;
    }

    public void setHandoutnum(int handoutnum) {
        this.handoutnum = handoutnum;
    }

    public int getWaitnum() {
        return waitnum;
    }

    public void setWaitnum(int waitnum) {
        this.waitnum = waitnum;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getMainseid() {
        return mainseid;
    }

    public void setMainseid(int mainseid) {
        this.mainseid = mainseid;
    }

    public int getStuid() {
        return stuid;
    }

    public void setStuid(int stuid) {
        this.stuid = stuid;
    }

    public String getRemarktime() {
        return remarktime;
    }

    public void setRemarktime(String remarktime) {
        this.remarktime = remarktime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getEvasstatus() {
        return evasstatus;
    }

    public void setEvasstatus(int evasstatus) {
        this.evasstatus = evasstatus;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTotalscore() {
        return totalscore;
    }

    public void setTotalscore(String totalscore) {
        this.totalscore = totalscore;
    }

    public int getEvasid() {
        return evasid;
    }

    public void setEvasid(int evasid) {
        this.evasid = evasid;
    }

    public int getSeid() {
        return seid;
    }

    public void setSeid(int seid) {
        this.seid = seid;
    }

    public int getIsinanswer() {
        return isinanswer;
    }

    public void setIsinanswer(int isinanswer) {
        this.isinanswer = isinanswer;
    }

    public int getSesuffix() {
        return sesuffix;
    }

    public void setSesuffix(int sesuffix) {
        this.sesuffix = sesuffix;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRemarker() {
        return remarker;
    }

    public void setRemarker(String remarker) {
        this.remarker = remarker;
    }

    /**
     * Reads remark_time, not remarktime, so the two getters can return different values for the
     * same instance.
     */
    public String getRemark_time() {
        return remark_time;
    }

    public void setRemark_time(String remark_time) {
        this.remark_time = remark_time;
    }

    /**
     * status and the two anonymous fields are declared after the accessors, which changes nothing
     * at run time; like the other ints they start at 0.
     */
    private int status;
    private int isanonymous;
    /**
     * is_anonymous and isanonymous are independent ints with their own accessor pairs; setting one
     * leaves the other unchanged, so code that writes one and reads the other sees the default 0.
     */
    private int is_anonymous;
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsanonymous() {
        return isanonymous;
    }

    public void setIsanonymous(int isanonymous) {
        this.isanonymous = isanonymous;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }
}
