/*
 * Plain record of three ints and two Strings, with one getter and setter each and no checks; unset
 * ints read as 0 and unset Strings as null.
 */
package com.brabenia.app.entity;

public class SnapInfoModel {

    private int seo_id;
    /**
     * create_time is kept as a String, so sorting or comparing records by time needs parsing by
     * the caller.
     */
    private String create_time;
    private int seo_status;
    private String seo_pic;
    private int catchtype;

    public int getSeo_id() {
        return seo_id;
    }

    public void setSeo_id(int seo_id) {
        this.seo_id = seo_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getSeo_status() {
        return seo_status;
    }

    public void setSeo_status(int seo_status) {
        this.seo_status = seo_status;
    }

    public String getSeo_pic() {
        return seo_pic;
    }

    public void setSeo_pic(String seo_pic) {
        this.seo_pic = seo_pic;
    }

    public int getCatchtype() {
        return catchtype;
    }

    public void setCatchtype(int catchtype) {
        this.catchtype = catchtype;
    }
}
