/*
 * When the search view closes, expands the top bar's search view again and returns false.
 */
package com.ixrivel.ui.view;

import android.support.v7.widget.SearchView;

class BusinessTopBarSearchCloseListener implements SearchView.OnCloseListener {
    final BusinessTopBarView topBar;

    BusinessTopBarSearchCloseListener(BusinessTopBarView topBar) {
        this.topBar = topBar;
    }

    @Override
    public boolean onClose() {
        topBar.expandSearchView();
        // Returning false lets SearchView run its own default close handling as well.
        return false;
    }
}
