/*
 * Zero-argument action that writes a Boolean into the captured MutableState: kind 0 sets it to
 * true and any other kind sets it to false, then it returns Unit.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {
    public final int kind;
    public final MutableState childState;

    public StateSetterAction(MutableState mutableState, int i) {
        this.kind = i;
        this.childState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any kind other than 0, such as 1 or -1, gives false.
        switch (this.kind) {
            case 0:
                childState.setValue(Boolean.TRUE);
                break;
            default:
                childState.setValue(Boolean.FALSE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
