/*
 * Butter Knife binding for the friend list fragment. The constructor finds rv_fd_list as an
 * EmptyViewRecyclerView, and empty_view, in the inflated layout and assigns them to the fragment.
 * unbind nulls both fields and forgets the fragment.
 */
package com.ixrivel.ui.main.features.explore.details.friendlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.EmptyViewRecyclerView;

public class ExploreDetailsFriendListFragment_ViewBinding implements Unbinder {
  private ExploreDetailsFriendListFragment target;

  @UiThread
  public ExploreDetailsFriendListFragment_ViewBinding(ExploreDetailsFriendListFragment target,
      View source) {
    this.target = target;

    target.rv_fd_list = Utils.findRequiredViewAsType(source, R.id.rv_fd_list, "field 'rv_fd_list'", EmptyViewRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreDetailsFriendListFragment target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_fd_list = null;
    target.empty_view = null;
  }
}
