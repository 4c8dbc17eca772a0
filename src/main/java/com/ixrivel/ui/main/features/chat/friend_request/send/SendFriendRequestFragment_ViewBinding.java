/*
 * Binds the three views of SendFriendRequestFragment from its inflated layout and wires the send
 * view's clicks to onViewClicked through a debouncing listener. unbind clears the fields and the
 * listener and may run only once.
 */
package com.ixrivel.ui.main.features.chat.friend_request.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class SendFriendRequestFragment_ViewBinding implements Unbinder {
  private SendFriendRequestFragment target;

  private View viewSend;

  @UiThread
  public SendFriendRequestFragment_ViewBinding(final SendFriendRequestFragment target,
      View source) {
    this.target = target;

    View view;
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", SourceSansEditText.class);
    // The send view is kept in viewSend so that unbind can detach its listener after the target's
    // fields are cleared.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", SourceSansTextView.class);
    viewSend = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks sends at most one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendFriendRequestFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.et_message = null;
    target.tv_send = null;

    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
