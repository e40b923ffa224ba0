package com.brabenia.app.entity;

/**
 * 学期 (one term of a course; course_id is that term's course).
 */
public class XueQiModel {
    private int course_id;
    private int term_num;

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getTerm_num() {
        return term_num;
    }

    public void setTerm_num(int term_num) {
        this.term_num = term_num;
    }
}
