package com.brabenia.app.entity;

import java.util.List;

/**
 * 课程分类 (a first-level course category with its second-level children).
 */
public class ClassTypeModel {
    private int cdid;
    private String name;
    private int type;
    private boolean select;
    private List<ChildBean> child;

    public int getCdid() {
        return cdid;
    }

    public void setCdid(int cdid) {
        this.cdid = cdid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    public static class ChildBean {
        private int cdid;
        private String name;
        private boolean select;

        public int getCdid() {
            return cdid;
        }

        public void setCdid(int cdid) {
            this.cdid = cdid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
