package com.brabenia.app.entity;

/**
 * A department and plan year to filter tasks by.
 */
public class ZyTypeModel {
    private int deptid;
    private String deptname;
    private int planyear;
    private boolean select;

    public int getDeptid() {
        return deptid;
    }

    public void setDeptid(int deptid) {
        this.deptid = deptid;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public int getPlanyear() {
        return planyear;
    }

    public void setPlanyear(int planyear) {
        this.planyear = planyear;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
