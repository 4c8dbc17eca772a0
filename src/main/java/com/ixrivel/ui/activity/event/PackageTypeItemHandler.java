/*
 * Handles taps on the type cards of the selected package: the details tap shows a notice dialog
 * from the type's info and booking notice, while the main tap, once logged in, opens
 * SelectEventActivity with the event detail and the chosen type.
 */
package com.ixrivel.ui.activity.event;

import android.content.Intent;
import android.os.Parcelable;

import com.ixrivel.model.api.PackageList;
import com.ixrivel.model.api.Types;
import com.ixrivel.ui.adapter.BusinessEventAdapter;

import java.util.ArrayList;

/**
 * Like TypeItemHandler, but books the type from the currently selected package.
 */
class PackageTypeItemHandler implements BusinessEventAdapter.OnBusinessEventClickListener {
    private final ArrayList typeList;
    final EventDetailActivity activity;
    private final ArrayList packageList;

    PackageTypeItemHandler(EventDetailActivity activity, ArrayList packageList, ArrayList typeList) {
        this.activity = activity;
        this.packageList = packageList;
        this.typeList = typeList;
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
        // The type is read from the top types of the package at layoutMode, while onDetailsClick
        // reads typeList.
        intent1.putExtra("types", (Parcelable) ((PackageList)packageList.get(activity.layoutMode)).getTop_types_list().get(position));
        activity.startActivity(intent1);
    }
}
