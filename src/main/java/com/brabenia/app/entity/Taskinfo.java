/*
 * Holds the settings of one task entry, from ids and timing through scoring and question counts,
 * together with a list of ExamstructBean rows. Every accessor passes its value straight through,
 * so no rule is checked here, such as start before end or totals agreeing with the rows. Scores,
 * difficulty and times arrive as Strings, so any arithmetic or comparison needs the caller to
 * parse them first. ExamstructBean is a static nested holder with the same four fields as
 * TixingModel.
 */
package com.brabenia.app.entity;

import java.util.List;

public class Taskinfo {
    /**
     * allow_num : 1
     * audit_status : 0
     * course_id : 233
     * cut_times : 3
     * difficulty :
     * e_id : 27046
     * e_type : 0
     * end_time :
     * exam_desc :
     * is_copy : 0
     * is_del : 0
     * is_eval : 0
     * is_part : 0
     * is_task : 0
     * issue_rule : 1
     * issue_time :
     * limit_time : 0
     * missed_score :
     * online_status : 0
     * part_id : 1676
     * pop_time : 0
     * q_num : 0
     * qnum : 0
     * question_matrix :
     * screen_nums : 0
     * snap_screenshot_time : 0
     * start_time : 2018-03-22 00:00:00
     * submit_rule : 1
     * subnums :
     * tagclass : 1
     * task_id : 85066
     * task_name : 考试01
     * task_resume :
     * task_status : 4
     * task_type : 考试
     * timevalidity : false
     * total_score : 0
     * use_type : 0
     * min_submit_time:0
     * examstruct : [{"es_num":5,"es_score":"1","es_status":1,"es_type":1},{"es_num":0,"es_score":"2","es_status":1,"es_type":2},{"es_num":0,"es_score":"3","es_status":1,"es_type":3},{"es_num":0,"es_score":"4","es_status":1,"es_type":4},{"es_num":5,"es_score":"5","es_status":1,"es_type":5}]
     */

    private int snap_screenshot_time;
    /**
     * min_submit_time and snap_screenshot_time are ints that default to 0. Nothing here compares
     * min_submit_time with limit_time or end_time.
     */
    private int min_submit_time;

    private int allow_num;
    private int audit_status;
    private int course_id;
    /**
     * cut_times and screen_nums are plain int counts with no bound, so a negative value is stored
     * as given.
     */
    private int cut_times;
    private String difficulty;
    /**
     * e_id is kept apart from task_id and part_id; nothing here links or checks any of these ids
     * against each other.
     */
    private int e_id;
    private int e_type;
    /**
     * end_time is a String that the sample shows empty. Both an empty value and null are possible,
     * and this class gives neither a special meaning.
     */
    private String end_time;
    private String exam_desc;
    private int is_copy;
    private int is_del;
    private int is_eval;
    private int is_part;
    private int is_task;
    /**
     * issue_rule is an int code and issue_time its String companion; setting one never touches the
     * other.
     */
    private int issue_rule;
    private String issue_time;
    private int limit_time;
    /**
     * missed_score and total_score are Strings even where the sample shows a number, so summing or
     * comparing scores needs parsing first, for example "0" to 0.
     */
    private String missed_score;
    private int online_status;
    private int part_id;
    private int pop_time;
    /**
     * q_num and qnum are two distinct fields with their own accessors. Writing one leaves the
     * other as it was, so code must read the one its source fills.
     */
    private int q_num;
    private int qnum;
    /**
     * question_matrix and subnums are kept as raw Strings, and no structure is parsed out of them
     * here.
     */
    private String question_matrix;
    private int screen_nums;
    /**
     * start_time holds text such as the sample's year-first timestamp. Compared as Strings, two
     * times order correctly only when both use the same zero-padded year-first layout.
     */
    private String start_time;
    private int submit_rule;
    private String subnums;
    private int tagclass;
    private int task_id;
    private String task_name;
    private String task_resume;
    private int task_status;
    private String task_type;
    /**
     * A boolean rather than a 0 or 1 int code like is_del or is_copy, so it starts false and has
     * an is getter.
     */
    private boolean timevalidity;
    private String total_score;
    private int use_type;
    /**
     * Null until setExamstruct runs, so callers must check for null. The getter returns the same
     * List the setter received, so a caller's changes to it show through.
     */
    private List<ExamstructBean> examstruct;

    public int getSnap_screenshot_time() {
        return snap_screenshot_time;
    }

    public void setSnap_screenshot_time(int snap_screenshot_time) {
        this.snap_screenshot_time = snap_screenshot_time;
    }

    public int getMin_submit_time() {
        return min_submit_time;
    }

    public void setMin_submit_time(int min_submit_time) {
        this.min_submit_time = min_submit_time;
    }

    public int getQ_num() {
        return q_num;
    }

