/*
 * Composable lambda adapter that calls DialogVisibility.ActionRow when invoked. It passes the two
 * captured booleans, the modifier, one Function0 and four Function1 callbacks, then the Composer
 * and the captured trailing int.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeOptionsWrapper implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onCheckedChange;
    public final Function1 options;
    public final Function1 actions;
    public final Function1 rows;
    public final Function1 status;
    public final boolean selected;
    public final int poiId;

    /**
     * The first boolean becomes selected and the second enabled, and ActionRow receives them in
     * that order; the ninth int is not stored, and the last one becomes poiId.
     */
    public ComposeOptionsWrapper(boolean z, boolean z2, Modifier modifier, Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int i, int i2) {
        this.selected = z;
        this.enabled = z2;
        this.modifier = modifier;
        this.onCheckedChange = function0;
        this.options = function1;
        this.actions = function12;
        this.rows = function13;
        this.status = function14;
        this.poiId = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object newValue) {
        Composer composer = (Composer) obj;
        ((Integer) newValue).getClass();
        // The int argument before poiId is always c_2.w(1), whatever values were captured.
        DialogVisibility.ActionRow(this.selected, this.enabled, this.modifier, this.onCheckedChange, this.options, this.actions, this.rows, this.status, composer, androidx.compose.runtime.c_2.w(1), this.poiId);
        return kotlin.Unit.INSTANCE;
    }
}
