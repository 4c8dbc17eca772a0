/*
 * Toggles the first acceptance checkbox, kept as 0 or 1 in the activity's unusedCount, mirroring
 * AcceptAllClickListener on ticketTypeCount.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

import com.ixrivel.R;

/**
 * Toggles the first accept checkbox and updates the next button.
 */
class AcceptClickListener implements View.OnClickListener {
    final CreateEventOrderActivity activity;

    AcceptClickListener(CreateEventOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.unusedCount == 0) {
            activity.unusedCount = 1;
            activity.iv_accept.setImageResource(R.drawable.create_order_selete);
            // The next button turns blue only if pendingObject is set and ticketTypeCount is also
            // 1.
            if (activity.pendingObject != null && (activity.unusedCount == 1 && activity.ticketTypeCount == 1)) {
                activity.tv_next.setBackgroundResource(R.drawable.blue_gradual_change);
            }
        } else if (activity.unusedCount == 1) {
            activity.unusedCount = 0;
            activity.iv_accept.setImageResource(R.drawable.create_order_selete_no);
            // Unchecking greys the button whatever the other flag holds; values other than 0 or 1
            // change nothing.
            activity.tv_next.setBackgroundResource(R.color.grey);
        }
    }
}
