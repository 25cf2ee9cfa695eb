/*
 * Composable body that builds a full-width Column and fills it with a CenteredActionColumn,
 * handing on the expanded and selected state holders it was created with.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.ui.cards.ComposableLayouts;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentScaffoldLambda implements Function2 {
    public final MutableState expanded;
    public final MutableState selected;

    public ContentScaffoldLambda(final MutableState expanded, final MutableState selected) {
        this.expanded = expanded;
        this.selected = selected;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // When the low two flag bits equal 2 and the composer reports it is skipping, the group is
        // skipped rather than emitted again; in every other case the Column is built.
        if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            final Modifier s = androidx.compose.foundation.layout.b_2.s(androidx.compose.foundation.layout.O0_2.e(androidx.compose.ui.Modifier.Companion, 1.0f), 20, 0.0f, 2);
            final MutableState selected = this.selected;
            final MutableState expanded = this.expanded;
            // The state holders are passed by reference, so writes made inside
            // CenteredActionColumn are seen by whoever created this lambda.
            ComposableLayouts.Column(s, null, null, androidx.compose.runtime.internal.g.e(1367093426, new CenteredActionColumn(expanded, selected), composer), composer, 3078, 6);
        }
        return Unit.INSTANCE;
    }
}
