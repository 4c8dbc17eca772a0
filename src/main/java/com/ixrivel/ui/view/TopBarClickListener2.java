package com.ixrivel.ui.view;

import android.view.View;

/**
 * Click handler that collapses the top bar's search view.
 */
class TopBarClickListener2 implements View.OnClickListener {

    final BusinessTopBarView topBar;

    TopBarClickListener2(BusinessTopBarView topBar) {
        this.topBar = topBar;
    }

    @Override
    public void onClick(View v) {
        topBar.collapseSearchView();
    }
}
