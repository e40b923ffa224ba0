/*
 * Groups four static nested beans, ExamdataBean, RecordBean, StuexamBean and StudyBean, into one
 * mutable object that has no logic beyond plain getters and setters. Every getter returns its
 * field as stored and every setter overwrites it. The fields are therefore the only state, and the
 * setters may be called in any order. Data nests downward: ExamdataBean holds one ExamBean and
 * lists of ExamstructBean and QlistBean, and RecordBean holds a list of AnswerBean. Each QlistBean
 * can carry its own OptionBean list, one ExamstructBean and one RecordBean.AnswerBean. None of
 * these links is filled in by the code here, so callers must set them.
 */
package com.brabenia.app.entity;

import java.util.List;

/**
 * Every reference field starts null and every int starts at 0, so a freshly built model has no
 * parts, and code reading a part must check it for null first. equals and hashCode are not
 * overridden, so two models with the same contents still compare unequal unless they are the same
 * object.
 */
public class PiyueTaskModel {

    /**
     * Entry point to the exam structure and the question list; a call such as
     * getExamdata().getQlist() throws a NullPointerException when examdata was never set.
     */
    private ExamdataBean examdata;
    /**
     * Holds the RecordBean whose answer list carries AnswerBean entries; it is stored apart from
     * examdata, so nothing here keeps the two in step.
     */
    private RecordBean record;
    /**
     * StuexamBean and StudyBean are flat holders of ids, text and status values, set and read as
     * whole objects through the accessors below.
     */
    private StuexamBean stuexam;
    private StudyBean study;

    /**
     * Returns the stored reference itself, so changes made to the returned bean are seen by every
     * later caller of this getter.
     */
    public ExamdataBean getExamdata() {
        return examdata;
    }

    /**
     * Replaces the whole ExamdataBean; passing null clears it, and the previous bean is no longer
     * reachable from this model.
     */
    public void setExamdata(ExamdataBean examdata) {
        this.examdata = examdata;
    }

    public RecordBean getRecord() {
        return record;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
    }


    public StuexamBean getStuexam() {
        return stuexam;
    }

    public void setStuexam(StuexamBean stuexam) {
        this.stuexam = stuexam;
    }



    public StudyBean getStudy() {
        return study;
    }

    public void setStudy(StudyBean study) {
        this.study = study;
    }

    /**
     * Two int ids; because they are primitives, an unset id reads as 0 and cannot be told apart
     * from a real 0.
     */
    public static class StudyBean {

        private int study_id;
        private int se_suffix_id;

        public int getStudy_id() {
            return study_id;
        }

        public void setStudy_id(int study_id) {
            this.study_id = study_id;
        }

        public int getSe_suffix_id() {
            return se_suffix_id;
        }

        public void setSe_suffix_id(int se_suffix_id) {
            this.se_suffix_id = se_suffix_id;
        }
    }

    /**
     * Flat bean of ids, a score, a username, a code, a status and two suffix values; it holds no
     * reference to the other beans, so linking it to exam or record data is left to callers.
     */
    public static class StuexamBean {

        private int seid;
        private int mseid;
        private int uid;
        private int cid;
        private int eid;
        /**
         * Score is kept as a String rather than a number, so any arithmetic needs an explicit
         * parse, and null or non-numeric text must be handled by the caller. For example, "85.5"
         * needs Double.parseDouble to become 85.5, while Integer.parseInt rejects it with a
         * NumberFormatException.
         */
        private String score;
        private int suffix;
        private String username;
        private String code;
        /**
         * status is a plain int with no range check in its setter, and it reads as 0 until set.
         */
        private int status;
        /**
         * msuffix is a String and may be null, while suffix above is an int that defaults to 0, so
         * the two differ in type and in their unset value.
         */
        private String msuffix;

        public int getSeid() {
            return seid;
        }

        public void setSeid(int seid) {
            this.seid = seid;
        }

        public int getMseid() {
            return mseid;
        }

