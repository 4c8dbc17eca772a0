/*
 * Looks up SelectContactsActivity's add-contact row and contact list by id, assigns them, and
 * clears both fields on unbind.
 */
package com.ixrivel.ui.activity.my.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class SelectContactsActivity_ViewBinding implements Unbinder {
  private SelectContactsActivity target;

  @UiThread
  public SelectContactsActivity_ViewBinding(SelectContactsActivity target, View source) {
    this.target = target;

    target.ll_set_contact = Utils.findRequiredViewAsType(source, R.id.ll_set_contact, "field 'll_set_contact'", LinearLayout.class);
    // Both views must exist with these types, or the lookup throws and names the field.
    target.rev_contacts = Utils.findRequiredViewAsType(source, R.id.rev_contacts, "field 'rev_contacts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectContactsActivity target = this.target;
    // A second unbind throws, since target is null once the first has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_set_contact = null;
    target.rev_contacts = null;
  }
}
