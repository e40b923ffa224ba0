/*
 * Groups NoteContextModel entries under a cid, title and daxue; the list starts as an empty
 * ArrayList.
 */
package com.brabenia.app.entity;

import java.util.ArrayList;
import java.util.List;

public class NoteListModel {
    List<NoteContextModel> mList = new ArrayList<>();
    String context;
    String daxue;
    int cid;
    String title;

    /**
     * cid and title have no setters, so they stay as constructed unless same-package code writes
     * the fields.
     */
    public NoteListModel(int cid, String title, String daxue) {
        this.cid = cid;
        this.title = title;
        this.daxue = daxue;
    }

    public int getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getDaxue() {
        return daxue;
    }

    public void setDaxue(String daxue) {
        this.daxue = daxue;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    /**
     * Returns the internal list itself, so adding to it changes this model; setList likewise
     * stores the caller's list without copying.
     */
    public List<NoteContextModel> getList() {
        return mList;
    }

    public void setList(List<NoteContextModel> list) {
        mList = list;
    }
}
