package com.ixrivel.ui.view;

import android.view.View;

/**
 * Opening the search (a tap on its icon) widens it over the bar and hides the title.
 */
class TopBarClickListener implements View.OnClickListener {
  final TopBarView topBarView;

  TopBarClickListener(TopBarView topBarView) {
    this.topBarView = topBarView;
  }

  @Override
  public void onClick(View view) {
    topBarView.expandSearch();
  }
}
