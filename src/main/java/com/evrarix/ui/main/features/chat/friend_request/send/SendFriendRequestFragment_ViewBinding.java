/*
 * Connects SendFriendRequestFragment's view fields to the layout by id and routes taps on the send
 * view to its onViewClicked. unbind undoes both. The fragment calls unbind from onDestroyView, and
 * after that the fields are null.
 */
package com.evrarix.ui.main.features.chat.friend_request.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.AppEditText;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class SendFriendRequestFragment_ViewBinding implements Unbinder {
    private SendFriendRequestFragment target;

    @UiThread
    public SendFriendRequestFragment_ViewBinding(final SendFriendRequestFragment target, View source) {
        this.target = target;

        target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
        target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", AppEditText.class);
        View view;
        // findRequiredView throws if the id is absent, so the layout must contain tv_send.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
        target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", CustomTextView.class);
        // Kept only so unbind can detach the listener later.
        sendClickView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // which limits duplicate sends from quick repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        SendFriendRequestFragment target = this.target;
        // A second call throws instead of doing nothing; clearing target before the fields is what
        // makes this check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_topbar = null;
        target.et_message = null;
        target.tv_send = null;

        sendClickView.setOnClickListener(null);
        sendClickView = null;

    }

    private View sendClickView;
}
