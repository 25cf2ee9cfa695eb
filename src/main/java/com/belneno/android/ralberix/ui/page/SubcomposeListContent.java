/*
 * Content lambda built inside a subcompose measure pass. It draws a Box sized from PageInfo.height
 * of pageInfo.value; that height is passed with the measure scope to Density_2.w. The Box's child
 * is a DividerContent built with 2 and the showDivider flag.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.SubcomposeMeasureScope;

import app.ui.cards.ComposableLayouts;

import com.belneno.android.ralberix.ui.list.DividerContent;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import paging.PageInfo;

public final class SubcomposeListContent implements Function2 {
    /**
     * scope is used only as the first argument to Density_2.w when sizing the Box.
     */
    public final SubcomposeMeasureScope scope;
    public final PageInfo pageInfo;
    public final boolean showDivider;

    public SubcomposeListContent(SubcomposeMeasureScope subcomposeMeasureScope, PageInfo pageInfo, boolean z) {
        this.scope = subcomposeMeasureScope;
        this.pageInfo = pageInfo;
        this.showDivider = z;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // When the low two bits of the changed argument equal 2 and the composer allows skipping,
        // the Box is left as it was.
        if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
            int height = PageInfo.height(this.pageInfo.value);
            ComposableLayouts.Box(androidx.compose.foundation.layout.O0_2.n(androidx.compose.foundation.layout.O0_2.g(modifier, androidx.compose.ui.unit.Density_2.w(this.scope, height)),
                    10), null, null,
                    androidx.compose.runtime.internal.g.e(-334315278,
                    new DividerContent(2, this.showDivider), composer), composer, 3072, 6);
        }
        return Unit.INSTANCE;
    }
}
