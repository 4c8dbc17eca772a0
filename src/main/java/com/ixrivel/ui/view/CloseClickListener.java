/*
 * Passes a click on the close button to HotelDetailDialog.onViewClick, whose id switch dismisses
 * the dialog. The debouncing base class ignores rapid repeat clicks before doClick runs.
 */
package com.ixrivel.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
    final HotelDetailDialog_ViewBinding binding;
    final HotelDetailDialog dialog;

    CloseClickListener(HotelDetailDialog_ViewBinding hotelDetailDialog_ViewBinding, HotelDetailDialog hotelDetailDialog) {
        this.binding = hotelDetailDialog_ViewBinding;
        this.dialog = hotelDetailDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClick(view);
    }
}
