/*
 * Debounced click listener that hands each click from its bound view to
 * ExploreMainFragment.onViewClick; DebouncingOnClickListener drops repeat clicks arriving before
 * the first one finishes dispatch.
 */
package com.ixrivel.ui.fragment;

import android.view.View;

class ExploreHotelListClickListener extends butterknife.internal.DebouncingOnClickListener {
  final ExploreMainFragment_ViewBinding binding;
  final ExploreMainFragment fragment;

  ExploreHotelListClickListener(ExploreMainFragment_ViewBinding binding, ExploreMainFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }

}
