// Stand-in for the WeChat open SDK's PayReq (not the SDK): the served class's bytecode has no stack
// map frames, so the JVM refuses to load it (as SendAuth's). The fields the app and the WeChat
// stand-in use, and the request type's abstract members.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** The payment request the app hands to IWXAPI.sendReq. */
public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;

    @Override
    public int getType() {
        return 5;
    }

    /**
     * Checks only appId and prepayId, while the SDK's PayReq also requires partnerId, nonceStr,
     * timeStamp, packageValue and sign.
     */
    @Override
    public boolean checkArgs() {
        return appId != null && !appId.isEmpty() && prepayId != null && !prepayId.isEmpty();
    }
}
