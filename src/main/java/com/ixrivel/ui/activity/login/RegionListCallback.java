/*
 * Callback for the region list request: on success it swaps the contents of the activity's
 * regionCodes for the returned list.
 */
package com.ixrivel.ui.activity.login;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.RegionCode;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

class RegionListCallback extends BaseCallback<ArrayList<RegionCode>> {
    final SeleteSignInActivity activity;

    RegionListCallback(SeleteSignInActivity activity, BaseActivity activity1) {
        super(activity1);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(ArrayList<RegionCode> data) {
        // Clearing before adding means a repeated success replaces the list instead of appending
        // duplicates.
        activity.regionCodes.clear();
        activity.regionCodes.addAll(data);
    }
}
