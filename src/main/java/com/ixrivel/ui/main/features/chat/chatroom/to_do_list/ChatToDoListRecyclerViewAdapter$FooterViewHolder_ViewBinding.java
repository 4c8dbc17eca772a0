/*
 * Connects a to-do list footer row's views to its holder and forwards taps on the row. The
 * constructor looks up the required root layout and text view in the inflated row and stores them
 * in the holder's fields. It also attaches a debounced click listener to the root that calls the
 * holder's click method. unbind reverses this exactly once: it clears both fields and the
 * listener, and a second call throws.
 */
package com.ixrivel.ui.main.features.chat.chatroom.to_do_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class ChatToDoListRecyclerViewAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private ChatToDoListRecyclerViewAdapter.FooterViewHolder target;

  private View llRootView;

  @UiThread
  public ChatToDoListRecyclerViewAdapter$FooterViewHolder_ViewBinding(
      final ChatToDoListRecyclerViewAdapter.FooterViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
    target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    // The root view is kept here so unbind can still detach its click listener after the holder's
    // field has been cleared.
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_footer = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'tv_footer'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatToDoListRecyclerViewAdapter.FooterViewHolder target = this.target;
    // Clearing the target first marks the binding as spent, so any later unbind call fails here
    // instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tv_footer = null;

    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
