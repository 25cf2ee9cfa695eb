/*
 * Replays a ShopActivityComposables.CountBadge call from its stored modifier, size and count.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacedPageLambda implements Function2 {
    public final Modifier modifier;
    public final float size;
    public final int count;
    public final int changedFlags;
    public final int defaultFlags;

    public SpacedPageLambda(Modifier modifier, float f, int i, int i2, int i3) {
        this.modifier = modifier;
        this.size = f;
        this.count = i;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored change flags get the force bit 0. The stored default flags are passed through
        // unchanged as the final argument.
        int w = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ShopActivityComposables.CountBadge(this.modifier, this.size, this.count, composer, w, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
