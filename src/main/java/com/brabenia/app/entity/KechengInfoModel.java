/*
 * Holds one parsed course response as a tree of plain objects. The root carries a cbatch block, a
 * course block, a statename pair, a collect flag and a study count. The file imports Gson's
 * SerializedName, and its field names follow the payload's keys, so data flows one way: from JSON
 * text into these nested static classes, then out to callers through getters. The course block's
 * part list nests typed levels PartBean, ChildrenBean, ChildrenBean1 and LeafBean, with LeafModel
 * and wildcard lists at some levels. Every method is a plain getter or setter, so no call order is
 * needed and nothing is computed.
 */
package com.brabenia.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the tree. Under Gson's default naming each field is filled from the JSON key spelled
 * exactly like it, so renaming a field stops that key from being read. A key that is absent leaves
 * its field at the Java default: null for objects and lists, false for the boolean, 0 for ints.
 * Only the implicit no-argument constructor exists, so a reflective reader creates the object
 * empty and then fills it.
 */
public class KechengInfoModel {


    /**
     * Typed as CbatchBean. It is null when the payload has no cbatch key or sends JSON null, so
     * check it before reaching clist, faq or cbatchinfo.
     */
    private CbatchBean cbatch;
    /**
     * A primitive boolean, so a missing key and an explicit false look the same. Gson's boolean
     * reader accepts JSON true or false and the strings "true" or "false". A numeric 1 or 0 here
     * makes the parse throw instead of being converted.
     */
    private boolean collect;
    /**
     * Entry point to the part tree. Walking course, then part, then children, then children again,
     * then leaf needs a null check at every step, because any of those objects or lists can be
     * missing from the payload.
     */
    private CourseBean course;
    /**
     * Code and name pair kept as text. Gson's string reader also accepts a bare JSON number here,
     * storing its literal digits.
     */
    private StatenameBean statename;
    /**
     * An int read as-is. It is 0 both when the sender writes 0 and when the key is missing, and
     * callers cannot tell the two apart from this field alone.
     */
    private int study;

    public CbatchBean getCbatch() {
        return cbatch;
    }

