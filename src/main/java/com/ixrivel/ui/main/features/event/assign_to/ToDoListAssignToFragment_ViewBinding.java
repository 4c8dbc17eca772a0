/*
 * Looks up the fragment's four views by id and assigns them to its fields. findRequiredViewAsType
 * throws if a view is missing or has a different type. unbind() nulls those fields and forgets the
 * fragment, so the fragment no longer holds views once its view hierarchy is gone.
 */
package com.ixrivel.ui.main.features.event.assign_to;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.chat_contact.ChatContactView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class ToDoListAssignToFragment_ViewBinding implements Unbinder {
  private ToDoListAssignToFragment target;

  @UiThread
  public ToDoListAssignToFragment_ViewBinding(ToDoListAssignToFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_search = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'view_search'", CustomSearchView.class);
    target.view_chat_contact = Utils.findRequiredViewAsType(source, R.id.view_chat_contact, "field 'view_chat_contact'", ChatContactView.class);
    target.rv_chat_contact = Utils.findRequiredViewAsType(source, R.id.rv_chat_contact, "field 'rv_chat_contact'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToDoListAssignToFragment target = this.target;
    // Clearing this.target first makes a second unbind() fail fast with IllegalStateException
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_search = null;
    target.view_chat_contact = null;
    target.rv_chat_contact = null;
  }
}
