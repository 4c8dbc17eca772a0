/*
 * Binds the header row's title view into SortnFilterRecyclerViewAdapter.HeaderViewHolder and
 * clears that field again on unbind.
 */
package com.ixrivel.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class SortnFilterRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SortnFilterRecyclerViewAdapter.HeaderViewHolder target;

  @UiThread
  public SortnFilterRecyclerViewAdapter$HeaderViewHolder_ViewBinding(
      SortnFilterRecyclerViewAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Looks up R.id.tv_title under source and casts it to SourceSansTextView; the quoted field
    // name goes into the exception ButterKnife raises when the layout lacks that view.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortnFilterRecyclerViewAdapter.HeaderViewHolder target = this.target;
    // Clearing target first makes a second unbind call fail here rather than null the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
