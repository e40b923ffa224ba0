/*
 * Carries one record of plain properties, ints for ids and flags and Strings for scores, times,
 * remark text and a file URL, with one getter and setter per field and no logic. Its fields match
 * SubmitModel's in name and type, plus is_return, old_score, disable_status and is_againexam, so
 * values can be copied between the two field by field with the matching accessors. Unset ints read
 * as 0 and unset Strings as null, so a zero id cannot be told apart from one that was never set.
 */
package com.brabenia.app.entity;

public class RecordModel {
    /**
     * is_return is an int rather than a boolean, so any value can be stored; nothing here limits
     * it to 0 and 1.
     */
    private int is_return;

    public int getIs_return() {
        return is_return;
    }

    public void setIs_return(int is_return) {
        this.is_return = is_return;
    }

    public String getOld_score() {
        return old_score;
    }

    public void setOld_score(String old_score) {
        this.old_score = old_score;
    }

    /**
     * old_score and score are both Strings with no link between them, so setting score leaves
     * old_score unchanged, and comparing the two numerically needs parsing by the caller.
     */
    private String old_score;
    private int disable_status;
    private int is_againexam;
    private int se_id;
    /**
     * main_se_id is a separate int from se_id; nothing here ties the two together, and either one
     * reads as 0 until it is set.
     */
    private int main_se_id;
    private int user_id;
    private int course_id;
    private int exam_id;
    private String score;
    private int remarker_id;
    /**
     * The time fields are kept as raw Strings with no format check, so sorting or comparing them
     * needs parsing by the caller.
     */
    private String remark_time;
    private String remark_cont;
    private int se_status;
    private String submit_time;
    private int group_id;
    private String use_time;
    private String answer_time;
    private String static_file_url;
    private int is_share;
    private int is_inanswer;
    private int suffix_id;

    public int getDisable_status() {
        return disable_status;
    }

    public void setDisable_status(int disable_status) {
        this.disable_status = disable_status;
    }

    public int getIs_againexam() {
        return is_againexam;
    }

    public void setIs_againexam(int is_againexam) {
        this.is_againexam = is_againexam;
    }

    public int getSe_id() {
        return se_id;
    }

    public void setSe_id(int se_id) {
        this.se_id = se_id;
    }

    public int getMain_se_id() {
        return main_se_id;
    }

    public void setMain_se_id(int main_se_id) {
        this.main_se_id = main_se_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getExam_id() {
        return exam_id;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getRemarker_id() {
        return remarker_id;
    }

    public void setRemarker_id(int remarker_id) {
        this.remarker_id = remarker_id;
    }

    public String getRemark_time() {
        return remark_time;
    }

    public void setRemark_time(String remark_time) {
        this.remark_time = remark_time;
    }

    public String getRemark_cont() {
        return remark_cont;
    }

    public void setRemark_cont(String remark_cont) {
        this.remark_cont = remark_cont;
    }

    public int getSe_status() {
        return se_status;
    }

    public void setSe_status(int se_status) {
        this.se_status = se_status;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getAnswer_time() {
        return answer_time;
    }

    public void setAnswer_time(String answer_time) {
        this.answer_time = answer_time;
    }

    public String getStatic_file_url() {
        return static_file_url;
    }

    public void setStatic_file_url(String static_file_url) {
        this.static_file_url = static_file_url;
    }

    public int getIs_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public int getIs_inanswer() {
        return is_inanswer;
    }

    public void setIs_inanswer(int is_inanswer) {
        this.is_inanswer = is_inanswer;
    }

    public int getSuffix_id() {
        return suffix_id;
    }

    public void setSuffix_id(int suffix_id) {
        this.suffix_id = suffix_id;
    }

}
