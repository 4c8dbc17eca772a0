/*
 * Connects the bookmark fragment's fields to views found by id in its layout and routes clicks on
 * the sort button and the select-all row to the fragment's handlers. unbind reverses this, nulling
 * the fields and removing the listeners, and it may be called only once per binding.
 */
package com.ixrivel.ui.main.features.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.view.EmptyViewRecyclerView;
import com.ixrivel.view.topbar.BusinessTopBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BookmarkEventFragment_ViewBinding implements Unbinder {
  private BookmarkEventFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View viewSelectAll;

  private View viewSortFab;

  @UiThread
  public BookmarkEventFragment_ViewBinding(final BookmarkEventFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or of the wrong type.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.rl_select_all = Utils.findRequiredViewAsType(source, R.id.rl_select_all, "field 'rl_select_all'", RelativeLayout.class);
    target.iv_select_all = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'iv_select_all'", ImageView.class);
    target.rv_bookmarked_event = Utils.findRequiredViewAsType(source, R.id.rv_bookmarked_event, "field 'rv_bookmarked_event'", EmptyViewRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    view = Utils.findRequiredView(source, R.id.fab_sort, "field 'fab_sort' and method 'sortOnClick'");
    target.fab_sort = Utils.castView(view, R.id.fab_sort, "field 'fab_sort'", FloatingActionButton.class);
    viewSortFab = view;
    // The debouncing listener drops clicks that arrive right after another one, so one tap opens
    // one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortOnClick();
      }
    });
    // The select-all handler is attached to the ll_select_all container, not to the bound
    // rl_select_all or iv_select_all fields.
    viewSelectAll = view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'selectAllOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAllOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarkEventFragment target = this.target;
    // A second unbind throws, since the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.rl_select_all = null;
    target.iv_select_all = null;
    target.rv_bookmarked_event = null;
    target.empty_view = null;
    target.fab_sort = null;

    viewSortFab.setOnClickListener(null);
    viewSortFab = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
  }
}
