/*
 * Holds one list row and, in its getters, turns the int codes status, establish and
 * courseware_status into display strings, while the setters for those codes take ints. The labels
 * and branches are the same as those in RecomInfoModel, so a label changed in one class must be
 * changed in the other for the two to keep showing the same text. All other fields pass through
 * unchanged.
 */
package com.brabenia.app.entity;

public class ReportListModel {
    private int cid;
    private String course_name;
    private String createtime;
    private String partname;
    private String pic1;
    private String pic2;
    private String pic3;
    private String reason;
    private int recomid;
    private int status;
    private String typename;

    public int getTerm_num() {
        return term_num;
    }

    public void setTerm_num(int term_num) {
        this.term_num = term_num;
    }

    private int term_num;

    /**
     * 1 and 2 give fixed labels; 0 or any other value gives "/".
     */
    public String getEstablish() {
        if (establish==1){
            return "成立";
        }else if (establish==2){
            return "不成立";
        }
        return "/";
    }

    public void setEstablish(int establish) {
        this.establish = establish;
    }

    private int establish;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    /**
     * For example, establish=1 with courseware_status=0 gives "待处理"; establish=1 with
     * courseware_status=2 returns "/"; establish=2 ignores courseware_status and gives "无需处理".
     */
    public String getCourseware_status() {
        if (establish==1){
            if (courseware_status==0){
                return "待处理";
            }else if (courseware_status==1){
                return "已处理";
            }
        }else if (establish==2){
            return "无需处理";
        }
        return "/";
    }

    public void setCourseware_status(int courseware_status) {
        this.courseware_status = courseware_status;
    }

    private int courseware_status;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPartname() {
        return partname;
    }

    public void setPartname(String partname) {
        this.partname = partname;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getRecomid() {
        return recomid;
    }

    public void setRecomid(int recomid) {
        this.recomid = recomid;
    }

    /**
     * Codes other than 0, 1 and 2 are echoed: status=3 yields "未知 status=3".
     */
    public String getStatus() {
        if (status==0){
            return "待处理";
        }else if (status==1){
            return "处理中";
        }else if (status==2){
            return "已结束";
        }
        return "未知 status="+status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
