/*
 * Binding helper for DateTimeSeletorView: the constructor finds the four required WheelView
 * children by id in the source view and assigns them to the day, hour, minute and separator
 * fields. unbind nulls those four fields and the stored target, so calling it again throws
 * IllegalStateException.
 */
package com.ixrivel.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.ixrivel.R;

public class DateTimeSeletorView_ViewBinding implements Unbinder {
  private DateTimeSeletorView target;

  @UiThread
  public DateTimeSeletorView_ViewBinding(DateTimeSeletorView target, View source) {
    this.target = target;

    // Required lookups: the helper fails here, not later on first use, if a view id is missing or
    // has another type.
    target.wv_month_day = Utils.findRequiredViewAsType(source, R.id.wv_month_day, "field 'wv_month_day'", WheelView.class);
    target.wv_hour = Utils.findRequiredViewAsType(source, R.id.wv_hour, "field 'wv_hour'", WheelView.class);
    target.wv_min = Utils.findRequiredViewAsType(source, R.id.wv_min, "field 'wv_min'", WheelView.class);
    target.wv_hd = Utils.findRequiredViewAsType(source, R.id.wv_hd, "field 'wv_hd'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateTimeSeletorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_month_day = null;
    target.wv_hour = null;
    target.wv_min = null;
    target.wv_hd = null;
  }
}
