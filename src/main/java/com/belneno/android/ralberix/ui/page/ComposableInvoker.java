/*
 * Replays one of two shop composables with the arguments it captured, and serves as a Compose
 * (Composer, Int) content lambda. Kind 0 calls ShopManageScreens.ShopStatusItem with the payload
 * as a ShopActivityQuota and onClick as a Function2. Any other kind calls
 * ShopActivityComposables.ShopSectionHeader with the payload as a String and onClick as a
 * Function0.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.entity.ShopActivityQuota;

import java.io.Serializable;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts one of two shop composables with its captured arguments; {@code kind} selects which.
 */
public final class ComposableInvoker implements Function2 {
    public final int kind;
    /**
     * The runtime type of this field must match kind: a quota for kind 0, a String otherwise.
     * onClick must match in the same way, or the casts in invoke throw ClassCastException.
     */
    public final Serializable payload;
    public final int flags;
    public final Function onClick;
    public final int changedBits;

    public ComposableInvoker(Serializable payload, int flags, Function onClick, int changedBits, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flags = flags;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override public Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        switch (kind) {
            case 0: {
                // Bit 0 is set on the captured changedBits before they go through c_2.w. The
                // second invoke argument is never read.
                int changed = androidx.compose.runtime.c_2.w(changedBits | 1);
                ShopManageScreens.ShopStatusItem(((ShopActivityQuota) payload), flags, (Function2) onClick, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = androidx.compose.runtime.c_2.w(changedBits | 1);
                ShopActivityComposables.ShopSectionHeader(((String) payload), flags, (Function0) onClick, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
