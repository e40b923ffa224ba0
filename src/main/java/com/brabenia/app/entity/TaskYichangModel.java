/*
 * Groups the data shown in the sample comment into one bean: a single AbnormalInfoBean and
 * StuInfoBean, a count, and lists of CutInfoBean, SnapInfoBean and StuExamInfoBean entries. Each
 * class here only stores values through setters and returns them through getters, with no checks
 * and no field derived from another. The nested classes are static, so each can be built without
 * an outer instance. Object and list fields start null, so readers must check them before
 * dereferencing or iterating.
 */
package com.brabenia.app.entity;

import java.util.List;

public class TaskYichangModel {


    /**
     * count : 1
     * cut_info : [{"create_time":"2019-06-20","cuttimes":1,"seo_id":3818}]
     */

    private AbnormalInfoBean abnormal_info;
    /**
     * Held apart from the lists: nothing here ties count to the size of cut_info or any other
     * list, so the two can differ.
     */
    private int count;
    private StuInfoBean stu_info;
    /**
     * The three lists are kept by reference. Each getter returns the very List its setter got, so
     * a caller's later changes to that list show through here.
     */
    private List<CutInfoBean> cut_info;
    private List<SnapInfoBean> snap_info;
    private List<StuExamInfoBean> stu_exam_info;

    /**
     * Returns null until setAbnormal_info runs, as getStu_info does for its own field.
     */
    public AbnormalInfoBean getAbnormal_info() {
        return abnormal_info;
    }

