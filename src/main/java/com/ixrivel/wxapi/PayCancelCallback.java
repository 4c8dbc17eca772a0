/*
 * Callback for the pay-cancel request sent after a failed payment; success does nothing, and other
 * outcomes follow BaseCallback.
 */
package com.ixrivel.wxapi;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.BaseCallback;

class PayCancelCallback extends BaseCallback {
    final WXPayEntryActivity activity;

    PayCancelCallback(WXPayEntryActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(Object data) {
    }
}
