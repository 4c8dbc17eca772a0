/*
 * Connects the explore fragment's view fields to the views of a given layout and clears them
 * again. The constructor looks up each required view by id, casts it to the field's type, and
 * routes fab_sort clicks through a debouncing listener to sortOnClick. unbind nulls every field
 * and removes that click listener.
 */
package com.ixrivel.ui.main.features.explore.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomViewPager;
import com.ixrivel.view.font.SourceSansTabLayout;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class ExploreMainOldFragment_ViewBinding implements Unbinder {
  private ExploreMainOldFragment target;

  private View fabSortView;

  @UiThread
  public ExploreMainOldFragment_ViewBinding(final ExploreMainOldFragment target, View source) {
    this.target = target;

    target.rl_root = Utils.findRequiredViewAsType(source,  R.id.rl_root, "field 'rl_root'", LinearLayout.class);
    target.view_topbar = Utils.findRequiredViewAsType(source,  R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.tl_explore = Utils.findRequiredViewAsType(source,  R.id.tl_explore, "field 'tl_explore'", SourceSansTabLayout.class);
    target.vp_explore = Utils.findRequiredViewAsType(source,  R.id.vp_explore, "field 'vp_explore'", CustomViewPager.class);
    View view;
    // fab_sort is both a field and a click target, so its view is also kept in fabSortView for
    // removing the listener later.
    view = Utils.findRequiredView(source, R.id.fab_sort, "field 'fab_sort' and method 'sortOnClick'");
    target.fab_sort = Utils.castView(view, R.id.fab_sort, "field 'fab_sort'", FloatingActionButton.class);
    fabSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortOnClick();
      }
    });
    target.it_titil = Utils.findRequiredViewAsType(source,  R.id.it_titil, "field 'it_titil'", SourceSansTextView.class);
    target.iv_category = Utils.findRequiredViewAsType(source,  R.id.iv_category, "field 'iv_category'", ImageView.class);
    target.iv_bookmark = Utils.findRequiredViewAsType(source,  R.id.iv_bookmark, "field 'iv_bookmark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreMainOldFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.view_topbar = null;
    target.tl_explore = null;
    target.vp_explore = null;
    target.fab_sort = null;
    target.it_titil = null;
    target.iv_category = null;
    target.iv_bookmark = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    fabSortView.setOnClickListener(null);
    fabSortView = null;
  }
}