    public void setAbnormal_info(AbnormalInfoBean abnormal_info) {
        this.abnormal_info = abnormal_info;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public StuInfoBean getStu_info() {
        return stu_info;
    }

    public void setStu_info(StuInfoBean stu_info) {
        this.stu_info = stu_info;
    }

    public List<CutInfoBean> getCut_info() {
        return cut_info;
    }

    public void setCut_info(List<CutInfoBean> cut_info) {
        this.cut_info = cut_info;
    }

    public List<SnapInfoBean> getSnap_info() {
        return snap_info;
    }

    public void setSnap_info(List<SnapInfoBean> snap_info) {
        this.snap_info = snap_info;
    }

    public List<StuExamInfoBean> getStu_exam_info() {
        return stu_exam_info;
    }

    public void setStu_exam_info(List<StuExamInfoBean> stu_exam_info) {
        this.stu_exam_info = stu_exam_info;
    }

    /**
     * Flat record of one entry's codes, text and ids. create_time and pun_time stay Strings and
     * are not parsed here, so comparing or formatting them is up to the caller.
     */
    public static class AbnormalInfoBean {
        /**
         * abn_code : 201906200418499385
         * abn_reason : 正常
         * abn_status : 1
         * abn_type : 5
         * abnid : 3
         * create_time : 2019-06-20 11:33:10
         * is_abexam : 0
         * oprator :
         * pun_reason :
         * pun_status : 10
         * pun_time : 2019-06-29 04:35:32
         * pun_type : 1
         * se_id : 16971
         * taskname : 考试01
         * user_id : 1
         */

        private String abn_code;
        private String abn_reason;
        private int abn_status;
        private int abn_type;
        private int abnid;
        private String create_time;
        private int is_abexam;
        /**
         * oprator and pun_reason are Strings that the sample shows empty. Both an empty value and
         * an unset null are possible, and this class treats them alike, storing whatever it gets.
         */
        private String oprator;
        private String pun_reason;
        /**
         * pun_status, pun_type, abn_status and abn_type are int codes stored as given; no list of
         * allowed values is enforced here.
         */
        private int pun_status;
        private String pun_time;
        private int pun_type;
        private int se_id;
        private String taskname;
        private int user_id;

        /**
         * Returns the code as the String it was stored in. The sample value has more digits than
         * an int can hold, so an int-width numeric type would not fit it.
         */
        public String getAbn_code() {
            return abn_code;
        }

        public void setAbn_code(String abn_code) {
            this.abn_code = abn_code;
        }

        public String getAbn_reason() {
            return abn_reason;
        }

        public void setAbn_reason(String abn_reason) {
            this.abn_reason = abn_reason;
        }

        public int getAbn_status() {
            return abn_status;
        }

        public void setAbn_status(int abn_status) {
            this.abn_status = abn_status;
        }

        public int getAbn_type() {
            return abn_type;
        }

        public void setAbn_type(int abn_type) {
            this.abn_type = abn_type;
        }

        public int getAbnid() {
            return abnid;
        }

        public void setAbnid(int abnid) {
            this.abnid = abnid;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getIs_abexam() {
            return is_abexam;
        }

        public void setIs_abexam(int is_abexam) {
            this.is_abexam = is_abexam;
        }

        public String getOprator() {
            return oprator;
        }

        public void setOprator(String oprator) {
            this.oprator = oprator;
        }

        public String getPun_reason() {
            return pun_reason;
        }

        public void setPun_reason(String pun_reason) {
            this.pun_reason = pun_reason;
        }

        public int getPun_status() {
            return pun_status;
        }

        public void setPun_status(int pun_status) {
            this.pun_status = pun_status;
        }

        public String getPun_time() {
            return pun_time;
        }

        public void setPun_time(String pun_time) {
            this.pun_time = pun_time;
        }

        public int getPun_type() {
            return pun_type;
        }

        public void setPun_type(int pun_type) {
            this.pun_type = pun_type;
        }

        public int getSe_id() {
            return se_id;
        }

        public void setSe_id(int se_id) {
            this.se_id = se_id;
        }

        public String getTaskname() {
            return taskname;
        }

        public void setTaskname(String taskname) {
            this.taskname = taskname;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Holds one person's row. Its ints default to 0, which is also the sample value for donetime
     * and limit_time, so 0 does not show whether a value was received.
     */
    public static class StuInfoBean {
        /**
         * abnormal_status : 2
         * donetime : 0                     提交时间
         * limit_time : 0                   答题时间
         * phone :
         * se_status : 2
         * true_name :
         * user_name :
         * bind_code : 提醒对象
         */

        private String bind_code;
        private int abnormal_status;
        /**
         * donetime and limit_time are ints, so values above Integer.MAX_VALUE cannot be held; any
         * larger count would need a wider type.
         */
        private int donetime;
        private int limit_time;
        /**
         * phone, true_name, user_name and bind_code are stored as given, with no format or
         * emptiness check.
         */
        private String phone;
        private int se_status;
        private String true_name;
        private String user_name;

        public String getBind_code() {
            return bind_code;
        }

        public void setBind_code(String bind_code) {
            this.bind_code = bind_code;
        }

        public int getAbnormal_status() {
            return abnormal_status;
        }

        public void setAbnormal_status(int abnormal_status) {
            this.abnormal_status = abnormal_status;
        }

        public int getDonetime() {
            return donetime;
        }

        public void setDonetime(int donetime) {
            this.donetime = donetime;
        }

        public int getLimit_time() {
            return limit_time;
        }

        public void setLimit_time(int limit_time) {
            this.limit_time = limit_time;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getSe_status() {
            return se_status;
        }

        public void setSe_status(int se_status) {
            this.se_status = se_status;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }

    /**
     * One entry of cut_info. Unlike the other beans, its sample create_time carries a date without
     * a time of day; both forms are kept as plain Strings.
     */
    public static class CutInfoBean {
        /**
         * create_time : 2019-06-20
         * cuttimes : 1
         * seo_id : 3818
         */

        private String create_time;
        /**
         * cuttimes is a count stored as an int with no lower bound, so negative values pass
         * through unchanged.
         */
        private int cuttimes;
        private int seo_id;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getCuttimes() {
            return cuttimes;
        }

        public void setCuttimes(int cuttimes) {
            this.cuttimes = cuttimes;
        }

        public int getSeo_id() {
            return seo_id;
        }

        public void setSeo_id(int seo_id) {
            this.seo_id = seo_id;
        }
    }

    /**
     * One entry of snap_info. seo_pic holds the picture location as text, and nothing here loads
     * or checks it.
     */
    public static class SnapInfoBean {
        /**
         * catchtype : 10
         * create_time : 2019-06-21 18:39:11
         * seo_id : 3818
         * seo_pic : 图片地址
         * seo_status : 1
         */

        private int catchtype;
        private String create_time;
        /**
         * seo_id appears in both SnapInfoBean and CutInfoBean, but this class does not join or
         * look up entries across the two lists.
         */
        private int seo_id;
        private String seo_pic;
        private int seo_status;
        public int getCatchtype() {
            return catchtype;
        }
        public void setCatchtype(int catchtype) {
            this.catchtype = catchtype;
        }
        public String getCreate_time() {
            return create_time;
        }
        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
        public int getSeo_id() {
            return seo_id;
        }
        public void setSeo_id(int seo_id) {
            this.seo_id = seo_id;
        }
        public String getSeo_pic() {
            return seo_pic;
        }
        public void setSeo_pic(String seo_pic) {
            this.seo_pic = seo_pic;
        }
        public int getSeo_status() {
            return seo_status;
        }
        public void setSeo_status(int seo_status) {
            this.seo_status = seo_status;
        }
    }

    /**
     * One entry of stu_exam_info, with the same abnormal_status, donetime, limit_time and
     * se_status fields as StuInfoBean. It is a separate type, so values must be copied field by
     * field to move between them.
     */
    public static class StuExamInfoBean {
        /**
         * abnormal_status : 30
         * donetime : 1 提交时间
         * face_pic : 图片地址
         * face_status : 1
         * facepic : 图片地址
         * limit_time : 0
         * se_status : 2
         */

        private int abnormal_status;
        private int donetime;
        /**
         * face_pic and facepic are two distinct fields with their own accessors. Setting one
         * leaves the other unchanged, so a reader must use the one its source fills.
         */
        private String face_pic;
        private int face_status;
        private String facepic;
        private int limit_time;
        private int se_status;

        public int getAbnormal_status() {
            return abnormal_status;
        }

        public void setAbnormal_status(int abnormal_status) {
            this.abnormal_status = abnormal_status;
        }

        public int getDonetime() {
            return donetime;
        }

        public void setDonetime(int donetime) {
            this.donetime = donetime;
        }

        public String getFace_pic() {
            return face_pic;
        }

        public void setFace_pic(String face_pic) {
            this.face_pic = face_pic;
        }

        public int getFace_status() {
            return face_status;
        }

        public void setFace_status(int face_status) {
            this.face_status = face_status;
        }

        public String getFacepic() {
            return facepic;
        }

        public void setFacepic(String facepic) {
            this.facepic = facepic;
        }

        public int getLimit_time() {
            return limit_time;
        }

        public void setLimit_time(int limit_time) {
            this.limit_time = limit_time;
        }

        public int getSe_status() {
            return se_status;
        }

        public void setSe_status(int se_status) {
            this.se_status = se_status;
        }
    }
}
