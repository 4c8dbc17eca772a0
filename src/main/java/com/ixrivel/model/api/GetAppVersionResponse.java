/*
 * Holds the server's version and limits configuration: per-platform version strings with
 * force-update flags, plus length bounds, member caps, and e-mail and SMS timing and quota values.
 * Every limit is a String, so any numeric use needs parsing by the caller; nothing here converts
 * or validates a value. Getters and setters are plain pass-throughs with no shared state.
 */
package com.ixrivel.model.api;

public class GetAppVersionResponse {

    /**
     * E-mail and SMS settings come as parallel sets (expiry time, check limit, send limit, send
     * interval), and only SMS also has a next-event time. None carries a unit, so the unit is
     * whatever the server sends.
     */
    private String email_check_limit;
    private String email_send_limit;
    /**
     * Primitive booleans, so an absent flag reads as false: a missing android_force_update looks
     * exactly like an explicit false.
     */
    private boolean android_force_update;
    private boolean ios_force_update;
    /**
     * Member caps arrive as text. Integer.parseInt throws NumberFormatException for null, empty or
     * padded values such as "20 ", so a caller that parses them has to handle that case.
     */
    private String group_max_member_count;
    private String email_send_interval;
    private String group_name_max_length;
    private String email_expiry_time;
    /**
     * android_version and ios_version are compared as strings lexically unless parsed, so "1.10"
     * sorts before "1.9" because '1' comes before '9' after the dot.
     */
    private String android_version;
    /**
     * Username and password bounds come as min/max pairs, while group name and URL have only a
     * max. Each value is stored as given, without being related to its partner.
     */
    private String username_min_length;
    private String username_max_length;
    private String ios_version;
    private String password_max_length;
    private String password_min_length;
    private String sms_expiry_time;
    private String sms_check_limit;
    private String sms_send_limit;
    private String sms_send_interval;
    private String sms_next_event_time;
    /**
     * Activities, private events and public events each have their own cap. Each getter returns
     * only its own field, and none falls back to group_max_member_count.
     */
    private String activity_max_member_count;
    private String private_event_max_member_count;
    private String public_event_max_member_count;
    /**
     * Comment content has both bounds. For example, with min "1" and max "500" parsed to ints,
     * lengths 1 through 500 lie inside, and lengths 0 and 501 lie outside.
     */
    private String comment_content_max_length;
    private String comment_content_min_length;
    private String url_max_length;
    /**
     * version_code is a String apart from android_version. As text, "100" sorts before "99", so
     * numeric comparison needs parsing first.
     */
    private String version_code;
    /**
     * A count cap held as text like the member caps, so the same parsing rule applies.
     */
    private String polling_date_max_count;

    public String getEmail_check_limit() {
        return email_check_limit;
    }

    public String getEmail_send_limit() {
        return email_send_limit;
    }

    public boolean isAndroid_force_update() {
        return android_force_update;
    }

    public boolean isIos_force_update() {
        return ios_force_update;
    }

    public String getGroup_max_member_count() {
        return group_max_member_count;
    }

    public String getEmail_send_interval() {
        return email_send_interval;
    }

    public String getGroup_name_max_length() {
        return group_name_max_length;
    }

    public String getEmail_expiry_time() {
        return email_expiry_time;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public String getUsername_min_length() {
        return username_min_length;
    }

    public String getUsername_max_length() {
        return username_max_length;
    }

    public String getIos_version() {
        return ios_version;
    }

    public void setEmail_check_limit(String email_check_limit) {
        this.email_check_limit = email_check_limit;
    }

    public void setEmail_send_limit(String email_send_limit) {
        this.email_send_limit = email_send_limit;
    }

    public void setAndroid_force_update(boolean android_force_update) {
        this.android_force_update = android_force_update;
    }

    public void setIos_force_update(boolean ios_force_update) {
        this.ios_force_update = ios_force_update;
    }

    public void setGroup_max_member_count(String group_max_member_count) {
        this.group_max_member_count = group_max_member_count;
    }

    public void setEmail_send_interval(String email_send_interval) {
        this.email_send_interval = email_send_interval;
    }

    public void setGroup_name_max_length(String group_name_max_length) {
        this.group_name_max_length = group_name_max_length;
    }

    public void setEmail_expiry_time(String email_expiry_time) {
        this.email_expiry_time = email_expiry_time;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public void setUsername_min_length(String username_min_length) {
        this.username_min_length = username_min_length;
    }

    public void setUsername_max_length(String username_max_length) {
        this.username_max_length = username_max_length;
    }

    public void setIos_version(String ios_version) {
        this.ios_version = ios_version;
    }

    public String getPassword_max_length() {
        return password_max_length;
    }

    public void setPassword_max_length(String password_max_length) {
        this.password_max_length = password_max_length;
    }

    public String getPassword_min_length() {
        return password_min_length;
    }

    public void setPassword_min_length(String password_min_length) {
        this.password_min_length = password_min_length;
    }

    public String getSms_expiry_time() {
        return sms_expiry_time;
    }

    public void setSms_expiry_time(String sms_expiry_time) {
        this.sms_expiry_time = sms_expiry_time;
    }

    public String getSms_check_limit() {
        return sms_check_limit;
    }

    public void setSms_check_limit(String sms_check_limit) {
        this.sms_check_limit = sms_check_limit;
    }

    public String getSms_send_limit() {
        return sms_send_limit;
    }

    public void setSms_send_limit(String sms_send_limit) {
        this.sms_send_limit = sms_send_limit;
    }

    public String getSms_send_interval() {
        return sms_send_interval;
    }

    public void setSms_send_interval(String sms_send_interval) {
        this.sms_send_interval = sms_send_interval;
    }

    public String getSms_next_event_time() {
        return sms_next_event_time;
    }

    public void setSms_next_event_time(String sms_next_event_time) {
        this.sms_next_event_time = sms_next_event_time;
    }

    public String getActivity_max_member_count() {
        return activity_max_member_count;
    }

    public void setActivity_max_member_count(String activity_max_member_count) {
        this.activity_max_member_count = activity_max_member_count;
    }

    public String getPrivate_event_max_member_count() {
        return private_event_max_member_count;
    }

    public void setPrivate_event_max_member_count(String private_event_max_member_count) {
        this.private_event_max_member_count = private_event_max_member_count;
    }

    public String getPublic_event_max_member_count() {
        return public_event_max_member_count;
    }

    public void setPublic_event_max_member_count(String public_event_max_member_count) {
        this.public_event_max_member_count = public_event_max_member_count;
    }

    public String getComment_content_max_length() {
        return comment_content_max_length;
    }

    public void setComment_content_max_length(String comment_content_max_length) {
        this.comment_content_max_length = comment_content_max_length;
    }

    public String getComment_content_min_length() {
        return comment_content_min_length;
    }

    public void setComment_content_min_length(String comment_content_min_length) {
        this.comment_content_min_length = comment_content_min_length;
    }

    public String getUrl_max_length() {
        return url_max_length;
    }

    public void setUrl_max_length(String url_max_length) {
        this.url_max_length = url_max_length;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getPolling_date_max_count() {
        return polling_date_max_count;
    }

    public void setPolling_date_max_count(String polling_date_max_count) {
        this.polling_date_max_count = polling_date_max_count;
    }
}
