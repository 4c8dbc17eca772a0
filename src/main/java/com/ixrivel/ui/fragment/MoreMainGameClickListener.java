/*
 * Debounced click listener for the game entry of MoreMainFragment. It swallows rapid repeat clicks
 * and passes the view to onViewClick, which branches on its id.
 */
package com.ixrivel.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreMainGameClickListener extends DebouncingOnClickListener {
  final MoreMainFragment_ViewBinding binding;
  final MoreMainFragment fragment;

  MoreMainGameClickListener(MoreMainFragment_ViewBinding binding, MoreMainFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
