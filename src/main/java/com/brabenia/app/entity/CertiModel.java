/*
 * Plain holder for a record keyed by scid, with coursename, orgname and certdome texts, a termnum,
 * and two int codes, openmodel and cpstatus. Its accessors only store and return values.
 */
package com.brabenia.app.entity;

public class CertiModel {

    private int scid;
    private String coursename;
    /**
     * openmodel and cpstatus are raw int codes with no allowed values defined here; an unset one
     * reads as 0.
     */
    private int openmodel;
    private int termnum;
    private String orgname;
    /**
     * certdome is returned exactly as set, with no check on its content.
     */
    private String certdome;
    private int cpstatus;
    public String getCertdome() {
        return certdome;
    }

    public void setCertdome(String certdome) {
        this.certdome = certdome;
    }

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public int getCpstatus() {
        return cpstatus;
    }

    public void setCpstatus(int cpstatus) {
        this.cpstatus = cpstatus;
    }

    public int getOpenmodel() {
        return openmodel;
    }

    public void setOpenmodel(int openmodel) {
        this.openmodel = openmodel;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public int getScid() {
        return scid;
    }

    public void setScid(int scid) {
        this.scid = scid;
    }

    public int getTermnum() {
        return termnum;
    }

    public void setTermnum(int termnum) {
        this.termnum = termnum;
    }
}
