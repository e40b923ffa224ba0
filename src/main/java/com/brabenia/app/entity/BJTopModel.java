package com.brabenia.app.entity;

import java.io.Serializable;

/**
 * 笔记列表 (notes); the rows are the notes.
 */
public class BJTopModel {

    public static class RowsBean implements Serializable {
        private int note_id;
        private String note_cont;
        private String title;
        private String create_time;
        private int notesuffix;
        private int is_corecourse;
        private int is_share;
        private int task_id;
        private String task_title;
        private String true_name;
        private String user_thumbhead;

        public int getNote_id() {
            return note_id;
        }

        public void setNote_id(int note_id) {
            this.note_id = note_id;
        }

        public String getNote_cont() {
            return note_cont;
        }

        public void setNote_cont(String note_cont) {
            this.note_cont = note_cont;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getNotesuffix() {
            return notesuffix;
        }

        public void setNotesuffix(int notesuffix) {
            this.notesuffix = notesuffix;
        }

        public int getIs_corecourse() {
            return is_corecourse;
        }

        public void setIs_corecourse(int is_corecourse) {
            this.is_corecourse = is_corecourse;
        }

        public int getIs_share() {
            return is_share;
        }

        public void setIs_share(int is_share) {
            this.is_share = is_share;
        }

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public String getTask_title() {
            return task_title;
        }

        public void setTask_title(String task_title) {
            this.task_title = task_title;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getUser_thumbhead() {
            return user_thumbhead;
        }

        public void setUser_thumbhead(String user_thumbhead) {
            this.user_thumbhead = user_thumbhead;
        }
    }
}
