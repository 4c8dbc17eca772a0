package com.ixrivel.ui.activity.hotel;

import com.ixrivel.utils.DialogUtils;

class HotelDetailCallback2 implements DialogUtils.ShareCallback {
    
    final HotelDetailActivity activity;
    
    HotelDetailCallback2(HotelDetailActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Forwards the dialog's share action to the activity's plain-text share.
     */
    @Override
    public void onShareAction() {
        activity.shareAsText();
    }
}
