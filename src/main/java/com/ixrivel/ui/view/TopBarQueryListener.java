/*
 * Passes SearchView query events on to the app's OnQueryTextListener. On submit it first clears
 * the search field's focus, then returns true so the SearchView treats the submit as handled. On a
 * text change it returns false, so the default handling still runs.
 */
package com.ixrivel.ui.view;

import android.support.v7.widget.SearchView;

import com.ixrivel.listener.OnQueryTextListener;

class TopBarQueryListener implements SearchView.OnQueryTextListener {
  final TopBarView topBarView;
  final OnQueryTextListener queryListener;

  TopBarQueryListener(TopBarView topBarView, OnQueryTextListener queryListener) {
    this.topBarView = topBarView;
    this.queryListener = queryListener;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    topBarView.sv_topbar.clearFocus();
    queryListener.onQueryTextSubmit(query);
    return true;
  }

  @Override
  public boolean onQueryTextChange(String s) {
    queryListener.onQueryTextChange(s);
    return false;
  }
}
