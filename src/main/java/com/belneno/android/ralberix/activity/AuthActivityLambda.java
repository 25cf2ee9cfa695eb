/*
 * Stores the arguments of one inputField call and repeats it on a supplied composer, for either of
 * two activities. kind 0 casts the owner to AliPayInfoActivity; any other kind casts it to
 * AuthActivity. Both branches pass the same captured strings, progress flag, callback and extra
 * value, so only the owner's type and the class whose inputField runs differ.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthActivityLambda implements Function2 {
    public final int kind;
    public final BaseEventActivity owner;
    public final String orderId;
    public final String payInfo;
    public final String tradeNo;
    public final String errorMessage;
    public final boolean showProgress;
    public final Function1 onResult;
    public final int flags;
    public final int extra;

    /**
     * kind is the last constructor parameter, though it is the first field assigned; callers must
     * place it after extra.
     */
    public AuthActivityLambda(BaseEventActivity owner, String orderId2, String payInfo2, String tradeNo2, String errorMessage2, boolean showProgress2, Function1 onResult2, int flags2, int extra2, int kind2) {
        this.kind = kind2;
        this.owner = owner;
        this.orderId = orderId2;
        this.payInfo = payInfo2;
        this.tradeNo = tradeNo2;
        this.errorMessage = errorMessage2;
        this.showProgress = showProgress2;
        this.onResult = onResult2;
        this.flags = flags2;
        this.extra = extra2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        BaseEventActivity baseEventActivity = this.owner;
        int flags2 = this.flags;
        // The owner must be an instance of the class the kind selects; a mismatch makes the cast
        // in that branch throw ClassCastException.
        switch (this.kind) {
            case 0: {
                Composer composer2 = (Composer)composer;
                ((Number)changed).intValue();
                int defaultFlag = AliPayInfoActivity.$stable;
                // The lowest bit of flags is forced on before passing, for example 4 becomes 5,
                // while extra is passed unchanged.
                int w = androidx.compose.runtime.c_2.w(flags2 | 1);
                ((AliPayInfoActivity)baseEventActivity).inputField(this.orderId, this.payInfo, this.tradeNo, this.errorMessage, this.showProgress, this.onResult, composer2, w, this.extra);
                return unit;
            }
            default: {
                Composer composer3 = (Composer)composer;
                ((Number)changed).intValue();
                int stability = AuthActivity.$stable;
                int w2 = androidx.compose.runtime.c_2.w(flags2 | 1);
                ((AuthActivity)baseEventActivity).inputField(this.orderId, this.payInfo, this.tradeNo, this.errorMessage, this.showProgress, this.onResult, composer3, w2, this.extra);
                return unit;
            }
        }
    }
}
