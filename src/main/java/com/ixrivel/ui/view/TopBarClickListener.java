package com.ixrivel.ui.view;

import android.view.View;

/**
 * Any tap on the attached view collapses the top bar's search.
 */
class TopBarClickListener implements View.OnClickListener {
  final TopBarView topBarView;

  TopBarClickListener(TopBarView topBarView) {
    this.topBarView = topBarView;
  }

  @Override
  public void onClick(View view) {
    topBarView.collapseSearch();
  }
}
