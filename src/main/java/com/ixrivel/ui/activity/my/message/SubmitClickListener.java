/*
 * Sends a tap to PasswordSetActivity.tv_submitClicked; the DebouncingOnClickListener base calls
 * doClick and ignores repeat clicks until it re-enables.
 */
package com.ixrivel.ui.activity.my.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {

    final PasswordSetActivity_ViewBinding viewBinding;
    final PasswordSetActivity activity;

    SubmitClickListener(PasswordSetActivity_ViewBinding viewBinding, PasswordSetActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.tv_submitClicked();
    }
}
