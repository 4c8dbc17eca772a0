/*
 * Binds the views for the tab list fragment. The constructor looks up the two required views in
 * the inflated layout by id and assigns them to the fragment's fields, and unbind sets those
 * fields back to null.
 */
package com.evrarix.view.chat_contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.EmptyRecyclerView;
import com.evrarix.view.EmptyResultView;

public class ChatContactViewTabListFragment_ViewBinding implements Unbinder {
  private ChatContactViewTabListFragment target;

  @UiThread
  public ChatContactViewTabListFragment_ViewBinding(ChatContactViewTabListFragment target,
      View source) {
    this.target = target;

    target.rv_chat_contact = Utils.findRequiredViewAsType(source, R.id.rv_chat_contact, "field 'rv_chat_contact'", EmptyRecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyResultView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatContactViewTabListFragment target = this.target;
    // The target is cleared before the fields, so a second call to unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_chat_contact = null;
    target.empty_view = null;
  }
}
