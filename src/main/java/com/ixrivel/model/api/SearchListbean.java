/*
 * Holds one search list entry as four plain strings, using the same event_type and jump_mode names
 * as KeywordRecommend. Unlike KeywordRecommend it is neither Parcelable nor Serializable, so it
 * cannot go into an Intent extra by itself.
 */
package com.ixrivel.model.api;

public class SearchListbean {
    private String event_type;
    private String id;
    private String jump_mode;
    private String title;

    public String getEvent_type() {
        return event_type;
    }

    public String getId() {
        return id;
    }

    public String getJump_mode() {
        return jump_mode;
    }

    public String getTitle() {
        return title;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJump_mode(String jump_mode) {
        this.jump_mode = jump_mode;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
