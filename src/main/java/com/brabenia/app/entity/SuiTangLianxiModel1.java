/*
 * Groups a name and an int count with a list of SuiTangLianxiModel children; worksnum is set on
 * its own, so nothing keeps it equal to the size of children.
 */
package com.brabenia.app.entity;

import java.util.List;

/**
 * 随堂练习
 */
public class SuiTangLianxiModel1 {

    private String partname;
    private int worksnum;
    /**
     * children is null until setChildren runs, and the setter keeps the caller's list itself, so
     * later changes to that list show through getChildren.
     */
    private List<SuiTangLianxiModel> children;

    public String getPartname() {
        return partname;
    }

    public void setPartname(String partname) {
        this.partname = partname;
    }

    public int getWorksnum() {
        return worksnum;
    }

    public void setWorksnum(int worksnum) {
        this.worksnum = worksnum;
    }

    public List<SuiTangLianxiModel> getChildren() {
        return children;
    }

    public void setChildren(List<SuiTangLianxiModel> children) {
        this.children = children;
    }
}
