package com.ixrivel.ui.adapter;

import android.view.View;

/**
 * Forwards a tap to the owner's listener with the position captured at bind.
 */
class PositionClickListener implements View.OnClickListener {
    final DestinationCityAdapter owner;
    final int position;

    PositionClickListener(DestinationCityAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onClick(position);
    }
}
