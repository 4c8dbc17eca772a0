/*
 * Passes the region code list from the request made by RegionPresenterImpl to its view for
 * display, but only while that view is active; failures use BaseCallback handling.
 */
package com.ixrivel.presenter;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.RegionCode;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

class RegionCodesCallback extends BaseCallback<ArrayList<RegionCode>> {
    final RegionPresenterImpl parent;

    RegionCodesCallback(RegionPresenterImpl parent, BaseActivity context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onAPISuccess(ArrayList<RegionCode> response) {
        if (parent.view.isActive()){
            parent.view.showRegionCodes(response);
        }
    }
}
