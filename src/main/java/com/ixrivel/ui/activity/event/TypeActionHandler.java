/*
 * Handles actions from the order type list: which 1 books a type after the login check, opening
 * SelectEventActivity with the event detail and the type, and which -1 shows the type's info and
 * booking notice; other values do nothing.
 */
package com.ixrivel.ui.activity.event;

import android.content.Intent;
import android.os.Parcelable;

import com.ixrivel.model.api.PackageList;
import com.ixrivel.model.api.Types;
import com.ixrivel.ui.adapter.OrderTypeAdapter;

import java.util.ArrayList;

/**
 * Action 1 opens the booking screen for a type, action -1 shows its notice.
 */

class TypeActionHandler implements OrderTypeAdapter.OnTypeActionListener {
    private final ArrayList typelist;
    final EventDetailActivity activity;

    TypeActionHandler(EventDetailActivity activity, ArrayList list) {
        this.activity = activity;
        typelist = list;
    }


    @Override
    public void onAction(int which, int position) {
        if (which == 1) {
            if (activity.checkLoginAndPrompt()) return;
            // Any playing video is released before this screen is left.
            cn.jzvd.JZVideoPlayer.releaseAllVideos();
            Intent intent1 = new Intent(activity, SelectEventActivity.class);
            intent1.putExtra("response", activity.eventDetail);
            // The list holds PackageList items; the type comes from the package at layoutMode, so
            // position indexes that package's top types.
            intent1.putExtra("types", (Parcelable) ((PackageList)typelist.get(activity.layoutMode)).getTop_types_list().get(position));
            activity.startActivity(intent1);
        } else if (which == -1) {
            activity.showNoticeDialog(((Types)((PackageList)typelist.get(activity.layoutMode)).getTop_types_list().get(position)).getInfo(), ((Types)((PackageList)typelist.get(activity.layoutMode)).getTop_types_list().get(position)).getBook_notice());
        }
    }
}
