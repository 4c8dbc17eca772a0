/*
 * Holds one reaction type with its images, default flag and count. It has the same fields as
 * ReactionCountRecord but is not Parcelable, and no setter or constructor assigns them.
 */
package com.ixrivel.model.api.response;

public class Reaction {
    int reaction_id;
    String reaction_name;
    String reaction_image_url;
    String reaction_empty_image_url;
    boolean is_default;
    int reaction_count;

    public int getReaction_count() {
        return reaction_count;
    }

    public int getReaction_id() {
        return reaction_id;
    }

    public String getReaction_empty_image_url() {
        return reaction_empty_image_url;
    }

    public String getReaction_image_url() {
        return reaction_image_url;
    }

    public String getReaction_name() {
        return reaction_name;
    }

    public boolean is_default() {
        return is_default;
    }
}
