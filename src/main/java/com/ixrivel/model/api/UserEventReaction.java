/*
 * Describes one user's reaction on an event: the reaction's id and name, two image URLs, whether
 * it is the default, creation and update times as text, and the reacting User. It is Serializable,
 * so the nested User is serialized along with it.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

public class UserEventReaction implements Serializable{
    /**
     * Timestamps stay as the raw strings received; nothing here parses or compares them.
     */
    private String created_at;
    /**
     * event_reaction_id and reaction_id are separate ints; the getters return each as stored, with
     * 0 when unset.
     */
    private int event_reaction_id;
    private boolean is_default;
    private String reaction_empty_image_url;
    private int reaction_id;
    private String reaction_image_url;
    private String reaction_name;
    private String updated_at;
    private User user_info;

    public String getCreated_at() {
        return created_at;
    }

    public int getEvent_reaction_id() {
        return event_reaction_id;
    }

    public String getReaction_empty_image_url() {
        return reaction_empty_image_url;
    }

    public int getReaction_id() {
        return reaction_id;
    }

    public String getReaction_image_url() {
        return reaction_image_url;
    }

    public String getReaction_name() {
        return reaction_name;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public User getUser_info() {
        return user_info;
    }

    /**
     * The getter takes "is" plus the field name is_default, hence the doubled prefix.
     */
    public boolean isIs_default() {
        return is_default;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setEvent_reaction_id(int event_reaction_id) {
        this.event_reaction_id = event_reaction_id;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public void setReaction_empty_image_url(String reaction_empty_image_url) {
        this.reaction_empty_image_url = reaction_empty_image_url;
    }

    public void setReaction_id(int reaction_id) {
        this.reaction_id = reaction_id;
    }

    public void setReaction_image_url(String reaction_image_url) {
        this.reaction_image_url = reaction_image_url;
    }

    public void setReaction_name(String reaction_name) {
        this.reaction_name = reaction_name;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }
}
