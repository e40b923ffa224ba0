/*
 * Groups three nested parts: a pair of start and end time Strings, a block of rule thresholds and
 * weights, and a list of per-task entries with names and time ranges. The outer class only stores
 * and returns these parts. Each nested class is static, so any part can be built and filled on its
 * own and then attached through the outer setters. No method computes with the weights or compares
 * the times.
 */
package com.brabenia.app.entity;

import java.util.List;

public class XueQianBiDuModel {


    /**
     * Each of the three parts is null until set, so callers reading cinfo, rule or einfo must
     * handle a missing part.
     */
    private CinfoBean cinfo;
    private RuleBean rule;
    private List<EinfoBean> einfo;

    public CinfoBean getCinfo() {
        return cinfo;
    }

    public void setCinfo(CinfoBean cinfo) {
        this.cinfo = cinfo;
    }

    public RuleBean getRule() {
        return rule;
    }

    public void setRule(RuleBean rule) {
        this.rule = rule;
    }

    public List<EinfoBean> getEinfo() {
        return einfo;
    }

    /**
     * Stores the list reference as given, with no copy or null check, so later changes the caller
     * makes to that list show through getEinfo.
     */
    public void setEinfo(List<EinfoBean> einfo) {
        this.einfo = einfo;
    }

    /**
     * Both times are Strings; nothing here checks whether stime comes before etime.
     */
    public static class CinfoBean {

        private String etime;
        private String stime;

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }
    }

    /**
     * Plain holder of thresholds, weights and counts; no method checks that the weights add up to
     * any total or that excellent_grade is above qualified_grade.
     */
    public static class RuleBean {

        private int crule_cert;
        private int crule_complete;
        private int crule_frozen;
        private int crule_share;
        private int discussfull_num; // 讨论全勤条件
        private int excellent_grade;
        private int qualified_grade;
        private int weight_discuss;
        /**
         * Most weights are int, but weight_doc and weight_video are double, so a sum of all
         * weights is a double. For example, weight_video 0.5 plus weight_exam 40 gives 40.5, and
         * storing that sum in an int would truncate it to 40.
         */
        private double weight_doc;
        private int weight_exam;
        private int weight_grade; // 结课成绩
        private int weight_homework;
        private int weight_practice;
        private int weight_progress;
        private int weight_sign;
        private int signfull_num;
        private double weight_video;
        /**
         * The element type is unbounded, so nothing but null can be added through the List<?>
         * reference, and readers get Object elements that they must cast themselves.
         */
        private List<?> group;

        public int getSignfull_num() {
            return signfull_num;
        }

        public void setSignfull_num(int signfull_num) {
            this.signfull_num = signfull_num;
        }

        public int getWeight_sign() {
            return weight_sign;
        }

        public void setWeight_sign(int weight_sign) {
            this.weight_sign = weight_sign;
        }

        public int getCrule_cert() {
            return crule_cert;
        }

        public void setCrule_cert(int crule_cert) {
            this.crule_cert = crule_cert;
        }

        public int getCrule_complete() {
            return crule_complete;
        }

        public void setCrule_complete(int crule_complete) {
            this.crule_complete = crule_complete;
        }

        public int getCrule_frozen() {
            return crule_frozen;
        }

        public void setCrule_frozen(int crule_frozen) {
            this.crule_frozen = crule_frozen;
        }

        public int getCrule_share() {
            return crule_share;
        }

        public void setCrule_share(int crule_share) {
            this.crule_share = crule_share;
        }

        public int getDiscussfull_num() {
            return discussfull_num;
        }

        public void setDiscussfull_num(int discussfull_num) {
            this.discussfull_num = discussfull_num;
        }

        public int getExcellent_grade() {
            return excellent_grade;
        }

        public void setExcellent_grade(int excellent_grade) {
            this.excellent_grade = excellent_grade;
        }

        public int getQualified_grade() {
            return qualified_grade;
        }

        public void setQualified_grade(int qualified_grade) {
            this.qualified_grade = qualified_grade;
        }

        public int getWeight_discuss() {
            return weight_discuss;
        }

        public void setWeight_discuss(int weight_discuss) {
            this.weight_discuss = weight_discuss;
        }

        public double getWeight_doc() {
            return weight_doc;
        }

        public void setWeight_doc(double weight_doc) {
            this.weight_doc = weight_doc;
        }

        public int getWeight_exam() {
            return weight_exam;
        }

        public void setWeight_exam(int weight_exam) {
            this.weight_exam = weight_exam;
        }

        public int getWeight_grade() {
            return weight_grade;
        }

        public void setWeight_grade(int weight_grade) {
            this.weight_grade = weight_grade;
        }

        public int getWeight_homework() {
            return weight_homework;
        }

        public void setWeight_homework(int weight_homework) {
            this.weight_homework = weight_homework;
        }

        public int getWeight_practice() {
            return weight_practice;
        }

        public void setWeight_practice(int weight_practice) {
            this.weight_practice = weight_practice;
        }

        public int getWeight_progress() {
            return weight_progress;
        }

        public void setWeight_progress(int weight_progress) {
            this.weight_progress = weight_progress;
        }

        public double getWeight_video() {
            return weight_video;
        }

        public void setWeight_video(double weight_video) {
            this.weight_video = weight_video;
        }

        public List<?> getGroup() {
            return group;
        }

        /**
         * Stores the reference as passed, so the caller and this object share one list.
         */
        public void setGroup(List<?> group) {
            this.group = group;
        }
    }

    /**
     * One entry per task: a name and two time Strings, all null until set. einfo may hold any
     * number of these, including none.
     */
    public static class EinfoBean {

        private String tasketime;
        private String taskstime;
        private String taskname;

        public String getTasketime() {
            return tasketime;
        }

        public void setTasketime(String tasketime) {
            this.tasketime = tasketime;
        }

        public String getTaskstime() {
            return taskstime;
        }

        public void setTaskstime(String taskstime) {
            this.taskstime = taskstime;
        }

        public String getTaskname() {
            return taskname;
        }

        public void setTaskname(String taskname) {
            this.taskname = taskname;
        }
    }


}
