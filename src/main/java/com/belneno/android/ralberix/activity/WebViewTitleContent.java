/*
 * Provides title content for WebViewActivity. Variant 0 draws the activity intent's "title" string
 * extra as text. Any other variant calls t1_2.a with the modifier O0_2.c builds from
 * Modifier.Companion and 1.0F, a variant-0 instance in one slot and a ComposeLambdaAdapter with
 * variant 9 in another. The outer variant therefore nests the inner one, and both read the
 * activity on every composition.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uikit.ComposeTextKit;

public final class WebViewTitleContent implements Function2 {
    public final int variant;
    public final WebViewActivity activity;

    public WebViewTitleContent(WebViewActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Skip when nothing changed and the composer may skip.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String stringExtra = this.activity.getIntent().getStringExtra("title");
                        // With no "title" extra nothing is drawn and the slot stays empty, while
                        // an empty string still produces a Text call.
                        if (stringExtra != null) {
                            ComposeTextKit.Text(stringExtra, null, 0, false, null, null, 0L, 0L, null, composer, 0,
                                    1022);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        WebViewActivity activity = this.activity;
                        // The arguments other than the three built here are nulls, zeros and the
                        // two trailing ints, passed unchanged.
                        androidx.compose.material3.t1_2.a(
                                androidx.compose.foundation.layout.O0_2.c(androidx.compose.ui.Modifier.Companion, 1.0F),
                                androidx.compose.runtime.internal.g.e(1112322025,
                                        new WebViewTitleContent(activity, 0), composer),
                                null, null, null, 0, 0L, 0L, null,
                                androidx.compose.runtime.internal.g.e(-2017285890,
                                        new ComposeLambdaAdapter(activity, 9), composer),
                                composer, 805306422, 508);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
