/*
 * Connects the header row's single text view to HeaderViewHolder's field, failing if the view is
 * missing or has the wrong type, and sets that field to null again on unbind.
 */
package com.ixrivel.ui.main.features.chat.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class ChatSearchRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private ChatSearchRecyclerViewAdapter.HeaderViewHolder target;

    @UiThread
    public ChatSearchRecyclerViewAdapter$HeaderViewHolder_ViewBinding(ChatSearchRecyclerViewAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatSearchRecyclerViewAdapter.HeaderViewHolder target = this.target;
        // A second unbind throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_header = null;
    }
}
