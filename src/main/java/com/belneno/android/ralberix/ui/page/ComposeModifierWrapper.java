/*
 * Composable lambda adapter that renders DialogVisibility.HomeDialogs with the captured
 * FilterViewModel, long item count and modifier whenever Compose invokes it with a Composer and a
 * non-null Integer.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.belneno.android.ralberix.viewmodel.FilterViewModel;

import kotlin.jvm.functions.Function2;

public final class ComposeModifierWrapper implements Function2 {
    public final int enabled;
    public final int parsed;
    public final FilterViewModel viewModel;
    public final Modifier modifier;
    public final long itemCount;

    public ComposeModifierWrapper(FilterViewModel filterViewModel, long j, Modifier modifier2, int i, int i2) {
        this.viewModel = filterViewModel;
        this.itemCount = j;
        this.modifier = modifier2;
        // i is stored as parsed and OR'd with 1 before c_2.w, while i2 is stored as enabled and
        // passed unchanged as the final HomeDialogs argument.
        this.parsed = i;
        this.enabled = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object newValue) {
        Composer composer = (Composer) obj;
        ((Integer) newValue).getClass();
        DialogVisibility.HomeDialogs(this.viewModel, this.itemCount, this.modifier, composer, androidx.compose.runtime.c_2.w(this.parsed | 1), this.enabled);
        return kotlin.Unit.INSTANCE;
    }
}
