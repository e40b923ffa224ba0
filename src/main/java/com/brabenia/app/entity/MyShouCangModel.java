package com.brabenia.app.entity;

/**
 * 我的收藏 (a collected course).
 */
public class MyShouCangModel {
    private int cid;
    private String cname;
    private String coverurl;
    private String cstatus;
    private String uname;
    private String oname;
    private int studynums;
    private boolean select;
    private boolean bj;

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

    public String getCoverurl() {
        return coverurl;
    }

    public void setCoverurl(String coverurl) {
        this.coverurl = coverurl;
    }

    public String getCstatus() {
        return cstatus;
    }

    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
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

    public int getStudynums() {
        return studynums;
    }

    public void setStudynums(int studynums) {
        this.studynums = studynums;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isBj() {
        return bj;
    }

    public void setBj(boolean bj) {
        this.bj = bj;
    }
}
