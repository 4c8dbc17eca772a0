/*
 * Binds BusinessOrderFragment's RecyclerView and SmartRefreshLayout from its layout and clears
 * both on unbind. Either lookup throws if its id is missing or the view has another type. unbind
 * may run once per binding and throws IllegalStateException on a second call. Afterwards the
 * fragment's view fields are null, and its order callback checks for that before touching the
 * list.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrarix.R;

public class BusinessOrderFragment_ViewBinding implements Unbinder {
  private BusinessOrderFragment target;

  @UiThread
  public BusinessOrderFragment_ViewBinding(BusinessOrderFragment target, View source) {
    this.target = target;

    target.rev_type = Utils.findRequiredViewAsType(source, R.id.rev_type, "field 'rev_type'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at once instead of clearing the fields
    // twice.
    this.target = null;

    target.rev_type = null;
    target.refreshLayout = null;
  }
}
