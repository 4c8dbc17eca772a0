/*
 * Binds a FeedViewHolder's like, comment and share buttons, a feed info view and a like badge
 * image by id. Each button gets a debounced click listener that calls the holder's matching
 * handler. References to the three buttons are also kept here, so unbind can remove their
 * listeners after clearing the holder's fields.
 */
package com.ixrivel.view.reactions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class FeedViewHolder_ViewBinding implements Unbinder {
    private FeedViewHolder target;

    /**
     * Kept apart from the holder's fields because unbind nulls those fields before it detaches the
     * listeners.
     */
    private View likeView;
    private View commentView;
    private View shareView;

    @UiThread
    public FeedViewHolder_ViewBinding(FeedViewHolder target, View source) {
        this.target = target;

        // The same local is reused for each button. Each listener calls a method on target, not on
        // view, so reassigning view does not change which handler runs.
        View view;
        view = Utils.findRequiredView(source, R.id.btLike, "field 'btLike' and method 'handleLikeClick'");
        target.btLike = view;
        likeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.handleLikeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btComment, "field 'btComment' and method 'handleCommentClick'");
        target.btComment = view;
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.handleCommentClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btShare, "field 'btShare' and method 'handleShareClick'");
        target.btShare = view;
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.handleShareClick();
            }
        });
        // Plain fields only; no handler is attached to these two views.
        target.llFeedInfo = Utils.findRequiredView(source, R.id.llFeedInfo, "field 'llFeedInfo'");
        target.ivBadgeLike = Utils.findRequiredViewAsType(source, R.id.ivBadgeLike, "field 'ivBadgeLike'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedViewHolder target = this.target;
        // A second unbind throws instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btLike = null;
        target.btComment = null;
        target.btShare = null;
        target.llFeedInfo = null;
        target.ivBadgeLike = null;

        likeView.setOnClickListener(null);
        likeView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
