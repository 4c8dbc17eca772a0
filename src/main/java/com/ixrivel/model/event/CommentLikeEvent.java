/*
 * Carries the liked comment and its row position so the receiver can update the like state on that
 * row. It holds no logic.
 */
package com.ixrivel.model.event;

import com.ixrivel.model.api.response.CommentsResponse;

/**
 * Like was tapped on a comment.
 */
public class CommentLikeEvent {

    private CommentsResponse comment;
    /**
     * Set to 0 by the empty constructor, which is also a valid first-row index, so an unset value
     * cannot be detected.
     */
    private int position;

    public CommentLikeEvent() {
    }

    public CommentLikeEvent(CommentsResponse comment, int position) {
        this.comment = comment;
        this.position = position;
    }

    public CommentsResponse getComment() {
        return comment;
    }

    public void setComment(CommentsResponse comment) {
        this.comment = comment;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
