/*
 * Keeps no state. Each method sends one request and, on success, calls the matching view method,
 * while failures stay with BaseCallback. Posting and replying share one endpoint and are told
 * apart by which arguments are null.
 */
package com.ixrivel.ui.main.reaction;

import com.ixrivel.model.api.response.CommentsResponse;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

/**
 * Sends the comment list's requests and hands each reply to the view. A like reloads the list
 * through onStateSaved, so the list keeps its scroll position.
 */
public class CommentsPresenterImpl implements CommentsContract.CommentsPresenter {

    private final CommentsContract.CommentsView view;

    public CommentsPresenterImpl(CommentsContract.CommentsView view) {
        this.view = view;
    }

    @Override
    public void loadComments(String eventType, String eventId, final String beginComment, final String endMockComment, final boolean restoring) {
        APIManager.getInstance().listComments(new BaseCallback<ArrayList<CommentsResponse>>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(ArrayList<CommentsResponse> comments) {
                // A null reply shows as an empty list. The three extra arguments are not sent to
                // the server and only pass through, which is why they are final.
                view.showComments(comments != null ? comments : new ArrayList<CommentsResponse>(), beginComment, endMockComment, restoring);
            }
        }, eventType, eventId);
    }

    @Override
    public void postComment(String eventType, String eventId, String content) {
        // A top-level comment goes with the event type and id and a null reply-to id.
        APIManager.getInstance().postComment(new BaseCallback<CommentsResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(CommentsResponse comment) {
                view.onCommentPosted(comment);
            }
        }, eventType, eventId, null, content);
    }

    @Override
    public void postReply(final String replyToId, String content) {
        // A reply goes with no event type or id, only the id it answers. That id is kept so it can
        // be handed to the view with the reply.
        APIManager.getInstance().postComment(new BaseCallback<CommentsResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(CommentsResponse comment) {
                view.onReplyPosted(comment, replyToId);
            }
        }, null, null, replyToId, content);
    }

    @Override
    public void reactToComment(String commentId, String reactionId, String action) {
        APIManager.getInstance().reactToComment(new BaseCallback<CommentsResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(CommentsResponse comment) {
                // onStateSaved receives the comment returned by the server.
                view.onStateSaved(comment);
            }
        }, commentId, reactionId, action);
    }

    @Override
    public void deleteComment(String commentId) {
        APIManager.getInstance().deleteComment(new BaseCallback<CommentsResponse>(view.getBaseActivity()) {
            @Override
            public void onAPISuccess(CommentsResponse comment) {
                // The view gets the server's reply to the delete, not the id that was asked for.
                view.onCommentRemoved(comment);
            }
        }, commentId);
    }
}
