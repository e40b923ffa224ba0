package com.brabenia.app.entity;

/**
 * 院校/院系/专业 choice: type 2 is a department, 3 a major, others a school.
 */
public class GetortModel {
    private int orgid;
    private String orgname;
    private int type;

    public int getOrgid() {
        return orgid;
    }

    public void setOrgid(int orgid) {
        this.orgid = orgid;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
