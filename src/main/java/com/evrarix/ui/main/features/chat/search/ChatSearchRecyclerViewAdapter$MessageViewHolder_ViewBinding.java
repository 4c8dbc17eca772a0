/*
 * Wires up the views of a message search row and sends taps on the root layout to the holder's
 * onViewClicked. The constructor fills four fields and installs a debouncing listener. unbind
 * clears the fields and removes the listener.
 */
package com.evrarix.ui.main.features.chat.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;

public class ChatSearchRecyclerViewAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private ChatSearchRecyclerViewAdapter.MessageViewHolder target;

  private View clickView;

  @UiThread
  public ChatSearchRecyclerViewAdapter$MessageViewHolder_ViewBinding(
      final ChatSearchRecyclerViewAdapter.MessageViewHolder target, View source) {
    this.target = target;

    View view;
    // ll_root is found once and serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
    target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    clickView = view;
    // Rapid repeat taps are filtered, so one tap opens the conversation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tv_name = null;
    target.tv_message = null;
    target.tv_date = null;

    // The listener comes off after the fields are cleared, so no later tap reaches the released
    // holder.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
