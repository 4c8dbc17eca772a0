/*
 * Contract for an activity-hosted registration screen with init and finish steps, plus display of
 * the registered user and of a token.
 */
package com.ixrivel.ui.contract;

import com.ixrivel.base.ActivityHost;
import com.ixrivel.model.api.User;

public interface RegisterView extends ActivityHost {
    void onFinish();
    void onInit();
    void showRegisteredUser(User user);
    void showToken(String token);
}
