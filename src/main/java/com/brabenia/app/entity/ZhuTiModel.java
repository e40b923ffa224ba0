/*
 * Stores twenty-two fields: int ids and codes, course name and term, several title and content
 * Strings, two person names, two avatar-related Strings and two int counters. Every method is a
 * plain getter or setter. No field is derived from another, so replynum and praisenum change only
 * when a caller sets them.
 */
package com.brabenia.app.entity;

public class ZhuTiModel {


    private int suffix;

    private int dfid;  //话题id

    private int dftype;

    /**
     * createtime is a String while ctime is an int; they are separate fields, and nothing converts
     * between them or keeps them equal.
     */
    private String createtime;

    private int originalid;

    private String coursename;
    private int openmodel;

    private int termnum;
    private int ctime;

    private String acttitle;
    /**
     * Both counters accept any int, including negatives, and default to 0.
     */
    private int replynum; //评论数

    private int praisenum;  //点赞数

    private String dftitle;

    private String dfcont;

    private String username;

    private String truename;

    /**
     * As far as this class goes, drid, dfid and originalid are unrelated ints. Setting one does
     * not touch the others, and 0 is both the default and a storable value.
     */
    private int drid;

    private String replycont;
    /**
     * ptitle and pcont stay null unless set, so display code must handle a null parent title or
     * content.
     */
    private String ptitle; // 父评的标题
    private String pcont; // 父评的内容

    /**
     * Two separate image-related Strings; neither getter falls back to the other when null.
     */
    private String userheadurl;

    private String userthumbhead;

    public int getSuffix() {
        return suffix;
    }

    public void setSuffix(int suffix) {
        this.suffix = suffix;
    }

    public int getDfid() {
        return dfid;
    }

    public void setDfid(int dfid) {
        this.dfid = dfid;
    }

    public int getDftype() {
        return dftype;
    }

    public void setDftype(int dftype) {
        this.dftype = dftype;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getOriginalid() {
        return originalid;
    }

    public void setOriginalid(int originalid) {
        this.originalid = originalid;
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

    public int getTermnum() {
        return termnum;
    }

    public void setTermnum(int termnum) {
        this.termnum = termnum;
    }

    public String getActtitle() {
        return acttitle;
    }

    public void setActtitle(String acttitle) {
        this.acttitle = acttitle;
    }

    public int getReplynum() {
        return replynum;
    }

    public void setReplynum(int replynum) {
        this.replynum = replynum;
    }

    public int getPraisenum() {
        return praisenum;
    }

    public void setPraisenum(int praisenum) {
        this.praisenum = praisenum;
    }


    public String getDftitle() {
        return dftitle;
    }

    public void setDftitle(String dftitle) {
        this.dftitle = dftitle;
    }

    public String getDfcont() {
        return dfcont;
    }

    public void setDfcont(String dfcont) {
        this.dfcont = dfcont;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public int getDrid() {
        return drid;
    }

    public void setDrid(int drid) {
        this.drid = drid;
    }

    public String getReplycont() {
        return replycont;
    }

    public void setReplycont(String replycont) {
        this.replycont = replycont;
    }

    public String getPtitle() {
        return ptitle;
    }

    public void setPtitle(String ptitle) {
        this.ptitle = ptitle;
    }

    public String getPcont() {
        return pcont;
    }

    public void setPcont(String pcont) {
        this.pcont = pcont;
    }

    public String getUserheadurl() {
        return userheadurl;
    }

    public void setUserheadurl(String userheadurl) {
        this.userheadurl = userheadurl;
    }

    public String getUserthumbhead() {
        return userthumbhead;
    }

    public void setUserthumbhead(String userthumbhead) {
        this.userthumbhead = userthumbhead;
    }

    /**
     * These accessors sit at the end of the class but behave like the rest. Because ctime is an
     * int, a caller holding a String time must convert it before calling setCtime.
     */
    public int getCtime() {
        return ctime;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }
}
