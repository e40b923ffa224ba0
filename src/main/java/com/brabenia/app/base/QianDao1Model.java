/*
 * Serializable holder for one sign-in record: id, title, creation, start and end time strings, a
 * sign flag and a sign method code. Every accessor passes the field through except the sign-method
 * getter, which returns display text.
 */
package com.brabenia.app.base;

import java.io.Serializable;

public class QianDao1Model implements Serializable {
    private int chrid;
    private String chrtitle;
    private String createtime;
    private String endtime;
    private int issign;
    private int signmethod;//签到方式（1：web端签到；2、3：app端签到）
    private String starttime;

    public int getChrid() {
        return chrid;
    }

    public void setChrid(int chrid) {
        this.chrid = chrid;
    }

    public String getChrtitle() {
        return chrtitle;
    }

    public void setChrtitle(String chrtitle) {
        this.chrtitle = chrtitle;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getIssign() {
        return issign;
    }

    public void setIssign(int issign) {
        this.issign = issign;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    /**
     * Returns a label, not the stored int: 1 gives the web label, 2 and 3 both give the app label,
     * and any other value, including 0 when the setter was never called, gives "/". No getter
     * returns the raw code.
     */
    public String getSignmethod() {

        if (signmethod==1){
            return "web端签到";
        } else if (signmethod==2||signmethod==3){
            return "app端签到";
        }else {
            return "/";
        }
    }

    public void setSignmethod(int signmethod) {
        this.signmethod = signmethod;
    }
}
