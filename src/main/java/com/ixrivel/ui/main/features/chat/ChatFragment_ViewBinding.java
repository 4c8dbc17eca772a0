/*
 * Looks up the chat screen's top bar, add button, request-count badge and friend-visit icon in the
 * inflated layout, stores them in the fragment's fields, and routes add-button taps to the
 * fragment's click handler. The constructor fills every field at once, and unbind reverses it by
 * nulling the fields and removing the listener.
 */
package com.ixrivel.ui.main.features.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CircularTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class ChatFragment_ViewBinding implements Unbinder {
    private ChatFragment target;

    /**
     * Kept only so unbind can detach the click listener, since the fragment's own field is cleared
     * first.
     */
    private View fabChatAddView;

    @UiThread
    public ChatFragment_ViewBinding(final ChatFragment target, View source) {
        this.target = target;

        target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
        View view;
        // Throws if the id is absent from the layout, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.fab_chat_add, "field 'fab_chat_add' and method 'onViewClicked'");
        target.fab_chat_add = Utils.castView(view, R.id.fab_chat_add, "field 'fab_chat_add'", FloatingActionButton.class);
        fabChatAddView = view;
        // The debounced listener collapses rapid repeated taps into one call to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.tv_request_count = Utils.findRequiredViewAsType(source, R.id.tv_request_count, "field 'tv_request_count'", CircularTextView.class);
        target.iv_friend_visit = Utils.findRequiredViewAsType(source, R.id.iv_friend_visit, "field 'iv_friend_visit'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatFragment target = this.target;
        // Because target is nulled just below, a second unbind call on the same binding fails here
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_topbar = null;
        target.fab_chat_add = null;
        target.tv_request_count = null;
        target.iv_friend_visit = null;

        // Removing the listener drops the anonymous class's captured reference to the fragment, so
        // the view no longer holds it.
        fabChatAddView.setOnClickListener(null);
        fabChatAddView = null;
    }
}
