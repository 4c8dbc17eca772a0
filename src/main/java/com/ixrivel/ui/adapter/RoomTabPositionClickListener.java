package com.ixrivel.ui.adapter;

import android.view.View;

/**
 * Records the tapped tab as RoomTabAdapter's selectedPosition before calling its listener, so the
 * listener already sees the new selection when it runs.
 */
class RoomTabPositionClickListener implements View.OnClickListener {
    final RoomTabAdapter adapter;
    final int position;
    RoomTabPositionClickListener(RoomTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;
        adapter.listener.onClick(adapter.selectedPosition);
    }
}
