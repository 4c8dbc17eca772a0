/*
 * Forwards an item click to the owning CharacteristicAdapter's clickListener, passing the position
 * captured when this listener was made.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    final CharacteristicAdapter owner;
    final int position;

    ForwardClickListener(CharacteristicAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.clickListener.onClick(position);
    }
}
