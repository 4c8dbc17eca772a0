/*
 * Fills the top bar and request list fields of the activity request fragment from its inflated
 * layout, and clears them again on unbind. Each field comes from a required lookup that also
 * checks its type, so a layout missing either id, or holding a view of another class there, fails
 * as soon as binding runs.
 */
package com.evrarix.ui.main.features.activity.notificaiton.my_activites.request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.activity_request_list.ActivityRequestListView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class ActivityNotificationMyActivitiesRequestFragment_ViewBinding implements Unbinder {
  private ActivityNotificationMyActivitiesRequestFragment target;

  @UiThread
  public ActivityNotificationMyActivitiesRequestFragment_ViewBinding(
      ActivityNotificationMyActivitiesRequestFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if view_topbar is absent or is not a BusinessTopBarView.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_request_list = Utils.findRequiredViewAsType(source, R.id.view_request_list, "field 'view_request_list'", ActivityRequestListView.class);
  }

  @Override
  @CallSuper public void unbind() {
    ActivityNotificationMyActivitiesRequestFragment target = this.target;
    // The reference is cleared before the fields, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_request_list = null;
  }
}
