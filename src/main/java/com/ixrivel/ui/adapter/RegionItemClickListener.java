/*
 * Reports the row's adapter position to the adapter's listener. The position is read at click time
 * rather than at bind time, so it can be RecyclerView.NO_POSITION while the row is being removed.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class RegionItemClickListener implements View.OnClickListener {
    final RegionRecyclerViewAdapter.RegionCodeViewHolder holder;
    final RegionRecyclerViewAdapter adapter;

    RegionItemClickListener(RegionRecyclerViewAdapter.RegionCodeViewHolder holder, RegionRecyclerViewAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onPositionSelected(holder.getAdapterPosition());
    }
}
