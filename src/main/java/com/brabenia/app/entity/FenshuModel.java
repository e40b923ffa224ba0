/*
 * Holds one score record: the ids exam_id, main_se_id and seid, the counts marknums and subnums,
 * an iscredit int and a text score.
 */
package com.brabenia.app.entity;

public class FenshuModel {

    /**
     * iscredit is a raw int code, and this class defines no allowed values for it.
     */
    private int iscredit;
    private int exam_id;
    private int main_se_id;
    private String score;
    private int seid;
    private int marknums;
    private int subnums;

    public int getIscredit() {
        return iscredit;
    }

    public void setIscredit(int iscredit) {
        this.iscredit = iscredit;
    }

    public int getExam_id() {
        return exam_id;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public int getMain_se_id() {
        return main_se_id;
    }

    public void setMain_se_id(int main_se_id) {
        this.main_se_id = main_se_id;
    }

    /**
     * A null score is read as the fixed text 暂无, so getScore never returns null. The field itself
     * stays null, and an empty string comes back unchanged.
     */
    public String getScore() {
        if (score == null) {
            return "暂无";
        }
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getSeid() {
        return seid;
    }

    public void setSeid(int seid) {
        this.seid = seid;
    }

    public int getMarknums() {
        return marknums;
    }

    public void setMarknums(int marknums) {
        this.marknums = marknums;
    }

    public int getSubnums() {
        return subnums;
    }

    public void setSubnums(int subnums) {
        this.subnums = subnums;
    }
}
