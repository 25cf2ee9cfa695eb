/*
 * Restart lambda that draws an icon with a label. It uses PageComponents.IconLabel when index is 0
 * and ShareCardDialogs.ShareIconLabel for any other index.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ParamContent implements Function2 {
    // Selects which composable invoke() renders.
    public final int index;
    public final Modifier modifier;
    public final int iconRes;
    public final String label;

    /**
     * Argument order differs from field order: the first int becomes iconRes, the third becomes
     * index, and the second is dropped. For example, new ParamContent(r, 0, 1, m, s) renders
     * ShareIconLabel with icon r.
     */
    public ParamContent(int i, int i1, int i2, Modifier modifier, String str) {
        this.index = i2;
        this.modifier = modifier;
        this.iconRes = i;
        this.label = str;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int index = this.index;
        Composer composer = (Composer) o;
        switch (index) {
            case 0:
                {
                    int w = androidx.compose.runtime.c_2.w(385);
                    PageComponents.IconLabel(this.modifier, this.iconRes, this.label, composer, w);
                    return Unit.INSTANCE;
                }
            // Both branches pass the same constant through c_2.w, so they differ only in which
            // composable is called.
            default:
                {
                    int w2 = androidx.compose.runtime.c_2.w(385);
                    ShareCardDialogs.ShareIconLabel(this.modifier, this.iconRes, this.label, composer, w2);
                    return Unit.INSTANCE;
                }
        }
    }
}
