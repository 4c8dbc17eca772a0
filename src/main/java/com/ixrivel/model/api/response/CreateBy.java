package com.ixrivel.model.api.response;

/**
 * Every field is a String, including the counts, so parse them before doing arithmetic and expect
 * null when a value is absent.
 */
public class CreateBy {
    String user_id;
    String username;
    String nickname;
    String display_name;
    String profile_pic_url;
    String friendship;
    String blacklist;
    String album_file_count;
    String note_count;
    String todo_list_count;

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public String getFriendship() {
        return friendship;
    }

    public String getBlacklist() {
        return blacklist;
    }

    public String getAlbum_file_count() {
        return album_file_count;
    }

    public String getNote_count() {
        return note_count;
    }

    public String getTodo_list_count() {
        return todo_list_count;
    }

}
