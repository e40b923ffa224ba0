package com.brabenia.app.entity;

/**
 * 消息分类 (a message category tab and its unread count sl).
 */
public class MessageTypeModel {
    private String name;
    private String typeid;
    private int cdataid;
    private String cdataname;
    private int type;
    private int sl;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public int getCdataid() {
        return cdataid;
    }

    public void setCdataid(int cdataid) {
        this.cdataid = cdataid;
    }

    public String getCdataname() {
        return cdataname;
    }

    public void setCdataname(String cdataname) {
        this.cdataname = cdataname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSl() {
        return sl;
    }

    public void setSl(int sl) {
        this.sl = sl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
