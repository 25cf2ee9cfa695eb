/*
 * Singleton content that builds the modifier chain for a stats card and lays out a Column whose
 * children come from DialogComposables.vCenterRowLambda. StatsCardContent.INSTANCE is in turn
 * wrapped by DialogComposables.statsCardLambda.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.cards.ComposableLayouts;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import shapes.CornerHelper;

public final class StatsCardContent implements Function2 {
    public static final StatsCardContent INSTANCE = new StatsCardContent();

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // When the low two bits of the changed argument equal 2 and the composer allows skipping,
        // the card is not redrawn.
        if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = androidx.compose.foundation.layout.O0_2.e(androidx.compose.ui.Modifier.Companion, 1.0F);
            float spacing = 12;
            // Padding is given as spacing, 18, spacing and 0.0F in that argument order; spacing is
            // reused as the last Column modifier argument below.
            Modifier padded = androidx.compose.foundation.layout.b_2.u(modifier, spacing, 18, spacing, 0.0F, 8);
            long color = androidx.compose.ui.graphics.s_2.d;
            // Border and background use the same rounded shape, so their corners line up.
            float radius = 8;
            // Bordered card with a translucent background of the same color.
            ComposableLayouts.Column(androidx.compose.foundation.layout.b_2.r(androidx.compose.foundation.s_2.f(androidx.compose.foundation.y_2.a(padded,
                    1, color, CornerHelper.rounded(radius)), androidx.compose.ui.graphics.s_2.c(0.5F, color), CornerHelper.rounded(radius)), 9, spacing), null, null,
                    DialogComposables.vCenterRowLambda, composer, 3072, 6);
        }
        return Unit.INSTANCE;
    }
}
