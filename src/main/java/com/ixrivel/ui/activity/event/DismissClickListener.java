/*
 * Dismisses the activity's noticeDialog on click; the dialog must already have been created by the
 * activity.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

/**
 * Closes the notice dialog.
 */
class DismissClickListener implements View.OnClickListener {
    final EventDetailActivity activity;

    DismissClickListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.noticeDialog.dismiss();
    }
}
