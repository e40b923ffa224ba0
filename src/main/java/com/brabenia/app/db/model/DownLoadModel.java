/*
 * Describes one row of the xUtils table table_file_download: every field marked @Column is saved
 * to and loaded from the column named in its annotation, while jindu, select and isbj carry no
 * annotation and exist only in memory. Apart from plain accessors, the only logic is the static
 * downloadPath helper, which returns the last slash-separated segment of a string.
 */
package com.brabenia.app.db.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Rows are stored and queried under this table name, so changing it makes the mapping read and
 * write a different table.
 */
@Table(name = "table_file_download")

public class DownLoadModel {
    @Column(name = "download_type")
    private int download_type;
    @Column(name = "cid")
    private int cid;
    @Column(name = "course_js_xx")
    private String course_js_xx;
    @Column(name = "task_download_type")
    private int task_download_type;
    @Column(name = "course_url")
    private String course_url;
    @Column(name = "course_name")
    private String course_name;
    @Column(name = "task_name")
    private String task_name;
    @Column(name = "task_download_size")
    private String task_download_size;
    @Column(name = "download_size")
    private String download_size;
    /**
     * Not a column, so a row loaded from the table comes back with jindu at 0 until code sets it.
     */
    private int jindu;
    @Column(name = "videotc")
    private int videotc;
    @Column(name = "path_url")
    private String path_url;
    boolean select; //是否选中
    boolean isbj;

    public int getJindu() {
        return jindu;
    }

    public void setJindu(int jindu) {
        this.jindu = jindu;
    }

    public int getVideotc() {
        return videotc;
    }

    public void setVideotc(int videotc) {
        this.videotc = videotc;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isIsbj() {
        return isbj;
    }

    public void setIsbj(boolean isbj) {
        this.isbj = isbj;
    }

    public String getPath_url() {
        return path_url;
    }

    public void setPath_url(String path_url) {
        this.path_url = path_url;
    }

    public int getDownload_type() {
        return download_type;
    }

    public void setDownload_type(int download_type) {
        this.download_type = download_type;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCourse_js_xx() {
        return course_js_xx;
    }

    public void setCourse_js_xx(String course_js_xx) {
        this.course_js_xx = course_js_xx;
    }


    /**
     * Returns the text after the last slash: "files/video/a.mp4" gives "a.mp4", and a string with
     * no slash comes back whole. String.split drops trailing empty parts, so "a/b/" gives "b". A
     * null url throws NullPointerException.
     */
    public static String downloadPath(String url) {
        return url.split("/")[url.split("/").length - 1];
    }


    public int getTask_download_type() {
        return task_download_type;
    }

    public void setTask_download_type(int task_download_type) {
        this.task_download_type = task_download_type;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_url() {
        return course_url;
    }

    public void setCourse_url(String course_url) {
        this.course_url = course_url;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getTask_download_size() {
        return task_download_size;
    }

    public void setTask_download_size(String task_download_size) {
        this.task_download_size = task_download_size;
    }

    public String getDownload_size() {
        return download_size;
    }

    public void setDownload_size(String download_size) {
        this.download_size = download_size;
    }

    /**
     * These columns are mapped just like the ones at the top; their place among the methods does
     * not stop them being stored.
     */
    @Column(name = "taskid")
    private int taskid;

    @Column(name = "type")
    private String type;

    @Column(name = "url")
    private String url;

    /**
     * Primary key of the table; autoGen lets the database assign the value when a row is inserted.
     */
    @Column(autoGen = true, isId = true, name = "id")
    private int id;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTaskid() {
        return taskid;
    }

    public void setTaskid(int taskid) {
        this.taskid = taskid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
