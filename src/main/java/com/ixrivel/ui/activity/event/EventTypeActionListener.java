/*
 * Handles the buttons on a type row in EventMoreActivity. The row is found by taking the
 * PackageList at the activity's selectedIndex from typeList, then entry position of its top types
 * list. That Types is either sent to SelectEventActivity along with eventDetail, or has its info
 * and booking notice opened.
 */
package com.ixrivel.ui.activity.event;

import android.content.Intent;
import android.os.Parcelable;

import com.ixrivel.model.api.PackageList;
import com.ixrivel.model.api.Types;
import com.ixrivel.ui.adapter.OrderTypeAdapter;

import java.util.ArrayList;

class EventTypeActionListener implements OrderTypeAdapter.OnTypeActionListener {
    EventTypeActionListener(EventMoreActivity eventMoreActivity, ArrayList arrayList) {
        this.activity = eventMoreActivity;
        this.typeList = arrayList;
    }

    final EventMoreActivity activity;
    final ArrayList typeList;

    // action 1 opens the booking screen for the type, -1 shows its info and booking notice
    @Override
    public void onAction(int action, int position) {
        if (action == 1) {
            // When checkLoginAndPrompt returns true, the call ends before any screen is started.
            if (this.activity.checkLoginAndPrompt()) return;
            Intent intent = new Intent(this.activity, SelectEventActivity.class);
            intent.putExtra("response", this.activity.eventDetail);
            // For example, selectedIndex 1 and position 0 send
            // typeList.get(1).getTop_types_list().get(0), which must be Parcelable for this cast
            // to succeed.
            intent.putExtra("types", (Parcelable) ((PackageList) this.typeList.get(this.activity.selectedIndex)).getTop_types_list().get(position));
            this.activity.startActivity(intent);
        } else if (action == -1) {
            // Any action value other than 1 or -1 does nothing.
            EventMoreActivity.openNotice(this.activity, ((Types) ((PackageList) this.typeList.get(this.activity.selectedIndex)).getTop_types_list().get(position)).getInfo(), ((Types) ((PackageList) this.typeList.get(this.activity.selectedIndex)).getTop_types_list().get(position)).getBook_notice());
        }
    }
}
