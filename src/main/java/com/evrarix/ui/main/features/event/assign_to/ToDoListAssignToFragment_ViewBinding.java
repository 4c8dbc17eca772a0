/*
 * Fills the assign-to fragment's four view fields from its layout by id and clears them again on
 * unbind. The fragment gets it through ButterKnife.bind in onCreateView and releases it in
 * onDestroyView.
 */
package com.evrarix.ui.main.features.event.assign_to;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.CustomSearchView;
import com.evrarix.view.chat_contact.ChatContactView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class ToDoListAssignToFragment_ViewBinding implements Unbinder {
  private ToDoListAssignToFragment target;

  @UiThread
  public ToDoListAssignToFragment_ViewBinding(ToDoListAssignToFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or its view has another type, and the error message
    // names the field.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_search = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'view_search'", CustomSearchView.class);
    target.view_chat_contact = Utils.findRequiredViewAsType(source, R.id.view_chat_contact, "field 'view_chat_contact'", ChatContactView.class);
    target.rv_chat_contact = Utils.findRequiredViewAsType(source, R.id.rv_chat_contact, "field 'rv_chat_contact'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToDoListAssignToFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_search = null;
    target.view_chat_contact = null;
    target.rv_chat_contact = null;
  }
}
