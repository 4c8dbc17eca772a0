/*
 * Reports the tapped row's fixed position to the dialog's item listener, then closes the dialog.
 */
package com.ixrivel.ui.view;

import android.view.View;

class BottomSheetItemClickListener implements View.OnClickListener {

    final CommonBottomSheetDialog dialog;

    final int position;

    BottomSheetItemClickListener(CommonBottomSheetDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener is called before dismiss, while the dialog is still showing.
        // itemClickListener must be set before any row is tapped.
        dialog.itemClickListener.onItemSelected(dialog, position);
        dialog.dismiss();
    }
}
