/*
 * Binding helper for DateSelecorView: the constructor finds the required ViewPager by id in the
 * source view and stores it in the target's viewpager field. unbind clears that field and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.ixrivel.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class DateSelecorView_ViewBinding implements Unbinder {
  private DateSelecorView target;

  @UiThread
  public DateSelecorView_ViewBinding(DateSelecorView target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSelecorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
