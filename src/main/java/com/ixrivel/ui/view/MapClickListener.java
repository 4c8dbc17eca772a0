package com.ixrivel.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a click on the map icon to HotelDetailDialog.onViewClick, which shares the address row's
 * branch and opens a map intent. The debouncing base class filters rapid repeat clicks.
 */
class MapClickListener extends DebouncingOnClickListener {
    final HotelDetailDialog_ViewBinding binding;
    final HotelDetailDialog dialog;

    MapClickListener(HotelDetailDialog_ViewBinding hotelDetailDialog_ViewBinding, HotelDetailDialog hotelDetailDialog) {
        this.binding = hotelDetailDialog_ViewBinding;
        this.dialog = hotelDetailDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClick(view);
    }
}
