/*
 * Connects SeleteContactsFragment's two view fields to views found by id in the inflated layout,
 * and unbind writes null back to both.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class SeleteContactsFragment_ViewBinding implements Unbinder {
  private SeleteContactsFragment target;

  @UiThread
  public SeleteContactsFragment_ViewBinding(SeleteContactsFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The quoted field name appears in
    // that error.
    target.ll_set_contact = Utils.findRequiredViewAsType(source, R.id.ll_set_contact, "field 'll_set_contact'", LinearLayout.class);
    target.rev_contacts = Utils.findRequiredViewAsType(source, R.id.rev_contacts, "field 'rev_contacts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeleteContactsFragment target = this.target;
    // One binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_set_contact = null;
    target.rev_contacts = null;
  }
}
