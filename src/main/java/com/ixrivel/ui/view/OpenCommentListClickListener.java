/*
 * Opens CommentListActivity without a transition animation, passing the dialog's hotelId as
 * "event_id" and the fixed type "5" as "event_type".
 */
package com.ixrivel.ui.view;

import android.content.Intent;
import android.view.View;

import com.ixrivel.ui.activity.CommentListActivity;

class OpenCommentListClickListener implements View.OnClickListener {
    final HotelDetailCallback eventPanel;
    OpenCommentListClickListener(HotelDetailCallback target) {
        eventPanel = target;
    }

    @Override
    public void onClick(View view) {
        // Uses the callback's activity both as the intent context and to start it.
        Intent intent = new Intent(eventPanel.getBaseActivity(), CommentListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("event_id", eventPanel.dialog.hotelId);
        intent.putExtra("event_type", "5");
        eventPanel.getBaseActivity().startActivity(intent);

    }
}
