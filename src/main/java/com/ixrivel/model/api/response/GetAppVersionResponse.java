/*
 * Carries version information for the Android and iOS apps, together with limits named for
 * usernames, passwords, URLs, SMS and email codes, groups, events, comments and polling dates.
 * Every member is a private field with a getter and setter pair, so the object only stores what it
 * is given and checks nothing. All limits are kept as String, so any code that compares lengths or
 * counts must parse them first.
 */
package com.ixrivel.model.api.response;

public class GetAppVersionResponse {

    /**
     * Stored as text, so comparing versions is left to the caller, and plain string order puts
     * "1.10" before "1.9".
     */
    private String android_version;
    /**
     * A primitive boolean, so it reads false whenever no value has been set.
     */
    private boolean android_force_update;
    private String ios_version;
    /**
     * Defaults to false when unset, the same as android_force_update.
     */
    private boolean ios_force_update;
    /**
     * Kept apart from android_version and also a String; nothing here links the two.
     */
    private String version_code;
    /**
     * Numeric in meaning but stored as text. Integer.parseInt("6") gives 6, while a null or
     * non-digit value makes parseInt throw NumberFormatException, so callers should guard before
     * parsing. The same holds for every length, limit, interval and count field below.
     */
    private String username_min_length;
    private String username_max_length;
    private String password_min_length;
    private String password_max_length;
    private String url_max_length;

    /**
     * The SMS and email timing fields carry no unit in this class; the unit has to be agreed by
     * whatever sets and reads them.
     */
    private String sms_next_event_time;
    private String sms_expiry_time;
    private String sms_send_interval;
    private String sms_send_limit;
    private String sms_check_limit;
    private String email_expiry_time;
    private String email_send_interval;
    private String email_send_limit;
    private String email_check_limit;
    /**
     * Groups, private events, activities and public events each have their own member cap, so code
     * that enforces a cap must pick the field for that kind.
     */
    private String group_name_max_length;
    private String group_max_member_count;
    private String private_event_max_member_count;
    private String activity_max_member_count;
    private String public_event_max_member_count;
    /**
     * A min and max pair. Nothing here ensures that min does not exceed max, so any check such as
     * min <= max, done after parsing, is up to the caller.
     */
    private String comment_content_min_length;
    private String comment_content_max_length;
    private String polling_date_max_count;

    /**
     * The accessors come in get/set pairs with no conversion or validation; a setter simply
     * replaces the stored value, null included.
     */
    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    /**
     * Returns false for a flag that was never set, so a missing value cannot be told apart from an
     * explicit false.
     */
    public boolean isAndroid_force_update() {
        return android_force_update;
    }

    public void setAndroid_force_update(boolean android_force_update) {
        this.android_force_update = android_force_update;
    }

    public String getIos_version() {
        return ios_version;
    }

    public void setIos_version(String ios_version) {
        this.ios_version = ios_version;
    }

    public boolean isIos_force_update() {
        return ios_force_update;
    }

    public void setIos_force_update(boolean ios_force_update) {
        this.ios_force_update = ios_force_update;
    }

    /**
     * Returns the raw text. For example, a stored "20" must still be parsed before it is compared
     * with a String's length().
     */
    public String getUsername_min_length() {
        return username_min_length;
    }

    public void setUsername_min_length(String username_min_length) {
        this.username_min_length = username_min_length;
    }

    public String getUsername_max_length() {
        return username_max_length;
    }

    public void setUsername_max_length(String username_max_length) {
        this.username_max_length = username_max_length;
    }

    public String getPassword_min_length() {
        return password_min_length;
    }

    public void setPassword_min_length(String password_min_length) {
        this.password_min_length = password_min_length;
    }

    public String getPassword_max_length() {
        return password_max_length;
    }

    public void setPassword_max_length(String password_max_length) {
        this.password_max_length = password_max_length;
    }

    public String getUrl_max_length() {
        return url_max_length;
    }

    public void setUrl_max_length(String url_max_length) {
        this.url_max_length = url_max_length;
    }

    /**
     * Returned exactly as stored, with no unit conversion.
     */
    public String getSms_next_event_time() {
        return sms_next_event_time;
    }

    public void setSms_next_event_time(String sms_next_event_time) {
        this.sms_next_event_time = sms_next_event_time;
    }

    public String getSms_expiry_time() {
        return sms_expiry_time;
    }

    public void setSms_expiry_time(String sms_expiry_time) {
        this.sms_expiry_time = sms_expiry_time;
    }

    public String getSms_send_interval() {
        return sms_send_interval;
    }

    public void setSms_send_interval(String sms_send_interval) {
        this.sms_send_interval = sms_send_interval;
    }

    public String getSms_send_limit() {
        return sms_send_limit;
    }

    public void setSms_send_limit(String sms_send_limit) {
        this.sms_send_limit = sms_send_limit;
    }

    public String getSms_check_limit() {
        return sms_check_limit;
    }

    public void setSms_check_limit(String sms_check_limit) {
        this.sms_check_limit = sms_check_limit;
    }

    public String getEmail_expiry_time() {
        return email_expiry_time;
    }

    public void setEmail_expiry_time(String email_expiry_time) {
        this.email_expiry_time = email_expiry_time;
    }

    public String getEmail_send_interval() {
        return email_send_interval;
    }

    public void setEmail_send_interval(String email_send_interval) {
        this.email_send_interval = email_send_interval;
    }

    public String getEmail_send_limit() {
        return email_send_limit;
    }

    public void setEmail_send_limit(String email_send_limit) {
        this.email_send_limit = email_send_limit;
    }

    public String getEmail_check_limit() {
        return email_check_limit;
    }

    public void setEmail_check_limit(String email_check_limit) {
        this.email_check_limit = email_check_limit;
    }

    public String getGroup_name_max_length() {
        return group_name_max_length;
    }

    public void setGroup_name_max_length(String group_name_max_length) {
        this.group_name_max_length = group_name_max_length;
    }

    public String getGroup_max_member_count() {
        return group_max_member_count;
    }

    public void setGroup_max_member_count(String group_max_member_count) {
        this.group_max_member_count = group_max_member_count;
    }

    public String getPrivate_event_max_member_count() {
        return private_event_max_member_count;
    }

    public void setPrivate_event_max_member_count(String private_event_max_member_count) {
        this.private_event_max_member_count = private_event_max_member_count;
    }

    public String getActivity_max_member_count() {
        return activity_max_member_count;
    }

    public void setActivity_max_member_count(String activity_max_member_count) {
        this.activity_max_member_count = activity_max_member_count;
    }

    public String getPublic_event_max_member_count() {
        return public_event_max_member_count;
    }

    public void setPublic_event_max_member_count(String public_event_max_member_count) {
        this.public_event_max_member_count = public_event_max_member_count;
    }

    public String getComment_content_min_length() {
        return comment_content_min_length;
    }

    public void setComment_content_min_length(String comment_content_min_length) {
        this.comment_content_min_length = comment_content_min_length;
    }

    public String getComment_content_max_length() {
        return comment_content_max_length;
    }

    public void setComment_content_max_length(String comment_content_max_length) {
        this.comment_content_max_length = comment_content_max_length;
    }

    /**
     * The last of the accessors; like the rest, it returns null if the value was never set.
     */
    public String getPolling_date_max_count() {
        return polling_date_max_count;
    }

    public void setPolling_date_max_count(String polling_date_max_count) {
        this.polling_date_max_count = polling_date_max_count;
    }
}
