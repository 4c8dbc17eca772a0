/*
 * Connects the views of a message result row to its holder and routes taps on the row root to the
 * holder's onViewClicked. The root is kept in clickView so that unbind can remove the listener
 * after setting the holder's view fields to null.
 */
package com.ixrivel.ui.main.features.chat.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class ChatSearchRecyclerViewAdapter$MessageViewHolder_ViewBinding implements Unbinder {
    private ChatSearchRecyclerViewAdapter.MessageViewHolder target;

    private View clickView;

    @UiThread
    public ChatSearchRecyclerViewAdapter$MessageViewHolder_ViewBinding(final ChatSearchRecyclerViewAdapter.MessageViewHolder target, View source) {
        this.target = target;

        View view;
        // One lookup of the row root fills both the ll_root field and the click target.
        view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
        target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        clickView = view;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatSearchRecyclerViewAdapter.MessageViewHolder target = this.target;
        // A second unbind throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_root = null;
        target.tv_name = null;
        target.tv_message = null;
        target.tv_date = null;

        // Removing the listener drops its reference to the holder.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
