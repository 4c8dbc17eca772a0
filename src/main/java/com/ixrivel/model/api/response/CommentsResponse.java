/*
 * Holds one comment: ids, text, status, string timestamps, the author and last editor as User, the
 * current user's own reaction and per-reaction counts. Only the reaction counts have a setter, so
 * they are the one part callers can replace after parsing.
 */
package com.ixrivel.model.api.response;

import com.ixrivel.model.api.User;

/**
 * 活动评论
 */
public class CommentsResponse {

    int comment_id;
    int event_type;

    long event_id;

    String reply_id;
    String content;
    int status;
    String created_at;
    String updated_at;
    Reaction user_comment_reaction;

    /**
     * Array of per-reaction tallies. setReaction_count_record replaces the whole array rather than
     * editing entries.
     */
    ReactionCountRecord[] reaction_count_record;
    User created_by;
    User updated_by;

    public int getComment_id() {
        return comment_id;
    }

    public int getEvent_type() {
        return event_type;
    }

    public void setReaction_count_record(ReactionCountRecord[] reaction_count_record) {
        this.reaction_count_record = reaction_count_record;
    }

    public long getEvent_id() {
        return event_id;
    }

    public String getReply_id() {
        return reply_id;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Named getCreateBy but returns the created_by field.
     */
    public User getCreateBy() {
        return created_by;
    }

    public String getCreated_at() {
        return created_at;
    }

    public User getUpdated_by() {
        return updated_by;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public Reaction getUser_comment_reaction() {
        return user_comment_reaction;
    }

    public ReactionCountRecord[] getReaction_count_record() {
        return reaction_count_record;
    }


}
