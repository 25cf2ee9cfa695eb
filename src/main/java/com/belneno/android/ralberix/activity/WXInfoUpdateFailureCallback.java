/*
 * Reports a failed update from WXInfoActivity. Each variant logs its own fixed message under the
 * activity's tag and shows the same short toast in the captured context. Variant 0 logs the
 * uploadAvatar failure, and 1 and the default log the two modifyUserInfo failures, so the log
 * tells which call failed while the user sees identical text.
 */
package com.belneno.android.ralberix.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WXInfoUpdateFailureCallback implements Function0 {
    public final int variant;
    public final WXInfoActivity activity;
    public final Context context;

    public WXInfoUpdateFailureCallback(WXInfoActivity activity, Context context, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The toast uses this captured context rather than the activity, so the two can differ.
        Context context = this.context;
        WXInfoActivity activity = this.activity;
        switch (variant) {
            case 0:
                {
                    int flags = WXInfoActivity.$stable;
                    Log.i(activity.getTAG(), "WXInfoContent:uploadAvatar onFailed");
                    // A duration of 0 is Toast.LENGTH_SHORT; show must be called on a thread with
                    // a Looper, normally the main thread.
                    Toast.makeText(context, "更新失败，请重试", 0).show();
                    return unit;
                }
            case 1:
                {
                    int flags = WXInfoActivity.$stable;
                    Log.i(activity.getTAG(), "WXInfoContent:modifyUserInfo onFailed 1");
                    Toast.makeText(context, "更新失败，请重试", 0).show();
                    return unit;
                }
            default:
                {
                    int flags = WXInfoActivity.$stable;
                    Log.i(activity.getTAG(), "WXInfoContent:modifyUserInfo onFailed");
                    Toast.makeText(context, "更新失败，请重试", 0).show();
                    return unit;
                }
        }
    }
}
