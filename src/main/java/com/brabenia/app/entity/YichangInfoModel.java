/*
 * Bundles an appeal part, a detail part, a user part and one int type code into one object, each
 * part a static nested class with its own getters and setters. The outer class holds references
 * only: it does not create the parts, so each stays null until a caller sets it, and it never
 * reads infotype to choose between them. Names repeat across parts, such as ctime and apreason in
 * both the detail and appeal parts, but they are separate fields that are never kept in step.
 */
package com.brabenia.app.entity;

public class YichangInfoModel {

    /**
     * Any of the three part references may be null, since nothing requires all three to be present
     * together.
     */
    private AppealBean appeal;
    private InfoBean info;
    /**
     * infotype is stored as given; any int is accepted and no other field depends on it.
     */
    private int infotype;
    private UinfoBean uinfo;

    public AppealBean getAppeal() {
        return appeal;
    }

    public void setAppeal(AppealBean appeal) {
        this.appeal = appeal;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public int getInfotype() {
        return infotype;
    }

    public void setInfotype(int infotype) {
        this.infotype = infotype;
    }

    public UinfoBean getUinfo() {
        return uinfo;
    }

    /**
     * Replaces the whole user part; passing null clears it.
     */
    public void setUinfo(UinfoBean uinfo) {
        this.uinfo = uinfo;
    }

    /**
     * Two Strings, phone and uname, with no format checks on either.
     */
    public static class UinfoBean {

        private String phone;
        private String uname;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }
    }

    /**
     * The largest part, with twenty-six fields that mix String codes, reasons and times with int
     * lengths, counts and status codes. Every time value here (ctime, pun_time, distime,
     * lastlearntime) is a String, so ordering or duration math needs parsing outside this class.
     */
    public static class InfoBean {

        private String abn_code;
        private String abn_reason;
        private int abn_type;
        private String coursename;
        private String ctime;
        /**
         * cw_length and view_length are separate ints; nothing here keeps view_length at or below
         * cw_length or computes a ratio between them.
         */
        private int cw_length;
        private String cw_name;
        private String lclient;
        /**
         * lip and study_ip are two independent Strings; setting one leaves the other untouched.
         */
        private String lip;
        private int openmodel;
        private String oprator;
        private String pun_reason;
        private int pun_status;
        private String pun_time;
        /**
         * pun_status, pun_type and abn_type are raw int codes; unlike YichangModel.getAbtype, no
         * getter here turns a code into a label.
         */
        private int pun_type;
        private String taskname;
        private int termnum;
        private int view_length;
        private int abexam;
        private int abvideo;
        private int disable_status;
        private String distime;
        /**
         * frequency, abexam and abvideo are plain ints with no range check, so negative values are
         * stored as given.
         */
        private int frequency;
        private String lastlearntime;
        private String study_ip;
        /**
         * This apreason belongs to the detail part. AppealBean has its own field of the same name,
         * and setting one does not change the other.
         */
        private String apreason;
        public String getApreason() {
            return apreason;
        }

        public void setApreason(String apreason) {
            this.apreason = apreason;
        }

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

        public int getAbn_type() {
            return abn_type;
        }

        public void setAbn_type(int abn_type) {
            this.abn_type = abn_type;
        }

        public String getCoursename() {
            return coursename;
        }

        public void setCoursename(String coursename) {
            this.coursename = coursename;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public int getCw_length() {
            return cw_length;
        }

        public void setCw_length(int cw_length) {
            this.cw_length = cw_length;
        }

        public String getCw_name() {
            return cw_name;
        }

        public void setCw_name(String cw_name) {
            this.cw_name = cw_name;
        }

        public String getLclient() {
            return lclient;
        }

        public void setLclient(String lclient) {
            this.lclient = lclient;
        }

        public String getLip() {
            return lip;
        }

        public void setLip(String lip) {
            this.lip = lip;
        }

        public int getOpenmodel() {
            return openmodel;
        }

        public void setOpenmodel(int openmodel) {
            this.openmodel = openmodel;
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

        public String getTaskname() {
            return taskname;
        }

        public void setTaskname(String taskname) {
            this.taskname = taskname;
        }

        public int getTermnum() {
            return termnum;
        }

        public void setTermnum(int termnum) {
            this.termnum = termnum;
        }

        public int getView_length() {
            return view_length;
        }

        public void setView_length(int view_length) {
            this.view_length = view_length;
        }

        public int getAbexam() {
            return abexam;
        }

        public void setAbexam(int abexam) {
            this.abexam = abexam;
        }

        public int getAbvideo() {
            return abvideo;
        }

        public void setAbvideo(int abvideo) {
            this.abvideo = abvideo;
        }

        public int getDisable_status() {
            return disable_status;
        }

        public void setDisable_status(int disable_status) {
            this.disable_status = disable_status;
        }

        public String getDistime() {
            return distime;
        }

        public void setDistime(String distime) {
            this.distime = distime;
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public String getLastlearntime() {
            return lastlearntime;
        }

        public void setLastlearntime(String lastlearntime) {
            this.lastlearntime = lastlearntime;
        }

        public String getStudy_ip() {
            return study_ip;
        }

        public void setStudy_ip(String study_ip) {
            this.study_ip = study_ip;
        }
    }

    /**
     * Seven fields, all set independently; apresult is declared ahead of the others, which changes
     * nothing at runtime.
     */
    public static class AppealBean {
        private String apresult;

        public String getApresult() {
            return apresult;
        }

        /**
         * Stores apresult as given; it is independent of apstatus, so the two may disagree.
         */
        public void setApresult(String apresult) {
            this.apresult = apresult;
        }

        /**
         * apid defaults to 0 when unset, which callers cannot tell apart from an explicit 0.
         */
        private int apid;
        private String appeal_code;
        private int appeal_type;
        private String apreason;
        /**
         * apstatus is a String here, so status checks compare text, unlike the Integer
         * appealstatus in YichangModel.
         */
        private String apstatus;
        private String ctime;

        public int getApid() {
            return apid;
        }

        public void setApid(int apid) {
            this.apid = apid;
        }

        public String getAppeal_code() {
            return appeal_code;
        }

        public void setAppeal_code(String appeal_code) {
            this.appeal_code = appeal_code;
        }

        public int getAppeal_type() {
            return appeal_type;
        }

        public void setAppeal_type(int appeal_type) {
            this.appeal_type = appeal_type;
        }

        public String getApreason() {
            return apreason;
        }

        public void setApreason(String apreason) {
            this.apreason = apreason;
        }

        public String getApstatus() {
            return apstatus;
        }

        public void setApstatus(String apstatus) {
            this.apstatus = apstatus;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
