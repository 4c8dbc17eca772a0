/*
 * Handles taps on a flat list of types: the details tap shows the type's info and booking notice
 * in a dialog, and the main tap, after the login check, opens SelectEventActivity with the event
 * detail and that type.
 */
package com.ixrivel.ui.activity.event;

import android.content.Intent;
import android.os.Parcelable;

import com.ixrivel.model.api.Types;
import com.ixrivel.ui.adapter.BusinessEventAdapter;

import java.util.ArrayList;

/**
 * Shows the notice of a type or opens the booking screen for it.
 */
class TypeItemHandler implements BusinessEventAdapter.OnBusinessEventClickListener {
    private final ArrayList typeList;
    final EventDetailActivity activity;

    TypeItemHandler(EventDetailActivity activity, ArrayList list) {
        this.activity = activity;
        typeList = list;
    }

    @Override
    public void onDetailsClick(int position) {
        activity.showNoticeDialog(((Types)typeList.get(position)).getInfo(), ((Types)typeList.get(position)).getBook_notice());
    }

    @Override
    public void onClick(int position) {
        // A true result from checkLoginAndPrompt ends the tap without booking.
        if (activity.checkLoginAndPrompt()) return;
        cn.jzvd.JZVideoPlayer.releaseAllVideos();
        Intent intent1 = new Intent(activity, SelectEventActivity.class);
        intent1.putExtra("response", activity.eventDetail);
        // The item is put as a Parcelable, so list items must implement it.
        intent1.putExtra("types", (Parcelable) typeList.get(position));
        activity.startActivity(intent1);
    }
}