        public void setMseid(int mseid) {
            this.mseid = mseid;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getSuffix() {
            return suffix;
        }

        public void setSuffix(int suffix) {
            this.suffix = suffix;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMsuffix() {
            return msuffix;
        }

        public void setMsuffix(String msuffix) {
            this.msuffix = msuffix;
        }
    }

    /**
     * RecordBean holds ids, a score, a status and the list of AnswerBean entries. Its answer field
     * starts null, not empty, so iterating getAnswer() without a null check throws.
     */
    public static class RecordBean {

        private int evas_id;
        private int exam_id;
        private int main_se_id;
        /**
         * Like the other score fields in this model, it is a String, so comparing two scores as
         * numbers needs a parse first.
         */
        private String score;
        private int remarker_id;
        /**
         * remark_time is typed Object, so any value can be stored here; readers must test it with
         * instanceof before casting, because a wrong cast throws a ClassCastException at runtime.
         */
        private Object remark_time;
        private int stu_id;
        private int evas_status;
        private int suffix_id;
        /**
         * The setter stores the caller's list reference directly, so later changes the caller
         * makes to that list also show up through getAnswer().
         */
        private List<AnswerBean> answer;

        public int getEvas_id() {
            return evas_id;
        }

        public void setEvas_id(int evas_id) {
            this.evas_id = evas_id;
        }

        public int getExam_id() {
            return exam_id;
        }

        public void setExam_id(int exam_id) {
            this.exam_id = exam_id;
        }

        public int getMain_se_id() {
            return main_se_id;
        }

        public void setMain_se_id(int main_se_id) {
            this.main_se_id = main_se_id;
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

        public Object getRemark_time() {
            return remark_time;
        }

        public void setRemark_time(Object remark_time) {
            this.remark_time = remark_time;
        }

        public int getStu_id() {
            return stu_id;
        }

        public void setStu_id(int stu_id) {
            this.stu_id = stu_id;
        }

        public int getEvas_status() {
            return evas_status;
        }

        public void setEvas_status(int evas_status) {
            this.evas_status = evas_status;
        }

        public int getSuffix_id() {
            return suffix_id;
        }

        public void setSuffix_id(int suffix_id) {
            this.suffix_id = suffix_id;
        }

        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public void setAnswer(List<AnswerBean> answer) {
            this.answer = answer;
        }

        /**
         * AnswerBean is the element type of RecordBean.answer and also the type of QlistBean's
         * mAnswerBean field. When one instance is placed in both, an edit through one path is
         * visible through the other.
         */
        public static class AnswerBean {

            private int as_id;
            private int q_id;
            private int atjudge;
            private String atobj;
            private String ataubj;
            private String score;
            private int is_right;
            private String remark_cont;
            private String remark_time;
            private String answer_time;

            /**
             * The setters for score, remark_cont and remark_time come ahead of their getters;
             * their order in the class has no effect on behaviour.
             */
            public void setScore(String score) {
                this.score = score;
            }

            public void setRemark_cont(String remark_cont) {
                this.remark_cont = remark_cont;
            }

            public void setRemark_time(String remark_time) {
                this.remark_time = remark_time;
            }

            public int getAs_id() {
                return as_id;
            }

            public void setAs_id(int as_id) {
                this.as_id = as_id;
            }

            public int getQ_id() {
                return q_id;
            }

            public void setQ_id(int q_id) {
                this.q_id = q_id;
            }

            public int getAtjudge() {
                return atjudge;
            }

            public void setAtjudge(int atjudge) {
                this.atjudge = atjudge;
            }

            public String getAtobj() {
                return atobj;
            }

            public void setAtobj(String atobj) {
                this.atobj = atobj;
            }

            public String getAtaubj() {
                return ataubj;
            }

            public void setAtaubj(String ataubj) {
                this.ataubj = ataubj;
            }

            /**
             * Declared to return Object although the field is a String, so callers receive a
             * String or null and must cast before using it as text. Calling toString on a null
             * result throws a NullPointerException.
             */
            public Object getScore() {
                return score;
            }

            public String getRemark_cont() {
                return remark_cont;
            }

            /**
             * As with getScore, the String field comes back typed as Object, whereas
             * getRemark_cont above returns String directly; a caller wanting text here must cast
             * to String.
             */
            public Object getRemark_time() {
                return remark_time;
            }

            /**
             * is_right is an int, not a boolean; nothing limits its range, and an unset value
             * reads as 0.
             */
            public int getIs_right() {
                return is_right;
            }

            public void setIs_right(int is_right) {
                this.is_right = is_right;
            }

            public String getAnswer_time() {
                return answer_time;
            }

            public void setAnswer_time(String answer_time) {
                this.answer_time = answer_time;
            }
        }
    }

    /**
     * ExamdataBean gathers one ExamBean and two lists; each of its three fields starts null and is
     * replaced whole by its setter.
     */
    public static class ExamdataBean {

        private ExamBean exam;
        /**
         * This list holds ExamstructBean entries at exam level, while each QlistBean also has its
         * own single examstruct field; nothing here keeps the two consistent.
         */
        private List<ExamstructBean> examstruct;
        /**
         * The question list starts null and is stored by reference, so a caller that adds to the
         * list returned by getQlist() changes this bean.
         */
        private List<QlistBean> qlist;

        public ExamBean getExam() {
            return exam;
        }

        public void setExam(ExamBean exam) {
            this.exam = exam;
        }

        public List<ExamstructBean> getExamstruct() {
            return examstruct;
        }

        public void setExamstruct(List<ExamstructBean> examstruct) {
            this.examstruct = examstruct;
        }

        public List<QlistBean> getQlist() {
            return qlist;
        }

        public void setQlist(List<QlistBean> qlist) {
            this.qlist = qlist;
        }

        /**
         * ExamBean is the widest bean in the model, holding ids, int flags, String scores and
         * texts, and Object-typed time values. Its fields are independent of each other, and no
         * setter validates anything, so a value such as a negative limit_time is stored as given.
         */
        public static class ExamBean {

            private int e_id;
            private int e_type;
            private int is_copy;
            /**
             * missed_score is a String, like total_score below, so it cannot be added to or
             * compared with other scores without parsing.
             */
            private String missed_score;
            /**
             * pop_time and issue_time are Object, so whatever value was set is returned unchanged
             * and untyped, and the caller must know its runtime type before using it.
             */
            private Object pop_time;
            private int issue_rule;
            private Object issue_time;
            private int allow_num;
            private int submit_rule;
            /**
             * Comparing scores as Strings can mislead: "100" and "100.0" are unequal as Strings,
             * though both parse to the same double, 100.0.
             */
            private String total_score;
            private String exam_desc;
            private String difficulty;
            private int limit_time;
            private int use_type;
            private int is_eval;
            /**
             * question_matrix is held only as text; no code here parses or checks its contents.
             */
            private String question_matrix;
            private int task_id;
            private int part_id;
            private int course_id;
            private String task_name;
            private String task_resume;
            private String task_type;
            /**
             * The is_ fields are ints, not booleans, so any int can be stored, and nothing
             * restricts them to 0 or 1.
             */
            private int is_task;
            private int is_part;
            private int tagclass;
            private int task_status;
            private int audit_status;
            private int online_status;
            private int is_del;
            /**
             * start_time and end_time are Object, like pop_time, and no order between them is
             * checked, so an end earlier than the start is stored without complaint.
             */
            private Object start_time;
            private Object end_time;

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

            public Object getPop_time() {
                return pop_time;
            }

            public void setPop_time(Object pop_time) {
                this.pop_time = pop_time;
            }

            public int getIssue_rule() {
                return issue_rule;
            }

            public void setIssue_rule(int issue_rule) {
                this.issue_rule = issue_rule;
            }

            public Object getIssue_time() {
                return issue_time;
            }

            public void setIssue_time(Object issue_time) {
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

            public Object getStart_time() {
                return start_time;
            }

            public void setStart_time(Object start_time) {
                this.start_time = start_time;
            }

            public Object getEnd_time() {
                return end_time;
            }

            public void setEnd_time(Object end_time) {
                this.end_time = end_time;
            }
        }

        /**
         * ExamstructBean holds ints for id, type, num, count, status and sort, plus es_score and
         * preinstall as Strings. Nothing derives one field from another; for example, es_score is
         * not computed from es_num or es_count.
         */
        public static class ExamstructBean {

            private int es_id;
            private int e_id;
            private int es_type;
            private int es_num;
            private int es_count;
            private String es_score;
            private int es_status;
            /**
             * es_sort is only stored; no list in this model is sorted by it, so ordering an
             * examstruct list is up to the caller.
             */
            private int es_sort;
            private String preinstall;

            public int getEs_id() {
                return es_id;
            }

            public void setEs_id(int es_id) {
                this.es_id = es_id;
            }

            public int getE_id() {
                return e_id;
            }

            public void setE_id(int e_id) {
                this.e_id = e_id;
            }

            public int getEs_type() {
                return es_type;
            }

            public void setEs_type(int es_type) {
                this.es_type = es_type;
            }

            public int getEs_num() {
                return es_num;
            }

            public void setEs_num(int es_num) {
                this.es_num = es_num;
            }

            public int getEs_count() {
                return es_count;
            }

            public void setEs_count(int es_count) {
                this.es_count = es_count;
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

            public int getEs_sort() {
                return es_sort;
            }

            public void setEs_sort(int es_sort) {
                this.es_sort = es_sort;
            }

            public String getPreinstall() {
                return preinstall;
            }

            public void setPreinstall(String preinstall) {
                this.preinstall = preinstall;
            }
        }

        /**
         * QlistBean carries a question's ids, texts, status ints and score. It also holds links
         * that the class never fills itself: its options, one AnswerBean and one ExamstructBean.
         */
        public static class QlistBean {

            private int q_id;
            private int qb_id;
            private int org_id;
            private int user_id;
            private int q_type;
            private String q_analysis;
            private String q_cont;
            private String q_ataubj;
            private String q_atobj;
            private int is_del;
            private int level;
            private int res_id;
            private int es_id;
            private int q_atjudge;
            private String create_time;
            private String update_time;
            private int q_status;
            private int is_used;
            private int share_num;
            private int use_type;
            private int auditor;
            private int audit_status;
            private int web_id;
            /**
             * score is a String, as elsewhere in this model, and starts null.
             */
            private String score;
            private int e_id;
            /**
             * The option list starts null and is stored by reference, like the other lists here.
             */
            private List<OptionBean> option;
            /**
             * The field is named mAnswerBean but is exposed through getAnswerBean and
             * setAnswerBean, so its accessor-based property name is answerBean; any tool that
             * binds by field name instead of by accessor will see a different name.
             */
            private RecordBean.AnswerBean mAnswerBean;
            private int qa_id;
            /**
             * This single ExamstructBean is separate from ExamdataBean's examstruct list; it may
             * be one element of that list or a distinct object, depending on what the caller sets.
             */
            private ExamstructBean examstruct;
            /**
             * ispf, fz and py default to false, 0.0 and null; because fz is a primitive double, an
             * unset fz cannot be told from a stored 0.0.
             */
            private boolean ispf;
            private double fz;
            private String py;

            /**
             * Uses the is-prefix accessor form that the JavaBeans convention allows for a boolean
             * property, so the property reads as ispf.
             */
            public boolean isIspf() {
                return ispf;
            }

            public void setIspf(boolean ispf) {
                this.ispf = ispf;
            }

            public double getFz() {
                return fz;
            }

            public void setFz(double fz) {
                this.fz = fz;
            }

            public String getPy() {
                return py;
            }

            public void setPy(String py) {
                this.py = py;
            }

            public ExamstructBean getExamstruct() {
                return examstruct;
            }

            public void setExamstruct(ExamstructBean examstruct) {
                this.examstruct = examstruct;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public int getQ_atjudge() {
                return q_atjudge;
            }

            public void setQ_atjudge(int q_atjudge) {
                this.q_atjudge = q_atjudge;
            }

            public String getQ_atobj() {
                return q_atobj;
            }

            public void setQ_atobj(String q_atobj) {
                this.q_atobj = q_atobj;
            }

            public String getQ_ataubj() {
                return q_ataubj;
            }

            public void setQ_ataubj(String q_ataubj) {
                this.q_ataubj = q_ataubj;
            }

            /**
             * Returns the same AnswerBean instance that was set, so a change made through it also
             * appears wherever else that instance is held.
             */
            public RecordBean.AnswerBean getAnswerBean() {
                return mAnswerBean;
            }

            public void setAnswerBean(RecordBean.AnswerBean mAnswerBean) {
                this.mAnswerBean = mAnswerBean;
            }

            public int getRes_id() {
                return res_id;
            }

            public void setRes_id(int res_id) {
                this.res_id = res_id;
            }

            public int getEs_id() {
                return es_id;
            }

            public void setEs_id(int es_id) {
                this.es_id = es_id;
            }

            public int getQ_id() {
                return q_id;
            }

            public void setQ_id(int q_id) {
                this.q_id = q_id;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public int getE_id() {
                return e_id;
            }

            public void setE_id(int e_id) {
                this.e_id = e_id;
            }

            public int getQb_id() {
                return qb_id;
            }

            public void setQb_id(int qb_id) {
                this.qb_id = qb_id;
            }

            public int getQ_type() {
                return q_type;
            }

            public void setQ_type(int q_type) {
                this.q_type = q_type;
            }

            public String getQ_cont() {
                return q_cont;
            }

            public void setQ_cont(String q_cont) {
                this.q_cont = q_cont;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getIs_del() {
                return is_del;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getQ_status() {
                return q_status;
            }

            public void setQ_status(int q_status) {
                this.q_status = q_status;
            }

            public int getIs_used() {
                return is_used;
            }

            public void setIs_used(int is_used) {
                this.is_used = is_used;
            }

            public int getShare_num() {
                return share_num;
            }

            public void setShare_num(int share_num) {
                this.share_num = share_num;
            }

            public int getUse_type() {
                return use_type;
            }

            public void setUse_type(int use_type) {
                this.use_type = use_type;
            }

            public int getAuditor() {
                return auditor;
            }

            public void setAuditor(int auditor) {
                this.auditor = auditor;
            }

            public int getAudit_status() {
                return audit_status;
            }

            public void setAudit_status(int audit_status) {
                this.audit_status = audit_status;
            }

            public int getOrg_id() {
                return org_id;
            }

            public void setOrg_id(int org_id) {
                this.org_id = org_id;
            }

            public int getWeb_id() {
                return web_id;
            }

            public void setWeb_id(int web_id) {
                this.web_id = web_id;
            }

            public int getQa_id() {
                return qa_id;
            }

            public void setQa_id(int qa_id) {
                this.qa_id = qa_id;
            }

            public String getQ_analysis() {
                return q_analysis;
            }

            public void setQ_analysis(String q_analysis) {
                this.q_analysis = q_analysis;
            }

            public List<OptionBean> getOption() {
                return option;
            }

            public void setOption(List<OptionBean> option) {
                this.option = option;
            }

            /**
             * OptionBean holds one option as an int q_id and two Strings. Options keep the List
             * order the caller supplies, and nothing here sorts them or checks that q_id matches
             * the owning QlistBean.
             */
            public static class OptionBean {

                private int q_id;
                private String op_name;
                private String op_cont;

                public int getQ_id() {
                    return q_id;
                }

                public void setQ_id(int q_id) {
                    this.q_id = q_id;
                }

                public String getOp_name() {
                    return op_name;
                }

                public void setOp_name(String op_name) {
                    this.op_name = op_name;
                }

                public String getOp_cont() {
                    return op_cont;
                }

                public void setOp_cont(String op_cont) {
                    this.op_cont = op_cont;
                }
            }
        }
    }
}
