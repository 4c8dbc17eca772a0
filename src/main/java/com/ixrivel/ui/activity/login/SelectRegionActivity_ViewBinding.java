/*
 * Assigns SelectRegionActivity's four view fields by looking each id up in the given root view and
 * checking its class; a missing id or a view of another type makes the constructor throw. No
 * listeners are set here, so unbind only nulls the fields, and a second unbind throws because
 * target is cleared on the first call.
 */
package com.ixrivel.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.EmptyResultView;
import com.ixrivel.ui.view.TopBarView;

public class SelectRegionActivity_ViewBinding implements Unbinder {
  private SelectRegionActivity target;

  @UiThread
  public SelectRegionActivity_ViewBinding(SelectRegionActivity target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", TopBarView.class);
    target.tv_sticky_index = Utils.findRequiredViewAsType(source, R.id.tv_sticky_index, "field 'tv_sticky_index'", TextView.class);
    target.rv_region = Utils.findRequiredViewAsType(source, R.id.rv_region, "field 'rv_region'", RecyclerView.class);
    target.view_empty_result = Utils.findRequiredViewAsType(source, R.id.view_empty_result, "field 'view_empty_result'", EmptyResultView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRegionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.tv_sticky_index = null;
    target.rv_region = null;
    target.view_empty_result = null;
  }
}
