/*
 * Wires the friend-list fragment's two view fields to views looked up by id in the inflated
 * layout, and clears them again on unbind. The target reference is dropped at the start of unbind,
 * so each binding can be unbound only once; a second call throws IllegalStateException.
 */
package com.evrarix.ui.main.features.explore.details.friendlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.EmptyRecyclerView;

public class ExploreDetailsFriendListFragment_ViewBinding implements Unbinder {
  private ExploreDetailsFriendListFragment target;

  @UiThread
  public ExploreDetailsFriendListFragment_ViewBinding(ExploreDetailsFriendListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in its message.
    target.rv_fd_list = Utils.findRequiredViewAsType(source, R.id.rv_fd_list, "field 'rv_fd_list'", EmptyRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreDetailsFriendListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_fd_list = null;
    target.empty_view = null;
  }
}
