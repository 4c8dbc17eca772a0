/*
 * Holds three lists of user id strings, named for users with no friend link, users who are
 * blocked, and users who have blocked back. Each list is read or replaced whole and is null when
 * never set.
 */
package com.ixrivel.model.api.response;

import java.util.List;

public class CreateNewGroupFailureResponse {

    private List<String> no_friend_user_ids;
    private List<String> blocked_user_ids;
    private List<String> be_blocked_user_ids;

    public List<String> getNo_friend_user_ids() {
        return no_friend_user_ids;
    }

    public void setNo_friend_user_ids(List<String> no_friend_user_ids) {
        this.no_friend_user_ids = no_friend_user_ids;
    }

    public List<String> getBlocked_user_ids() {
        return blocked_user_ids;
    }

    public void setBlocked_user_ids(List<String> blocked_user_ids) {
        this.blocked_user_ids = blocked_user_ids;
    }

    public List<String> getBe_blocked_user_ids() {
        return be_blocked_user_ids;
    }

    public void setBe_blocked_user_ids(List<String> be_blocked_user_ids) {
        this.be_blocked_user_ids = be_blocked_user_ids;
    }
}
