package com.brabenia.app.util;

import com.brabenia.app.entity.TeacherModel;
import com.brabenia.app.entity.TypeInfoModel;

import java.util.List;

/**
 * A teacher and the teacher's courses.
 */
public class TearchModel {
    private TeacherModel rows;
    private List<CourseBean> course;

    public TeacherModel getRows() {
        return rows;
    }

    public void setRows(TeacherModel rows) {
        this.rows = rows;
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
