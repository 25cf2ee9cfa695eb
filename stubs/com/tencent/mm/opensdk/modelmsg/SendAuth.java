// Stand-in for the WeChat open SDK's SendAuth (not the SDK): the served class's bytecode has no stack
// map frames, so the JVM refuses to load it. Same members the app uses, a plain bundle round trip.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    private SendAuth() {
    }

    /** The sign-in request the app hands to IWXAPI.sendReq. */
    public static class Req extends BaseReq {
        public String scope;
        public String state;
        public String extData;

        public Req() {
        }

        public Req(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return 1;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("_wxapi_sendauth_req_scope", scope);
            bundle.putString("_wxapi_sendauth_req_state", state);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            scope = bundle.getString("_wxapi_sendauth_req_scope");
            state = bundle.getString("_wxapi_sendauth_req_state");
        }

        /**
         * Accepts any non-empty scope of any length, while the WeChat SDK's SendAuth.Req also
         * fails a scope or state longer than 1024 characters.
         */
        @Override
        public boolean checkArgs() {
            return scope != null && !scope.isEmpty();
        }
    }

    /** WeChat's answer: [code] is the one-time authorisation code the app sends to weChatLogin. */
    public static class Resp extends BaseResp {
        public String code;
        public String state;
        public boolean authResult;
        public String url;
        public String lang;
        public String country;

        public Resp() {
        }

        public Resp(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return 1;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("_wxapi_sendauth_resp_token", code);
            bundle.putString("_wxapi_sendauth_resp_state", state);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = bundle.getString("_wxapi_sendauth_resp_token");
            state = bundle.getString("_wxapi_sendauth_resp_state");
        }

        /**
         * Always true here, while the SDK's SendAuth.Resp fails a state longer than 1024
         * characters.
         */
        @Override
        public boolean checkArgs() {
            return true;
        }
    }
}
