/*
 * Forwards SearchView query changes and submits to the app's OnQueryTextListener.
 */
package com.ixrivel.ui.view;

import android.support.v7.widget.SearchView;

import com.ixrivel.listener.OnQueryTextListener;

class SearchTextChangeListener implements SearchView.OnQueryTextListener {
    final BusinessTopBarView topBar;
    final OnQueryTextListener listener;

    SearchTextChangeListener(BusinessTopBarView topBar, OnQueryTextListener listener) {
        this.topBar = topBar;
        this.listener = listener;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        listener.onQueryTextChange(newText);
        // Returning false leaves text changes to SearchView's default handling too.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Focus is cleared before the submit is forwarded. Returning true marks the submit as
        // handled, so SearchView does not run its own default action.
        topBar.sv_topbar.clearFocus();
        listener.onQueryTextSubmit(query);
        return true;
    }
}
