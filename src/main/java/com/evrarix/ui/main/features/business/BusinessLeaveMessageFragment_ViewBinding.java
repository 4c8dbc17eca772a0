/*
 * Connects the fragment's rev_type field to its view: the constructor finds the RecyclerView in
 * the given root, and unbind clears the field once.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class BusinessLeaveMessageFragment_ViewBinding implements Unbinder {
  private BusinessLeaveMessageFragment target;

  @UiThread
  public BusinessLeaveMessageFragment_ViewBinding(BusinessLeaveMessageFragment target,
      View source) {
    this.target = target;

    target.rev_type = Utils.findRequiredViewAsType(source, R.id.rev_type, "field 'rev_type'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessLeaveMessageFragment target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rev_type = null;
  }
}
