/*
 * Fills the two view fields of the own-activities fragment from its inflated layout and clears
 * them again on unbind. The constructor does the lookups; unbind drops the fragment reference
 * first, so the fields can be cleared only once.
 */
package com.evrarix.ui.main.features.activity.notificaiton.my_activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.EmptyRecyclerView;

public class ActivityNotificationMyActivitiesFragment_ViewBinding implements Unbinder {
  private ActivityNotificationMyActivitiesFragment target;

  @UiThread
  public ActivityNotificationMyActivitiesFragment_ViewBinding(
      ActivityNotificationMyActivitiesFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks this id or the view is not an
    // EmptyRecyclerView.
    target.rv_my_activities = Utils.findRequiredViewAsType(source, R.id.rv_my_activities, "field 'rv_my_activities'", EmptyRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper public void unbind() {
    ActivityNotificationMyActivitiesFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_my_activities = null;
    target.empty_view = null;
  }
}
