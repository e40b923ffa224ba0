/*
 * Holds one record's status values as a Serializable bean, so instances can go through Java
 * serialization with all thirteen fields written. Every accessor reads or writes only its own
 * field. The class relies on the serial version the JVM computes from its structure; changing its
 * fields or methods usually changes that value, and instances serialized earlier then fail with
 * InvalidClassException.
 */
package com.brabenia.app.entity;

import java.io.Serializable;

public class KechengChufaModel implements Serializable{
    private int studyid;
    private int termnum;
    private int openmodel;
    private String coursename;
    private int abvideo;
    private int abexam;
    private int frequency;
    private int disable_status;
    private String distime;
    private String oprator;
    private int cid;
    /**
     * appealstatus is a String while astatus is an Integer; no method keeps the two in step.
     */
    private String appealstatus;
    /**
     * astatus is the only wrapper-typed field, so it can be null where the int fields default to
     * 0; unboxing a null getAstatus() into an int throws NullPointerException.
     */
    private Integer astatus;

    public String getAppealstatus() {
        return appealstatus;
    }

    public void setAppealstatus(String appealstatus) {
        this.appealstatus = appealstatus;
    }

    public Integer getAstatus() {
        return astatus;
    }

    public void setAstatus(Integer astatus) {
        this.astatus = astatus;
    }

    public int getStudyid() {
        return studyid;
    }

    public void setStudyid(int studyid) {
        this.studyid = studyid;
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

    public int getAbvideo() {
        return abvideo;
    }

    public void setAbvideo(int abvideo) {
        this.abvideo = abvideo;
    }

    public int getAbexam() {
        return abexam;
    }

    public void setAbexam(int abexam) {
        this.abexam = abexam;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getDisable_status() {
        return disable_status;
    }

    public void setDisable_status(int disable_status) {
        this.disable_status = disable_status;
    }

    public String getDistime() {
        return distime;
    }

    public void setDistime(String distime) {
        this.distime = distime;
    }

    public String getOprator() {
        return oprator;
    }

    public void setOprator(String oprator) {
        this.oprator = oprator;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }
}
