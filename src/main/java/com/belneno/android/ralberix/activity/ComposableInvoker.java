/*
 * Wraps three composable calls as a Function2 of (Composer, changed Integer), chosen by kind: a
 * platform chip of AddShopActivity, a return order item of ExtractActivity, or the login consent
 * dialog. The first constructor takes kind from its last argument and stores the activity as
 * target. The second fixes kind 2, storing the Uri as target and the content lambda as value.
 * invoke casts the shared slots back to the types each call expects.
 */
package com.belneno.android.ralberix.activity;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.internal.ComposableLambda;

import com.belneno.android.ralberix.dialog.LoginDialogKt;
import com.belneno.android.ralberix.entity.ReturnOrder;

import kotlin.Unit;

import java.io.Serializable;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final int kind;
    public final Object target;
    public final Object value;
    public final boolean flag;
    public final Function callback;
    public final int changed;

    /**
     * kind must be 0 or 1 here. Kind 0 needs a String value and a Function0 callback; kind 1 needs
     * a ReturnOrder and a Function1. Any other value falls to the dialog branch, where casting the
     * activity to Uri throws.
     */
    public ComposableInvoker(BaseEventActivity baseEventActivity, Serializable serializable, boolean z, Function function, int i, int i2) {
        this.kind = i2;
        this.target = baseEventActivity;
        this.value = serializable;
        this.flag = z;
        this.callback = function;
        this.changed = i;
    }

    public ComposableInvoker(boolean z, Uri uri, Function0 function0, ComposableLambda fVar, int i) {
        this.kind = 2;
        this.flag = z;
        this.target = uri;
        this.callback = function0;
        this.value = fVar;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Function function = this.callback;
        Object obj3 = this.value;
        Object obj4 = this.target;
        int i = this.changed;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = AddShopActivity.$stable;
                int w = c_2.w(i | 1);
                String str = (String) obj3;
                boolean z = this.flag;
                Function0 function0 = (Function0) function;
                ((AddShopActivity) obj4).PlatformChip(str, z, function0, composer, w);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i3 = ExtractActivity.$stable;
                int w2 = c_2.w(i | 1);
                ((ExtractActivity) obj4).RenderReturnOrderItem((ReturnOrder) obj3, this.flag, (Function1) function, composer2, w2);
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 of the stored changed bits is set before c_2.w in every kind.
                int w3 = c_2.w(i | 1);
                Uri uri = (Uri) obj4;
                ComposableLambda fVar = (ComposableLambda) obj3;
                LoginDialogKt.ConsentDialog(this.flag, uri, (Function0) function, (kotlin.jvm.functions.Function3) fVar, composer3, w3);
                return unit;
        }
    }
}
