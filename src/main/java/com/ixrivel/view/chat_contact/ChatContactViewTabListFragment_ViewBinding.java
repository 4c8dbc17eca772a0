/*
 * Connects ChatContactViewTabListFragment to its layout: the constructor finds the list and empty
 * view by id under source and assigns them to the fragment's fields, and unbind sets those fields
 * back to null. The target is held until unbind, and a second unbind throws IllegalStateException.
 */
package com.ixrivel.view.chat_contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.EmptyResultView;
import com.ixrivel.view.EmptyViewRecyclerView;

public class ChatContactViewTabListFragment_ViewBinding implements Unbinder {
  private ChatContactViewTabListFragment target;

  @UiThread
  public ChatContactViewTabListFragment_ViewBinding(ChatContactViewTabListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, naming the
    // field in its message.
    target.rv_chat_contact = Utils.findRequiredViewAsType(source, R.id.rv_chat_contact, "field 'rv_chat_contact'", EmptyViewRecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyResultView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatContactViewTabListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw above.
    this.target = null;

    target.rv_chat_contact = null;
    target.empty_view = null;
  }
}
