package com.brabenia.app.entity;

/**
 * 考核标准 (assessment rules text and penalty rules).
 */
public class KaoHeTextModel {
    private String hstudycont;

    public String getHstudycont() {
        return hstudycont;
    }

    public void setHstudycont(String hstudycont) {
        this.hstudycont = hstudycont;
    }

    public static class PunishruleBean {
        private String type;
        private int num;
        private String days;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }
    }
}
