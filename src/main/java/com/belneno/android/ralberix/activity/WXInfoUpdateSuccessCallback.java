/*
 * Handles a successful user-info change by logging a fixed message under WXInfoActivity's tag and
 * then finishing the activity. The two variants differ only in the log text, which shows which
 * modifyUserInfo path succeeded.
 */
package com.belneno.android.ralberix.activity;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WXInfoUpdateSuccessCallback implements Function0 {
    public final int variant;
    public final WXInfoActivity activity;

    public WXInfoUpdateSuccessCallback(WXInfoActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        WXInfoActivity activity = this.activity;
        switch (variant) {
            case 0:
                {
                    int flags = WXInfoActivity.$stable;
                    Log.i(activity.getTAG(), "WXInfoContent:modifyUserInfo onSuccess 1");
                    // Logging runs first, so the message is recorded before the activity begins
                    // finishing.
                    activity.finish();
                    return unit;
                }
            default:
                {
                    int flags = WXInfoActivity.$stable;
                    Log.i(activity.getTAG(), "WXInfoContent:modifyUserInfo onSuccess");
                    activity.finish();
                    return unit;
                }
        }
    }
}
