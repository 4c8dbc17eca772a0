/*
 * Replaces the sign-in screen's regionCodes list with the region codes from the API. Clearing
 * first means a repeated request never leaves duplicate entries.
 */
package com.ixrivel.ui.activity.login;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.RegionCode;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;

class RegionCodeCallback extends BaseCallback<ArrayList<RegionCode>> {
    
    final SignInActivity activity;
    
    RegionCodeCallback(SignInActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }
    
    @Override
    public void onAPISuccess(ArrayList<RegionCode> regionCodeList) {
        activity.regionCodes.clear();
        activity.regionCodes.addAll(regionCodeList);
    }
}
