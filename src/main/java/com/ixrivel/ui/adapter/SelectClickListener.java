/*
 * Passes a click to the owning SearchAdapter's clickListener, with the position fixed when this
 * listener was created.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class SelectClickListener implements View.OnClickListener {
    final SearchAdapter owner;
    final int position;

    SelectClickListener(SearchAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.clickListener.onClick(position);
    }
}
