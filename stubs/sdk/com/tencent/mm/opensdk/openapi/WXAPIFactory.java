/*
 * Stand-in for the WeChat OpenSDK factory (billing service, not rebuilt here). There is no WeChat
 * app to pay in: a pay request is answered as WeChat answers one the user did not pay, by starting
 * the app's own <package>.wxapi.WXPayEntryActivity with the reply, which handleIntent then hands to
 * the handler's onResp with errCode -2 (the user cancelled). Other requests are not sent.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public final class WXAPIFactory {
    private static final String REPLY_CODE = "com.tencent.mm.opensdk.pay.errCode";
    /** WeChat's code for a payment the user did not make. */
    private static final int NOT_PAID = -2;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        final Context app = context.getApplicationContext();
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                Intent reply = new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra(REPLY_CODE, NOT_PAID)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(reply);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(REPLY_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp() {
                };
                resp.errCode = intent.getIntExtra(REPLY_CODE, NOT_PAID);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
