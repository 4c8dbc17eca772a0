/*
 * Binds the header row's single text view and clears it on unbind. A second unbind throws.
 */
package com.evrarix.ui.main.features.chat.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class ChatSearchRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ChatSearchRecyclerViewAdapter.HeaderViewHolder target;

  @UiThread
  public ChatSearchRecyclerViewAdapter$HeaderViewHolder_ViewBinding(
      ChatSearchRecyclerViewAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, when tv_header is missing or is not a TextView.
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSearchRecyclerViewAdapter.HeaderViewHolder target = this.target;
    // Acts as the guard against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header = null;
  }
}
