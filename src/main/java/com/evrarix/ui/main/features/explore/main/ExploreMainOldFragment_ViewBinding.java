/*
 * Binds ExploreMainOldFragment's layout views through ButterKnife. The constructor fills the
 * fragment's eight annotated fields from the inflated source and routes debounced clicks on the
 * sort button to sortOnClick. unbind clears those fields and the listener. This is the Unbinder
 * that the fragment gets from ButterKnife.bind in onCreateView and releases in onDestroyView.
 */
package com.evrarix.ui.main.features.explore.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.CustomViewPager;
import com.evrarix.view.widget.BusinessTabLayout;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class ExploreMainOldFragment_ViewBinding implements Unbinder {
  private ExploreMainOldFragment target;

  /**
   * Only the sort button has a listener, so it is the one view kept for unbind to detach.
   */
  private View viewFabSort;

  @UiThread
  public ExploreMainOldFragment_ViewBinding(final ExploreMainOldFragment target, View source) {
    this.target = target;

    View view;
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", LinearLayout.class);
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.tl_explore = Utils.findRequiredViewAsType(source, R.id.tl_explore, "field 'tl_explore'", BusinessTabLayout.class);
    target.vp_explore = Utils.findRequiredViewAsType(source, R.id.vp_explore, "field 'vp_explore'", CustomViewPager.class);
    // fab_sort is found once as a plain View, cast to FloatingActionButton for the field, and
    // reused as the click target. A missing or mistyped view throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.fab_sort, "field 'fab_sort' and method 'sortOnClick'");
    target.fab_sort = Utils.castView(view, R.id.fab_sort, "field 'fab_sort'", FloatingActionButton.class);
    viewFabSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The debouncing listener drops a repeat tap that arrives before the previous click's
        // re-enable post has run, so one tap opens one sort screen.
        target.sortOnClick();
      }
    });
    target.it_titil = Utils.findRequiredViewAsType(source, R.id.it_titil, "field 'it_titil'", CustomTextView.class);
    target.iv_category = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'iv_category'", ImageView.class);
    target.iv_bookmark = Utils.findRequiredViewAsType(source, R.id.iv_bookmark, "field 'iv_bookmark'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ExploreMainOldFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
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

    // Detaching the listener drops the fragment reference that the button's anonymous listener
    // captured.
    viewFabSort.setOnClickListener(null);
    viewFabSort = null;
  }
}
