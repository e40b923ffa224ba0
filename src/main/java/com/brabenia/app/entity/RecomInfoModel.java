/*
 * Holds one record of reason strings and int codes, and turns some of those codes into display
 * text inside its getters. The setters for status, establish and courseware_status take ints, but
 * the matching getters return Strings, so a reader never sees the stored number directly.
 * getCourseware_status reads both establish and courseware_status, so its result depends on what
 * both setters stored, in either order. getReasonJieguo chooses between reason3 and reason2 using
 * StringUtil.isEmpty and packs the choice into a two-entry map.
 */
package com.brabenia.app.entity;

import com.zds.base.util.StringUtil;

import java.util.HashMap;

public class RecomInfoModel {

    private String reason1;
    private String reason2;
    private String reason3;
    private int courseware_status;

    public String getReason1() {
        return reason1;
    }

    public void setReason1(String reason1) {
        this.reason1 = reason1;
    }

    public String getReason2() {
        return reason2;
    }
    //返回专家或平台意见及其内容
    public HashMap getReasonJieguo(){
        // Key "0" holds the label and key "1" holds the chosen text, and reason3 wins when both
        // have text: reason2="a" with reason3="b" gives {"0":"专家意见","1":"b"}. reason1 is never
        // consulted.
        HashMap<String, String> map = new HashMap<>();
        if (!StringUtil.isEmpty(reason3)){
            map.put("0","专家意见");
            map.put("1",reason3);
        } else if (!StringUtil.isEmpty(reason2)){
            map.put("0","平台意见");
            map.put("1",reason2);
        }else {
            // When neither reason3 nor reason2 has text, the method returns null instead of an
            // empty map, so callers must null-check the result.
            return null;
        }
        return map;
    }
    public void setReason2(String reason2) {
        this.reason2 = reason2;
    }

    public String getReason3() {
        return reason3;
    }

    public void setReason3(String reason3) {
        this.reason3 = reason3;
    }
    private int establish;

    public void setEstablish(int establish) {
        this.establish = establish;
    }

    public int getTerm_num() {
        return term_num;
    }
    /**
     * For example, establish=1 with courseware_status=1 gives "已处理"; establish=1 with
     * courseware_status=5 falls through the inner checks and returns "/"; establish=2 gives "无需处理"
     * whatever courseware_status holds.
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


    public void setTerm_num(int term_num) {
        this.term_num = term_num;
    }

    private int term_num;
    /**
     * 1 and 2 map to fixed labels; any other value, including the unset default 0, gives "/".
     */
    public String getEstablish() {
        if (establish==1){
            return "成立";
        }else if (establish==2){
            return "不成立";
        }
        return "/";
    }

    public void setCourseware_status(int courseware_status) {
        this.courseware_status = courseware_status;
    }

    private String createtime;
    private int partid;
    private String partname;
    private String pic1;
    private String pic2;
    private String pic3;
    private String reason;
    private int recom_typeid;
    private int recomid;
    private int status;
    private String typename;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getPartid() {
        return partid;
    }

    public void setPartid(int partid) {
        this.partid = partid;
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

    public int getRecom_typeid() {
        return recom_typeid;
    }

    public void setRecom_typeid(int recom_typeid) {
        this.recom_typeid = recom_typeid;
    }

    public int getRecomid() {
        return recomid;
    }

    public void setRecomid(int recomid) {
        this.recomid = recomid;
    }

    /**
     * Unknown codes are shown rather than hidden: status=7 yields "未知 status=7". The unset default
     * 0 reads as "待处理".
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
