package com.brabenia.app.entity;

import java.util.List;

/**
 * 帮助 (help): one category with its questions.
 */
public class HepeModel {
    private String cdata_name;
    private List<HepeItem> question_list;

    public String getCdata_name() {
        return cdata_name;
    }

    public void setCdata_name(String cdata_name) {
        this.cdata_name = cdata_name;
    }

    public List<HepeItem> getQuestion_list() {
        return question_list;
    }

    public void setQuestion_list(List<HepeItem> question_list) {
        this.question_list = question_list;
    }
}
