/*
 * Toggles the second acceptance checkbox, kept as 0 or 1 in the activity's ticketTypeCount, and
 * recolours the next button to match; AcceptClickListener keeps the first flag in unusedCount the
 * same way.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import com.ixrivel.R;

/**
 * Toggles the second accept checkbox and updates the next button.
 * @see AcceptClickListener
 */
class AcceptAllClickListener implements View.OnClickListener {
    final CreateEventOrderActivity activity;

    AcceptAllClickListener(CreateEventOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.ticketTypeCount == 0) {
            activity.ticketTypeCount = 1;
            activity.iv_accept_all.setImageResource(R.drawable.create_order_selete);
            // The button turns blue only when the other flag is also 1 and pendingObject is set;
            // otherwise it keeps its colour.
            if (activity.pendingObject != null && (activity.unusedCount == 1 && activity.ticketTypeCount == 1)) {
                activity.tv_next.setBackgroundResource(R.drawable.blue_gradual_change);
            }
        } else if (activity.ticketTypeCount == 1) {
            activity.ticketTypeCount = 0;
            activity.iv_accept_all.setImageResource(R.drawable.create_order_selete_no);
            activity.tv_next.setBackgroundResource(R.color.grey);
        }
    }
}
