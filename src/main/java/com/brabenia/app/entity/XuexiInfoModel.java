/*
 * Holds a snapshot of data as a tree of plain serializable beans with no logic of their own. The
 * top-level object keeps some scalars, a CbatchBean, a CinfoBean with its CaptionBean, a RuleBean,
 * a list of MaxLearnruleBean, a map of PtmapModel, a list of raw maps and a list of PartBean.
 * PartBean nodes hold ChildrenBean nodes, which in turn hold ChildrenBean1 nodes, and each of
 * these three tiers can also carry a list of LeafModel and an otherset bean. Every method is a
 * getter or setter for one field, so calls can come in any order, and values are shared by
 * reference rather than copied.
 */
package com.brabenia.app.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so Java serialization computes one
 * from the shape of the class. Adding, removing or retyping a member changes that value, and bytes
 * written before such a change then fail to read back with InvalidClassException. Writing an
 * instance walks every non-transient field, so the objects stored in ptmap, record, part, the leaf
 * lists and the List<?> fields must be serializable at runtime. If they are not, writeObject
 * throws NotSerializableException.
 */
public class XuexiInfoModel implements Serializable {
    /**
     * Null until setCbatch is called. getCbatch hands back this same object, so changes made
     * through it are seen by every holder of this model.
     */
    private CbatchBean cbatch;
    /**
     * Both cbatch and cinfo carry their own course_id and cbatch_id, and nothing here checks that
     * the two agree.
     */
    private CinfoBean cinfo;
    /**
     * Ints default to 0 when never set, so a 0 here cannot be told apart from a value that was
     * never assigned.
     */
    private int groupid;
    /**
     * A plain int that is copied in and out by value, so it changes only through setLasttask.
     */
    private int lasttask;
    /**
     * Kept as raw text with no parsing or format check. Callers that compare times must parse it
     * themselves and handle null.
     */
    private String nowtime;
    private int outexpire;
    /**
     * Null until setRule runs. The nested RuleBean holds its numeric settings as plain doubles,
     * except for one int.
     */
    private RuleBean rule;
    /**
     * Boolean fields default to false. The getter is named isStudy, which JavaBeans introspection
     * reads as a property called study.
     */
    private boolean study;

    /**
     * Returns the stored list itself, or null if setMaxlearnrule was never called. Its elements
     * belong to the non-static inner class MaxLearnruleBean, so each one needs an enclosing
     * XuexiInfoModel in order to exist.
     */
    public List<MaxLearnruleBean> getMaxlearnrule() {

        return maxlearnrule;
    }

    /**
     * Stores the caller's list by reference, so later edits to that list show through
     * getMaxlearnrule.
     */
    public void setMaxlearnrule(List<MaxLearnruleBean> maxlearnrule) {
        this.maxlearnrule = maxlearnrule;
    }

    /**
     * A list rather than a single bean, so it can hold zero, one or many MaxLearnruleBean entries;
     * nothing here picks one of them.
     */
    private List<MaxLearnruleBean> maxlearnrule;

    /**
     * Declared with Integer keys and PtmapModel values, but both accessors use the raw HashMap
     * type. Callers must therefore keep to those types themselves. A map with, say, String keys
     * passed to setPtmap is stored as is, and the mismatch appears only as a ClassCastException
     * where typed code later reads a key or value.
     */
    private HashMap<Integer,PtmapModel> ptmap;
    /**
     * Root of the three-tier task tree. Each PartBean may hold ChildrenBean entries in its
     * children list, and each of those may hold ChildrenBean1 entries.
     */
    private List<PartBean> part;
    /**
     * Raw maps with no declared key or value types, so every read from an entry needs a cast
     * chosen by the caller.
     */
    private List<HashMap> record;

    /**
     * Returns the raw map, so reading from it yields Object values. For example, the result of
     * get(3) must be cast to PtmapModel by the caller. The map is null until setPtmap runs.
     */
    public HashMap getPtmap() {

        return ptmap;
    }

    /**
     * Accepts any HashMap through an unchecked assignment, so the field's Integer-to-PtmapModel
     * contract rests on callers.
     */
    public void setPtmap(HashMap ptmap) {
        this.ptmap = ptmap;
    }

    public int getStudynum() {
        return studynum;
    }

    /**
     * Accepts any int, including negatives; no clamping happens.
     */
    public void setStudynum(int studynum) {
        this.studynum = studynum;
    }

    /**
     * A different member from CinfoBean's study_num, and nothing here keeps the two in step.
     */
    private int studynum;
    /**
     * Kept as a String, so no numeric range or format applies here. It stays null until
     * setStudyrandom is called.
     */
    private String studyrandom;

    public String getStudyrandom() {

        return studyrandom;
    }

    public void setStudyrandom(String studyrandom) {
        this.studyrandom = studyrandom;
    }

    public CbatchBean getCbatch() {
        return cbatch;
    }

    public void setCbatch(CbatchBean cbatch) {
        this.cbatch = cbatch;
    }

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public int getLasttask() {
        return lasttask;
    }

    public void setLasttask(int lasttask) {
        this.lasttask = lasttask;
    }

    public String getNowtime() {
        return nowtime;
    }

    public void setNowtime(String nowtime) {
        this.nowtime = nowtime;
    }

