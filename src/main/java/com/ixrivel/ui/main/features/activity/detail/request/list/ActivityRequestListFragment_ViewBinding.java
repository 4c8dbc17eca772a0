/*
 * Finds the request list view in the inflated layout and assigns it to
 * ActivityRequestListFragment, then clears that field again on unbind.
 */
package com.ixrivel.ui.main.features.activity.detail.request.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.activity_request_list.ActivityRequestListView;

public class ActivityRequestListFragment_ViewBinding implements Unbinder {
  private ActivityRequestListFragment target;

  @UiThread
  public ActivityRequestListFragment_ViewBinding(ActivityRequestListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view_request_list or that view is not an
    // ActivityRequestListView.
    target.view_request_list = Utils.findRequiredViewAsType(source, R.id.view_request_list, "field 'view_request_list'", ActivityRequestListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ActivityRequestListFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.view_request_list = null;
  }
}
