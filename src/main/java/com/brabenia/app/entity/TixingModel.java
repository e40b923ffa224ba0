/*
 * Holds one row of es_num, es_score, es_status and es_type in a top-level Serializable class with
 * the same fields as Taskinfo.ExamstructBean. The two types share no supertype, so moving data
 * between them means copying each field.
 */
package com.brabenia.app.entity;

import java.io.Serializable;

public class TixingModel  implements Serializable {


    /**
     * es_num : 5
     * es_score : 1
     * es_status : 1
     * es_type : 1
     */

    private int es_num;
    private String es_score;
    private int es_status;
    private int es_type;

    public int getEs_num() {
        return es_num;
    }

    public void setEs_num(int es_num) {
        this.es_num = es_num;
    }

    public String getEs_score() {
        return es_score;
    }

    public void setEs_score(String es_score) {
        this.es_score = es_score;
    }

    public int getEs_status() {
        return es_status;
    }

    public void setEs_status(int es_status) {
        this.es_status = es_status;
    }

    public int getEs_type() {
        return es_type;
    }

    public void setEs_type(int es_type) {
        this.es_type = es_type;
    }
}
