/*
 * Holds one playable item as a mutable bean: an id, a name, an image, int flags, one
 * SubtitleInfoBean and a list of SubInfoBean, each of which holds its own list of ContentBean.
 * Only getters and setters exist, so the fields are the whole state and the setters may be called
 * in any order. Nested data is reached by walking getSub_info() and then getContent() on each
 * element.
 */
package com.brabenia.app.entity;

import java.util.List;

public class PlayModel {

    private int id;
    /**
     * landscape_portrait, is_save and is_release are ints, so any int can be stored, and an unset
     * one reads as 0.
     */
    private int landscape_portrait;
    private String screen_encoding;
    private String name;
    private String image;
    private int is_save;
    private int is_release;
    /**
     * subtitle_info starts null, so reading getSubtitle_info().getTitle() on a fresh model throws
     * a NullPointerException.
     */
    private SubtitleInfoBean subtitle_info;
    /**
     * sub_info starts null rather than empty, and getSub_info returns the stored list itself, so
     * adding to that list changes this model; iterating it without a null check throws.
     */
    private List<SubInfoBean> sub_info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLandscape_portrait() {
        return landscape_portrait;
    }

    public void setLandscape_portrait(int landscape_portrait) {
        this.landscape_portrait = landscape_portrait;
    }

    public String getScreen_encoding() {
        return screen_encoding;
    }

    public void setScreen_encoding(String screen_encoding) {
        this.screen_encoding = screen_encoding;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIs_save() {
        return is_save;
    }

    public void setIs_save(int is_save) {
        this.is_save = is_save;
    }

    public int getIs_release() {
        return is_release;
    }

    public void setIs_release(int is_release) {
        this.is_release = is_release;
    }

    public SubtitleInfoBean getSubtitle_info() {
        return subtitle_info;
    }

    public void setSubtitle_info(SubtitleInfoBean subtitle_info) {
        this.subtitle_info = subtitle_info;
    }

    public List<SubInfoBean> getSub_info() {
        return sub_info;
    }

    public void setSub_info(List<SubInfoBean> sub_info) {
        this.sub_info = sub_info;
    }

    /**
     * SubtitleInfoBean keeps colour, font_size and background_color as Strings, so no format or
     * unit is checked when they are set, and top_end is a plain int.
     */
    public static class SubtitleInfoBean {

        private int id;
        private String title;
        private int top_end;
        private String colour;
        private String font_size;
        private String background_color;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTop_end() {
            return top_end;
        }

        public void setTop_end(int top_end) {
            this.top_end = top_end;
        }

        public String getColour() {
            return colour;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }

        public String getFont_size() {
            return font_size;
        }

        public void setFont_size(String font_size) {
            this.font_size = font_size;
        }

        public String getBackground_color() {
            return background_color;
        }

        public void setBackground_color(String background_color) {
            this.background_color = background_color;
        }
    }

    /**
     * SubInfoBean pairs an int type with its own sub_screen_encoding String and a content list;
     * nothing here relates it to the parent's screen_encoding.
     */
    public static class SubInfoBean {

        private int id;
        private String sub_screen_encoding;
        private int type;
        private List<ContentBean> content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSub_screen_encoding() {
            return sub_screen_encoding;
        }

        public void setSub_screen_encoding(String sub_screen_encoding) {
            this.sub_screen_encoding = sub_screen_encoding;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * ContentBean holds a base_url, an int play_time and a cover; play_time is a primitive, so
         * an unset value reads as 0 and nothing rejects a negative one.
         */
        public static class ContentBean {

            private String base_url;
            private int play_time;
            private String cover;

            public String getBase_url() {
                return base_url;
            }

            public void setBase_url(String base_url) {
                this.base_url = base_url;
            }

            public int getPlay_time() {
                return play_time;
            }

            public void setPlay_time(int play_time) {
                this.play_time = play_time;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }
        }
    }
}
