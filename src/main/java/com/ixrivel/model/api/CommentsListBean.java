/*
 * Holds one row of a comment list: the comment's id, text, picture and time, the event it belongs
 * to, the author's nickname and picture, a score, a status and a list of ReplyInfoBean replies.
 * The same class also carries header and average_score, and callers use getHeader to tell a header
 * row from a comment row. All values are stored as given, and no setter checks or converts its
 * input.
 */
package com.ixrivel.model.api;

import java.util.List;

public class CommentsListBean {

    private int comment_id;
    private String comment_picture;
    private String content;
    private String created_at;
    private String event_id;
    private int event_type;
    private String nickname;
    /**
     * Typed Object, not String, so its runtime type must be checked before use.
     */
    private Object profile_pic_url;
    /**
     * The score is kept as a String, so any numeric use needs parsing by the caller.
     */
    private String score;
    private int status;
    /**
     * Null when never set, so check it before iterating.
     */
    private List<ReplyInfoBean> reply_info;

    public int getComment_id() {
        return comment_id;
    }

    public String getComment_picture() {
        return comment_picture;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getEvent_id() {
        return event_id;
    }

    public int getEvent_type() {
        return event_type;
    }

    public String getNickname() {
        return nickname;
    }

    public Object getProfile_pic_url() {
        return profile_pic_url;
    }

    public String getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public List<ReplyInfoBean> getReply_info() {
        return reply_info;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public void setComment_picture(String comment_picture) {
        this.comment_picture = comment_picture;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfile_pic_url(Object profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setReply_info(List<ReplyInfoBean> reply_info) {
        this.reply_info = reply_info;
    }

    /**
     * Static nested reply that holds only a nickname and text. It needs no outer instance.
     */
    public static class ReplyInfoBean {

        private String content;
        private String nickname;

        public String getContent() {
            return content;
        }

        public String getNickname() {
            return nickname;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    // the list's first row: a header showing the average score
    private boolean header;
    /**
     * header defaults to false, so a row counts as a comment unless setHeader(true) is called.
     * average_score stays null until it is set.
     */
    private String average_score;

    public boolean getHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public String getAverage_score() {
        return average_score;
    }

    public void setAverage_score(String average_score) {
        this.average_score = average_score;
    }
}
