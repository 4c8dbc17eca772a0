/*
 * Confirm button handler: it asks the activity's dateTimeSelector to read its selected date and
 * time, then dismisses the time dialog.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

class DateConfirmClickListener implements View.OnClickListener {
    final SelectEventActivity activity;

    DateConfirmClickListener(SelectEventActivity selecteventactivity) {
        activity = selecteventactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.dateTimeSelector.getSeleteDateTime();
        activity.timeDialog.dismiss();
    }
}
