/*
 * Connects the top bar and the category-and-region list of an ExploreCategoryAndRegionFragment to
 * views in its layout, and clears both fields again on unbind. Neither view gets a click listener
 * here, so unbind only nulls the fields. A second unbind throws, because the target is cleared
 * first.
 */
package com.ixrivel.ui.main.features.explore.category_regions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.TopBarView;

public class ExploreCategoryAndRegionFragment_ViewBinding implements Unbinder {
  private ExploreCategoryAndRegionFragment target;

  @UiThread
  public ExploreCategoryAndRegionFragment_ViewBinding(ExploreCategoryAndRegionFragment target,
      View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", TopBarView.class);
    target.rv_cate_n_region = Utils.findRequiredViewAsType(source, R.id.rv_cate_n_region, "field 'rv_cate_n_region'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreCategoryAndRegionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.rv_cate_n_region = null;
  }
}
