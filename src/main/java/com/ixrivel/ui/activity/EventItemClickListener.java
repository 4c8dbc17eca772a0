/*
 * Opens the detail screen for a tapped list item, picking the screen from the activity's type
 * field and reading the item's id from dataList at the tapped position.
 */
package com.ixrivel.ui.activity;

import android.content.Intent;

import com.ixrivel.ui.activity.event.EventDetailActivity;
import com.ixrivel.ui.activity.hotel.HotelDetailActivity;
import com.ixrivel.ui.adapter.CharacteristicAdapter;

class EventItemClickListener implements CharacteristicAdapter.CharacteristicItemClickListener {

    final EventListActivity activity;

    EventItemClickListener(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        Intent intent;
        // Type "1" or "3" opens event details with the id under "id"; any other value, null
        // included, opens hotel details with the id under "hotel_id".
        if (this.activity.type != null && ("1".equals(this.activity.type) || "3".equals(this.activity.type))) {
            intent = new Intent(this.activity, EventDetailActivity.class);
            intent.putExtra("id", this.activity.dataList.get(position).getId());
            this.activity.startActivity(intent);
        } else {
            intent = new Intent(this.activity, HotelDetailActivity.class);
            intent.putExtra("hotel_id", this.activity.dataList.get(position).getId());
            this.activity.startActivity(intent);
        }

    }
}
