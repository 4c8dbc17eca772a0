/*
 * Debounced handler whose tap just finishes CommentResultActivity, so the screen below it in the
 * back stack shows again.
 */
package com.ixrivel.ui.activity.comment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** "Back to the main page": closes the result screen. */
class ToMainClickListener extends DebouncingOnClickListener {
    final CommentResultActivity_ViewBinding binding;
    final CommentResultActivity activity;

    ToMainClickListener(CommentResultActivity_ViewBinding binding, CommentResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Neither the clicked view nor the binding is used here.
        activity.finish();
    }
}
