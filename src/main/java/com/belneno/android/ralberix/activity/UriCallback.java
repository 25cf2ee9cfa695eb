/*
 * Defers handing a stored Uri to a Function1 until invoked. Both kinds do the same thing: call the
 * callback with the Uri and return Unit.
 */
package com.belneno.android.ralberix.activity;

import android.net.Uri;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UriCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Uri uri;

    public UriCallback(Function1 function1, Uri uri, int i) {
        this.kind = i;
        this.callback = function1;
        this.uri = uri;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Uri uri = this.uri;
        Function1 function1 = this.callback;
        switch (this.kind) {
            case 0:
                int i = AddShopActivity.$stable;
                // The callback receives the Uri exactly as stored, null included; kind 0 and every
                // other kind behave the same.
                function1.invoke(uri);
                return unit;
            default:
                int i2 = AddShopActivity.$stable;
                function1.invoke(uri);
                return unit;
        }
    }
}
