/*
 * Routes a debounced tap on the destination weather control to the fragment's common onViewClick
 * handler.
 */
package com.ixrivel.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base from ButterKnife collapses quick repeat taps into one doClick call.
 */
class DestinationWeatherClickListener extends DebouncingOnClickListener {
  final DestinationFragment_ViewBinding finder;
  final DestinationFragment fragment;

  DestinationWeatherClickListener(DestinationFragment_ViewBinding finder, DestinationFragment fragment) {
    this.finder = finder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.onViewClick(v);
  }
}
