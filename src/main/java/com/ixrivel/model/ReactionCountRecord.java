/*
 * Mutable bean for one reaction type and its count. It also holds an id, a default flag, a colour
 * code string, and image URL strings for an empty state and a filled state.
 */
package com.ixrivel.model;

public class ReactionCountRecord {
    private String reaction_name;
    private int reaction_count;
    private String reaction_empty_image_url;
    private String reaction_image_url;
    private boolean is_default;
    private int reaction_id;
    private String reaction_color_code;

    /**
     * Leaves every field at null, 0 or false; values arrive only through the setters.
     */
    public ReactionCountRecord() {
    }

    public String getReaction_name() {
        return reaction_name;
    }

    public void setReaction_name(String reaction_name) {
        this.reaction_name = reaction_name;
    }

    public int getReaction_count() {
        return reaction_count;
    }

    public void setReaction_count(int reaction_count) {
        this.reaction_count = reaction_count;
    }

    public String getReaction_empty_image_url() {
        return reaction_empty_image_url;
    }

    public void setReaction_empty_image_url(String reaction_empty_image_url) {
        this.reaction_empty_image_url = reaction_empty_image_url;
    }

    public String getReaction_image_url() {
        return reaction_image_url;
    }

    public void setReaction_image_url(String reaction_image_url) {
        this.reaction_image_url = reaction_image_url;
    }

    /**
     * The getter name isIs_default follows the field name is_default.
     */
    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public int getReaction_id() {
        return reaction_id;
    }

    public void setReaction_id(int reaction_id) {
        this.reaction_id = reaction_id;
    }

    /**
     * The colour code is kept as a string and is not parsed here.
     */
    public String getReaction_color_code() {
        return reaction_color_code;
    }

    public void setReaction_color_code(String reaction_color_code) {
        this.reaction_color_code = reaction_color_code;
    }
}
