/*
 * Assigns CityEventItemFragment's four annotated view fields from views found by id in the
 * inflated layout, and nulls them on unbind. ButterKnife.bind returns an instance of this class as
 * the fragment's Unbinder.
 */
package com.ixrivel.ui.main.features.explore.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;

public class CityEventItemFragment_ViewBinding implements Unbinder {
  private CityEventItemFragment target;

  @UiThread
  public CityEventItemFragment_ViewBinding(CityEventItemFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type, so the page layout
    // must contain all four ids.
    target.rev_event = Utils.findRequiredViewAsType(source, R.id.rev_event, "field 'rev_event'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityEventItemFragment target = this.target;
    // unbind can run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rev_event = null;
    target.refreshLayout = null;
    target.ll_nodata = null;
    target.tv_nodata = null;
  }
}
