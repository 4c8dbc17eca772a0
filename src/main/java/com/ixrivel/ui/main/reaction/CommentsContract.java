/*
 * The view gets each result as a callback from the presenter, one method per kind of request,
 * after the server answers.
 */
package com.ixrivel.ui.main.reaction;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.response.CommentsResponse;

import java.util.ArrayList;

/**
 * The comment list of one event: load, post, reply, like and delete.
 */
public interface CommentsContract {

    interface CommentsView {
        BaseActivity getBaseActivity();

        /**
         * beginComment, endMockComment and restoring come back exactly as they were passed to
         * loadComments.
         */
        void showComments(ArrayList<CommentsResponse> comments, String beginComment, String endMockComment, boolean restoring);

        void onCommentPosted(CommentsResponse comment);

        /**
         * parentId is the id the reply was posted under.
         */
        void onReplyPosted(CommentsResponse comment, String parentId);

        void onCommentRemoved(CommentsResponse removed);

        /**
         * Receives the comment the server returns after a reaction.
         */
        void onStateSaved(Object listState);
    }

    interface CommentsPresenter {
        void loadComments(String eventType, String eventId, String beginComment, String endMockComment, boolean restoring);

        void postComment(String eventType, String eventId, String content);

        void postReply(String replyToId, String content);

        void reactToComment(String commentId, String reactionId, String action);

        void deleteComment(String commentId);
    }
}
