/*
 * Supplies the content of the submit-result screen as a composable Function2. It reads the current
 * Android Context from the composition and lays out a Column. The Column's body is a ContentLambda
 * of kind 3, built from that context and the activity.
 */
package com.belneno.android.ralberix.activity;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import app.compose.ContentLambda;
import app.ui.cards.ComposableLayouts;

import kotlin.jvm.functions.Function2;

public final class HdSubmitResultContent implements Function2 {
    public final HdSubmitResultActivity activity;

    public HdSubmitResultContent(HdSubmitResultActivity hdSubmitResultActivity) {
        this.activity = hdSubmitResultActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 mean no argument changed; if the composer also allows skipping,
        // the body is skipped and the earlier output is kept.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The Context is read from LocalContext on each composition, not stored, so the
            // content always gets the hosting composition's context.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            ComposableLayouts.Column(androidx.compose.foundation.layout.O0_2.c(androidx.compose.ui.Modifier.Companion, 1.0F), null, null,
                    androidx.compose.runtime.internal.g.e(7206787, new ContentLambda(3, context, this.activity), composer), composer, 3078, 6);
        }
        return Unit.INSTANCE;
    }
}
