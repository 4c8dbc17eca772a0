/*
 * Holds the same six reaction fields and getters as Reaction, but implements Serializable so an
 * instance can be written with Java serialization.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

public class ReactionCountRecord implements Serializable {

    /**
     * Package-private with no setters, so values come from same-package code or reflection.
     */
    int reaction_id;
    String reaction_image_url;
    String reaction_name;
    String reaction_empty_image_url;
    boolean is_default;
    int reaction_count;

    public int getReaction_id() {
        return reaction_id;
    }

    public String getReaction_image_url() {
        return reaction_image_url;
    }

    public String getReaction_name() {
        return reaction_name;
    }

    public String getReaction_empty_image_url() {
        return reaction_empty_image_url;
    }

    /**
     * The getter takes the field's own name rather than a standard isDefault form.
     */
    public boolean is_default() {
        return is_default;
    }

    public int getReaction_count() {
        return reaction_count;
    }
}
