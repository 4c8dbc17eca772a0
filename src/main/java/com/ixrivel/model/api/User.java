/*
 * Describes a user of the app: identity and display names, contact data, settings flags, content
 * counts, and the relationship to the viewer as the friendship and blacklist codes. The name
 * helpers pick a fallback when a name is missing. isBlocked and isFriend turn the string codes
 * into booleans. prepareParticipantOptionPairList branches on the guest flag. The class is
 * Serializable, so it can be passed whole, nested User fields included.
 */
package com.ixrivel.model.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;

public class User implements Serializable {
    private String user_id;
    private String nickname;
    private String display_name;
    private String username;
    private String profile_pic_url;
    private String phone_number;
    private String email;
    private String region_code;
    private boolean guest;
    private boolean push_notification;
    private boolean accept_friend_request;
    private boolean sync_calendar;
    private boolean system;
    private String friendship;
    private String blacklist; //"0"表示未被拉黑 "1"表示我被该用户拉黑 "2"表示该用户被我拉黑 "3"表示双向拉黑
    private String album_file_count;
    private String todo_list_count;
    private String note_count;

    private ArrayList<BusinessInfo> businesses;

    /**
     * These constants match the blacklist codes "1" to "3"; code "0" has no constant and counts as
     * not blocked.
     */
    public static final String TYPE_BLOCKED_BY_TARGET_USER = "1";
    public static final String TYPE_BLOCKED_TARGET_USER = "2";
    public static final String TYPE_BLOCKED_BOTH = "3";

    public boolean isGuest() {
        return guest;
    }

    /**
     * Each constructor fills only its own fields. This one sets nickname, the other sets username
     * and display_name, and every other field stays null or false.
     */
    public User(String user_id, String nickname, String profile_pic_url) {
        this.user_id = user_id;
        this.nickname = nickname;
        this.profile_pic_url = profile_pic_url;
    }

    public User(String user_id, String username, String display_name, String profile_pic_url) {
        this.user_id = user_id;
        this.username = username;
        this.display_name = display_name;
        this.profile_pic_url = profile_pic_url;
    }

    public String getAlbum_file_count() {
        return album_file_count;
    }


    public String getBlacklist() {
        return blacklist;
    }

    public ArrayList<BusinessInfo> getBusinesses() {
        return businesses;
    }

    public String getDisplayNameOrNickName() {

        // Only null triggers the fallback. A display_name of "" with nickname "Ann" returns "",
        // not "Ann".
        return getDisplay_name() != null ? getDisplay_name() : getNickname();
    }

    public String getDisplayNameOrNickNameOrUserName() {
        // Same two steps as getDisplayNameOrNickName, with a third fallback. Display null,
        // nickname null and username "bob" gives "bob". All three null gives null.
        String name = getDisplay_name() != null ? getDisplay_name() : getNickname();

        // if name is null, use the username
        name = name == null ? username : name;

        return name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getEmail() {
        return email;
    }

    public String getFriendship() {
        return friendship;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNicknameOrUserName() {
        // Unlike the display-name helpers, this uses TextUtils.isEmpty, so both null and "" fall
        // back: nickname "" with username "bob" gives "bob".
        return TextUtils.isEmpty(nickname) ? username : nickname;
    }

    public String getNote_count() {
        return note_count;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public String getRegion_code() {
        return region_code;
    }

    public String getTodo_list_count() {
        return todo_list_count;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public boolean isAccept_friend_request() {
        return accept_friend_request;
    }

    public boolean isBlocked() {
        // The isEmpty check comes first so the equals calls never run on null. Only "1", "2" or
        // "3" count as blocked; null, "", "0" or any other code gives false.
        return !TextUtils.isEmpty(getBlacklist()) && (getBlacklist().equals(TYPE_BLOCKED_BY_TARGET_USER) || getBlacklist().equals(TYPE_BLOCKED_TARGET_USER) || getBlacklist().equals(TYPE_BLOCKED_BOTH));
    }

    public boolean isFriend() {
        // True only when friendship is exactly "20"; null, empty or any other code gives false.
        return !TextUtils.isEmpty(getFriendship()) && getFriendship().equals("20");
    }

    public boolean isPush_notification() {
        return push_notification;
    }

    public boolean isSync_calendar() {
        return sync_calendar;
    }

    public boolean isSystem() {
        return system;
    }

    /**
     * Chooses the option list by this user's guest flag: guests go to the guest builder, and
     * everyone else goes to the participant builder with situation and myRole.
     */
    public ArrayList<Pair<Integer, String>> prepareParticipantOptionPairList(Context context, boolean isOwner, int situation, int myRole) {
        if (guest) {
            return prepareGuestOptionPairList(context, isOwner);
        } else {
            return prepareParticipantOptionPairList(context, situation, isOwner, myRole);
        }
    }

    public void setAccept_friend_request(boolean accept_friend_request) {
        this.accept_friend_request = accept_friend_request;
    }

    public void setAlbum_file_count(String album_file_count) {
        this.album_file_count = album_file_count;
    }

    public void setBlacklist(String blacklist) {
        this.blacklist = blacklist;
    }

    public void setBusinesses(ArrayList<BusinessInfo> businesses) {
        this.businesses = businesses;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFriendship(String friendship) {
        this.friendship = friendship;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNote_count(String note_count) {
        this.note_count = note_count;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public void setPush_notification(boolean push_notification) {
        this.push_notification = push_notification;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public void setSync_calendar(boolean sync_calendar) {
        this.sync_calendar = sync_calendar;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public void setTodo_list_count(String todo_list_count) {
        this.todo_list_count = todo_list_count;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private ArrayList<Pair<Integer, String>> prepareGuestOptionPairList(Context context, boolean isOwner) {
        ArrayList<Pair<Integer, String>> showingOptions = new ArrayList<>();

        // Returns null for a non-owner and an empty list for an owner, so callers must handle
        // both.
        if (!isOwner)
            return null;

        return showingOptions;

    }

    private ArrayList<Pair<Integer, String>> prepareParticipantOptionPairList(Context context, int situation, boolean isOwner, int myRole) {
        if (getFriendship() != null) {
            getFriendship().equals("20");
        }

        return new ArrayList<>();
    }


}
