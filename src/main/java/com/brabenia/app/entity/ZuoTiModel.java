/*
 * Describes a nested, mutable data tree: a root object holding an iscredit value and two branches,
 * ExamdataBean and RecordBean. ExamdataBean holds one ExamBean plus a list of ExamstructBean
 * entries and a list of QlistBean entries, and each QlistBean holds its own list of OptionBean
 * entries. RecordBean holds its own fields plus a list of AnswerBean entries. Every class is a
 * plain holder of fields with getters and setters and no other logic, so the tree reads back
 * exactly what its setters were given. Lists and nested objects are stored and returned by
 * reference, never copied.
 */
package com.brabenia.app.entity;

import java.util.List;

/**
 * The root's object fields start as null, so getExamdata and getRecord return null until their
 * setters run. Code walking down the tree needs to check each level before calling into it.
 */
public class ZuoTiModel {

    /**
     * iscredit is a plain int, not a boolean, so no range is enforced and it reads 0 when never
     * set.
     */
    private int iscredit;
    private ExamdataBean examdata;
    private RecordBean record;

    public int getIscredit() {
        return iscredit;
    }

    public void setIscredit(int iscredit) {
        this.iscredit = iscredit;
    }

    /**
     * getExamdata returns the stored object itself, so setters called on the result change this
     * model in place.
     */
    public ExamdataBean getExamdata() {
        return examdata;
    }

    public void setExamdata(ExamdataBean examdata) {
        this.examdata = examdata;
    }

