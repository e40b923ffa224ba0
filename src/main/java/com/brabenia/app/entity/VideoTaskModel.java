/*
 * Carries seven values about one task, four int and three String, through plain getter and setter
 * pairs with no logic between them. An instance not yet filled in reports 0 for every int and null
 * for every String.
 */
package com.brabenia.app.entity;

public class VideoTaskModel {

 
    /**
     * The two time values are kept as unparsed Strings, so any date format, comparison or ordering
     * is left to the caller.
     */
    private String lr_lasttime;
    private int lr_status;
    private String start_time;
    private int task_id;
    private int view_length;
    private int  cumulative;
    /**
     * Any int is accepted; the class attaches no meaning to particular values.
     */
    private int  is_checked;

    public int getIs_checked() {
        return is_checked;
    }

    public void setIs_checked(int is_checked) {
        this.is_checked = is_checked;
    }

    public int getCumulative() {

        return cumulative;
    }

    public void setCumulative(int cumulative) {
        this.cumulative = cumulative;
    }

    public String getLr_lasttime() {
        return lr_lasttime;
    }

    public void setLr_lasttime(String lr_lasttime) {
        this.lr_lasttime = lr_lasttime;
    }

    public int getLr_status() {
        return lr_status;
    }

    public void setLr_status(int lr_status) {
        this.lr_status = lr_status;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getView_length() {
        return view_length;
    }

    public void setView_length(int view_length) {
        this.view_length = view_length;
    }
}
