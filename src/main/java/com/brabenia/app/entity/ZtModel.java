/*
 * Stores twenty-three fields for one entry: int ids, a parent id, a sort position, status and flag
 * codes, task_name, task_resume and task_type Strings, and title and content Strings. All methods
 * are plain getters and setters. The class never relates parent_id to part_id and never reads
 * is_task or is_part to decide anything.
 */
package com.brabenia.app.entity;

public class ZtModel {


    /**
     * The id fields are all int and default to 0 when unset, so a missing parent_id reads the same
     * as a stored 0.
     */
    private int part_id;
    private int part_type;
    private int course_id;
    private int parent_id;
    private int from_osid;
    private int is_task;
    private int task_id;
    private int task_mode;
    private String task_name;
    private String task_resume;
    /**
     * task_sort is only stored; sorting a list of these entries is left to the caller, and equal
     * values are not prevented.
     */
    private int task_sort;
    private int task_status;
    private int online_status;

    /**
     * task_type is a String while task_mode, part_type and the other codes are int, so comparisons
     * on it need equals rather than ==.
     */
    private String task_type;

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    /**
     * These fields sit after the task_type accessors; declaration order has no effect on how the
     * getters and setters behave.
     */
    private int appendix;
    /**
     * appendix and appendix_v are independent ints; nothing keeps one in step with the other.
     */
    private int appendix_v;
    private int audit_status;
    private String classarea;
    private String df_cont;
    private String df_title;

    /**
     * is_part and is_task are int codes, not booleans, so any int value can be stored in either.
     */
    private int is_part;
    private int other_id;
    private int about_id;


    /**
     * other_id and about_id are separate ints, with no link enforced between them or to task_id.
     */
    public int getAbout_id() {
        return about_id;
    }

    public void setAbout_id(int about_id) {
        this.about_id = about_id;
    }

    public int getAppendix() {
        return appendix;
    }

    public void setAppendix(int appendix) {
        this.appendix = appendix;
    }

    public int getAppendix_v() {
        return appendix_v;
    }

    public void setAppendix_v(int appendix_v) {
        this.appendix_v = appendix_v;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public String getClassarea() {
        return classarea;
    }

    public void setClassarea(String classarea) {
        this.classarea = classarea;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getDf_cont() {
        return df_cont;
    }

    public void setDf_cont(String df_cont) {
        this.df_cont = df_cont;
    }

    public String getDf_title() {
        return df_title;
    }

    public void setDf_title(String df_title) {
        this.df_title = df_title;
    }

    public int getFrom_osid() {
        return from_osid;
    }

    public void setFrom_osid(int from_osid) {
        this.from_osid = from_osid;
    }

    public int getIs_part() {
        return is_part;
    }

    public void setIs_part(int is_part) {
        this.is_part = is_part;
    }

    public int getIs_task() {
        return is_task;
    }

    public void setIs_task(int is_task) {
        this.is_task = is_task;
    }

    public int getOnline_status() {
        return online_status;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public int getOther_id() {
        return other_id;
    }

    public void setOther_id(int other_id) {
        this.other_id = other_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getPart_id() {
        return part_id;
    }

    public void setPart_id(int part_id) {
        this.part_id = part_id;
    }

    public int getPart_type() {
        return part_type;
    }

    public void setPart_type(int part_type) {
        this.part_type = part_type;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getTask_mode() {
        return task_mode;
    }

    public void setTask_mode(int task_mode) {
        this.task_mode = task_mode;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getTask_resume() {
        return task_resume;
    }

    public void setTask_resume(String task_resume) {
        this.task_resume = task_resume;
    }

    public int getTask_sort() {
        return task_sort;
    }

    public void setTask_sort(int task_sort) {
        this.task_sort = task_sort;
    }

    public int getTask_status() {
        return task_status;
    }

    public void setTask_status(int task_status) {
        this.task_status = task_status;
    }
}
