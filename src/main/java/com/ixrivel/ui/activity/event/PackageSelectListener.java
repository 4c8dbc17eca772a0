/*
 * Switches the selected package tab: stores its index in layoutMode, redraws the tabs, then fills
 * the order adapter with that package's top types.
 */
package com.ixrivel.ui.activity.event;

import com.ixrivel.model.api.PackageList;
import com.ixrivel.ui.adapter.ClickableAdapter;

import java.util.ArrayList;

/**
 * Switches the shown package and reloads its ticket types.
 */

class PackageSelectListener implements ClickableAdapter.OnItemClickListener {
    private final ArrayList packageList;
    final EventDetailActivity activity;

    PackageSelectListener(EventDetailActivity activity, ArrayList arrayList) {
        this.activity = activity;
        packageList = arrayList;
    }

    @Override
    public void onClick(int position) {
        // layoutMode is read later by TypeActionHandler and PackageTypeItemHandler to find the
        // current package.
        activity.layoutMode = position;
        activity.tabAdapter.notifyDataSetChanged();
        activity.orderAdapter.setItems(((PackageList)packageList.get(position)).getTop_types_list());
        activity.orderAdapter.notifyDataSetChanged();
    }
}
