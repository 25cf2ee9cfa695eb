/*
 * Adapts one call of HomeScreenKt.BottomBar into a two-argument function: the constructor captures
 * every argument except the Composer, and invoke supplies the Composer it receives and replays the
 * call.
 */
package com.belneno.android.ralberix;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposableCall implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final Function1 onItemClick;
    public final androidx.compose.runtime.snapshots.SnapshotStateList snapshotState;
    public final String label;
    public final int defaults;
    public final long color;

    public ComposableCall(androidx.compose.runtime.snapshots.SnapshotStateList snapshotState, Modifier modifier, long j, String str, Function1 function1, int i, int i2) {
        this.snapshotState = snapshotState;
        this.modifier = modifier;
        this.color = j;
        this.label = str;
        this.onItemClick = function1;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int passed as the second invoke argument is read and dropped. The value handed on
        // comes from the stored changed field with its lowest bit set (changed 6 becomes 7),
        // passed through c_2.w.
        int w = androidx.compose.runtime.c_2.w(this.changed | 1);
        // Arguments go in BottomBar's order, with the Composer placed before the two ints;
        // defaults is forwarded unchanged.
        HomeScreenKt.BottomBar(this.snapshotState, this.modifier, this.color, this.label, this.onItemClick, composer, w, this.defaults);
        return Unit.INSTANCE;
    }
}
