/*
 * Pairs a sign-up tag from the server (id, name, keyboard_status) with public fields that a screen
 * fills in for that tag. Only the first three fields have accessors.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

public class SignUpTags implements Serializable {

//    {"id":"5",
//            "name":"Discover New ADV Activities",
//            "keyboard_status":"0"}

    private String id;
    private String name;
    private String keyboard_status;

    /**
     * These public fields start as empty strings, except contact_id, which stays null until it is
     * assigned.
     */
    public String inputMessage = "";
    public String seleteId = "";
    public String fieldName = "";
    public String contact_id ;
    public String en_hint = "";

    public String getId() {
        return id;
    }

    public String getKeyboard_status() {
        return keyboard_status;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyboard_status(String keyboard_status) {
        this.keyboard_status = keyboard_status;
    }

    public void setName(String name) {
        this.name = name;
    }
}
