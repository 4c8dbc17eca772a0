package com.ixrivel.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a click on the dialog's root layout to HotelDetailDialog.onViewClick, which dismisses the
 * dialog just as the close button does. The base class filters rapid repeat clicks.
 */
class RootClickListener extends DebouncingOnClickListener {
    final HotelDetailDialog_ViewBinding binding;
    final HotelDetailDialog dialog;

    RootClickListener(HotelDetailDialog_ViewBinding hotelDetailDialog_ViewBinding, HotelDetailDialog hotelDetailDialog) {
        this.binding = hotelDetailDialog_ViewBinding;
        this.dialog = hotelDetailDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClick(view);
    }
}
