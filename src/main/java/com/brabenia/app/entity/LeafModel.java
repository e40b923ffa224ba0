/*
 * Holds one task item as a Serializable bean: ids and type codes as ints, times, names and other
 * text as Strings, and four booleans (classlock, select, is_show, is_xx). Every accessor only
 * reads or writes its own field; nothing here checks ranges or parses the time strings. Apart from
 * lr_status, which starts at -1, every int starts at 0, every boolean at false and every String at
 * null.
 */
package com.brabenia.app.entity;

import java.io.Serializable;

/**
 * All fields, including the four booleans, go into the serialized form, so a deserialized copy
 * keeps their values.
 */
public class LeafModel implements Serializable {
    private boolean classlock;// 判断是否锁定
    /**
     * start_time, end_time and resetime are kept as text; no method compares them, so an end
     * before a start is stored as given, and ordering them needs parsing.
     */
    private String start_time;
    private String end_time;
    private String resetime;
    private boolean select;
    /**
     * -1 lies outside the 0, 1 and 2 codes listed beside it, so a fresh instance reads differently
     * from all of them until setLr_status is called.
     */
    private int lr_status = -1; //0 图片 1 音频  2 视频
    private boolean is_show;
    private boolean is_xx;//判断是否显示箭头
    private int about_id;
    private int appendix;// 作业附件
    private int appendix_v;// 考试附件
    private int audit_status;//1 审核中
    private String classarea;
    private int course_id;//课程编号
    private int from_osid;//分享是3
    private int is_part;//还分为part
    private int is_task;
    private int online_status;//不是课程是报名状态 是课程是0不可分享
    private int other_id;//如果是part的值为 1
    /**
     * parent_id, part_id and task_id are plain ints; nothing here resolves them to other objects
     * or checks that they match.
     */
    private int parent_id;
    private int part_id;//课程的part_id
    /**
     * part_type and task_mode are separate int codes while task_type is a String; none of the
     * three is derived from another.
     */
    private int part_type;//课程类型 是音频还是  视频
    private int pop_rule;
    private int pop_time;
    private int task_id;//子任务id
    private int task_mode;//课程的类型
    private String task_name;//课程的title
    private int task_sort;
    private int task_status;//1是才有 分享
    private String task_type;//视频标注

    public boolean isClasslock() {
        return classlock;
    }

    public void setClasslock(boolean classlock) {
        this.classlock = classlock;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getResetime() {
        return resetime;
    }

    public void setResetime(String resetime) {
        this.resetime = resetime;
    }

    public int getLr_status() {
        return lr_status;
    }

    public void setLr_status(int lr_status) {
        this.lr_status = lr_status;
    }

    /**
     * Getter names put is before the field name, giving isIs_show and isIs_xx, so bean-style tools
     * see the properties as is_show and is_xx.
     */
    public boolean isIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isIs_xx() {
        return is_xx;
    }

    public void setIs_xx(boolean is_xx) {
        this.is_xx = is_xx;
    }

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

    public int getPop_rule() {
        return pop_rule;
    }

    public void setPop_rule(int pop_rule) {
        this.pop_rule = pop_rule;
    }

    public int getPop_time() {
        return pop_time;
    }

    public void setPop_time(int pop_time) {
        this.pop_time = pop_time;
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

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    /**
     * df_cont and df_title are declared after the other accessors, which has no run-time effect;
     * MlTaolunModel carries fields with the same two names, but nothing here copies values between
     * the classes.
     */
    private String df_cont;
    private String df_title;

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

    /**
     * task_resume also starts null and changes only through setTask_resume.
     */
    private String task_resume;
    public String getTask_resume() {
        return task_resume;
    }

    public void setTask_resume(String task_resume) {
        this.task_resume = task_resume;
    }
}
