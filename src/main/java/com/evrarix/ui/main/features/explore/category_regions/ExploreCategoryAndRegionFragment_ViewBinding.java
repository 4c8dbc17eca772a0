/*
 * Connects ExploreCategoryAndRegionFragment to its layout. The constructor looks up the top bar
 * and the list in the given root view and stores them in the fragment's fields, and unbind clears
 * them again.
 */
package com.evrarix.ui.main.features.explore.category_regions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.TopBarView;

public class ExploreCategoryAndRegionFragment_ViewBinding implements Unbinder {
  private ExploreCategoryAndRegionFragment target;

  @UiThread
  public ExploreCategoryAndRegionFragment_ViewBinding(ExploreCategoryAndRegionFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type, so a layout change must keep both ids.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", TopBarView.class);
    target.rv_cate_n_region = Utils.findRequiredViewAsType(source, R.id.rv_cate_n_region, "field 'rv_cate_n_region'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreCategoryAndRegionFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws. The fragment calls it
    // once, from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.rv_cate_n_region = null;
  }
}
