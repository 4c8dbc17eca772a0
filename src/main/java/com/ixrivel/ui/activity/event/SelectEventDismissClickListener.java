/*
 * Cancel handler for the time dialog: it dismisses the dialog without reading the selector, unlike
 * DateConfirmClickListener.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

class SelectEventDismissClickListener implements View.OnClickListener {
    final SelectEventActivity activity;

    SelectEventDismissClickListener(SelectEventActivity selecteventactivity) {
        activity = selecteventactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.timeDialog.dismiss();
    }
}
