/*
 * Looks up the tab layout and the custom view pager in ActivityNotificationFragment's inflated
 * view and assigns them to its fields. There are no click handlers, so unbind only has to null
 * those two fields.
 */
package com.ixrivel.ui.main.features.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomViewPager;

public class ActivityNotificationFragment_ViewBinding implements Unbinder {
  private ActivityNotificationFragment target;

  @UiThread
  public ActivityNotificationFragment_ViewBinding(ActivityNotificationFragment target,
      View source) {
    this.target = target;

    // Both ids must be present with these types, or binding fails with the given description.
    target.tl_activity_notification = Utils.findRequiredViewAsType(source, R.id.tl_activity_notification, "field 'tl_activity_notification'", TabLayout.class);
    target.vp_activity_notification = Utils.findRequiredViewAsType(source, R.id.vp_activity_notification, "field 'vp_activity_notification'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNotificationFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind fail with the exception above.
    this.target = null;

    target.tl_activity_notification = null;
    target.vp_activity_notification = null;
  }
}
