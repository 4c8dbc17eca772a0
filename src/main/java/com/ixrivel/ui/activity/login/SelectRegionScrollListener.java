/*
 * Keeps SelectRegionActivity's sticky index in step with the list by calling updateStickyIndex
 * after each scroll callback.
 */
package com.ixrivel.ui.activity.login;

import android.support.v7.widget.RecyclerView;

class SelectRegionScrollListener extends RecyclerView.OnScrollListener {
  final SelectRegionActivity activity;

  SelectRegionScrollListener(SelectRegionActivity activity)  {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // RecyclerView also calls onScrolled with dx and dy of 0 after a layout change, so this runs
    // then as well.
    activity.updateStickyIndex();
  }
}
