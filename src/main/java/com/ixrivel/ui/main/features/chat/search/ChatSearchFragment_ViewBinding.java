/*
 * Connects the top bar and result list views in ChatSearchFragment's layout to its fields and
 * later clears them. The constructor fails if either view is missing or has the wrong type. unbind
 * sets both fields to null and drops its reference to the fragment.
 */
package com.ixrivel.ui.main.features.chat.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class ChatSearchFragment_ViewBinding implements Unbinder {
    private ChatSearchFragment target;

    @UiThread
    public ChatSearchFragment_ViewBinding(ChatSearchFragment target, View source) {
        this.target = target;

        target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
        target.rv_search_result = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rv_search_result'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatSearchFragment target = this.target;
        // A second unbind throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_topbar = null;
        target.rv_search_result = null;
    }
}
