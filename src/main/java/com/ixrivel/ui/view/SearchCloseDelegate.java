/*
 * When the search closes, expands the top bar's search view and then notifies the app's close
 * listener.
 */
package com.ixrivel.ui.view;

import android.support.v7.widget.SearchView;

import com.ixrivel.listener.OnCloseListener;

class SearchCloseDelegate implements SearchView.OnCloseListener {

    final BusinessTopBarView topBar;
    final OnCloseListener listener;

    SearchCloseDelegate(BusinessTopBarView topBar, OnCloseListener listener) {
        this.topBar = topBar;
        this.listener = listener;
    }

    @Override
    public boolean onClose() {
        topBar.expandSearchView();
        // The app's listener runs after the view is expanded. Returning false then keeps
        // SearchView's default close handling.
        listener.onClose();
        return false;
    }
}
