/*
 * Restarts one of two history composables of CouponSearchActivity with the same captured
 * arguments. Variant 0 calls showHistorySection and any other value calls showHistoryPanel. Each
 * receives the history list, the select and action callbacks, and the stored flags with the low
 * bit set.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CouponSearchContentLambda implements Function2 {

    public final int variant;

    public final CouponSearchActivity activity;

    /**
     * The same list object given to the constructor is passed to the composable, so it sees the
     * live snapshot state rather than a copy.
     */
    public final SnapshotStateList history;

    public final Function1 onSelect;

    public final Function0 onAction;

    public final int flags;

    public CouponSearchContentLambda(CouponSearchActivity activity, SnapshotStateList history, Function1 onSelect,
            Function0 onAction, int flags, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.history = history;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0 -> {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int defaultValue = CouponSearchActivity.$stable;
                // flags | 1 sets the lowest bit, so stored flags of 4 are passed on as 5.
                int changed = androidx.compose.runtime.c_2.w(this.flags | 1);
                this.activity.showHistorySection(this.history, this.onSelect, this.onAction, composer, changed);
                return Unit.INSTANCE;
            }
            default -> {
            }
        }
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int defaultValue = CouponSearchActivity.$stable;
        int changed = androidx.compose.runtime.c_2.w(this.flags | 1);
        this.activity.showHistoryPanel(this.history, this.onSelect, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
