/*
 * Passes a click on the address row to HotelDetailDialog.onViewClick, which opens a map at the
 * stored coordinates. The debouncing base class ignores rapid repeat clicks before doClick runs.
 */
package com.ixrivel.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressClickListener extends DebouncingOnClickListener {
    final HotelDetailDialog_ViewBinding binding;
    final HotelDetailDialog dialog;

    AddressClickListener(HotelDetailDialog_ViewBinding hotelDetailDialog_ViewBinding, HotelDetailDialog hotelDetailDialog) {
        this.binding = hotelDetailDialog_ViewBinding;
        this.dialog = hotelDetailDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClick(view);
    }
}
