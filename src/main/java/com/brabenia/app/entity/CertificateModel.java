/*
 * Plain holder for three int settings, crule_cert, qualified_grade and excellent_grade, and three
 * texts, cname, oname and coverurl, all stored and returned as given.
 */
package com.brabenia.app.entity;

public class CertificateModel {

    private int crule_cert;
    /**
     * The two grade values are independent ints; this class neither orders them nor compares any
     * score against them.
     */
    private int qualified_grade;
    private int excellent_grade;
    private String cname;
    private String oname;
    /**
     * coverurl is kept as plain text with no format check.
     */
    private String coverurl;

    public int getCrule_cert() {
        return crule_cert;
    }

    public void setCrule_cert(int crule_cert) {
        this.crule_cert = crule_cert;
    }

    public int getQualified_grade() {
        return qualified_grade;
    }

    public void setQualified_grade(int qualified_grade) {
        this.qualified_grade = qualified_grade;
    }

    public int getExcellent_grade() {
        return excellent_grade;
    }

    public void setExcellent_grade(int excellent_grade) {
        this.excellent_grade = excellent_grade;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getOname() {
        return oname;
    }

    public void setOname(String oname) {
        this.oname = oname;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public void setCoverurl(String coverurl) {
        this.coverurl = coverurl;
    }
}
