/*
 * Click listener that sends a tap to MessageActivity.tv_change_profile_picClicked, with rapid
 * repeat clicks filtered out by the DebouncingOnClickListener base before doClick runs.
 */
package com.ixrivel.ui.activity.my.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeProfilePicClickListener extends DebouncingOnClickListener {

    final MessageActivity_ViewBinding viewBinding;
    final MessageActivity activity;

    ChangeProfilePicClickListener(MessageActivity_ViewBinding viewBinding, MessageActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.tv_change_profile_picClicked();
    }
}
