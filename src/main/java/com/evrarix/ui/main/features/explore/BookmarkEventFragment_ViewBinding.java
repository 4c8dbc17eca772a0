/*
 * Connects BookmarkEventFragment to its layout. The constructor looks up each required view by id,
 * assigns it to the fragment's fields, and wires the sort button and the select-all row to the
 * fragment's click methods; unbind reverses all of it. The fragment creates one through
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.evrarix.ui.main.features.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.EmptyRecyclerView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class BookmarkEventFragment_ViewBinding implements Unbinder {
  private BookmarkEventFragment target;

  /**
   * These two views are kept only so that unbind can detach the click listeners set here.
   */
  private View fabSortView;

  private View selectAllView;

  @UiThread
  public BookmarkEventFragment_ViewBinding(final BookmarkEventFragment target, View source) {
    this.target = target;

    View view;
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.rl_select_all = Utils.findRequiredViewAsType(source, R.id.rl_select_all, "field 'rl_select_all'", RelativeLayout.class);
    target.iv_select_all = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'iv_select_all'", ImageView.class);
    target.rv_bookmarked_event = Utils.findRequiredViewAsType(source, R.id.rv_bookmarked_event, "field 'rv_bookmarked_event'", EmptyRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // findRequiredView fails when the id is absent from the layout, and its message names the
    // field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.fab_sort, "field 'fab_sort' and method 'sortOnClick'");
    target.fab_sort = Utils.castView(view, R.id.fab_sort, "field 'fab_sort'", FloatingActionButton.class);
    fabSortView = view;
    // Sort taps go through ButterKnife's debouncing listener, which drops a tap that comes right
    // after another.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.sortOnClick();
      }
    });
    // Only a click handler is attached to this view; it is not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'selectAllOnClick'");
    selectAllView = view;
    view.setOnClickListener(new DebouncingClickListener() {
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
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.rl_select_all = null;
    target.iv_select_all = null;
    target.rv_bookmarked_event = null;
    target.empty_view = null;
    target.fab_sort = null;

    // Removing the listeners drops their references to the fragment.
    fabSortView.setOnClickListener(null);
    fabSortView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
