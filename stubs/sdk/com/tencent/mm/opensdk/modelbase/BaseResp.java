/* Stand-in for the WeChat OpenSDK response base class (billing service, not rebuilt here). */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
}
