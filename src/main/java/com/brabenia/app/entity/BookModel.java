/*
 * Plain value holder for a record keyed by cm_id and linked to a course through course_id. It has
 * text fields for title, cover, edition, author, press and link, the ints cm_type and operation,
 * and create and update times. The accessors only store and return values.
 */
package com.brabenia.app.entity;

public class BookModel {

    private int cm_id;
    private int course_id;
    private String cm_title;
    private String cm_cover;
    private String cm_edition;
    private String cm_author;
    private String cm_press;
    /**
     * cm_link and cm_cover are stored as given, with no check that they are well-formed.
     */
    private String cm_link;
    /**
     * cm_type and operation are raw int codes with no allowed values defined here, and an unset
     * one reads as 0.
     */
    private int cm_type;
    /**
     * Both times are Strings kept in whatever format they arrive in; nothing here parses, compares
     * or orders them.
     */
    private String create_time;
    private String update_time;
    private int operation;

    public int getCm_id() {
        return cm_id;
    }

    public void setCm_id(int cm_id) {
        this.cm_id = cm_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getCm_title() {
        return cm_title;
    }

    public void setCm_title(String cm_title) {
        this.cm_title = cm_title;
    }

    public String getCm_cover() {
        return cm_cover;
    }

    public void setCm_cover(String cm_cover) {
        this.cm_cover = cm_cover;
    }

    public String getCm_edition() {
        return cm_edition;
    }

    public void setCm_edition(String cm_edition) {
        this.cm_edition = cm_edition;
    }

    public String getCm_author() {
        return cm_author;
    }

    public void setCm_author(String cm_author) {
        this.cm_author = cm_author;
    }

    public String getCm_press() {
        return cm_press;
    }

    public void setCm_press(String cm_press) {
        this.cm_press = cm_press;
    }

    public String getCm_link() {
        return cm_link;
    }

    public void setCm_link(String cm_link) {
        this.cm_link = cm_link;
    }

    public int getCm_type() {
        return cm_type;
    }

    public void setCm_type(int cm_type) {
        this.cm_type = cm_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }
}
