/*
 * Forwards each accepted tap on a SelectLocationRecyclerViewAdapter row to the holder's onClick;
 * the ButterKnife DebouncingOnClickListener base filters out rapid repeat clicks before doClick
 * runs.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationItemHolderClickListener extends DebouncingOnClickListener {
  private final SelectLocationRecyclerViewAdapter$LocationItemViewHolder_ViewBinding binding;
  private final SelectLocationRecyclerViewAdapter.LocationItemViewHolder holder;

  LocationItemHolderClickListener(
      SelectLocationRecyclerViewAdapter$LocationItemViewHolder_ViewBinding binding,
      SelectLocationRecyclerViewAdapter.LocationItemViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View p0) {
    holder.onClick();
  }
}
