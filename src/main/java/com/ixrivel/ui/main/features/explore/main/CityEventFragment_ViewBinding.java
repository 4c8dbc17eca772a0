/*
 * Assigns CityEventFragment's four annotated view fields from views found by id in the inflated
 * layout, and clears them on unbind. ButterKnife.bind returns an instance of this class as the
 * Unbinder.
 */
package com.ixrivel.ui.main.features.explore.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomViewPager;

public class CityEventFragment_ViewBinding implements Unbinder {
  private CityEventFragment target;

  @UiThread
  public CityEventFragment_ViewBinding(CityEventFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, so the
    // layout must hold all four ids.
    target.sourcesanstablayout = Utils.findRequiredViewAsType(source, R.id.sourcesanstablayout, "field 'sourcesanstablayout'", TabLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityEventFragment target = this.target;
    // unbind can run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourcesanstablayout = null;
    target.customViewPager = null;
    target.tv_name = null;
    target.iv_back = null;
  }
}
