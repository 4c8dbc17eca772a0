/*
 * Handles a tap on an event type tab in EventMoreActivity: the position becomes selectedIndex, the
 * tab list redraws, and the second list is refilled with that entry's top types.
 */
package com.ixrivel.ui.activity.event;

import com.ixrivel.model.api.PackageList;
import com.ixrivel.ui.adapter.ClickableAdapter;

import java.util.ArrayList;

class EventTypeClickListener implements ClickableAdapter.OnItemClickListener {
    final EventMoreActivity activity;
    final ArrayList items;

    EventTypeClickListener(EventMoreActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(int position) {
        // Select the tab and show its top types
        activity.selectedIndex = position;
        activity.tabAdapter.notifyDataSetChanged();
        // The raw list must hold a PackageList at this position, or the cast or get throws.
        activity.topTypesAdapter.setItems(((PackageList) items.get(position)).getTop_types_list());
        activity.topTypesAdapter.notifyDataSetChanged();
    }
}
