/*
 * Carries two unrelated value sets: four strings filled by the four-argument constructor, and an
 * int id plus a name filled by the (int, String) constructor. Whichever constructor runs, the
 * other set stays at its defaults, null strings and id 0, until its setters are called.
 */
package com.brabenia.app.entity;

public class Icon {
    private String xxmc;// 学习模块
    private String symd;
    private String sycj;
    private String sjzt;

    public Icon(String xxmc, String symd, String sycj, String sjzt) {
        this.xxmc = xxmc;
        this.symd = symd;
        this.sycj = sycj;
        this.sjzt = sjzt;
    }

    public String getXxmc() {
        return xxmc;
    }

    public void setXxmc(String xxmc) {
        this.xxmc = xxmc;
    }

    public String getSymd() {
        return symd;
    }

    public void setSymd(String symd) {
        this.symd = symd;
    }

    public String getSycj() {
        return sycj;
    }

    public void setSycj(String sycj) {
        this.sycj = sycj;
    }

    public String getSjzt() {
        return sjzt;
    }

    public void setSjzt(String sjzt) {
        this.sjzt = sjzt;
    }

    private int iId;
    private String iName;

    /**
     * Leaves all six fields at their defaults, so every value must come from the setters.
     */
    public Icon() {
        super();
        //空的构造函数
    }

    public Icon(int iId, String iName) {
        super();
        this.iId = iId;
        this.iName = iName;
    }

    public int getiId() {
        return iId;
    }

    public String getiName() {
        return iName;
    }

    public void setiId(int iId) {
        this.iId = iId;
    }

    public void setiName(String iName) {
        this.iName = iName;
    }

}
