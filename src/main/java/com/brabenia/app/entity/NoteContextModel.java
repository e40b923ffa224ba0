/*
 * Holds one note: title, context and time strings, the note_id, notesuffix and is_corecourse ints,
 * and a BJTopModel.RowsBean, all filled by the single constructor and changeable through setters.
 * The RowsBean is stored as passed, so getRowsBean returns that same object, or null if null was
 * given.
 */
package com.brabenia.app.entity;

public class NoteContextModel {
    int note_id;
    int notesuffix;
    int is_corecourse;
    String title;
    String context;
    String time;

    public BJTopModel.RowsBean getRowsBean() {
        return mRowsBean;
    }

    BJTopModel.RowsBean mRowsBean;

    public int getIs_corecourse() {
        return is_corecourse;
    }

    public void setIs_corecourse(int is_corecourse) {
        this.is_corecourse = is_corecourse;
    }

    public void setRowsBean(BJTopModel.RowsBean mRowsBean) {
        this.mRowsBean = mRowsBean;
    }
    /**
     * The three int parameters sit side by side, so swapping them compiles; arguments (..., 7, 2,
     * 1, rb) store note_id 7, notesuffix 2 and is_corecourse 1.
     */
    public NoteContextModel(String title, String context, String time, int note_id, int notesuffix,int is_corecourse, BJTopModel.RowsBean rowsbean) {
        this.title = title;
        this.context = context;
        this.time = time;
        this.note_id = note_id;
        this.notesuffix = notesuffix;
        this.mRowsBean = rowsbean;
        this.is_corecourse = is_corecourse;
    }

    public int getNote_id() {
        return note_id;
    }

    public void setNote_id(int note_id) {
        this.note_id = note_id;
    }

    public int getNotesuffix() {
        return notesuffix;
    }

    public void setNotesuffix(int notesuffix) {
        this.notesuffix = notesuffix;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
