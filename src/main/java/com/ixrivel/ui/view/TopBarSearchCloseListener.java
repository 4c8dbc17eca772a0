/*
 * When the SearchView closes, collapses the top bar's search first and then notifies the app's
 * OnCloseListener. Returning false keeps the SearchView's default close behavior.
 */
package com.ixrivel.ui.view;

import android.support.v7.widget.SearchView;

import com.ixrivel.listener.OnCloseListener;

class TopBarSearchCloseListener implements SearchView.OnCloseListener {
  final TopBarView topBarView;
  final OnCloseListener closeListener;

  TopBarSearchCloseListener(TopBarView topBarView, OnCloseListener closeListener) {
    this.topBarView = topBarView;
    this.closeListener = closeListener;
  }

  @Override
  public boolean onClose() {
    topBarView.collapseSearch();
    closeListener.onClose();
    return false;
  }
}
