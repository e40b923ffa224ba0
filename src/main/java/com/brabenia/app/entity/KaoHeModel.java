/*
 * Stores assessment settings as a plain bean: the weight_ values, excellent_grade and
 * qualified_grade, four crule_ values, the sign and discuss full counts, and a nested GroupModel.
 * No method computes a result from them, checks that the weights reach any total, or checks that
 * excellent_grade sits above qualified_grade; each getter returns exactly what its setter stored.
 * Doubles start at 0.0, ints at 0 and group at null.
 */
package com.brabenia.app.entity;

/**
 * 考核
 */
public class KaoHeModel {
    /**
     * signfull_num is an int while discussfull_num below is a double, so the two full counts
     * accept different kinds of value.
     */
    private int signfull_num;
    /**
     * group is kept by reference: getGroup hands back the very object that was set, so changes
     * made through it show up in this model, and it is null until setGroup runs.
     */
    private GroupModel group;
    /**
     * weight_sign is the only int weight; every other weight_ field is a double. A fraction cannot
     * be stored here: passing 0.5 needs a cast, and (int) 0.5 truncates to 0.
     */
    private int weight_sign;
    private double crule_cert;
    private double crule_complete;
    private double crule_frozen;
    private double crule_share;
    private double discussfull_num;
    /**
     * excellent_grade and qualified_grade are set independently, so any order between them depends
     * on the caller.
     */
    private double excellent_grade;
    private double qualified_grade;
    private double weight_discuss;
    private double weight_doc;
    private double weight_exam;
    private double weight_grade;
    private double weight_homework;
    private double weight_practice;
    private double weight_progress;
    private double weight_video;

    public GroupModel getGroup() {
        return group;
    }

    public void setGroup(GroupModel group) {
        this.group = group;
    }

    public int getSignfull_num() {
        return signfull_num;
    }

    public void setSignfull_num(int signfull_num) {
        this.signfull_num = signfull_num;
    }

    public int getWeight_sign() {
        return weight_sign;
    }

    public void setWeight_sign(int weight_sign) {
        this.weight_sign = weight_sign;
    }

    public double getCrule_cert() {
        return crule_cert;
    }

    public void setCrule_cert(double crule_cert) {
        this.crule_cert = crule_cert;
    }

    public double getCrule_complete() {
        return crule_complete;
    }

    public void setCrule_complete(double crule_complete) {
        this.crule_complete = crule_complete;
    }

    public double getCrule_frozen() {
        return crule_frozen;
    }

    public void setCrule_frozen(double crule_frozen) {
        this.crule_frozen = crule_frozen;
    }

    public double getCrule_share() {
        return crule_share;
    }

    public void setCrule_share(double crule_share) {
        this.crule_share = crule_share;
    }

    public double getDiscussfull_num() {
        return discussfull_num;
    }

    public void setDiscussfull_num(double discussfull_num) {
        this.discussfull_num = discussfull_num;
    }

    public double getExcellent_grade() {
        return excellent_grade;
    }

    public void setExcellent_grade(double excellent_grade) {
        this.excellent_grade = excellent_grade;
    }

    public double getQualified_grade() {
        return qualified_grade;
    }

    public void setQualified_grade(double qualified_grade) {
        this.qualified_grade = qualified_grade;
    }

    public double getWeight_discuss() {
        return weight_discuss;
    }

    public void setWeight_discuss(double weight_discuss) {
        this.weight_discuss = weight_discuss;
    }

    public double getWeight_doc() {
        return weight_doc;
    }

    public void setWeight_doc(double weight_doc) {
        this.weight_doc = weight_doc;
    }

    public double getWeight_exam() {
        return weight_exam;
    }

    public void setWeight_exam(double weight_exam) {
        this.weight_exam = weight_exam;
    }

    public double getWeight_grade() {
        return weight_grade;
    }

    public void setWeight_grade(double weight_grade) {
        this.weight_grade = weight_grade;
    }

    public double getWeight_homework() {
        return weight_homework;
    }

    public void setWeight_homework(double weight_homework) {
        this.weight_homework = weight_homework;
    }

    public double getWeight_practice() {
        return weight_practice;
    }

    public void setWeight_practice(double weight_practice) {
        this.weight_practice = weight_practice;
    }

    public double getWeight_progress() {
        return weight_progress;
    }

    public void setWeight_progress(double weight_progress) {
        this.weight_progress = weight_progress;
    }

    public double getWeight_video() {
        return weight_video;
    }

    public void setWeight_video(double weight_video) {
        this.weight_video = weight_video;
    }
}
