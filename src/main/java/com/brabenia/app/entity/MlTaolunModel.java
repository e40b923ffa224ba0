/*
 * Carries a df_title and df_cont text pair with about_id and task_id, all set by one constructor
 * and replaceable through setters.
 */
package com.brabenia.app.entity;

public class MlTaolunModel {
    int about_id;
    int task_id;
    String df_title;
    String df_cont;

    /**
     * Both ids are ints, so swapping them compiles without error; new MlTaolunModel(t, c, 5, 9)
     * stores about_id 5 and task_id 9.
     */
    public MlTaolunModel(String df_title, String df_cont, int about_id, int task_id) {
        this.df_title = df_title;
        this.df_cont = df_cont;
        this.about_id = about_id;
        this.task_id = task_id;
    }

    public int getAbout_id() {
        return about_id;
    }

    public void setAbout_id(int about_id) {
        this.about_id = about_id;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public String getDf_title() {
        return df_title;
    }

    public void setDf_title(String df_title) {
        this.df_title = df_title;
    }

    public String getDf_cont() {
        return df_cont;
    }

    public void setDf_cont(String df_cont) {
        this.df_cont = df_cont;
    }

}
