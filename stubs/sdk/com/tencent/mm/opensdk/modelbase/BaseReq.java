/* Stand-in for the WeChat OpenSDK request base class (billing service, not rebuilt here). */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
