package com.ixrivel.ui.view;

import android.support.v7.widget.SearchView;

class TopBarSearchCloseListener2 implements SearchView.OnCloseListener {
    final BusinessTopBarView topBar;

    TopBarSearchCloseListener2(BusinessTopBarView topBar) {
        this.topBar = topBar;
    }

    @Override
    public boolean onClose() {
        topBar.expandSearchView();
        // Returning false lets SearchView still run its default close handling after the bar
        // expands.
        return false;
    }
}
