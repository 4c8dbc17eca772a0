/*
 * Binds and releases the one image view of an ExploreDetailOrganizerEventRecyclerViewAdapter row.
 * The constructor looks up iv_image in the row view and stores it on the holder, and unbind clears
 * it.
 */
package com.evrarix.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class ExploreDetailOrganizerEventRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExploreDetailOrganizerEventRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public ExploreDetailOrganizerEventRecyclerViewAdapter$ViewHolder_ViewBinding(
      ExploreDetailOrganizerEventRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreDetailOrganizerEventRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
  }
}
