/*
 * Collapses the top bar's search when the SearchView closes. Returning false lets the SearchView
 * still run its own close handling.
 */
package com.ixrivel.ui.view;

import android.support.v7.widget.SearchView;

class TopBarCloseListener implements SearchView.OnCloseListener {
  final TopBarView topBarView;

  TopBarCloseListener(TopBarView topBarView) {
    this.topBarView = topBarView;
  }

  @Override
  public boolean onClose() {
    topBarView.collapseSearch();
    return false;
  }
}
