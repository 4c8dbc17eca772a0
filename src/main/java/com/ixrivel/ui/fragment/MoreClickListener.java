/*
 * Click listener holding a MoreMainFragment whose onClick ignores the view and takes no action.
 */
package com.ixrivel.ui.fragment;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
  final MoreMainFragment fragment;

  MoreClickListener(MoreMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
  }

}
