/*
 * Applies a tapped recent-search entry as the chosen location. It fills the search box with the
 * entry's name, copies its name, address and coordinates into the fragment, marks a selection as
 * made and asks the fragment to return it.
 */
package com.ixrivel.ui.fragment;

import com.ixrivel.listener.OnPositionSelectedListener;
import com.ixrivel.ui.contract.LocationInfo;

import java.util.ArrayList;

class LocationItemClickListener implements OnPositionSelectedListener {

    final SelectLocationFragment fragment;
    final ArrayList list;

    LocationItemClickListener(SelectLocationFragment _fragment, ArrayList _list) {
        fragment = _fragment;
        list = _list;
    }

    @Override
    public void onPositionSelected(int position) {
        LocationInfo info = (LocationInfo) list.get(position);
        fragment.view_search_location.setET_Text(info.getName());
        fragment.selectedName = info.getName();
        fragment.selectedAddress = info.getAddress();
        fragment.selectedLatLng = info.getLatLng();
        // The flag and fields are set before returnSelectedLocation so that call sees the complete
        // selection.
        fragment.hasSelectedLocation = true;
        fragment.returnSelectedLocation();
    }
}