    public int getOutexpire() {
        return outexpire;
    }

    public void setOutexpire(int outexpire) {
        this.outexpire = outexpire;
    }

    /**
     * Returns the stored RuleBean, so weights edited through it change this model for every
     * reader.
     */
    public RuleBean getRule() {
        return rule;
    }

    public void setRule(RuleBean rule) {
        this.rule = rule;
    }

    public boolean isStudy() {
        return study;
    }

    public void setStudy(boolean study) {
        this.study = study;
    }

    /**
     * Returns the live root list, so adding or removing PartBean entries through it changes this
     * model directly.
     */
    public List<PartBean> getPart() {
        return part;
    }

    /**
     * Replaces the whole tree in one step. Passing null makes getPart return null, so code that
     * walks the tree must check for it.
     */
    public void setPart(List<PartBean> part) {
        this.part = part;
    }

    /**
     * Returns raw maps, so reading any value from an entry yields Object and needs a cast.
     */
    public List<HashMap> getRecord() {
        return record;
    }

    /**
     * Stores the caller's list. Because the map type is raw, a list holding maps with mixed key
     * types is accepted.
     */
    public void setRecord(List<HashMap> record) {
        this.record = record;
    }

    /**
     * Static nested class, so it can be created with new XuexiInfoModel.CbatchBean() without an
     * outer instance, unlike MaxLearnruleBean.
     */
    public static class CbatchBean implements Serializable {
        /**
         * The status and flag-like members here are ints, not booleans, so any integer survives a
         * set/get round trip; this class maps none of them to true or false.
         */
        private int audit_status;
        private String before_study;
        private int cbatch_id;
        private int cbatch_status;
        /**
         * Strings in this bean are held verbatim with no trimming or validation, and null is
         * allowed.
         */
        private String course_coverurl;
        private String course_desc;
        private int course_id;
        private String course_name;
        private String course_overview;
        private int course_term;
        private int is_command;
        private int is_credit;
        private int is_del;
        private int is_quality;
        private int online_status;
        private int open_model;
        private String purpose;

        /**
         * Under JavaBeans naming, getIs_credit and setIs_credit form a property named is_credit,
         * matching the field. The same holds for getIs_command, getIs_del and getIs_quality.
         */
        public int getIs_credit() {
            return is_credit;
        }

        public void setIs_credit(int is_credit) {
            this.is_credit = is_credit;
        }

        public int getAudit_status() {
            return audit_status;
        }

        public void setAudit_status(int audit_status) {
            this.audit_status = audit_status;
        }

        public String getBefore_study() {
            return before_study;
        }

        public void setBefore_study(String before_study) {
            this.before_study = before_study;
        }

        public int getCbatch_id() {
            return cbatch_id;
        }

        public void setCbatch_id(int cbatch_id) {
            this.cbatch_id = cbatch_id;
        }

        public int getCbatch_status() {
            return cbatch_status;
        }

        public void setCbatch_status(int cbatch_status) {
            this.cbatch_status = cbatch_status;
        }

        public String getCourse_coverurl() {
            return course_coverurl;
        }

        public void setCourse_coverurl(String course_coverurl) {
            this.course_coverurl = course_coverurl;
        }

        public String getCourse_desc() {
            return course_desc;
        }

