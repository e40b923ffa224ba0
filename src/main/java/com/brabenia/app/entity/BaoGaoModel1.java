/*
 * Holds one line of score figures: the counts stu, stu_t, stu_nt, sum, sum_t and sum_nt as ints,
 * and code, label, weight, score and finalscore as text. The accessors store and return values as
 * given, with no checking or conversion.
 */
package com.brabenia.app.entity;

public class BaoGaoModel1 {

    /**
     * weight, score and finalscore are Strings, so numeric use needs parsing by the caller, and an
     * unset one reads as null.
     */
    private String weight;
    /**
     * Unset int counts read as 0, the same as a real zero.
     */
    private int stu_nt;
    private int stu;
    private String finalscore;
    private String label;
    private int sum_nt;
    private int sum_t;
    private String score;
    private String code;
    private int stu_t;
    private int sum;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFinalscore() {
        return finalscore;
    }

    public void setFinalscore(String finalscore) {
        this.finalscore = finalscore;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getStu() {
        return stu;
    }

    public void setStu(int stu) {
        this.stu = stu;
    }

    public int getStu_nt() {
        return stu_nt;
    }

    public void setStu_nt(int stu_nt) {
        this.stu_nt = stu_nt;
    }

    public int getStu_t() {
        return stu_t;
    }

    public void setStu_t(int stu_t) {
        this.stu_t = stu_t;
    }

    /**
     * sum is not computed from sum_t and sum_nt; each one is set on its own.
     */
    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getSum_nt() {
        return sum_nt;
    }

    public void setSum_nt(int sum_nt) {
        this.sum_nt = sum_nt;
    }

    public int getSum_t() {
        return sum_t;
    }

    public void setSum_t(int sum_t) {
        this.sum_t = sum_t;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
