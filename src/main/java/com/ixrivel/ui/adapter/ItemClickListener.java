/*
 * Click handler that hands the list position captured at creation to the owning adapter's
 * listener.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final MoreMainAdapter owner;
    final int position;

    ItemClickListener(MoreMainAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onClick(position);
    }
}
