/*
 * Connects the share dialog's share action to the hotel detail activity, which shares the hotel as
 * text when the action fires.
 */
package com.ixrivel.ui.activity.hotel;

import com.ixrivel.utils.DialogUtils;

class HotelDetailShareCallback implements DialogUtils.ShareCallback {
    
    final HotelDetailActivity activity;
    
    HotelDetailShareCallback(HotelDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onShareAction() {
        activity.shareAsText();
    }
}
