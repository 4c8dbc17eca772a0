package com.ixrivel.ui.adapter;

import android.view.View;

class PositionClickListener2 implements View.OnClickListener {
    final DetailAdapter adapter;
    final int position;
    PositionClickListener2(DetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Reports the position this row had at its last bind.
        adapter.listener.onClick(position);
    }
}
