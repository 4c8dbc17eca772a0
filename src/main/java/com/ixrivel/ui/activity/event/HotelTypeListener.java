/*
 * Click listener for the business event list in EventMoreActivity; types is read by the clicked
 * position.
 */
package com.ixrivel.ui.activity.event;

import android.content.Intent;
import android.os.Parcelable;

import com.ixrivel.model.api.Types;
import com.ixrivel.ui.adapter.BusinessEventAdapter;

import java.util.ArrayList;

class HotelTypeListener implements BusinessEventAdapter.OnBusinessEventClickListener {
    final EventMoreActivity activity;
    final ArrayList types;

    HotelTypeListener(EventMoreActivity eventmoreactivity, ArrayList arraylist) {
        activity = eventmoreactivity;
        types = arraylist;
    }

    @Override
    public void onClick(int position)
    {
        // Opens SelectEventActivity with the event detail and the clicked Types entry. The entry
        // is cast to Parcelable, so every element must implement it.
        Intent intent = new Intent(activity, SelectEventActivity.class);
        intent.putExtra("response", activity.eventDetail);
        intent.putExtra("types", (Parcelable)types.get(position));
        activity.startActivity(intent);
    }

    @Override
    public void onDetailsClick(int position)
    {
        // Shows the notice dialog with the clicked entry's info and its booking notice text.
        EventMoreActivity.openNotice(activity, ((Types)types.get(position)).getInfo(), ((Types)types.get(position)).getBook_notice());
    }
}
