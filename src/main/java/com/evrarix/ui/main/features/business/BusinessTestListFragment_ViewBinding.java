/*
 * Binds the event-type RecyclerView by id in the constructor and clears it in unbind(), which
 * throws if called twice.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class BusinessTestListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the fragment's response check depends on the field this clears.
   */
  private BusinessTestListFragment target;

  @UiThread
  public BusinessTestListFragment_ViewBinding(BusinessTestListFragment target, View source) {
    this.target = target;

    // The view with id rev_type must be a RecyclerView, or the lookup throws and names the field.
    target.rev_type = Utils.findRequiredViewAsType(source, R.id.rev_type, "field 'rev_type'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessTestListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's onSuccess tests rev_type against null to detect that the view has been
    // released.
    target.rev_type = null;
  }
}