    /**
     * Stores the reference it is given with no copy or check. Passing null clears the block, and
     * later getCbatch calls then return null.
     */
    public void setCbatch(CbatchBean cbatch) {
        this.cbatch = cbatch;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public StatenameBean getStatename() {
        return statename;
    }

    public void setStatename(StatenameBean statename) {
        this.statename = statename;
    }

    public int getStudy() {
        return study;
    }

    public void setStudy(int study) {
        this.study = study;
    }

    /**
     * Flat pair with no nested objects. Either string stays null if the statename object lacks
     * that key.
     */
    public static class StatenameBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Course block: a scalar id and count, the cinfo and courserate objects, and the courseteam,
     * notice and part lists. Lists are held by reference, whether the reader created them or a
     * setter passed them in, so edits made through a returned list show up in this object.
     */
    public static class CourseBean {
        /**
         * Read from the key cbatchid. CinfoBean has its own cbatch_id from a differently spelled
         * key, and nothing here keeps the two equal.
         */
        private int cbatchid;
        /**
         * Detail object holding most of the course's scalar fields. It is null when absent, so
         * guard it before calling any of its getters.
         */
        private CinfoBean cinfo;
        /**
         * Rating summary for the course. It is a separate class from BatchrateBean under cbatch
         * even though the two have the same shape.
         */
        private CourserateBean courserate;
        /**
         * Separate from CinfoBean.study_num, which is filled from another key. Neither value is
         * derived from the other in this class.
         */
        private int studynum;
        /**
         * Team member entries in payload order. The list is null, not empty, when the key is
         * missing.
         */
        private List<CourseteamBean> courseteam;
        /**
         * Notice entries in the order received. No sorting by create_time or notice_id happens
         * here.
         */
        private List<NoticeBean> notice;
        /**
         * Top of the part tree. A PartBean may hold ChildrenBean entries, whose children are
         * ChildrenBean1 entries, whose leaf list holds LeafBean. Entries keep the payload's order:
         * task_sort is stored on each entry but nothing here reorders the list by it.
         */
        private List<PartBean> part;

        public int getCbatchid() {
            return cbatchid;
        }

        public void setCbatchid(int cbatchid) {
            this.cbatchid = cbatchid;
        }

        public CinfoBean getCinfo() {
            return cinfo;
        }

        public void setCinfo(CinfoBean cinfo) {
            this.cinfo = cinfo;
        }

        public CourserateBean getCourserate() {
            return courserate;
        }

        public void setCourserate(CourserateBean courserate) {
            this.courserate = courserate;
        }

        public int getStudynum() {
            return studynum;
        }

        public void setStudynum(int studynum) {
            this.studynum = studynum;
        }

        /**
         * Returns the stored list itself, or null if none was read. A caller that sorts or filters
         * it changes what every later caller sees.
         */
        public List<CourseteamBean> getCourseteam() {
            return courseteam;
        }

        public void setCourseteam(List<CourseteamBean> courseteam) {
            this.courseteam = courseteam;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public void setNotice(List<NoticeBean> notice) {
            this.notice = notice;
        }

        public List<PartBean> getPart() {
            return part;
        }

        /**
         * Swaps in a new list reference. Code still holding the old list keeps seeing the old
         * entries, not the new ones.
         */
        public void setPart(List<PartBean> part) {
            this.part = part;
        }

        /**
         * First level of the part tree. It carries the id, status and task columns that the deeper
         * levels repeat, plus two lists: children typed as ChildrenBean and leaf typed as
         * LeafModel, a class defined outside this file. The levels are separate classes with no
         * shared base type, so tree-walking code must handle each level's type on its own. A field
         * added to one level is not seen on the others.
         */
        public static class PartBean {
            private int about_id;
            private int appendix;
            private int appendix_v;
            private int audit_status;
            /**
             * Second tree level. It is null rather than empty when the key is absent, so iterate
             * only after a null check.
             */
            private List<ChildrenBean> children;
            /**
             * Held as a String while most neighbouring columns are int. The value is passed
             * through untouched, with no parsing.
             */
            private String classarea;
            private int course_id;
            private int from_osid;
            private int is_part;
            /**
             * An is_task field exists on PartBean, ChildrenBean1 and LeafBean but not on
             * ChildrenBean. An is_task key at the second level is therefore skipped by Gson and
             * has no getter.
             */
            private int is_task;
            private int online_status;
            private int other_id;
            /**
             * Together with part_id this lets a caller link entries by id. The tree in this class
             * is built only from the nested lists, though, and nothing checks that a child's
             * parent_id matches its holder's part_id.
             */
            private int parent_id;
            private int part_id;
            private int part_type;
            private int task_id;
            private int task_mode;
            private String task_name;
            /**
             * Stored as received. Any ordering by task_sort has to be done by the caller, since
             * the lists keep the payload's order.
             */
            private int task_sort;
            private int task_status;
            private String task_type;
            /**
             * Typed with LeafModel, unlike ChildrenBean1, which uses its own nested LeafBean. The
             * two leaf types are distinct classes and cannot stand in for each other even where
             * their keys agree.
             */
            private List<LeafModel> leaf;

            public int getIs_task() {
                return is_task;
            }

            public void setIs_task(int is_task) {
                this.is_task = is_task;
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

            public List<LeafModel> getLeaf() {
                return leaf;
            }

            public void setLeaf(List<LeafModel> leaf) {
                this.leaf = leaf;
            }

            /**
             * Returns the live list, so adding or removing entries through it changes this
             * PartBean's children directly.
             */
            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * Second level of the part tree. Its fields match PartBean's except that is_task is
             * absent. Its children list is typed as ChildrenBean1, but its leaf list is left as a
             * wildcard list.
             */
            public static class ChildrenBean {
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
                private int part_id;
                private int part_type;
                private int task_id;
                private int task_mode;
                private String task_name;
                private int task_sort;
                private int task_status;
                private String task_type;
                /**
                 * Third tree level. This is the only typed path from a PartBean down to LeafBean.
                 */
                private List<ChildrenBean1> children;
                /**
                 * Wildcard list. Gson fills it with generic values: JSON objects become maps,
                 * arrays become lists, numbers become Double and text becomes String. For example,
                 * a leaf item {"task_id": 7} arrives as a map whose task_id value is the Double
                 * 7.0, not the int 7, so callers must cast and cannot use LeafBean getters on it.
                 */
                private List<?> leaf;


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

                public List<ChildrenBean1> getChildren() {
                    return children;
                }

                public void setChildren(List<ChildrenBean1> children) {
                    this.children = children;
                }

                /**
                 * With the element type unknown, only null can be added through this reference, so
                 * building a different list means creating one elsewhere and passing it to
                 * setLeaf.
                 */
                public List<?> getLeaf() {
                    return leaf;
                }

                public void setLeaf(List<?> leaf) {
                    this.leaf = leaf;
                }

                /**
                 * Third level of the part tree. Besides the shared columns it has is_task, an
                 * otherset object, a wildcard children list, and a leaf list typed as the nested
                 * LeafBean. It is the deepest level whose descendants are typed.
                 */
                public static class ChildrenBean1 {
                    private int about_id;
                    private int appendix;
                    private int appendix_v;
                    private int audit_status;
                    private String classarea;
                    private int course_id;
                    private int from_osid;
                    private int is_part;
                    private int is_task;
                    private int online_status;
                    private int other_id;
                    /**
                     * Single nested object that is null when the key is absent. Check it before
                     * reading either of its two strings.
                     */
                    private OthersetBean otherset;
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
                     * Wildcard list, so anything nested below this level in the payload arrives
                     * only as generic maps and lists. The typed tree continues through leaf
                     * instead.
                     */
                    private List<?> children;
                    /**
                     * Fourth and last typed level of the tree.
                     */
                    private List<LeafBean> leaf;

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

                    public OthersetBean getOtherset() {
                        return otherset;
                    }

                    /**
                     * Stores the given object by reference. A later change to that object through
                     * another holder is visible here too.
                     */
                    public void setOtherset(OthersetBean otherset) {
                        this.otherset = otherset;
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

                    public List<?> getChildren() {
                        return children;
                    }

                    public void setChildren(List<?> children) {
                        this.children = children;
                    }

                    public List<LeafBean> getLeaf() {
                        return leaf;
                    }

                    public void setLeaf(List<LeafBean> leaf) {
                        this.leaf = leaf;
                    }

                    /**
                     * Both settings are held as text, not as boolean or number, so a caller must
                     * compare against the exact string the sender writes. A JSON boolean or number
                     * here is converted to its text form by Gson's string reader; for example,
                     * true becomes "true".
                     */
                    public static class OthersetBean {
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
                     * Deepest typed node. It repeats the shared columns, including is_task, and
                     * has no child list, so anything nested under a leaf in the payload is not
                     * kept.
                     */
                    public static class LeafBean {
                        private int about_id;
                        private int appendix;
                        private int appendix_v;
                        private int audit_status;
                        private String classarea;
                        private int course_id;
                        private int from_osid;
                        private int is_part;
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
                        /**
                         * Text at every level of the tree, so comparisons must use equals rather
                         * than ==.
                         */
                        private String task_type;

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
                    }
                }
            }
        }

        /**
         * One entry of the course notice list. Its fields are read independently, so some strings
         * can be null while the ids are 0.
         */
        public static class NoticeBean {
            private int course_id;
            /**
             * Creation and update times are kept as text, not parsed. Their format is whatever the
             * sender uses, and ordering by time means the caller must parse them first.
             */
            private String create_time;
            /**
             * Kept exactly as received, with no trimming or escaping of its content.
             */
            private String notice_cont;
            /**
             * Int id read directly. It is 0 when missing, which is indistinguishable from a real
             * id of 0.
             */
            private int notice_id;
            private String notice_title;
            private String true_name;
            private String update_time;
            private String user_headurl;
            /**
             * Author id kept next to several name and image strings. Each is read on its own, so
             * none of them is guaranteed to be present when another is.
             */
            private int user_id;
            private String user_name;
            private String user_thumbhead;
            private int web_id;

            public int getCourse_id() {
                return course_id;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getNotice_cont() {
                return notice_cont;
            }

            public void setNotice_cont(String notice_cont) {
                this.notice_cont = notice_cont;
            }

            public int getNotice_id() {
                return notice_id;
            }

            public void setNotice_id(int notice_id) {
                this.notice_id = notice_id;
            }

            public String getNotice_title() {
                return notice_title;
            }

            public void setNotice_title(String notice_title) {
                this.notice_title = notice_title;
            }

            public String getTrue_name() {
                return true_name;
            }

            public void setTrue_name(String true_name) {
                this.true_name = true_name;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getUser_headurl() {
                return user_headurl;
            }

            public void setUser_headurl(String user_headurl) {
                this.user_headurl = user_headurl;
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
        }

        /**
         * One member of the team list. Its five flat fields have no nesting, so each element is
         * complete once parsed.
         */
        public static class CourseteamBean {
            private String org_name;
            /**
             * Int code passed through unchanged. No mapping from its values to a label is made
             * here.
             */
            private int teacher_type;
            private String true_name;
            /**
             * Int id with the usual default of 0 when absent. Nothing ties it to the user_id
             * fields in NoticeBean or CinfoBean.
             */
            private int user_id;
            private String user_thumbhead;

            public String getOrg_name() {
                return org_name;
            }

            public void setOrg_name(String org_name) {
                this.org_name = org_name;
            }

            public int getTeacher_type() {
                return teacher_type;
            }

            public void setTeacher_type(int teacher_type) {
                this.teacher_type = teacher_type;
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

            public String getUser_thumbhead() {
                return user_thumbhead;
            }

            public void setUser_thumbhead(String user_thumbhead) {
                this.user_thumbhead = user_thumbhead;
            }
        }

        /**
         * Rating pair for the course. Callers must treat avg as text and count as an int.
         */
        public static class CourserateBean {
            /**
             * Text, not a number, so arithmetic needs a parse first, such as Double.parseDouble,
             * which throws on null or non-numeric text. A bare JSON number is accepted and kept
             * with its literal digits; for example, 4.50 is stored as "4.50".
             */
            private String avg;
            /**
             * It is 0 both when the sender writes zero and when the key is missing.
             */
            private int count;

            public String getAvg() {
                return avg;
            }

            public void setAvg(String avg) {
                this.avg = avg;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        /**
         * Detail block of the course: a long run of scalar columns, the caption object, and two
         * wildcard lists. Every field is filled from its own key and none is computed from
         * another, so related values such as the id fields are never cross-checked.
         */
        public static class CinfoBean {
            private int audit_status;
            private CaptionBean caption;
            /**
             * Filled from cbatch_id. The CourseBean holding this object also has cbatchid from a
             * different key, and the two may differ.
             */
            private int cbatch_id;
            /**
             * An int field. A fractional credit such as 0.5 in the payload makes Gson's int reader
             * throw during parsing rather than truncate, because it rejects any number that does
             * not convert to an int exactly.
             */
            private int course_credit;
            private int course_id;
            private int course_status;
            private int course_type;
            private int cstatus;
            /**
             * Separate from caption.caption_fileurl. Each string is read from its own key, so one
             * may be null while the other is set.
             */
            private String cw_captionurl;
            private String cw_fileurl;
            private int cw_id;
            /**
             * An int read as-is; the unit is not fixed by this class. A value above 2147483647
             * cannot be held and makes parsing throw.
             */
            private int cw_length;
            private int cw_type;
            private int cwv_id;
            private int dis_suffix_id;
            private int education;
            /**
             * Kept as text like start_time. Nothing here checks that end_time comes after
             * start_time, and comparing them requires the caller to parse both.
             */
            private String end_time;
            private int is_del;
            private int is_discuss;
            private int is_recommend;
            private int is_updated;
            /**
             * Plain int that this class does not resolve to any PartBean object.
             */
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
            private String true_name;
            private String user_headurl;
            private int user_id;
            private String user_thumbhead;
            private int web_id;
            /**
             * Wildcard lists with the same behaviour as ChildrenBean.leaf: elements arrive as
             * generic maps, lists, strings, Doubles or booleans, and need casts before use.
             */
            private List<?> morevideo;
            private List<?> videodot;

            public int getCourse_credit() {
                return course_credit;
            }

            public void setCourse_credit(int course_credit) {
                this.course_credit = course_credit;
            }

            public int getAudit_status() {
                return audit_status;
            }

            public void setAudit_status(int audit_status) {
                this.audit_status = audit_status;
            }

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

            public int getCstatus() {
                return cstatus;
            }

            public void setCstatus(int cstatus) {
                this.cstatus = cstatus;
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

            // Keys of the JSON object are numeric, mapped via @SerializedName
            public static class PartPrefixTempBean {
                /**
                 * Fixes the JSON key at "1" whatever the Java field is called, so renaming _$1
                 * keeps the mapping. Keys other than "1", "2" and "3" are skipped, and any of the
                 * three that is missing leaves its field null.
                 */
                @SerializedName("1")
                private String _$1;
                @SerializedName("2")
                private String _$2;
                @SerializedName("3")
                private String _$3;

                /**
                 * Each accessor returns the raw string or null. Numeric-looking text is not
                 * converted.
                 */
                public String get_$1() {
                    return _$1;
                }

                public void set_$1(String value) {
                    this._$1 = value;
                }

                public String get_$2() {
                    return _$2;
                }

                public void set_$2(String value) {
                    this._$2 = value;
                }

                public String get_$3() {
                    return _$3;
                }

                public void set_$3(String value) {
                    this._$3 = value;
                }
            }

            /**
             * Single caption record: a file URL string and an int language code.
             */
            public static class CaptionBean {
                private String caption_fileurl;
                /**
                 * Int code kept as received. No conversion from the number to a language name
                 * happens here.
                 */
                private int caption_lang;

                public String getCaption_fileurl() {
                    return caption_fileurl;
                }

                public void setCaption_fileurl(String caption_fileurl) {
                    this.caption_fileurl = caption_fileurl;
                }

                public int getCaption_lang() {
                    return caption_lang;
                }

                public void setCaption_lang(int caption_lang) {
                    this.caption_lang = caption_lang;
                }
            }
        }
    }

    /**
     * Groups the cbatch data: an is_credit int, the batchrate and cbatchinfo objects, and the
     * clist, faq and complate lists. As with the course block, each list is null when its key is
     * missing and is shared by reference with anyone who holds the getter's result.
     */
    public static class CbatchBean {
        /**
         * Declared without private, so code in the same package can read or write it directly as
         * well as through the accessors. Gson still fills it by name, because it maps non-static
         * fields of any access level. CbatchinfoBean has its own is_credit from a separate key,
         * and the two are not kept in step.
         */
        int is_credit;
        /**
         * Rating pair for cbatch. It is null when absent, so check it before reading avg or count.
         */
        private BatchrateBean batchrate;
        /**
         * Descriptive object for cbatch. Guard it before use, because it is null when the payload
         * omits it.
         */
        private CbatchinfoBean cbatchinfo;
        /**
         * Each ClistBean pairs a course_id with a term_num. The list keeps payload order, and no
         * lookup by id is provided.
         */
        private List<ClistBean> clist;
        /**
         * Question and answer entries, in payload order, with no deduplication.
         */
        private List<FaqBean> faq;
        /**
         * The field name must match the key letter for letter; renaming it would leave this list
         * null after parsing.
         */
        private List<ComplateBean> complate;

        public int getIs_credit() {
            return is_credit;
        }

        public void setIs_credit(int is_credit) {
            this.is_credit = is_credit;
        }

        public List<ComplateBean> getComplate() {
            return complate;
        }

        public void setComplate(List<ComplateBean> complate) {
            this.complate = complate;
        }

        public BatchrateBean getBatchrate() {
            return batchrate;
        }

        public void setBatchrate(BatchrateBean batchrate) {
            this.batchrate = batchrate;
        }

        public CbatchinfoBean getCbatchinfo() {
            return cbatchinfo;
        }

        public void setCbatchinfo(CbatchinfoBean cbatchinfo) {
            this.cbatchinfo = cbatchinfo;
        }

        public List<ClistBean> getClist() {
            return clist;
        }

        public void setClist(List<ClistBean> clist) {
            this.clist = clist;
        }

        public List<FaqBean> getFaq() {
            return faq;
        }

        public void setFaq(List<FaqBean> faq) {
            this.faq = faq;
        }

        /**
         * Question and answer text pair, both kept verbatim and null when missing.
         */
        public static class FaqBean {
            private String cp_answer;
            private String cp_question;

            public String getCp_answer() {
                return cp_answer;
            }

            public void setCp_answer(String cp_answer) {
                this.cp_answer = cp_answer;
            }

            public String getCp_question() {
                return cp_question;
            }

            public void setCp_question(String cp_question) {
                this.cp_question = cp_question;
            }
        }

        /**
         * Course id and term number pair from the clist array.
         */
        public static class ClistBean {
            private int course_id;
            /**
             * Int term number. It is 0 if the key is missing, which a caller cannot tell apart
             * from a real 0.
             */
            private int term_num;

            public int getCourse_id() {
                return course_id;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

            public int getTerm_num() {
                return term_num;
            }

            public void setTerm_num(int term_num) {
                this.term_num = term_num;
            }
        }

        /**
         * Descriptive block for cbatch: names, descriptions, a cover URL and a set of int flags.
         * Text fields are held exactly as received. The int flags keep whatever numbers arrive, so
         * callers decide which values count as set.
         */
        public static class CbatchinfoBean {
            private int audit_status;
            /**
             * Free text kept verbatim, like course_desc, course_overview and purpose, with no
             * length limit or trimming.
             */
            private String before_study;
            private int cbatch_id;
            private int cbatch_status;
            /**
             * URL text stored as received. It is not checked or resolved here.
             */
            private String course_coverurl;
            private String course_desc;
            private int course_id;
            /**
             * Null when absent, so any display code must handle a missing name.
             */
            private String course_name;
            private String course_overview;
            private int course_term;
            private int is_command;
            private int is_corecourse;
            /**
             * Filled from this block's own is_credit key. It is independent of the is_credit field
             * on the enclosing CbatchBean.
             */
            private int is_credit;
            private int is_del;
            private int is_quality;
            private int online_status;
            private int open_model;
            private String purpose;
            /**
             * Like the other int flags, it is 0 both when sent as 0 and when the key is absent.
             */
            private int is_closeeval;

            public int getIs_corecourse() {
                return is_corecourse;
            }

            public void setIs_corecourse(int is_corecourse) {
                this.is_corecourse = is_corecourse;
            }

            public int getIs_closeeval() {
                return is_closeeval;
            }

            public void setIs_closeeval(int is_closeeval) {
                this.is_closeeval = is_closeeval;
            }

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
         * Rating pair for cbatch. Callers must treat avg as text and count as an int.
         */
        public static class BatchrateBean {
            /**
             * Text, so it needs parsing before any numeric comparison. A null avg makes
             * Double.parseDouble throw.
             */
            private String avg;
            private int count;

            public String getAvg() {
                return avg;
            }

            public void setAvg(String avg) {
                this.avg = avg;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        /**
         * Title and content text pair for one entry of the complate list, both kept verbatim.
         */
        public static class ComplateBean {
            private String plate_content;
            private String plate_title;

            public String getPlate_content() {
                return plate_content;
            }

            public void setPlate_content(String plate_content) {
                this.plate_content = plate_content;
            }

            public String getPlate_title() {
                return plate_title;
            }

            public void setPlate_title(String plate_title) {
                this.plate_title = plate_title;
            }
        }
    }
}
