/*
 * Draws the frame of a message dialog: a ComposableLayouts.Column whose modifier comes from s_2.f
 * with s_2.d and CornerHelper.rounded(8), padded through b_2.t. Its content is an
 * UpdateDialogContent built from the stored title, message, cancellable flag and the two
 * callbacks, all passed through unchanged.
 */
package com.belneno.android.ralberix.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.cards.ComposableLayouts;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import shapes.CornerHelper;

public final class MessageDialogContent implements Function2 {
    public final String title;
    public final String message;
    public final boolean cancellable;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public MessageDialogContent(String title, String message, boolean z3, Function0 function0, Function0 function02) {
        this.title = title;
        this.message = message;
        this.cancellable = z3;
        this.onConfirm = function0;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The content is skipped, with composer.skipToGroupEnd() only, when the low two bits of the flags equal
        // 2 and composer.getSkipping() returns true.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier f3 = androidx.compose.foundation.s_2.f(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.graphics.s_2.d, CornerHelper.rounded(8));
            // The same value 20 goes to b_2.t three times, with 24 as the second of the four
            // values, so only that one value differs.
            float f4 = 20;
            // UpdateDialogContent is created anew on each pass that is not skipped and wrapped by
            // g.e under a fixed key; the Column receives it together with the padded modifier.
            ComposableLayouts.Column(androidx.compose.foundation.layout.b_2.t(f3, f4, 24, f4, f4), null, null, androidx.compose.runtime.internal.g.e(-930729471, new UpdateDialogContent(this.title, this.message, this.cancellable, this.onConfirm, this.onDismiss), composer), composer, 3072, 6);
        }
        return Unit.INSTANCE;
    }
}
