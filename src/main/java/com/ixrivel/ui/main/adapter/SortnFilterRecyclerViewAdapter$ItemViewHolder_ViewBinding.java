/*
 * Binds the check icon and title view of an item row into
 * SortnFilterRecyclerViewAdapter.ItemViewHolder, and nulls both fields again on unbind.
 */
package com.ixrivel.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class SortnFilterRecyclerViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SortnFilterRecyclerViewAdapter.ItemViewHolder target;

  @UiThread
  public SortnFilterRecyclerViewAdapter$ItemViewHolder_ViewBinding(
      SortnFilterRecyclerViewAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source, the row's inflated view, so the item layout must contain both
    // iv_selected and tv_title with these view types.
    target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortnFilterRecyclerViewAdapter.ItemViewHolder target = this.target;
    // A null target means unbind already ran once, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_selected = null;
    target.tv_title = null;
  }
}
