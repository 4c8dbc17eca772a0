/*
 * Collapses the top bar's search view whenever the attached view is clicked, whichever view that
 * was.
 */
package com.ixrivel.ui.view;

import android.view.View;

class BusinessTopBarSearchClickListener implements View.OnClickListener {

    final BusinessTopBarView topBar;

    BusinessTopBarSearchClickListener(BusinessTopBarView topBar) {
        this.topBar = topBar;
    }

    @Override
    public void onClick(View v) {
        topBar.collapseSearchView();
    }
}