    public void setQ_num(int q_num) {
        this.q_num = q_num;
    }

    public String getSubnums() {
        return subnums;
    }

    public void setSubnums(String subnums) {
        this.subnums = subnums;
    }

    public int getE_id() {
        return e_id;
    }

    public void setE_id(int e_id) {
        this.e_id = e_id;
    }

    public int getE_type() {
        return e_type;
    }

    public void setE_type(int e_type) {
        this.e_type = e_type;
    }

    public int getIs_copy() {
        return is_copy;
    }

    public void setIs_copy(int is_copy) {
        this.is_copy = is_copy;
    }

    public String getMissed_score() {
        return missed_score;
    }

    public void setMissed_score(String missed_score) {
        this.missed_score = missed_score;
    }

    public int getPop_time() {
        return pop_time;
    }

    public void setPop_time(int pop_time) {
        this.pop_time = pop_time;
    }

    public int getIssue_rule() {
        return issue_rule;
    }

    public void setIssue_rule(int issue_rule) {
        this.issue_rule = issue_rule;
    }

    public String getIssue_time() {
        return issue_time;
    }

    public void setIssue_time(String issue_time) {
        this.issue_time = issue_time;
    }

    public int getAllow_num() {
        return allow_num;
    }

    public void setAllow_num(int allow_num) {
        this.allow_num = allow_num;
    }

    public int getSubmit_rule() {
        return submit_rule;
    }

    public void setSubmit_rule(int submit_rule) {
        this.submit_rule = submit_rule;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getExam_desc() {
        return exam_desc;
    }

    public void setExam_desc(String exam_desc) {
        this.exam_desc = exam_desc;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public int getLimit_time() {
        return limit_time;
    }

    public void setLimit_time(int limit_time) {
        this.limit_time = limit_time;
    }

    public int getUse_type() {
        return use_type;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    public int getIs_eval() {
        return is_eval;
    }

    public void setIs_eval(int is_eval) {
        this.is_eval = is_eval;
    }

    public String getQuestion_matrix() {
        return question_matrix;
    }

    public void setQuestion_matrix(String question_matrix) {
        this.question_matrix = question_matrix;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getPart_id() {
        return part_id;
    }

    public void setPart_id(int part_id) {
        this.part_id = part_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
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

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public int getIs_task() {
        return is_task;
    }

    public void setIs_task(int is_task) {
        this.is_task = is_task;
    }

    public int getIs_part() {
        return is_part;
    }

    public void setIs_part(int is_part) {
        this.is_part = is_part;
    }

    public int getTagclass() {
        return tagclass;
    }

    public void setTagclass(int tagclass) {
        this.tagclass = tagclass;
    }

    public int getTask_status() {
        return task_status;
    }

    public void setTask_status(int task_status) {
        this.task_status = task_status;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public int getOnline_status() {
        return online_status;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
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

    /**
     * Returns false for a new instance, since the field is a boolean with no initializer.
     */
    public boolean isTimevalidity() {
        return timevalidity;
    }

    public void setTimevalidity(boolean timevalidity) {
        this.timevalidity = timevalidity;
    }

    public int getCut_times() {
        return cut_times;
    }

    public void setCut_times(int cut_times) {
        this.cut_times = cut_times;
    }

    public int getQnum() {
        return qnum;
    }

    public void setQnum(int qnum) {
        this.qnum = qnum;
    }

    public int getScreen_nums() {
        return screen_nums;
    }

    public void setScreen_nums(int screen_nums) {
        this.screen_nums = screen_nums;
    }

    public List<ExamstructBean> getExamstruct() {
        return examstruct;
    }

    public void setExamstruct(List<ExamstructBean> examstruct) {
        this.examstruct = examstruct;
    }

    /**
     * One row of examstruct. Rows are independent, and nothing here requires one row per es_type
     * or rejects duplicates.
     */
    public static class ExamstructBean {
        /**
         * es_num : 5
         * es_score : 1
         * es_status : 1
         * es_type : 1
         */

        private int es_num;
        /**
         * es_score is a String to match the quoted values in the sample, so a caller must parse
         * it, for example "5" to 5, before doing arithmetic.
         */
        private String es_score;
        /**
         * es_status and es_type are int codes stored as given, with no range check.
         */
        private int es_status;
        private int es_type;

        public int getEs_num() {
            return es_num;
        }

        public void setEs_num(int es_num) {
            this.es_num = es_num;
        }

        public String getEs_score() {
            return es_score;
        }

        public void setEs_score(String es_score) {
            this.es_score = es_score;
        }

        public int getEs_status() {
            return es_status;
        }

        public void setEs_status(int es_status) {
            this.es_status = es_status;
        }

        public int getEs_type() {
            return es_type;
        }

        public void setEs_type(int es_type) {
            this.es_type = es_type;
        }
    }
}
