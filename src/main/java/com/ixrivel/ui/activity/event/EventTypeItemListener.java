/*
 * Handles row clicks for an EventMoreActivity list whose typeList holds Types objects directly,
 * indexed by adapter position. A details click shows that type's info and booking notice. A plain
 * click opens SelectEventActivity with the activity's eventDetail and the chosen type.
 */
package com.ixrivel.ui.activity.event;

import android.content.Intent;
import android.os.Parcelable;

import com.ixrivel.model.api.Types;
import com.ixrivel.ui.adapter.BusinessEventAdapter;

import java.util.ArrayList;

class EventTypeItemListener implements BusinessEventAdapter.OnBusinessEventClickListener {
    EventTypeItemListener(EventMoreActivity eventMoreActivity, ArrayList arrayList) {
        this.activity = eventMoreActivity;
        this.typeList = arrayList;
    }

    final EventMoreActivity activity;
    final ArrayList typeList;

    @Override
    public void onDetailsClick(int position) {
        EventMoreActivity.openNotice(this.activity, ((Types) this.typeList.get(position)).getInfo(), ((Types) this.typeList.get(position)).getBook_notice());
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(this.activity, SelectEventActivity.class);
        // The extra keys "response" and "types" match those used by EventTypeActionListener.
        intent.putExtra("response", this.activity.eventDetail);
        // The Types entry must be Parcelable, or this cast throws ClassCastException.
        intent.putExtra("types", (Parcelable) this.typeList.get(position));
        this.activity.startActivity(intent);
    }
}
