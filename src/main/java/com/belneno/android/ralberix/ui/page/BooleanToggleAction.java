/*
 * Zero-argument callback that reports a flipped boolean for a fixed key. When invoked, it passes
 * the stored key and the negation of the stored value to the two-argument callback, then returns
 * Unit.
 */
package com.belneno.android.ralberix.ui.page;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanToggleAction implements Function0 {
    public final int kind;
    public final Function2 callback;
    public final String key;
    public final boolean value;

    public BooleanToggleAction(Function2 function2, String str, boolean z2, int i) {
        this.kind = i;
        this.callback = function2;
        this.key = str;
        this.value = z2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind, including the default, takes the same path, so kind does not change the
        // result; for example key "x" with value true calls callback("x", false).
        switch (this.kind) {
            case 0:
                callback.invoke(key, Boolean.valueOf(!value));
                break;
            case 1:
                callback.invoke(key, Boolean.valueOf(!value));
                break;
            case 2:
                callback.invoke(key, Boolean.valueOf(!value));
                break;
            case 3:
                callback.invoke(key, Boolean.valueOf(!value));
                break;
            case 4:
                callback.invoke(key, Boolean.valueOf(!value));
                break;
            default:
                callback.invoke(key, Boolean.valueOf(!value));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
