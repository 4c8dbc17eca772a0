/*
 * Holds a target user's account fields as received: identifiers, chat token, contact details,
 * profile text and picture, group counts, status, timestamps and two flags. All fields are
 * package-private with getters only, and no constructor or setter assigns them.
 */
package com.ixrivel.model.api.response;

public class TargetUser {
    /**
     * id and user_id are separate Strings; nothing here links them or checks one against the
     * other.
     */
    String id;
    String chat_token;
    String region_code;
    String phone_number;
    String username;
    String nickname;
    String email;
    String password_hash;
    String password_salt;
    String profile_pic_url;
    /**
     * Nothing here keeps group_count at or below max_group_count, and both default to 0.
     */
    int group_count;
    int max_group_count;
    String desc;
    /**
     * status is a String here, unlike the int status codes in the other response classes.
     */
    String status;
    String created_at;
    String updated_at;
    String deleted_at;
    String user_id;
    boolean push_notification;
    boolean admin;

    public String getUser_id() {
        return user_id;
    }

    public String getId() {
        return id;
    }

    public String getChat_token() {
        return chat_token;
    }

    public String getRegion_code() {
        return region_code;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword_hash() {
        return password_hash;
    }

    public String getPassword_salt() {
        return password_salt;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public int getGroup_count() {
        return group_count;
    }

    public int getMax_group_count() {
        return max_group_count;
    }

    public String getDesc() {
        return desc;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public boolean isPush_notification() {
        return push_notification;
    }

    public boolean isAdmin() {
        return admin;
    }
}
