/*
 * Contract for an activity-hosted screen that sets an active flag and shows a User.
 */
package com.ixrivel.ui.contract;

import com.ixrivel.base.ActivityHost;
import com.ixrivel.model.api.User;

public interface UserView extends ActivityHost {
    void setActive(boolean active);
    void showUser(User user);
}
