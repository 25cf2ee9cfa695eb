/*
 * Lays out a Column whose body is a ContentLambda built with tag 10 and the dismiss and confirm
 * callbacks. The body is wrapped by androidx.compose.runtime.internal.g.e under key 1341013681.
 */
package com.belneno.android.ralberix.ui.dialog;

import androidx.compose.runtime.Composer;

import app.compose.ContentLambda;
import app.ui.cards.ComposableLayouts;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final Function0 onDismiss;
    public final Function0 onConfirm;

    public DialogContentLambda(Function0 onDismiss, Function0 onConfirm) {
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The group is skipped only when the low two bits of changed are exactly 2 and the
        // composer reports it may skip. In that case no Column is emitted on this pass.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The onDismiss and onConfirm callbacks reach the Column body only through the
            // ContentLambda, not as direct Column arguments.
            ComposableLayouts.Column(null, null, null, androidx.compose.runtime.internal.g.e(1341013681, new ContentLambda(10, this.onDismiss, this.onConfirm), composer), composer, 3072, 7);
        }
        return kotlin.Unit.INSTANCE;
    }
}