        public void setCourse_desc(String course_desc) {
            this.course_desc = course_desc;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getCourse_overview() {
            return course_overview;
        }

        public void setCourse_overview(String course_overview) {
            this.course_overview = course_overview;
        }

        public int getCourse_term() {
            return course_term;
        }

        public void setCourse_term(int course_term) {
            this.course_term = course_term;
        }

        public int getIs_command() {
            return is_command;
        }

        public void setIs_command(int is_command) {
            this.is_command = is_command;
        }

        public int getIs_del() {
            return is_del;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public int getIs_quality() {
            return is_quality;
        }

        public void setIs_quality(int is_quality) {
            this.is_quality = is_quality;
        }

        public int getOnline_status() {
            return online_status;
        }

        public void setOnline_status(int online_status) {
            this.online_status = online_status;
        }

        /**
         * open_model, online_status and the other status ints come back exactly as set; no mapping
         * to named states exists here.
         */
        public int getOpen_model() {
            return open_model;
        }

        public void setOpen_model(int open_model) {
            this.open_model = open_model;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }
    }


    /**
     * A non-static inner class, unlike its siblings. Each instance keeps a hidden reference to an
     * enclosing XuexiInfoModel. Outside instance code of that class, it is created as model.new
     * MaxLearnruleBean(). Java serialization of an instance therefore also writes the enclosing
     * model along with it.
     */
    public class MaxLearnruleBean implements Serializable {
        /**
         * Returns 0 until set. This class fixes no unit, so the caller decides how to read the
         * number.
         */
        public int getMaxlearn_time() {
            return maxlearn_time;
        }

        public void setMaxlearn_time(int maxlearn_time) {
            this.maxlearn_time = maxlearn_time;
        }

        /**
         * Like maxlearn_time, a bare int with no range check, so negative values are stored as
         * given.
         */
        public int getRemindinterval() {
            return remindinterval;
        }

        public void setRemindinterval(int remindinterval) {
            this.remindinterval = remindinterval;
        }

        /**
         * Neither field has an initializer, so both start at 0 even though they are declared after
         * the accessors.
         */
        private int maxlearn_time;
        private int remindinterval;
    }

    /**
     * Static nested holder of numeric settings. Every member except crule_complete and group is a
     * double, so fractional values such as 0.3 are kept as far as double precision allows.
     */
    public static class RuleBean implements Serializable {
        private double crule_cert;
        /**
         * The only int among these numbers, so a value like 0.5 cannot be held here.
         */
        private int crule_complete;
        private double crule_frozen;
        private double crule_share;
        private double discussfull_num;
        /**
         * excellent_grade and qualified_grade are not checked against each other, so a
         * qualified_grade above excellent_grade is stored unchanged.
         */
        private double excellent_grade;
        private double qualified_grade;
        /**
         * The weight_* doubles are independent of one another. Nothing in this class requires them
         * to sum to any total, and no setter rejects negatives. For example, weight_exam 0.4 and
         * weight_video 0.4 with all other weights at 0.0 are stored exactly as given.
         */
        private double weight_discuss;
        private double weight_doc;
        private double weight_exam;
        private double weight_grade;
        private double weight_homework;
        private double weight_practice;
        private double weight_progress;
        private double weight_video;
        /**
         * The element type is left open, so reading an element gives Object and the caller must
         * know what the list holds. It is null until setGroup is called.
         */
        private List<?> group;

        public double getCrule_cert() {
            return crule_cert;
        }

        public void setCrule_cert(double crule_cert) {
            this.crule_cert = crule_cert;
        }

        /**
         * Returns an int, so comparing it with the double getters nearby widens it; for example, 1
         * becomes 1.0.
         */
        public int getCrule_complete() {
            return crule_complete;
        }

        public void setCrule_complete(int crule_complete) {
            this.crule_complete = crule_complete;
        }

        public double getCrule_frozen() {
            return crule_frozen;
        }

        public void setCrule_frozen(double crule_frozen) {
            this.crule_frozen = crule_frozen;
        }

        public double getCrule_share() {
            return crule_share;
        }

        public void setCrule_share(double crule_share) {
            this.crule_share = crule_share;
        }

        public double getDiscussfull_num() {
            return discussfull_num;
        }

        public void setDiscussfull_num(double discussfull_num) {
            this.discussfull_num = discussfull_num;
        }

        public double getExcellent_grade() {
            return excellent_grade;
        }

        public void setExcellent_grade(double excellent_grade) {
            this.excellent_grade = excellent_grade;
        }

        public double getQualified_grade() {
            return qualified_grade;
        }

        public void setQualified_grade(double qualified_grade) {
            this.qualified_grade = qualified_grade;
        }

        public double getWeight_discuss() {
            return weight_discuss;
        }

        public void setWeight_discuss(double weight_discuss) {
            this.weight_discuss = weight_discuss;
        }

        public double getWeight_doc() {
            return weight_doc;
        }

        public void setWeight_doc(double weight_doc) {
            this.weight_doc = weight_doc;
        }

        public double getWeight_exam() {
            return weight_exam;
        }

        public void setWeight_exam(double weight_exam) {
            this.weight_exam = weight_exam;
        }

        public double getWeight_grade() {
            return weight_grade;
        }

        public void setWeight_grade(double weight_grade) {
            this.weight_grade = weight_grade;
        }

        public double getWeight_homework() {
            return weight_homework;
        }

        public void setWeight_homework(double weight_homework) {
            this.weight_homework = weight_homework;
        }

        public double getWeight_practice() {
            return weight_practice;
        }

        public void setWeight_practice(double weight_practice) {
            this.weight_practice = weight_practice;
        }

        public double getWeight_progress() {
            return weight_progress;
        }

        public void setWeight_progress(double weight_progress) {
            this.weight_progress = weight_progress;
        }

        /**
         * Like the other weight getters, it returns the raw double, which is 0.0 when never set.
         */
        public double getWeight_video() {
            return weight_video;
        }

        public void setWeight_video(double weight_video) {
            this.weight_video = weight_video;
        }

        /**
         * Returns the same list object, not a copy.
         */
        public List<?> getGroup() {
            return group;
        }

        public void setGroup(List<?> group) {
            this.group = group;
        }
    }

    /**
     * Top tier of the task tree. Its children list holds ChildrenBean and its leaf list holds
     * LeafModel. An unset list reads as null rather than empty, so code that walks the tree must
     * check for null before iterating.
     */
    public static class PartBean implements Serializable {
        private int about_id;
        private int appendix;
        private int appendix_v;
        private int audit_status;
        private String classarea;
        private int course_id;
        private int from_osid;
        /**
         * is_part and is_task are ints, so they can hold any integer rather than only a true/false
         * pair.
         */
        private int is_part;
        private int is_task;
        private int online_status;
        private int other_id;
        private int parent_id;

        /**
         * Returns the live LeafModel list, so edits made through it change this node.
         */
        public List<LeafModel> getLeaf() {
            return leaf;
        }

        public void setLeaf(List<LeafModel> leaf) {
            this.leaf = leaf;
        }

        private int part_id;
        private int part_type;
        private int task_id;
        private int task_mode;
        private String task_name;
        /**
         * task_sort is only stored; this class applies no ordering to parts or children, so
         * callers that need sorted order must sort themselves.
         */
        private int task_sort;
        private int task_status;
        private String task_type;
        /**
         * start_time, end_time and resetime are plain Strings with no parsing, so an unparsable or
         * null value is kept as is.
         */
        private String start_time;
        private String end_time;
        private String resetime;
        /**
         * Starts at -1 rather than the int default of 0, so a freshly constructed node can be told
         * apart from one whose value was set to 0. ChildrenBean and ChildrenBean1 use the same -1
         * start.
         */
        private int lr_status=-1;
        private String task_resume;
        private String df_title;
        private String df_cont;

        /**
         * Returns the text as stored; an empty string and null are distinct results.
         */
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

        public String getResetime() {
            return resetime;
        }

        public void setResetime(String resetime) {
            this.resetime = resetime;
        }

        /**
         * cgLock, classlock, iscg, is_xx and select are booleans that default to false and change
         * only through their setters.
         */
        public boolean isCgLock() {
            return cgLock;
        }

        public void setCgLock(boolean cgLock) {
            this.cgLock = cgLock;
        }

        private boolean cgLock;
        /**
         * JavaBeans reads isIscg as a property named iscg, and isIs_xx below as a property named
         * is_xx.
         */
        public boolean isIscg() {
            return iscg;
        }

        public void setIscg(boolean iscg) {
            this.iscg = iscg;
        }

        private boolean iscg;

        /**
         * Returns -1 until setLr_status is called, because of the field initializer.
         */
        public int getLr_status() {
            return lr_status;
        }

        public String getDf_cont() {
            return df_cont;
        }

        public void setDf_cont(String df_cont) {
            this.df_cont = df_cont;
        }

        public String getDf_title() {
            return df_title;
        }

        public void setDf_title(String df_title) {
            this.df_title = df_title;
        }

        public String getTask_resume() {
            return task_resume;
        }

        public void setTask_resume(String task_resume) {
            this.task_resume = task_resume;
        }

        /**
         * Accepts any int, including -1 again.
         */
        public void setLr_status(int lr_status) {
            this.lr_status = lr_status;
        }

        public boolean isClasslock() {
            return classlock;
        }

        public void setClasslock(boolean classlock) {
            this.classlock = classlock;
        }

        private boolean classlock;
        /**
         * select has no link to classlock or cgLock, so setting one flag never changes another.
         */
        private boolean select;

        public boolean isIs_xx() {
            return is_xx;
        }

        public void setIs_xx(boolean is_xx) {
            this.is_xx = is_xx;
        }

        private boolean is_xx;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * about_id, other_id, parent_id and part_id are ints stored independently. parent_id is
         * not checked against any part_id in the tree, so the object nesting held here comes from
         * the children lists, not from these ids.
         */
        public int getAbout_id() {
            return about_id;
        }

        public void setAbout_id(int about_id) {
            this.about_id = about_id;
        }

        public int getAppendix() {
            return appendix;
        }

        public void setAppendix(int appendix) {
            this.appendix = appendix;
        }

        public int getAppendix_v() {
            return appendix_v;
        }

        public void setAppendix_v(int appendix_v) {
            this.appendix_v = appendix_v;
        }

        public int getAudit_status() {
            return audit_status;
        }

        public void setAudit_status(int audit_status) {
            this.audit_status = audit_status;
        }

        public String getClassarea() {
            return classarea;
        }

        public void setClassarea(String classarea) {
            this.classarea = classarea;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public int getFrom_osid() {
            return from_osid;
        }

        public void setFrom_osid(int from_osid) {
            this.from_osid = from_osid;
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

        public int getOnline_status() {
            return online_status;
        }

        public void setOnline_status(int online_status) {
            this.online_status = online_status;
        }

        public int getOther_id() {
            return other_id;
        }

        public void setOther_id(int other_id) {
            this.other_id = other_id;
        }

        /**
         * Returns PartBean.OthersetBean, the same type that ChildrenBean uses but not the type
         * that ChildrenBean1 uses.
         */
        public OthersetBean getOtherset() {
            return otherset;
        }

        public void setOtherset(OthersetBean otherset) {
            this.otherset = otherset;
        }

        /**
         * Null until setOtherset is called; there is no default bean.
         */
        private OthersetBean otherset;
        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public int getPart_id() {
            return part_id;
        }

        public void setPart_id(int part_id) {
            this.part_id = part_id;
        }

        public int getPart_type() {
            return part_type;
        }

        public void setPart_type(int part_type) {
            this.part_type = part_type;
        }

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public int getTask_mode() {
            return task_mode;
        }

        public void setTask_mode(int task_mode) {
            this.task_mode = task_mode;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        /**
         * Returns the stored int. Two siblings may share the same task_sort, and no tie-breaking
         * exists here.
         */
        public int getTask_sort() {
            return task_sort;
        }

        public void setTask_sort(int task_sort) {
            this.task_sort = task_sort;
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

        /**
         * Returns the second tier of the tree as the stored list, or null if it was never set.
         */
        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * children and leaf are separate lists, so a node can hold both kinds at once, or neither.
         */
        private List<ChildrenBean> children;
        private List<LeafModel> leaf;

        /**
         * Both members are Strings, not booleans, so values arrive as text and callers must
         * compare them themselves, with null meaning unset.
         */
        public static class OthersetBean implements Serializable {
            private String videoallowdrag;
            private String videoallowspeed;

            public String getVideoallowdrag() {
                return videoallowdrag;
            }

            public void setVideoallowdrag(String videoallowdrag) {
                this.videoallowdrag = videoallowdrag;
            }

            public String getVideoallowspeed() {
                return videoallowspeed;
            }

            public void setVideoallowspeed(String videoallowspeed) {
                this.videoallowspeed = videoallowspeed;
            }
        }

        /**
         * Second tier of the task tree. It mirrors PartBean but adds an int type member, has no
         * is_task member, and holds ChildrenBean1 nodes in its children list. Code that handles
         * all three tiers alike must allow for those differences.
         */
        public static class ChildrenBean implements Serializable{
            private int about_id;
            private int appendix;
            private int appendix_v;
            private int audit_status;
            private String classarea;
            private int course_id;
            private int from_osid;
            private int is_part;
            private int online_status;
            private int other_id;
            private int parent_id;

            public List<LeafModel> getLeaf() {
                return leaf;
            }

            public void setLeaf(List<LeafModel> leaf) {
                this.leaf = leaf;
            }

            private int part_id;
            private int part_type;
            private int task_id;
            private int task_mode;
            private String task_name;
            private int task_sort;
            private int task_status;
            private String task_type;
            private String start_time;
            private String end_time;
            private String resetime;
            /**
             * Starts at -1 as in PartBean, so getLr_status returns -1 until it is set.
             */
            private int lr_status=-1;
            private String task_resume;
            private String df_title;
            private String df_cont;

            public boolean isCgLock() {
                return cgLock;
            }

            public void setCgLock(boolean cgLock) {
                this.cgLock = cgLock;
            }

            private boolean cgLock;
            /**
             * type exists at this tier and in ChildrenBean1 but not in PartBean, and it defaults
             * to 0.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            private int type;
            public boolean isIscg() {
                return iscg;
            }

            public void setIscg(boolean iscg) {
                this.iscg = iscg;
            }

            private boolean iscg;
            /**
             * Here the simple name OthersetBean resolves to PartBean.OthersetBean. A PartBean's
             * otherset object can therefore be passed straight to this setter.
             */
            public OthersetBean getOtherset() {
                return otherset;
            }

            public void setOtherset(OthersetBean otherset) {
                this.otherset = otherset;
            }

            private OthersetBean otherset;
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

            public String getResetime() {
                return resetime;
            }

            public void setResetime(String resetime) {
                this.resetime = resetime;
            }

            public String getDf_cont() {
                return df_cont;
            }

            public void setDf_cont(String df_cont) {
                this.df_cont = df_cont;
            }

            public String getDf_title() {
                return df_title;
            }

            public void setDf_title(String df_title) {
                this.df_title = df_title;
            }

            public String getTask_resume() {
                return task_resume;
            }

            public void setTask_resume(String task_resume) {
                this.task_resume = task_resume;
            }

            public int getLr_status() {
                return lr_status;
            }

            public void setLr_status(int lr_status) {
                this.lr_status = lr_status;
            }

            public boolean isClasslock() {
                return classlock;
            }

            public void setClasslock(boolean classlock) {
                this.classlock = classlock;
            }

            private boolean classlock;
            private boolean select;
            public boolean isIs_xx() {
                return is_xx;
            }

            public void setIs_xx(boolean is_xx) {
                this.is_xx = is_xx;
            }

            private boolean is_xx;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
            public int getAbout_id() {
                return about_id;
            }

            public void setAbout_id(int about_id) {
                this.about_id = about_id;
            }

            public int getAppendix() {
                return appendix;
            }

            public void setAppendix(int appendix) {
                this.appendix = appendix;
            }

            public int getAppendix_v() {
                return appendix_v;
            }

            public void setAppendix_v(int appendix_v) {
                this.appendix_v = appendix_v;
            }

            public int getAudit_status() {
                return audit_status;
            }

            public void setAudit_status(int audit_status) {
                this.audit_status = audit_status;
            }

            public String getClassarea() {
                return classarea;
            }

            public void setClassarea(String classarea) {
                this.classarea = classarea;
            }

            public int getCourse_id() {
                return course_id;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

            public int getFrom_osid() {
                return from_osid;
            }

            public void setFrom_osid(int from_osid) {
                this.from_osid = from_osid;
            }

            public int getIs_part() {
                return is_part;
            }

            public void setIs_part(int is_part) {
                this.is_part = is_part;
            }

            public int getOnline_status() {
                return online_status;
            }

            public void setOnline_status(int online_status) {
                this.online_status = online_status;
            }

            public int getOther_id() {
                return other_id;
            }

            public void setOther_id(int other_id) {
                this.other_id = other_id;
            }

            public int getParent_id() {
                return parent_id;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            /**
             * Mirrors PartBean.getPart_id. Ids at different tiers are separate fields and may
             * repeat across tiers without any check.
             */
            public int getPart_id() {
                return part_id;
            }

            public void setPart_id(int part_id) {
                this.part_id = part_id;
            }

            public int getPart_type() {
                return part_type;
            }

            public void setPart_type(int part_type) {
                this.part_type = part_type;
            }

            public int getTask_id() {
                return task_id;
            }

            public void setTask_id(int task_id) {
                this.task_id = task_id;
            }

            public int getTask_mode() {
                return task_mode;
            }

            public void setTask_mode(int task_mode) {
                this.task_mode = task_mode;
            }

            public String getTask_name() {
                return task_name;
            }

            public void setTask_name(String task_name) {
                this.task_name = task_name;
            }

            public int getTask_sort() {
                return task_sort;
            }

            public void setTask_sort(int task_sort) {
                this.task_sort = task_sort;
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

            /**
             * Returns the third-tier nodes as stored, or null until setChildren runs.
             */
            public List<ChildrenBean1> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean1> children) {
                this.children = children;
            }

            private List<ChildrenBean1> children;
            private List<LeafModel> leaf;

            /**
             * Third and last typed tier. It declares its own OthersetBean, which shadows
             * PartBean.OthersetBean inside this class, so getOtherset and setOtherset here use
             * ChildrenBean1.OthersetBean. An otherset object from a PartBean or ChildrenBean
             * cannot be passed to this setter without copying its two strings into a new instance.
             */
            public static class ChildrenBean1 implements Serializable{
                private int about_id;
                private int appendix;
                private int appendix_v;
                private int audit_status;
                private String classarea;
                private int course_id;
                private int from_osid;
                private int is_part;

                public List<LeafModel> getLeaf() {
                    return leaf;
                }

                public void setLeaf(List<LeafModel> leaf) {
                    this.leaf = leaf;
                }

                /**
                 * The same LeafModel list shape as the upper tiers, null until set.
                 */
                private List<LeafModel> leaf;
                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                private int type;
                public boolean isIscg() {
                    return iscg;
                }

                public void setIscg(boolean iscg) {
                    this.iscg = iscg;
                }

                private boolean iscg;
                /**
                 * Returns ChildrenBean1.OthersetBean, declared at the end of this class, not
                 * PartBean.OthersetBean.
                 */
                public OthersetBean getOtherset() {
                    return otherset;
                }

                public void setOtherset(OthersetBean otherset) {
                    this.otherset = otherset;
                }

                private OthersetBean otherset;

                /**
                 * The time strings of this tier behave like those of the upper tiers: stored
                 * verbatim and null until set.
                 */
                public String getStart_time() {
                    return start_time;
                }

                public void setStart_time(String start_time) {
                    this.start_time = start_time;
                }

                private String start_time;

                public String getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                private String end_time;

                public String getResetime() {
                    return resetime;
                }

                public void setResetime(String resetime) {
                    this.resetime = resetime;
                }

                private String resetime;

                public String getDf_cont() {
                    return df_cont;
                }

                public void setDf_cont(String df_cont) {
                    this.df_cont = df_cont;
                }

                public String getDf_title() {
                    return df_title;
                }

                public void setDf_title(String df_title) {
                    this.df_title = df_title;
                }

                public String getTask_resume() {
                    return task_resume;
                }

                public void setTask_resume(String task_resume) {
                    this.task_resume = task_resume;
                }

                public int getLr_status() {
                    return lr_status;
                }

                public void setLr_status(int lr_status) {
                    this.lr_status = lr_status;
                }

                /**
                 * Initialized to -1 like the other tiers. Field initializers run at construction
                 * in textual order wherever the accessors sit, so a new node reports -1.
                 */
                private int lr_status=-1;
                private String task_resume;
                private String df_title;
                private String df_cont;


                public boolean isCgLock() {
                    return cgLock;
                }

                public void setCgLock(boolean cgLock) {
                    this.cgLock = cgLock;
                }

                private boolean cgLock;

                public boolean isClasslock() {
                    return classlock;
                }

                public void setClasslock(boolean classlock) {
                    this.classlock = classlock;
                }

                private boolean classlock;

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public boolean isIs_xx() {
                    return is_xx;
                }

                public void setIs_xx(boolean is_xx) {
                    this.is_xx = is_xx;
                }

                private boolean is_xx;
                private boolean select;
                public int getAbout_id() {
                    return about_id;
                }

                public void setAbout_id(int about_id) {
                    this.about_id = about_id;
                }

                public int getAppendix() {
                    return appendix;
                }

                public void setAppendix(int appendix) {
                    this.appendix = appendix;
                }

                public int getAppendix_v() {
                    return appendix_v;
                }

                public void setAppendix_v(int appendix_v) {
                    this.appendix_v = appendix_v;
                }

                public int getAudit_status() {
                    return audit_status;
                }

                public void setAudit_status(int audit_status) {
                    this.audit_status = audit_status;
                }

                public String getClassarea() {
                    return classarea;
                }

                public void setClassarea(String classarea) {
                    this.classarea = classarea;
                }

                public int getCourse_id() {
                    return course_id;
                }

                public void setCourse_id(int course_id) {
                    this.course_id = course_id;
                }

                public int getFrom_osid() {
                    return from_osid;
                }

                public void setFrom_osid(int from_osid) {
                    this.from_osid = from_osid;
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

                public int getOnline_status() {
                    return online_status;
                }

                public void setOnline_status(int online_status) {
                    this.online_status = online_status;
                }

                public int getOther_id() {
                    return other_id;
                }

                public void setOther_id(int other_id) {
                    this.other_id = other_id;
                }

                public int getParent_id() {
                    return parent_id;
                }

                public void setParent_id(int parent_id) {
                    this.parent_id = parent_id;
                }

                public int getPart_id() {
                    return part_id;
                }

                public void setPart_id(int part_id) {
                    this.part_id = part_id;
                }

                public int getPart_type() {
                    return part_type;
                }

                public void setPart_type(int part_type) {
                    this.part_type = part_type;
                }

                public int getTask_id() {
                    return task_id;
                }

                public void setTask_id(int task_id) {
                    this.task_id = task_id;
                }

                public int getTask_mode() {
                    return task_mode;
                }

                public void setTask_mode(int task_mode) {
                    this.task_mode = task_mode;
                }

                public String getTask_name() {
                    return task_name;
                }

                public void setTask_name(String task_name) {
                    this.task_name = task_name;
                }

                public int getTask_sort() {
                    return task_sort;
                }

                public void setTask_sort(int task_sort) {
                    this.task_sort = task_sort;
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

                /**
                 * The tree stops being typed here. Elements come back as Object, so the caller
                 * must cast any deeper nodes to whatever type was stored.
                 */
                public List<?> getChildren() {
                    return children;
                }

                public void setChildren(List<?> children) {
                    this.children = children;
                }

                /**
                 * Unlike ChildrenBean, this tier does carry is_task, declared with the other ints
                 * after the accessors.
                 */
                private int is_task;
                private int online_status;
                private int other_id;
                private int parent_id;
                private int part_id;
                private int part_type;
                private int task_id;
                private int task_mode;
                private String task_name;
                private int task_sort;
                private int task_status;
                private String task_type;
                /**
                 * Null until setChildren runs. Because of the wildcard type, setChildren accepts a
                 * list of any element type.
                 */
                private List<?> children;

                /**
                 * Has the same two String members as PartBean.OthersetBean but is a distinct type,
                 * so the two are not assignable to each other.
                 */
                public static class OthersetBean implements Serializable {
                    private String videoallowdrag;
                    private String videoallowspeed;

                    public String getVideoallowdrag() {
                        return videoallowdrag;
                    }

                    public void setVideoallowdrag(String videoallowdrag) {
                        this.videoallowdrag = videoallowdrag;
                    }

                    public String getVideoallowspeed() {
                        return videoallowspeed;
                    }

                    public void setVideoallowspeed(String videoallowspeed) {
                        this.videoallowspeed = videoallowspeed;
                    }
                }
            }
        }
    }

    /**
     * Returns the same CinfoBean object, or null until setCinfo is called.
     */
    public CinfoBean getCinfo() {
        return cinfo;
    }

    public void setCinfo(CinfoBean cinfo) {
        this.cinfo = cinfo;
    }

    /**
     * Static nested holder of scalar values plus a CaptionBean and two open-typed lists. Every int
     * here defaults to 0 and every reference to null.
     */
    public static class CinfoBean implements Serializable {
        private int course_credit;
        private int cstatus;
        private int audit_status;
        /**
         * A single CaptionBean rather than a list, so only one caption entry can be attached at a
         * time.
         */
        private CaptionBean caption;
        private int cbatch_id;
        private int course_id;
        private int course_status;
        private int course_type;
        private String cw_captionurl;
        private String cw_fileurl;
        private int cw_id;
        /**
         * A bare int with no unit fixed by this class, so any value, including a negative one, is
         * stored.
         */
        private int cw_length;
        private int cw_type;
        private int cwv_id;
        private int dis_suffix_id;
        private int education;
        /**
         * start_time and end_time here are Strings kept apart from the same-named members of
         * PartBean and its children; nothing links or compares them.
         */
        private String end_time;
        private int is_del;
        private int is_discuss;
        private int is_recommend;
        private int is_updated;
        private int last_part;
        private String logo_url;
        private int mutc_status;
        private int not_suffix_id;
        private int object_audit_status;
        private int object_online_status;
        private int org_id;
        private String org_name;
        private String reference;
        private String start_time;
        private int study_mode;
        private int study_num;
        private int suffix_id;
        private int tc_status;
        private int term_num;
        /**
         * true_name, user_headurl and user_thumbhead are Strings stored verbatim, and null is
         * allowed.
         */
        private String true_name;
        private String user_headurl;
        private int user_id;
        private String user_thumbhead;
        private int web_id;
        /**
         * morevideo and videodot use List<?>, so elements read back as Object and the setters
         * accept lists of any element type.
         */
        private List<?> morevideo;
        private List<?> videodot;

        public int getCourse_credit() {
            return course_credit;
        }

        public void setCourse_credit(int course_credit) {
            this.course_credit = course_credit;
        }

        public int getCstatus() {
            return cstatus;
        }

        public void setCstatus(int cstatus) {
            this.cstatus = cstatus;
        }

        public int getAudit_status() {
            return audit_status;
        }

        public void setAudit_status(int audit_status) {
            this.audit_status = audit_status;
        }

        /**
         * Returns the stored CaptionBean itself, or null until it is set.
         */
        public CaptionBean getCaption() {
            return caption;
        }

        public void setCaption(CaptionBean caption) {
            this.caption = caption;
        }

        public int getCbatch_id() {
            return cbatch_id;
        }

        public void setCbatch_id(int cbatch_id) {
            this.cbatch_id = cbatch_id;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public int getCourse_status() {
            return course_status;
        }

        public void setCourse_status(int course_status) {
            this.course_status = course_status;
        }

        public int getCourse_type() {
            return course_type;
        }

        public void setCourse_type(int course_type) {
            this.course_type = course_type;
        }

        public String getCw_captionurl() {
            return cw_captionurl;
        }

        public void setCw_captionurl(String cw_captionurl) {
            this.cw_captionurl = cw_captionurl;
        }

        public String getCw_fileurl() {
            return cw_fileurl;
        }

        public void setCw_fileurl(String cw_fileurl) {
            this.cw_fileurl = cw_fileurl;
        }

        public int getCw_id() {
            return cw_id;
        }

        public void setCw_id(int cw_id) {
            this.cw_id = cw_id;
        }

        public int getCw_length() {
            return cw_length;
        }

        public void setCw_length(int cw_length) {
            this.cw_length = cw_length;
        }

        public int getCw_type() {
            return cw_type;
        }

        public void setCw_type(int cw_type) {
            this.cw_type = cw_type;
        }

        public int getCwv_id() {
            return cwv_id;
        }

        public void setCwv_id(int cwv_id) {
            this.cwv_id = cwv_id;
        }

        public int getDis_suffix_id() {
            return dis_suffix_id;
        }

        public void setDis_suffix_id(int dis_suffix_id) {
            this.dis_suffix_id = dis_suffix_id;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getIs_del() {
            return is_del;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public int getIs_discuss() {
            return is_discuss;
        }

        public void setIs_discuss(int is_discuss) {
            this.is_discuss = is_discuss;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public int getIs_updated() {
            return is_updated;
        }

        public void setIs_updated(int is_updated) {
            this.is_updated = is_updated;
        }

        public int getLast_part() {
            return last_part;
        }

        public void setLast_part(int last_part) {
            this.last_part = last_part;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public int getMutc_status() {
            return mutc_status;
        }

        public void setMutc_status(int mutc_status) {
            this.mutc_status = mutc_status;
        }

        public int getNot_suffix_id() {
            return not_suffix_id;
        }

        public void setNot_suffix_id(int not_suffix_id) {
            this.not_suffix_id = not_suffix_id;
        }

        public int getObject_audit_status() {
            return object_audit_status;
        }

        public void setObject_audit_status(int object_audit_status) {
            this.object_audit_status = object_audit_status;
        }

        public int getObject_online_status() {
            return object_online_status;
        }

        public void setObject_online_status(int object_online_status) {
            this.object_online_status = object_online_status;
        }

        public int getOrg_id() {
            return org_id;
        }

        public void setOrg_id(int org_id) {
            this.org_id = org_id;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getReference() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public int getStudy_mode() {
            return study_mode;
        }

        public void setStudy_mode(int study_mode) {
            this.study_mode = study_mode;
        }

        public int getStudy_num() {
            return study_num;
        }

        public void setStudy_num(int study_num) {
            this.study_num = study_num;
        }

        public int getSuffix_id() {
            return suffix_id;
        }

        public void setSuffix_id(int suffix_id) {
            this.suffix_id = suffix_id;
        }

        public int getTc_status() {
            return tc_status;
        }

        public void setTc_status(int tc_status) {
            this.tc_status = tc_status;
        }

        public int getTerm_num() {
            return term_num;
        }

        public void setTerm_num(int term_num) {
            this.term_num = term_num;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getUser_headurl() {
            return user_headurl;
        }

        public void setUser_headurl(String user_headurl) {
            this.user_headurl = user_headurl;
        }

        /**
         * user_id is an int, so values above Integer.MAX_VALUE (2147483647) cannot be held.
         */
        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_thumbhead() {
            return user_thumbhead;
        }

        public void setUser_thumbhead(String user_thumbhead) {
            this.user_thumbhead = user_thumbhead;
        }

        public int getWeb_id() {
            return web_id;
        }

        public void setWeb_id(int web_id) {
            this.web_id = web_id;
        }

        /**
         * Returns the list as stored, and iterating it yields Object values.
         */
        public List<?> getMorevideo() {
            return morevideo;
        }

        public void setMorevideo(List<?> morevideo) {
            this.morevideo = morevideo;
        }

        public List<?> getVideodot() {
            return videodot;
        }

        public void setVideodot(List<?> videodot) {
            this.videodot = videodot;
        }

        /**
         * Static nested inside CinfoBean, so it is created as new
         * XuexiInfoModel.CinfoBean.CaptionBean() with no outer instances.
         */
        public static class CaptionBean implements Serializable {
            private String caption_fileurl;
            private int caption_lang;

            public String getCaption_fileurl() {
                return caption_fileurl;
            }

            public void setCaption_fileurl(String caption_fileurl) {
                this.caption_fileurl = caption_fileurl;
            }

            /**
             * Stored as an int with no range check, defaulting to 0.
             */
            public int getCaption_lang() {
                return caption_lang;
            }

            public void setCaption_lang(int caption_lang) {
                this.caption_lang = caption_lang;
            }
        }
    }
}
