/*
 * Renders a message dialog through RalbeRixComposables.EditDialog, as a two-argument composable
 * function of a Composer and an int of change bits. The variant picks the path. Variant 0 calls
 * EditDialog directly. Any other value builds a second instance with the same fields and variant
 * 0, wraps it with g.e, and hands it as the content of M1_2.a together with a shape and a color.
 * Both paths skip all work when the low two bits of the int equal 2 and the composer reports that
 * it may skip.
 */
package com.belneno.android.ralberix.common;

import androidx.compose.material3.M1_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageDialogContent implements Function2 {
    // 0 renders the dialog body, any other value wraps it in a rounded container
    public final int variant;
    public final String message;
    /**
     * This is cast to Function2 and passed as EditDialog's third argument. A null value stays null
     * through the cast.
     */
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final String positiveText;
    public final String negativeText;
    public final Function0 onPositive;
    public final Function0 onNegative;

    public MessageDialogContent(String string, androidx.compose.runtime.internal.ComposableLambda lambda, String string2, String string3, Function0 function0, Function0 function02, int variant) {
        this.variant = variant;
        this.message = string;
        this.content = lambda;
        this.positiveText = string2;
        this.negativeText = string3;
        this.onPositive = function0;
        this.onNegative = function02;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) object;
                    // The low two bits are 2 (binary 10) when the int is, for example, 6 (110),
                    // because 6 & 3 = 2. If the composer also allows skipping, skipToGroupEnd
                    // leaves the earlier output in place and nothing new is emitted.
                    if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        RalbeRixComposables.EditDialog(this.message, null, (kotlin.jvm.functions.Function2) this.content, this.positiveText, this.negativeText, this.onPositive, this.onNegative, composer, 0, 2);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) object;
                    if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.foundation.shape.RoundedCornerShape shape = o.d_2.a(12);
                        long color = androidx.compose.ui.graphics.s_2.d;
                        String string = this.message;
                        androidx.compose.runtime.internal.ComposableLambda lambda = this.content;
                        Function0 function0 = this.onPositive;
                        Function0 function02 = this.onNegative;
                        // The inner instance has variant 0, so its invoke calls EditDialog
                        // directly. Any other variant here would make it wrap itself again in
                        // another container on every composition.
                        M1_2.a(null, shape, color, 0L, 0.0f, 0.0f, null, androidx.compose.runtime.internal.g.e(723625556, new MessageDialogContent(string, lambda, this.positiveText, this.negativeText, function0, function02, 0), composer), composer, 12583296, 121);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
