/*
 * Holds a studyBean with one study record's counts, averages and status, next to a raw HashMap of
 * further statistics. Both parts are set and read through plain accessors. Nothing here computes,
 * checks or converts values, so every total, average or ratio must arrive already filled in.
 * Because studyBean is a non-static inner class, each instance is tied to an enclosing BaoGaoModel
 * and cannot be created without one.
 */
package com.brabenia.app.entity;

import java.util.HashMap;

public class BaoGaoModel {

    /**
     * Null until setStudy is called; getStudy returns this same object, so changes made through it
     * show up here.
     */
    private studyBean study;
    /**
     * Raw HashMap with no key or value types, so the compiler checks nothing and readers must cast
     * each entry they take out; a missing key reads as null.
     */
    private HashMap studystatics;

    public studyBean getStudy() {
        return study;
    }

    public void setStudy(studyBean study) {
        this.study = study;
    }

    public HashMap getStudystatics() {
        return studystatics;
    }

    public void setStudystatics(HashMap studystatics) {
        this.studystatics = studystatics;
    }

    /**
     * Creating one by hand needs an outer object, as in outer.new studyBean(), because the class
     * is not static.
     */
    public class studyBean {

        /**
         * Int fields default to 0, so a count that was never set cannot be told apart from a real
         * zero.
         */
        private int study_id;
        private int task_id;
        /**
         * Each count ending in _nt has a partner of the same name without the suffix (study_num,
         * study_pdfnum, study_richnum, num_comtest, num_comexam, num_comhomework). The two are
         * stored independently, and nothing keeps them in step.
         */
        private int study_num;
        private int study_num_nt;
        private int study_pdfnum;
        private int study_pdfnum_nt;
        private int study_richnum;
        private int study_richnum_nt;
        private int num_discuss;
        private int study_disnum;
        private int num_comtest;
        private int num_comexam;
        private int num_comhomework;
        /**
         * The averages, progress and finalgrade are Strings kept in whatever text form they were
         * given. Any arithmetic needs the caller to parse them, and an unset one is null rather
         * than 0.
         */
        private String ave_grade;
        private String ave_doc;
        private String ave_video;
        private String ave_test;
        private String ave_exam;
        private String ave_homework;
        private String ave_discuss;
        private String progress;
        /**
         * last_length, like the other ints here, is stored without a range check, so negative
         * values pass through unchanged.
         */
        private int last_length;
        private String finalgrade;
        private int se_suffix_id;
        private int lr_suffix_id;
        /**
         * study_status is a raw int code, and this class defines no allowed values for it.
         */
        private int study_status;
        private int num_comtest_nt;
        private int num_comexam_nt;
        private int num_comhomework_nt;

        /**
         * The getters and setters below hand values straight through; none trims, rounds or
         * rejects input, so a null String set here is returned as null.
         */
        public String getAve_discuss() {
            return ave_discuss;
        }

        public void setAve_discuss(String ave_discuss) {
            this.ave_discuss = ave_discuss;
        }

        public String getAve_doc() {
            return ave_doc;
        }

        public void setAve_doc(String ave_doc) {
            this.ave_doc = ave_doc;
        }

        public String getAve_exam() {
            return ave_exam;
        }

        public void setAve_exam(String ave_exam) {
            this.ave_exam = ave_exam;
        }

        public String getAve_grade() {
            return ave_grade;
        }

        public void setAve_grade(String ave_grade) {
            this.ave_grade = ave_grade;
        }

        public String getAve_homework() {
            return ave_homework;
        }

        public void setAve_homework(String ave_homework) {
            this.ave_homework = ave_homework;
        }

        public String getAve_test() {
            return ave_test;
        }

        public void setAve_test(String ave_test) {
            this.ave_test = ave_test;
        }

        public String getAve_video() {
            return ave_video;
        }

        public void setAve_video(String ave_video) {
            this.ave_video = ave_video;
        }

        public String getFinalgrade() {
            return finalgrade;
        }

        public void setFinalgrade(String finalgrade) {
            this.finalgrade = finalgrade;
        }

        public int getLast_length() {
            return last_length;
        }

        public void setLast_length(int last_length) {
            this.last_length = last_length;
        }

        public int getLr_suffix_id() {
            return lr_suffix_id;
        }

        public void setLr_suffix_id(int lr_suffix_id) {
            this.lr_suffix_id = lr_suffix_id;
        }

        public int getNum_comexam() {
            return num_comexam;
        }

        public void setNum_comexam(int num_comexam) {
            this.num_comexam = num_comexam;
        }

        public int getNum_comexam_nt() {
            return num_comexam_nt;
        }

        public void setNum_comexam_nt(int num_comexam_nt) {
            this.num_comexam_nt = num_comexam_nt;
        }

        public int getNum_comhomework() {
            return num_comhomework;
        }

        public void setNum_comhomework(int num_comhomework) {
            this.num_comhomework = num_comhomework;
        }

        public int getNum_comhomework_nt() {
            return num_comhomework_nt;
        }

        public void setNum_comhomework_nt(int num_comhomework_nt) {
            this.num_comhomework_nt = num_comhomework_nt;
        }

        public int getNum_comtest() {
            return num_comtest;
        }

        public void setNum_comtest(int num_comtest) {
            this.num_comtest = num_comtest;
        }

        public int getNum_comtest_nt() {
            return num_comtest_nt;
        }

        public void setNum_comtest_nt(int num_comtest_nt) {
            this.num_comtest_nt = num_comtest_nt;
        }

        public int getNum_discuss() {
            return num_discuss;
        }

        public void setNum_discuss(int num_discuss) {
            this.num_discuss = num_discuss;
        }

        /**
         * Returns the progress text as stored, with no formatting or percent conversion.
         */
        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public int getSe_suffix_id() {
            return se_suffix_id;
        }

        public void setSe_suffix_id(int se_suffix_id) {
            this.se_suffix_id = se_suffix_id;
        }

        public int getStudy_disnum() {
            return study_disnum;
        }

        public void setStudy_disnum(int study_disnum) {
            this.study_disnum = study_disnum;
        }

        public int getStudy_id() {
            return study_id;
        }

        public void setStudy_id(int study_id) {
            this.study_id = study_id;
        }

        public int getStudy_num() {
            return study_num;
        }

        public void setStudy_num(int study_num) {
            this.study_num = study_num;
        }

        public int getStudy_num_nt() {
            return study_num_nt;
        }

        public void setStudy_num_nt(int study_num_nt) {
            this.study_num_nt = study_num_nt;
        }

        public int getStudy_pdfnum() {
            return study_pdfnum;
        }

        public void setStudy_pdfnum(int study_pdfnum) {
            this.study_pdfnum = study_pdfnum;
        }

        public int getStudy_pdfnum_nt() {
            return study_pdfnum_nt;
        }

        public void setStudy_pdfnum_nt(int study_pdfnum_nt) {
            this.study_pdfnum_nt = study_pdfnum_nt;
        }

        public int getStudy_richnum() {
            return study_richnum;
        }

        public void setStudy_richnum(int study_richnum) {
            this.study_richnum = study_richnum;
        }

        public int getStudy_richnum_nt() {
            return study_richnum_nt;
        }

        public void setStudy_richnum_nt(int study_richnum_nt) {
            this.study_richnum_nt = study_richnum_nt;
        }

        public int getStudy_status() {
            return study_status;
        }

        public void setStudy_status(int study_status) {
            this.study_status = study_status;
        }

        /**
         * task_id is kept apart from study_id; nothing here links the two ids or checks either for
         * 0.
         */
        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }
    }


}
