package com.brabenia.app.entity;

/**
 * A course found by search; its cover comes as coverurl.
 */
public class SearchModel extends TypeInfoModel {
    private String coverurl;

    public String getCoverurl() {
        return coverurl;
    }

    public void setCoverurl(String coverurl) {
        this.coverurl = coverurl;
    }
}
