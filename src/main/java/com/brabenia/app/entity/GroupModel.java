/*
 * Holds weight settings keyed by group_id: seven int weights, signfull_num and discussfull_num as
 * ints, and weight_doc and weight_video, which are stored as text but read back as doubles. Each
 * read of the two text weights first puts "0" in the field if StringUtil.isEmpty flags the value,
 * then parses it. All fields are ints or Strings, so default Java serialization handles the object
 * with no extra code.
 */
package com.brabenia.app.entity;

import com.zds.base.util.StringUtil;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing
 * members makes older serialized forms fail to load.
 */
public class GroupModel implements Serializable {

    private int signfull_num;
    private int discussfull_num;
    private String weight_video;
    private int weight_sign;
    private int weight_progress;
    private int weight_practice;
    private int weight_homework;
    private int weight_grade;
    private int weight_exam;
    private int weight_discuss;
    private String weight_doc;
    private int group_id;

    public int getDiscussfull_num() {
        return discussfull_num;
    }

    public void setDiscussfull_num(int discussfull_num) {
        this.discussfull_num = discussfull_num;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getSignfull_num() {
        return signfull_num;
    }

    public void setSignfull_num(int signfull_num) {
        this.signfull_num = signfull_num;
    }

    public int getWeight_discuss() {
        return weight_discuss;
    }

    public void setWeight_discuss(int weight_discuss) {
        this.weight_discuss = weight_discuss;
    }

    /**
     * Writes "0" back into the field when the text is flagged empty, then parses it. "12.5" reads
     * as 12.5, and text that is not a number makes Double.parseDouble throw NumberFormatException.
     */
    public double getWeight_doc() {
        if (StringUtil.isEmpty(weight_doc)){
            weight_doc="0";
        }
        return Double.parseDouble(weight_doc);
    }

    public void setWeight_doc(String weight_doc) {
        this.weight_doc = weight_doc;
    }

    public int getWeight_exam() {
        return weight_exam;
    }

    public void setWeight_exam(int weight_exam) {
        this.weight_exam = weight_exam;
    }

    public int getWeight_grade() {
        return weight_grade;
    }

    public void setWeight_grade(int weight_grade) {
        this.weight_grade = weight_grade;
    }

    public int getWeight_homework() {
        return weight_homework;
    }

    public void setWeight_homework(int weight_homework) {
        this.weight_homework = weight_homework;
    }

    public int getWeight_practice() {
        return weight_practice;
    }

    public void setWeight_practice(int weight_practice) {
        this.weight_practice = weight_practice;
    }

    public int getWeight_progress() {
        return weight_progress;
    }

    public void setWeight_progress(int weight_progress) {
        this.weight_progress = weight_progress;
    }

    public int getWeight_sign() {
        return weight_sign;
    }

    public void setWeight_sign(int weight_sign) {
        this.weight_sign = weight_sign;
    }

    /**
     * Same steps as getWeight_doc: a flagged-empty value becomes "0" in the field, and non-numeric
     * text throws.
     */
    public double getWeight_video() {
        if (StringUtil.isEmpty(weight_video)){
            weight_video="0";
        }
        return Double.parseDouble(weight_video);
    }

    /**
     * Takes a String although the getter returns a double, so the text is only checked when it is
     * read.
     */
    public void setWeight_video(String weight_video) {
        this.weight_video = weight_video;
    }
}
