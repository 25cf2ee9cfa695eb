/*
 * Calls AppHelper.ShowDialog with the visibility, dismissibility, type, dismiss callback and
 * defaults captured at construction, as a function of a Composer and an int.
 */
package com.belneno.android.ralberix.dialog;

import androidx.compose.runtime.Composer;

import app.util.AppHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionDialogContent
implements Function2 {
    public final boolean visible;
    public final boolean dismissible;
    public final int type;
    public final Function0 onDismiss;
    public final int changed;
    public final int defaults;

    public ActionDialogContent(boolean bl, boolean bl2, int n, Function0 function0, int n2, int n3) {
        this.visible = bl;
        this.dismissible = bl2;
        this.type = n;
        this.onDismiss = function0;
        this.changed = n2;
        this.defaults = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // The stored changed bits are passed with bit value 1 set, through c_2.w. For example, 4
        // becomes 5. The int argument above is only unboxed, and that cast throws if it is not an
        // Integer.
        AppHelper.ShowDialog(this.visible, this.dismissible, this.type, this.onDismiss, composer, androidx.compose.runtime.c_2.w(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
