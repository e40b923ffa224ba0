/*
 * Holds one serializable record of plain properties, mostly ints and Strings, plus two lists: one
 * of nested MorevideoBean records and one whose element type is left open. No method computes or
 * checks anything; each getter returns the field as stored and each setter overwrites it, so unset
 * ints read as 0 and unset Strings and lists read as null. Both the outer and the nested class
 * implement Serializable, so an instance with filled lists serializes only if those lists and
 * their elements are serializable too.
 */
package com.brabenia.app.entity;

import java.io.Serializable;
import java.util.List;

public class PtmapModel implements Serializable {

    private int audit_status;
    /**
     * cw_filesize is kept as a String rather than a number, so callers get back whatever text was
     * set and must parse it themselves before any arithmetic.
     */
    private String cw_filesize;
    private String cw_fileurl;
    private int cw_id;
    private int cw_length;
    private int cw_type;
    private int cwv_id;
    private int mutc_status;
    private int other_id;
    private int task_id;
    private int tc_status;
    private String cw_richtxt;
    private String cw_captionurl;
    /**
     * setMorevideo keeps the caller's list itself and getMorevideo hands back that same list, so a
     * change made through either side shows up in both.
     */
    private List<MorevideoBean> morevideo;
    /**
     * The wildcard type means a reader gets elements only as Object and cannot add anything but
     * null; callers must cast to whatever type they stored.
     */
    private List<?> videodot;

    public String getCw_captionurl() {
        return cw_captionurl;
    }

    public void setCw_captionurl(String cw_captionurl) {
        this.cw_captionurl = cw_captionurl;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public String getCw_filesize() {
        return cw_filesize;
    }

    public void setCw_filesize(String cw_filesize) {
        this.cw_filesize = cw_filesize;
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

    public int getMutc_status() {
        return mutc_status;
    }

    public void setMutc_status(int mutc_status) {
        this.mutc_status = mutc_status;
    }

    public int getOther_id() {
        return other_id;
    }

    public void setOther_id(int other_id) {
        this.other_id = other_id;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getTc_status() {
        return tc_status;
    }

    public void setTc_status(int tc_status) {
        this.tc_status = tc_status;
    }

    public List<MorevideoBean> getMorevideo() {
        return morevideo;
    }

    public void setMorevideo(List<MorevideoBean> morevideo) {
        this.morevideo = morevideo;
    }

    public List<?> getVideodot() {
        return videodot;
    }

    public void setVideodot(List<?> videodot) {
        this.videodot = videodot;
    }

    public String getCw_richtxt() {
        return cw_richtxt;
    }

    public void setCw_richtxt(String cw_richtxt) {
        this.cw_richtxt = cw_richtxt;
    }

    /**
     * Being static, MorevideoBean holds no link to an enclosing PtmapModel and can be built and
     * serialized on its own; its mutc_status and tc_status are separate fields that nothing keeps
     * in step with the outer class's fields of the same names.
     */
    public static class MorevideoBean implements Serializable {

        private int mutc_status;
        private int tc_rate;
        private int tc_status;
        private String tc_tvedio;
        private int web_id;

        public int getMutc_status() {
            return mutc_status;
        }

        public void setMutc_status(int mutc_status) {
            this.mutc_status = mutc_status;
        }

        public int getTc_rate() {
            return tc_rate;
        }

        public void setTc_rate(int tc_rate) {
            this.tc_rate = tc_rate;
        }

        public int getTc_status() {
            return tc_status;
        }

        public void setTc_status(int tc_status) {
            this.tc_status = tc_status;
        }

        public String getTc_tvedio() {
            return tc_tvedio;
        }

        public void setTc_tvedio(String tc_tvedio) {
            this.tc_tvedio = tc_tvedio;
        }

        public int getWeb_id() {
            return web_id;
        }

        public void setWeb_id(int web_id) {
            this.web_id = web_id;
        }
    }
}
