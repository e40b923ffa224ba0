package com.brabenia.app.entity;

/**
 * PDF reading progress: page, page count and seconds read.
 */
public class PDFDataModel {
    private int page;
    private int pageSize;
    private int time;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
