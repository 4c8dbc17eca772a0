/*
 * Wraps the User record of a blocked entry in user_info, which stays null until set.
 */
package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

public class BlockedRecord implements Serializable {

    private User user_info;

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }

}
