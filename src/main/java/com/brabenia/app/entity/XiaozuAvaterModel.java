/*
 * Stores five String values, including a grade and two name fields, with matching getters and
 * setters and no other behavior.
 */
package com.brabenia.app.entity;

public class XiaozuAvaterModel {


    private String ctime;

    /**
     * The grade is a String, not a number, so summing or comparing grades needs parsing by the
     * caller, and null is possible.
     */
    private String finalgrade;
    private String uname;
    private String uname1;
    private String userhead;

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getFinalgrade() {
        return finalgrade;
    }

    public void setFinalgrade(String finalgrade) {
        this.finalgrade = finalgrade;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUname1() {
        return uname1;
    }

    public void setUname1(String uname1) {
        this.uname1 = uname1;
    }

    public String getUserhead() {
        return userhead;
    }

    public void setUserhead(String userhead) {
        this.userhead = userhead;
    }
}
