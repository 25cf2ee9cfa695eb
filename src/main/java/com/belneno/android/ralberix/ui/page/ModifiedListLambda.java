/*
 * Captures every argument of a DialogVisibility.BannerPager call so the composition can replay it.
 * invoke takes the Composer from its first argument, ignores the second, and passes the items,
 * both modifiers, the enabled flag, the color and both callbacks through unchanged.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifiedListLambda implements Function2 {
    public final List items;
    public final Modifier modifier;
    public final boolean enabled;
    public final long color;
    public final Modifier contentModifier;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final int changed;
    public final int defaults;

    public ModifiedListLambda(final List items, final Modifier modifier, final boolean enabled, final long color, final Modifier contentModifier, final Function0 onClick, final Function1 onSelect, final int changed, final int defaults) {
        this.items = items;
        this.modifier = modifier;
        this.enabled = enabled;
        this.color = color;
        this.contentModifier = contentModifier;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Only changed is adjusted: bit 0 is ORed in and the result goes through c_2.w. defaults
        // is passed exactly as it was stored.
        DialogVisibility.BannerPager(this.items, this.modifier, this.enabled, this.color, this.contentModifier, this.onClick, this.onSelect, composer, androidx.compose.runtime.c_2.w(this.changed | 0x1), this.defaults);
        return Unit.INSTANCE;
    }
}
