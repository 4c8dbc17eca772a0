/*
 * Holds one user profile for the database, filled either field by field or from a User model, and
 * picks a name to show for it.
 */
package com.evrarix.db;

import android.text.TextUtils;

import com.evrarix.model.api.User;

import io.objectbox.annotation.Entity;

@Entity
public class UserEntity {
    /**
     * This is the database key, set from the key that is returned when the cursor stores the
     * entity.
     */
    private long id;

    private String user_id;
    private String username;
    private String nickname;
    private String display_name;
    private String profile_pic_url;

    public UserEntity() {}

    public UserEntity(String user_id, String username, String nickname,
                      String display_name, String profile_pic_url) {
        this.user_id = user_id;
        this.username = username;
        this.nickname = nickname;
        this.display_name = display_name;
        this.profile_pic_url = profile_pic_url;
    }

    public UserEntity(User user) {
        this.user_id = user.getUserId();
        this.username = user.getUsername();
        this.nickname = user.getNickname();
        this.display_name = user.getDisplayName();
        this.profile_pic_url = user.getProfilePicUrl();
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.user_id;
    }

    public String getUsername() {
        return this.username;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getDisplayName() {
        return this.display_name;
    }

    public String getProfilePicUrl() {
        return this.profile_pic_url;
    }

    /**
     * Returns the first non-empty value among display name, nickname and username, so null and ""
     * both fall through. For example, display_name "" with nickname "Kai" gives "Kai". When all
     * three are empty it returns "" rather than null.
     */
    public String getBestDisplayName () {
        if (!TextUtils.isEmpty(this.display_name)) {
            return this.display_name;
        } else if (!TextUtils.isEmpty(this.nickname)) {
            return this.nickname;
        } else if (!TextUtils.isEmpty(this.username)) {
            return this.username;
        }
        return "";
    }
}
