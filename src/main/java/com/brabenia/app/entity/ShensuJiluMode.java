/*
 * Plain record of ints, Strings and one Integer, with a getter and setter for each field and no
 * logic; unset ints read as 0, while unset Strings and the Integer read as null.
 */
package com.brabenia.app.entity;

public class ShensuJiluMode {

    private int cid;
    private String coursename;
    private int openmodel;
    private String taskname;
    public String getTaskname() {
        return taskname;
    }
    public void setTaskname(String taskname) {
        this.taskname = taskname;
    }
    public int getAppealid() {
        return appealid;
    }
    public void setAppealid(int appealid) {
        this.appealid = appealid;
    }

    /**
     * appealid is declared after its accessors, but it is an ordinary instance field like the
     * others; where it sits in the source has no effect.
     */
    private int appealid;
    private int abid;
    private String aresult;
    /**
     * astatus is an Integer rather than an int, so it stays null until set, and unboxing
     * getAstatus() into an int before then throws NullPointerException.
     */
    private Integer astatus;
    private String atype;
    private String acode;
    /**
     * ctime is kept as a raw String with no format check, so ordering records by it needs parsing
     * by the caller.
     */
    private String ctime;
    private int termnum;

    public String getAcode() {
        return acode;
    }

    public void setAcode(String acode) {
        this.acode = acode;
    }

    public String getAtype() {
        return atype;
    }

    public void setAtype(String atype) {
        this.atype = atype;
    }

    public int getAbid() {
        return abid;
    }

    public void setAbid(int abid) {
        this.abid = abid;
    }

    public Integer getAstatus() {
        return astatus;
    }

    public void setAstatus(Integer astatus) {
        this.astatus = astatus;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getAresult() {
        return aresult;
    }

    public void setAresult(String aresult) {
        this.aresult = aresult;
    }

    public int getTermnum() {
        return termnum;
    }

    public void setTermnum(int termnum) {
        this.termnum = termnum;
    }

    public int getOpenmodel() {
        return openmodel;
    }

    public void setOpenmodel(int openmodel) {
        this.openmodel = openmodel;
    }

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }
}
