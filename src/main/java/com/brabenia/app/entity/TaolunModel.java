package com.brabenia.app.entity;

import java.io.Serializable;

/**
 * 讨论 (a discussion post).
 */
public class TaolunModel implements Serializable {
    private int dfid;
    private int cid;
    private int uid;
    private String uname;
    private String tname;
    private int identity;
    private String thumb;
    private String df_title;
    private String cont;
    private String ctime;
    private String taskname;
    private int pnums;
    private int rnums;
    private int suffix;
    private int status;
    private int is_essence;
    private int is_top;
    private int df_cate;
    private int df_label;

    public int getDfid() {
        return dfid;
    }

    public void setDfid(int dfid) {
        this.dfid = dfid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDf_title() {
        return df_title;
    }

    public void setDf_title(String df_title) {
        this.df_title = df_title;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getTaskname() {
        return taskname;
    }

    public void setTaskname(String taskname) {
        this.taskname = taskname;
    }

    public int getPnums() {
        return pnums;
    }

    public void setPnums(int pnums) {
        this.pnums = pnums;
    }

    public int getRnums() {
        return rnums;
    }

    public void setRnums(int rnums) {
        this.rnums = rnums;
    }

    public int getSuffix() {
        return suffix;
    }

    public void setSuffix(int suffix) {
        this.suffix = suffix;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_essence() {
        return is_essence;
    }

    public void setIs_essence(int is_essence) {
        this.is_essence = is_essence;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getDf_cate() {
        return df_cate;
    }

    public void setDf_cate(int df_cate) {
        this.df_cate = df_cate;
    }

    public int getDf_label() {
        return df_label;
    }

    public void setDf_label(int df_label) {
        this.df_label = df_label;
    }
}
