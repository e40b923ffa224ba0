/*
 * Holds one option entry made of four cdata values plus a select flag; each accessor only reads or
 * writes its own field.
 */
package com.brabenia.app.entity;

/**
 * 举报
 */
public class JuBaoModel {
    private int cdata_id;
    private String cdata_code;
    private String cdata_name;
    private String cdata_desc;
    /**
     * select starts false and, being private, changes only through setSelect; its boolean getter
     * is named isSelect, following the bean convention for a property called select.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getCdata_id() {
        return cdata_id;
    }

    public void setCdata_id(int cdata_id) {
        this.cdata_id = cdata_id;
    }

    public String getCdata_code() {
        return cdata_code;
    }

    public void setCdata_code(String cdata_code) {
        this.cdata_code = cdata_code;
    }

    public String getCdata_name() {
        return cdata_name;
    }

    public void setCdata_name(String cdata_name) {
        this.cdata_name = cdata_name;
    }

    public String getCdata_desc() {
        return cdata_desc;
    }

    public void setCdata_desc(String cdata_desc) {
        this.cdata_desc = cdata_desc;
    }
}
