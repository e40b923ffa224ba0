/*
 * Holds one record of course and study values as private fields, each read and written through its
 * own getter and setter pair. No method computes anything from another field or validates its
 * input. Every getter therefore returns whatever its setter last stored, or the Java default of 0,
 * null or false if that setter was never called. The one exception is getCstatus, which replaces a
 * single specific stored status with an empty string on the way out and leaves the field itself
 * untouched.
 */
package com.brabenia.app.entity;

public class ZuiJinXuexiModel {
    private int cid;
    private String coursecoverurl;
    private String coursename;
    private String cstatus;
    private String cweeks;

    /**
     * Like the other String accessors here, getCweeks returns null until setCweeks has been
     * called; there is no fallback value.
     */
    public String getCweeks() {
        return cweeks;
    }

    public void setCweeks(String cweeks) {
        this.cweeks = cweeks;
    }

    private int isupdated;
    private int openmodel;
    private String orgname;
    private int partnum;
    private String progress;
    private String start_time;
    private String end_time;
    private int num;
    private int term_num;

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * updatetime is declared after its accessors above; Java field order does not affect them, and
     * the field starts as null.
     */
    private String updatetime;
    private int study_id;
    private int studynum;

    /**
     * term_num and the later termnum are two separate int fields, each with its own accessor pair.
     * Writing one leaves the other at its old value (0 if never set), so a reader must use the
     * same pair as the writer.
     */
    public int getTerm_num() {
        return term_num;
    }

    public void setTerm_num(int term_num) {
        this.term_num = term_num;
    }

    private int termnum;
    private String truename;
    private int uid;
    private String username;
    /**
     * select has no access modifier, so classes in the same package can change it directly without
     * going through setSelect; it starts false.
     */
    boolean select;
    private int openstatus;
    private int stunum;
    private int is_top;

    public int getCourse_credit() {
        return course_credit;
    }

    public void setCourse_credit(int course_credit) {
        this.course_credit = course_credit;
    }

    private int course_credit;

    /**
     * studynums, studynum and stunum are three unrelated int fields despite the similar names;
     * none is derived from another.
     */
    public int getStudynums() {
        return studynums;
    }

    public void setStudynums(int studynums) {
        this.studynums = studynums;
    }

    private int studynums;

    public int getOpenstatus() {
        return openstatus;
    }

    public void setOpenstatus(int openstatus) {
        this.openstatus = openstatus;
    }

    public int getStunum() {
        return stunum;
    }

    public void setStunum(int stunum) {
        this.stunum = stunum;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCoursecoverurl() {
        return coursecoverurl;
    }

    public void setCoursecoverurl(String coursecoverurl) {
        this.coursecoverurl = coursecoverurl;
    }

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    // A long-term ("长期") course shows no status text
    public String getCstatus() {
        // The field is dereferenced directly, so cstatus must be non-null before this getter is
        // called, or equals throws NullPointerException. For example, after setCstatus("长期") this
        // returns "", while any other stored text is returned exactly as stored.
        if (cstatus.equals("长期")){
            return "";
        }
        return cstatus;
    }

    /**
     * The value is stored as given, with no blanking on write; the substitution in getCstatus is
     * applied on every read instead.
     */
    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
    }

    public int getIsupdated() {
        return isupdated;
    }

    public void setIsupdated(int isupdated) {
        this.isupdated = isupdated;
    }

    public int getOpenmodel() {
        return openmodel;
    }

    public void setOpenmodel(int openmodel) {
        this.openmodel = openmodel;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public int getPartnum() {
        return partnum;
    }

    public void setPartnum(int partnum) {
        this.partnum = partnum;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getStudy_id() {
        return study_id;
    }

    public void setStudy_id(int study_id) {
        this.study_id = study_id;
    }

    public int getStudynum() {
        return studynum;
    }

    public void setStudynum(int studynum) {
        this.studynum = studynum;
    }

    public int getTermnum() {
        return termnum;
    }

    public void setTermnum(int termnum) {
        this.termnum = termnum;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * is_top is an int rather than a boolean, so no value is rejected and the getter returns the
     * number unchanged.
     */
    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }


}
