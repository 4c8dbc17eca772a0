package com.ixrivel.helper;

import io.rong.imlib.model.UserInfo;

/**
 * A user picked from the @mention list.
 */
public interface MentionSelectListener {

    void onMentionSelected(UserInfo userInfo);

    default void onUserSelected(UserInfo userInfo) {
        onMentionSelected(userInfo);
    }
}
