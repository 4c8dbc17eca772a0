package com.ixrivel.ui.activity.comment;

import android.content.Intent;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** "See my comments": opens the user's comment list in place of the result screen. */
class ToCommentClickListener extends DebouncingOnClickListener {
    final CommentResultActivity_ViewBinding binding;
    final CommentResultActivity activity;

    ToCommentClickListener(CommentResultActivity_ViewBinding binding, CommentResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.startActivity(new Intent(activity, MyCommentListActivity.class));
        activity.finish();
    }
}
