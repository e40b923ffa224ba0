package com.brabenia.app.entity;

/**
 * A school (院校).
 */
public class UniversListModel {
    private int oid;
    private String name;
    private String logo;
    private String back;
    private String resume;
    private int teachernum;
    private int coursenum;

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public int getTeachernum() {
        return teachernum;
    }

    public void setTeachernum(int teachernum) {
        this.teachernum = teachernum;
    }

    public int getCoursenum() {
        return coursenum;
    }

    public void setCoursenum(int coursenum) {
        this.coursenum = coursenum;
    }
}
