/*
 * Fills the list and empty view fields of the requesting fragment from its layout, and clears them
 * on unbind. The list lookup also checks that the view is an EmptyRecyclerView, and unbind drops
 * the fragment reference first, so a second call throws instead of clearing again.
 */
package com.evrarix.ui.main.features.activity.notificaiton.my_request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.EmptyRecyclerView;

public class ActivityNotificationMyRequestingFragment_ViewBinding implements Unbinder {
  private ActivityNotificationMyRequestingFragment target;

  @UiThread
  public ActivityNotificationMyRequestingFragment_ViewBinding(
      ActivityNotificationMyRequestingFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has the wrong type.
    target.rv_my_requesting_activities = Utils.findRequiredViewAsType(source, R.id.rv_my_requesting_activities, "field 'rv_my_requesting_activities'", EmptyRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper public void unbind() {
    ActivityNotificationMyRequestingFragment target = this.target;
    // Guards against unbinding twice, which would otherwise clear fields on an already released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_my_requesting_activities = null;
    target.empty_view = null;
  }
}
