/*
 * Binds the top bar and the request list views into ActivityRequestSelectFragment, and clears both
 * fields on unbind.
 */
package com.ixrivel.ui.main.features.activity.detail.request.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.activity_request_list.ActivityRequestListView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class ActivityRequestSelectFragment_ViewBinding implements Unbinder {
  private ActivityRequestSelectFragment target;

  @UiThread
  public ActivityRequestSelectFragment_ViewBinding(ActivityRequestSelectFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, so
    // frag_activity_request_selection must contain both views.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_request_list = Utils.findRequiredViewAsType(source, R.id.view_request_list, "field 'view_request_list'", ActivityRequestListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ActivityRequestSelectFragment target = this.target;
    // target is null after the first unbind, so calling it again throws. Both fields are cleared
    // so the fragment keeps no references to the destroyed views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.view_topbar = null;
    target.view_request_list = null;
  }
}
