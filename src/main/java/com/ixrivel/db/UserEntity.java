/*
 * Stores one user's identity and profile fields as an ObjectBox row, built from separate values or
 * from an API User. getDisplayLabel picks the best available name for display.
 */
package com.ixrivel.db;

import android.text.TextUtils;

import com.ixrivel.model.api.User;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class UserEntity {
    @Id
    private long id;
    private String user_id;
    private String username;
    private String nickname;
    private String display_name;
    private String profile_pic_url;

    public UserEntity() {
    }

    /**
     * Values are stored exactly as given, and any of them may be null.
     */
    public UserEntity(final String userId,
                      final String username,
                      final String nickname,
                      final String displayName,
                      final String profilePicUrl) {
        this.user_id = userId;
        this.username = username;
        this.nickname = nickname;
        this.display_name = displayName;
        this.profile_pic_url = profilePicUrl;
    }

    public UserEntity(final User user) {
        this.user_id = user.getUser_id();
        this.username = user.getUsername();
        this.nickname = user.getNickname();
        this.display_name = user.getDisplay_name();
        this.profile_pic_url = user.getProfile_pic_url();
    }

    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public String getUserId() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDisplayName() {
        return display_name;
    }

    public String getProfilePicUrl() {
        return profile_pic_url;
    }

    /**
     * Returns the first of display name, nickname and username that is neither null nor empty,
     * otherwise an empty string. For example, an empty display name and the nickname "nick" give
     * "nick".
     */
    public String getDisplayLabel() {
        if (!TextUtils.isEmpty(display_name)) {
            return display_name;
        }

        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        }

        if (!TextUtils.isEmpty(username)) {
            return username;
        }

        return "";
    }
}
