/*
 * Dialog button handler that finishes CreateEventOrderActivity whatever button index it receives,
 * closing the order screen with no further checks.
 */
package com.ixrivel.ui.activity.event;

import android.content.DialogInterface;

class FinishActivityDialogListener implements android.content.DialogInterface.OnClickListener {
    final CreateEventOrderActivity activity;

    FinishActivityDialogListener(CreateEventOrderActivity createeventorderactivity) {
        activity = createeventorderactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        activity.finish();
    }
}