    public RecordBean getRecord() {
        return record;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    /**
     * As a static nested class, ExamdataBean needs no enclosing ZuoTiModel instance; it can be
     * built and filled on its own and attached afterwards with setExamdata.
     */
    public static class ExamdataBean {

        private ExamBean exam;
        /**
         * examstruct and qlist are independent lists: nothing here keeps their lengths or orders
         * in step with each other or with the qnum count in ExamBean.
         */
        private List<ExamstructBean> examstruct;
        private List<QlistBean> qlist;

        public ExamBean getExam() {
            return exam;
        }

        public void setExam(ExamBean exam) {
            this.exam = exam;
        }

        /**
         * The stored list is returned itself, not a copy, so entries added or removed through the
         * returned reference change this object's contents; the same holds for getQlist.
         */
        public List<ExamstructBean> getExamstruct() {
            return examstruct;
        }

        /**
         * The caller's list reference is kept as is, null included, so later changes the caller
         * makes to that list are visible through getExamstruct.
         */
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
         * ExamBean keeps exam-level values as a flat set of fields. Numeric settings are ints,
         * while difficulty, exam_desc, missed_score, question_matrix, task_type, total_score and
         * the task text fields are Strings.
         */
        public static class ExamBean {
             private int cut_times;

            public int getCut_times() {
                return cut_times;
            }

            public void setCut_times(int cut_times) {
                this.cut_times = cut_times;
            }

            /**
             * qnum is only a stored number and is never computed from qlist, so reading qnum says
             * nothing certain about how many entries qlist actually holds.
             */
            private int qnum;
            private int snap_screenshot_time;

            public int getQnum() {
                return qnum;
            }

            public void setQnum(int qnum) {
                this.qnum = qnum;
            }

            public int getSnap_screenshot_time() {
                return snap_screenshot_time;
            }

            public void setSnap_screenshot_time(int snap_screenshot_time) {
                this.snap_screenshot_time = snap_screenshot_time;
            }

            /**
             * min_submit_time, limit_time, snap_screenshot_time, cut_times and screen_nums carry
             * no unit or limit in this class. Each is 0 until its setter is called, and negative
             * values are accepted.
             */
            public int getMin_submit_time() {
                return min_submit_time;
            }

            public void setMin_submit_time(int min_submit_time) {
                this.min_submit_time = min_submit_time;
            }

            public int getScreen_nums() {
                return screen_nums;
            }

            public void setScreen_nums(int screen_nums) {
                this.screen_nums = screen_nums;
            }

            /**
             * These fields are declared after some of the accessors above; Java resolves them
             * regardless of order, so moving declarations does not change behaviour.
             */
            private int min_submit_time;
            private int screen_nums;
            private int allow_num;
            private int audit_status;
            private int course_id;
            private String difficulty;
            private int e_id;
            private int e_type;
            private String exam_desc;
            /**
             * is_copy, is_del, is_eval, is_part and is_task are ints rather than booleans. No
             * check limits them to 0 and 1, so callers comparing them should not assume only two
             * values.
             */
            private int is_copy;
            private int is_del;
            private int is_eval;
            private int is_part;
            private int is_task;
            private int issue_rule;
            private int limit_time;
            private String missed_score;
            private int online_status;
            private int part_id;
            /**
             * question_matrix is kept as one String; whatever structure it carries is not parsed
             * or checked here.
             */
            private String question_matrix;
            private int submit_rule;
            private int tagclass;
            private int task_id;
            private String task_name;
            private String task_resume;
            private int task_status;
            private String task_type;
            /**
             * total_score and missed_score are Strings, so summing or comparing them as numbers
             * requires the reader to parse them. A value that is not numeric is stored without
             * complaint.
             */
            private String total_score;
            private int use_type;

            public int getAllow_num() {
                return allow_num;
            }

            public void setAllow_num(int allow_num) {
                this.allow_num = allow_num;
            }

            public int getAudit_status() {
                return audit_status;
            }

            public void setAudit_status(int audit_status) {
                this.audit_status = audit_status;
            }

            /**
             * ExamBean's course_id and e_id are stored apart from RecordBean's course_id and
             * exam_id; nothing here checks that they agree.
             */
            public int getCourse_id() {
                return course_id;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

            public String getDifficulty() {
                return difficulty;
            }

            public void setDifficulty(String difficulty) {
                this.difficulty = difficulty;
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

            public String getExam_desc() {
                return exam_desc;
            }

            public void setExam_desc(String exam_desc) {
                this.exam_desc = exam_desc;
            }

            public int getIs_copy() {
                return is_copy;
            }

            public void setIs_copy(int is_copy) {
                this.is_copy = is_copy;
            }

            public int getIs_del() {
                return is_del;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }

            public int getIs_eval() {
                return is_eval;
            }

            public void setIs_eval(int is_eval) {
                this.is_eval = is_eval;
            }

            public int getIs_part() {
                return is_part;
            }

            public void setIs_part(int is_part) {
                this.is_part = is_part;
            }

            public int getIs_task() {
                return is_task;
            }

            public void setIs_task(int is_task) {
                this.is_task = is_task;
            }

            public int getIssue_rule() {
                return issue_rule;
            }

            public void setIssue_rule(int issue_rule) {
                this.issue_rule = issue_rule;
            }

            public int getLimit_time() {
                return limit_time;
            }

            public void setLimit_time(int limit_time) {
                this.limit_time = limit_time;
            }

            public String getMissed_score() {
                return missed_score;
            }

            public void setMissed_score(String missed_score) {
                this.missed_score = missed_score;
            }

            public int getOnline_status() {
                return online_status;
            }

            public void setOnline_status(int online_status) {
                this.online_status = online_status;
            }

            public int getPart_id() {
                return part_id;
            }

            public void setPart_id(int part_id) {
                this.part_id = part_id;
            }

            public String getQuestion_matrix() {
                return question_matrix;
            }

            public void setQuestion_matrix(String question_matrix) {
                this.question_matrix = question_matrix;
            }

            public int getSubmit_rule() {
                return submit_rule;
            }

            public void setSubmit_rule(int submit_rule) {
                this.submit_rule = submit_rule;
            }

            public int getTagclass() {
                return tagclass;
            }

            public void setTagclass(int tagclass) {
                this.tagclass = tagclass;
            }

            public int getTask_id() {
                return task_id;
            }

            public void setTask_id(int task_id) {
                this.task_id = task_id;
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

            public int getTask_status() {
                return task_status;
            }

            public void setTask_status(int task_status) {
                this.task_status = task_status;
            }

            public String getTask_type() {
                return task_type;
            }

            public void setTask_type(String task_type) {
                this.task_type = task_type;
            }

            public String getTotal_score() {
                return total_score;
            }

            public void setTotal_score(String total_score) {
                this.total_score = total_score;
            }

            public int getUse_type() {
                return use_type;
            }

            public void setUse_type(int use_type) {
                this.use_type = use_type;
            }
        }

        /**
         * ExamstructBean and QlistBean both carry e_id and es_id fields, but these classes never
         * relate one to the other, and no field in either points to an object of the other.
         */
        public static class ExamstructBean {

            private int e_id;
            private int es_count;
            private int es_id;
            private int es_num;
            /**
             * es_score is a String while the counts beside it are ints, so it needs parsing before
             * any arithmetic.
             */
            private String es_score;
            /**
             * es_sort is stored only; the examstruct list is never sorted by it here, so list
             * order is exactly the order in which the list was built.
             */
            private int es_sort;
            private int es_status;
            private int es_type;
            private String preinstall;

            public int getE_id() {
                return e_id;
            }

            public void setE_id(int e_id) {
                this.e_id = e_id;
            }

            public int getEs_count() {
                return es_count;
            }

            public void setEs_count(int es_count) {
                this.es_count = es_count;
            }

            public int getEs_id() {
                return es_id;
            }

            public void setEs_id(int es_id) {
                this.es_id = es_id;
            }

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

            public int getEs_sort() {
                return es_sort;
            }

            public void setEs_sort(int es_sort) {
                this.es_sort = es_sort;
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

            public String getPreinstall() {
                return preinstall;
            }

            public void setPreinstall(String preinstall) {
                this.preinstall = preinstall;
            }
        }

        /**
         * QlistBean has its accessors first and most of its fields after them. Those later fields
         * are ordinary instance fields, and each one reads 0 or null until set.
         */
        public static class QlistBean {

            private int audit_status;
            private String auditor;
            private String create_time;
            private int e_id;
            private int es_id;
            private int is_del;
            private int is_used;
            private int level;

            public int getAudit_status() {
                return audit_status;
            }

            public void setAudit_status(int audit_status) {
                this.audit_status = audit_status;
            }

            public String getAuditor() {
                return auditor;
            }

            public void setAuditor(String auditor) {
                this.auditor = auditor;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getE_id() {
                return e_id;
            }

            public void setE_id(int e_id) {
                this.e_id = e_id;
            }

            public int getEs_id() {
                return es_id;
            }

            public void setEs_id(int es_id) {
                this.es_id = es_id;
            }

            public int getIs_del() {
                return is_del;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }

            public int getIs_used() {
                return is_used;
            }

            public void setIs_used(int is_used) {
                this.is_used = is_used;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getOrg_id() {
                return org_id;
            }

            public void setOrg_id(int org_id) {
                this.org_id = org_id;
            }

            public String getQ_analysis() {
                return q_analysis;
            }

            public void setQ_analysis(String q_analysis) {
                this.q_analysis = q_analysis;
            }

            /**
             * q_ataubj, q_atjudge and q_atobj are all Strings here, whereas AnswerBean holds
             * atjudge as an int. Comparing the two requires a conversion, for example
             * Integer.parseInt on q_atjudge, which throws NumberFormatException if the text is not
             * a whole number.
             */
            public String getQ_ataubj() {
                return q_ataubj;
            }

            public void setQ_ataubj(String q_ataubj) {
                this.q_ataubj = q_ataubj;
            }

            public String getQ_atjudge() {
                return q_atjudge;
            }

            public void setQ_atjudge(String q_atjudge) {
                this.q_atjudge = q_atjudge;
            }

            public String getQ_atobj() {
                return q_atobj;
            }

            public void setQ_atobj(String q_atobj) {
                this.q_atobj = q_atobj;
            }

            public String getQ_cont() {
                return q_cont;
            }

            public void setQ_cont(String q_cont) {
                this.q_cont = q_cont;
            }

            /**
             * q_id is defined on QlistBean, OptionBean and AnswerBean alike; none of the setters
             * checks that an option's or answer's q_id matches any entry in qlist.
             */
            public int getQ_id() {
                return q_id;
            }

            public void setQ_id(int q_id) {
                this.q_id = q_id;
            }

            public int getQ_status() {
                return q_status;
            }

            public void setQ_status(int q_status) {
                this.q_status = q_status;
            }

            public int getQ_type() {
                return q_type;
            }

            public void setQ_type(int q_type) {
                this.q_type = q_type;
            }

            public int getQa_id() {
                return qa_id;
            }

            public void setQa_id(int qa_id) {
                this.qa_id = qa_id;
            }

            public int getQb_id() {
                return qb_id;
            }

            public void setQb_id(int qb_id) {
                this.qb_id = qb_id;
            }

            public int getRes_id() {
                return res_id;
            }

            public void setRes_id(int res_id) {
                this.res_id = res_id;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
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

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getWeb_id() {
                return web_id;
            }

            public void setWeb_id(int web_id) {
                this.web_id = web_id;
            }

            private int org_id;
            private String q_analysis;
            private String q_ataubj;
            private String q_atjudge;
            private String q_atobj;
            private String q_cont;
            private int q_id;
            private int q_status;
            private int q_type;
            private int qa_id;
            private int qb_id;
            private int res_id;
            private String score;
            private int share_num;
            private int use_type;
            private int user_id;
            private int web_id;
            /**
             * option starts null. setOption stores, and getOption returns, the same list
             * reference, so an entry with no options set yields null rather than an empty list.
             */
            private List<OptionBean> option;

            public List<OptionBean> getOption() {
                return option;
            }

            public void setOption(List<OptionBean> option) {
                this.option = option;
            }

            /**
             * OptionBean is a static nested class like the others, so option objects can be
             * created without a QlistBean and added to any option list.
             */
            public static class OptionBean {

                private String op_cont;
                private String op_name;
                private int q_id;
                /**
                 * select starts false and lives on each OptionBean object, so a value set through
                 * setSelect stays only with that object. Swapping in a new option list with fresh
                 * objects starts every select at false again.
                 */
                private boolean select;

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public String getOp_cont() {
                    return op_cont;
                }

                public void setOp_cont(String op_cont) {
                    this.op_cont = op_cont;
                }

                public String getOp_name() {
                    return op_name;
                }

                public void setOp_name(String op_name) {
                    this.op_name = op_name;
                }

                public int getQ_id() {
                    return q_id;
                }

                public void setQ_id(int q_id) {
                    this.q_id = q_id;
                }
            }
        }
    }

    /**
     * RecordBean groups record-level fields with a list of AnswerBean entries; like ExamdataBean,
     * it is a static nested class attached to the root through setRecord.
     */
    public static class RecordBean {

        private String answer_time;
        private String bind_code;
        private int course_id;
        private int exam_id;
        private int is_inanswer;
        private int main_se_id;
        /**
         * publish is the only boolean among these fields, so it reads false when never set, while
         * the int fields read 0.
         */
        private boolean publish;
        private String score;
        private int se_id;
        private int se_status;
        /**
         * answer_time and submit_time are Strings with no format enforced, so ordering or
         * comparing them as times needs parsing by the reader.
         */
        private String submit_time;
        private int suffix_id;
        /**
         * timeresidue is a plain int with no unit or lower bound checked; it is 0 until
         * setTimeresidue is called.
         */
        private int timeresidue;
        private String true_name;
        private int user_id;
        private String user_name;

        public String getAnswer_time() {
            return answer_time;
        }

        public void setAnswer_time(String answer_time) {
            this.answer_time = answer_time;
        }

        public String getBind_code() {
            return bind_code;
        }

        public void setBind_code(String bind_code) {
            this.bind_code = bind_code;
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

        public int getIs_inanswer() {
            return is_inanswer;
        }

        public void setIs_inanswer(int is_inanswer) {
            this.is_inanswer = is_inanswer;
        }

        public int getMain_se_id() {
            return main_se_id;
        }

        public void setMain_se_id(int main_se_id) {
            this.main_se_id = main_se_id;
        }

        public boolean isPublish() {
            return publish;
        }

        public void setPublish(boolean publish) {
            this.publish = publish;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getSe_id() {
            return se_id;
        }

        public void setSe_id(int se_id) {
            this.se_id = se_id;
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

        public int getSuffix_id() {
            return suffix_id;
        }

        public void setSuffix_id(int suffix_id) {
            this.suffix_id = suffix_id;
        }

        public int getTimeresidue() {
            return timeresidue;
        }

        public void setTimeresidue(int timeresidue) {
            this.timeresidue = timeresidue;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        /**
         * getAnswer returns the stored reference, which is null until setAnswer runs; the answer
         * field itself is declared below these accessors.
         */
        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public void setAnswer(List<AnswerBean> answer) {
            this.answer = answer;
        }

        private List<AnswerBean> answer;

        /**
         * AnswerBean carries its own answer_time and score, separate from RecordBean's fields of
         * the same names; setting one never changes the other.
         */
        public static class AnswerBean {

            private String answer_time;
            private int as_id;
            private String ataubj;
            /**
             * atjudge is an int while ataubj and atobj are Strings, unlike QlistBean, where all
             * three q_at fields are Strings.
             */
            private int atjudge;
            private String atobj;
            /**
             * is_right is an int, not a boolean, so any integer is accepted, and the class does
             * not compute it from the other answer fields.
             */
            private int is_right;

            public String getAnswer_time() {
                return answer_time;
            }

            public void setAnswer_time(String answer_time) {
                this.answer_time = answer_time;
            }

            public int getAs_id() {
                return as_id;
            }

            public void setAs_id(int as_id) {
                this.as_id = as_id;
            }

            public String getAtaubj() {
                return ataubj;
            }

            public void setAtaubj(String ataubj) {
                this.ataubj = ataubj;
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

            public int getIs_right() {
                return is_right;
            }

            public void setIs_right(int is_right) {
                this.is_right = is_right;
            }

            public int getQ_id() {
                return q_id;
            }

            public void setQ_id(int q_id) {
                this.q_id = q_id;
            }

            public String getRemark_cont() {
                return remark_cont;
            }

            public void setRemark_cont(String remark_cont) {
                this.remark_cont = remark_cont;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            /**
             * q_id, remark_cont and score are declared after their accessors. Because score is a
             * String, a numeric total over the answer list needs each value parsed, and a null
             * score on any entry must be handled before parsing.
             */
            private int q_id;
            private String remark_cont;
            private String score;
        }
    }
}
