/*
 * Binds BusinessEventTypeFragment's rev_type to the RecyclerView with that id in its layout, and
 * sets it back to null on unbind. A second unbind call throws.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class BusinessEventTypeFragment_ViewBinding implements Unbinder {
  private BusinessEventTypeFragment target;

  @UiThread
  public BusinessEventTypeFragment_ViewBinding(BusinessEventTypeFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rev_type view or that view is not a RecyclerView.
    target.rev_type = Utils.findRequiredViewAsType(source, R.id.rev_type, "field 'rev_type'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BusinessEventTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rev_type = null;
  }
}
