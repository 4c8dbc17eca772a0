/*
 * Binds CityEventFragment's four view fields to views found by id in the inflated layout, and
 * nulls them again on unbind. The lookup throws if a required id is absent or holds a view of
 * another type.
 */
package com.evrarix.ui.main.features.explore.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.evrarix.R;
import com.evrarix.view.CustomViewPager;

public class CityEventFragment_ViewBinding implements Unbinder {
  private CityEventFragment target;

  @UiThread
  public CityEventFragment_ViewBinding(CityEventFragment target, View source) {
    this.target = target;

    target.sourcesanstablayout = Utils.findRequiredViewAsType(source, R.id.sourcesanstablayout, "field 'sourcesanstablayout'", TabLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the null check above and
    // throws instead of clearing twice.
    this.target = null;

    target.sourcesanstablayout = null;
    target.customViewPager = null;
    target.tv_name = null;
    target.iv_back = null;
  }
}
