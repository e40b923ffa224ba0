package com.brabenia.app.entity;

import java.util.List;

/**
 * A school and its courses.
 */
public class UniversItiesModel {
    private UniversListModel orgdata;
    private List<CourseBean> course;

    public UniversListModel getOrgdata() {
        return orgdata;
    }

    public void setOrgdata(UniversListModel orgdata) {
        this.orgdata = orgdata;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    public static class CourseBean extends TypeInfoModel {
    }
}
