/*
 * Handles a tap in a list of LocationInfo entries. It copies the chosen entry's name, address and
 * coordinates into SelectLocationActivity, marks a selection as made and returns it.
 */
package com.ixrivel.ui.activity;

import com.ixrivel.listener.OnPositionSelectedListener;
import com.ixrivel.ui.contract.LocationInfo;

import java.util.ArrayList;

class SelectLocationPoiPickListener implements OnPositionSelectedListener {
    final SelectLocationActivity activity;
    final ArrayList list;

    public void onPositionSelected(int i) {
        // The position i indexes the list given at construction, which must hold LocationInfo
        // objects. Unlike SelectLocationPlaceResultCallback, this path adds nothing to recent
        // searches.
        activity.view_search_location.setET_Text(((LocationInfo)list.get(i)).getName());
        activity.selectedName = ((LocationInfo)list.get(i)).getName();
        activity.selectedAddress = ((LocationInfo)list.get(i)).getAddress();
        activity.selectedLatLng = ((LocationInfo)list.get(i)).getLatLng();
        activity.hasSelected = true;
        activity.returnSelectedLocation();
    }

    SelectLocationPoiPickListener(SelectLocationActivity selectlocationactivity, ArrayList arraylist) {
        super();
        activity = selectlocationactivity;
        list = arraylist;
    }
}
