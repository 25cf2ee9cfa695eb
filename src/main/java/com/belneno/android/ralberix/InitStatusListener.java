/*
 * Receives the login SDK's initialization result through InitListener and only logs its code and
 * message.
 */
package com.belneno.android.ralberix;

import com.chuanglan.shanyan_sdk.listener.InitListener;

import app.util.AppLog;

public final class InitStatusListener implements InitListener {
    @Override
    public final void getInitStatus(int code, String str) {
        APP app = APP.instance;
        AppLog.log("OneKeyLoginManager init code = " + code + ", result = " + str);
    }
}
