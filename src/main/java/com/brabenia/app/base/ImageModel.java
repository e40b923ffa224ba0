package com.brabenia.app.base;

/**
 * A picture to upload: its index, local path and type.
 */
public class ImageModel {
    private int id;
    private String show_img;
    private int type;

    public ImageModel(int id, String show_img, int type) {
        this.id = id;
        this.show_img = show_img;
        this.type = type;
    }

    public String getShow_img() {
        return show_img;
    }
}
