package com.brabenia.app.entity;

/**
 * 课程评价 (a course review).
 */
public class PingJiaModel {
    private int id;
    private String user_name;
    private String user_thumbhead;
    private String cont;
    private String create_time;
    private String level;
    private int praise;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_thumbhead() {
        return user_thumbhead;
    }

    public void setUser_thumbhead(String user_thumbhead) {
        this.user_thumbhead = user_thumbhead;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }
}
