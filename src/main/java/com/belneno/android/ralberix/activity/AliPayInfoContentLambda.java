/*
 * Stores the arguments of one AliPayInfoActivity.textField call and repeats that call on the
 * composer passed to invoke, so the field can be recomposed later with the same title, URL,
 * navigation flags and result callback.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AliPayInfoContentLambda implements Function2 {
    public final AliPayInfoActivity activity;
    public final String title;
    public final String url;
    public final boolean canGoBack;
    public final boolean isLoading;
    public final Function1 onResult;
    public final int flags;

    public AliPayInfoContentLambda(AliPayInfoActivity activity2, String title2, String url2, boolean canGoBack2, boolean isLoading2, Function1 onResult2, int flags2) {
        this.activity = activity2;
        this.title = title2;
        this.url = url2;
        this.canGoBack = canGoBack2;
        this.isLoading = isLoading2;
        this.onResult = onResult2;
        this.flags = flags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        int defaultFlag = AliPayInfoActivity.$stable;
        // The captured flags go on with their lowest bit forced on, for example 6 becomes 7 and 7
        // stays 7.
        this.activity.textField(this.title, this.url, this.canGoBack, this.isLoading, this.onResult, composer2, androidx.compose.runtime.c_2.w(this.flags | 1));
        return Unit.INSTANCE;
    }
}
