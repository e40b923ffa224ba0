/*
 * Pairs a task type id and name with a selection flag, all stored and returned unchanged.
 */
package com.brabenia.app.entity;

import java.io.Serializable;

public class TaskTypeModel implements Serializable {


    private  boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * cdata_id : 1
     * cdata_name : 连接
     */

    private Integer cdata_id;
    private String cdata_name;

    /**
     * cdata_id is a boxed Integer, so it stays null until set, and unboxing it to int at that
     * point throws NullPointerException.
     */
    public Integer getCdata_id() {
        return cdata_id;
    }

    public void setCdata_id(Integer cdata_id) {
        this.cdata_id = cdata_id;
    }

    public String getCdata_name() {
        return cdata_name;
    }

    public void setCdata_name(String cdata_name) {
        this.cdata_name = cdata_name;
    }
}
