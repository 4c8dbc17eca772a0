/*
 * Holds one comment record and, in the nested CreatedByBean, the profile of its author, using
 * private fields behind plain getter and setter pairs that store and return values without checks.
 * Both classes implement Serializable, so a LastComment can be written out with its author in one
 * step. ListEventsDetailsResponse keeps one as its last_comment, so this class also goes through
 * Gson whenever that class is parcelled. Gson maps by field name, so each snake_case field name
 * here is also its JSON key, and renaming a field changes the key.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

/**
 * Java serialization needs every non-null field value to be serializable itself; the Object-typed
 * fields accept any value, and a value that is not serializable makes writing this object throw
 * NotSerializableException.
 */
public class LastComment implements Serializable {

    /**
     * An int with no initializer, so it reads 0 until set, and a JSON document without this key
     * leaves it at 0, which looks the same as an explicit zero id.
     */
    private int comment_id;
    /**
     * Times are kept as the raw strings they were given; nothing in this class parses, checks or
     * compares them.
     */
    private String created_at;
    private CreatedByBean created_by;
    private String updated_at;
    /**
     * Declared as Object, so it holds whatever was assigned; when Gson fills it from JSON it picks
     * the runtime type itself, such as a Double for a number, a String for text or a map for an
     * object, so callers must check the type before casting.
     */
    private Object reply_id;
    private String content;
    private String event_id;
    /**
     * event_type and status are plain int codes that default to 0 when unset; this class gives
     * them no meaning and checks no range.
     */
    private int event_type;
    private int status;

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public CreatedByBean getCreated_by() {
        return created_by;
    }

    public void setCreated_by(CreatedByBean created_by) {
        this.created_by = created_by;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Object getReply_id() {
        return reply_id;
    }

    public void setReply_id(Object reply_id) {
        this.reply_id = reply_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A static nested class, so it holds no reference to an outer LastComment and can be created,
     * serialized or filled by Gson on its own.
     */
    public static class CreatedByBean implements Serializable{

        private boolean accept_friend_request;
        /**
         * These three Object fields behave like reply_id: their runtime type depends on what was
         * set, or on how Gson read the JSON value.
         */
        private Object display_name;
        private Object email;
        private Object friendship;
        private boolean guest;
        private String nickname;
        private String phone_number;
        private String profile_pic_url;
        private boolean push_notification;
        private String region_code;
        private boolean sync_calendar;
        private boolean system;
        private String user_id;
        private String username;

        /**
         * Boolean fields use isX getters; Gson reads and writes the fields directly and ignores
         * accessors, so the getter names have no effect on the JSON keys.
         */
        public boolean isAccept_friend_request() {
            return accept_friend_request;
        }

        public void setAccept_friend_request(boolean accept_friend_request) {
            this.accept_friend_request = accept_friend_request;
        }

        public Object getDisplay_name() {
            return display_name;
        }

        public void setDisplay_name(Object display_name) {
            this.display_name = display_name;
        }

        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public Object getFriendship() {
            return friendship;
        }

        public void setFriendship(Object friendship) {
            this.friendship = friendship;
        }

        public boolean isGuest() {
            return guest;
        }

        public void setGuest(boolean guest) {
            this.guest = guest;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getProfile_pic_url() {
            return profile_pic_url;
        }

        public void setProfile_pic_url(String profile_pic_url) {
            this.profile_pic_url = profile_pic_url;
        }

        public boolean isPush_notification() {
            return push_notification;
        }

        public void setPush_notification(boolean push_notification) {
            this.push_notification = push_notification;
        }

        public String getRegion_code() {
            return region_code;
        }

        public void setRegion_code(String region_code) {
            this.region_code = region_code;
        }

        public boolean isSync_calendar() {
            return sync_calendar;
        }

        public void setSync_calendar(boolean sync_calendar) {
            this.sync_calendar = sync_calendar;
        }

        public boolean isSystem() {
            return system;
        }

        public void setSystem(boolean system) {
            this.system = system;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
