/*
 * Debounced click handler for a location row in NearbyRecyclerViewAdapter. Butter Knife's
 * DebouncingOnClickListener drops repeated clicks until the next frame and then calls doClick.
 * doClick here only forwards the click to the row's view holder through its onClick method.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NearbyLocationItemClickListener extends DebouncingOnClickListener {
    final NearbyRecyclerViewAdapter$LocationItemViewHolder_ViewBinding binding;
    final NearbyRecyclerViewAdapter.LocationItemViewHolder holder;

    NearbyLocationItemClickListener(NearbyRecyclerViewAdapter$LocationItemViewHolder_ViewBinding locationItemViewHolderViewBinding,
            NearbyRecyclerViewAdapter.LocationItemViewHolder locationItemViewHolder) {
        this.binding = locationItemViewHolderViewBinding;
        this.holder = locationItemViewHolder;
    }

    @Override
    public void doClick(View p0) {
        this.holder.onClick();
    }
}
