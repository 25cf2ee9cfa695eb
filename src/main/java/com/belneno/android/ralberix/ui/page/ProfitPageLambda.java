/*
 * Draws one label and value pair, either as a home stat label or as a profit statistics item,
 * chosen by kind. The fixed flags value 49 is passed on every call.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfitPageLambda implements Function2 {
    // 0 renders the home stat label, anything else the profit stat item
    public final int kind;
    public final String label;
    public final String value;

    /**
     * Argument order is label, an int, kind, then value. The label and value are stored as given.
     */
    public ProfitPageLambda(String str, int i, int i2, String str2) {
        this.kind = i2;
        this.label = str;
        this.value = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                String str = this.label;
                // Both branches pass the same two strings and the same flags, so only the
                // composable that is called differs.
                HomeComposables.StatValueLabel(str, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                String str2 = this.label;
                com.belneno.android.ralberix.ui.profit.ProfitStatisticsKt.StatItem(str2, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
