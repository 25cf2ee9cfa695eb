/*
 * Builds a two-button edit dialog in two nested layers. Kind 1 passes a new kind-0 instance,
 * wrapped by g.e under key -994553736, as content to M1_2.a with a 12-unit corner shape. Kind 0
 * calls RalbeRixComposables.EditDialog with the stored strings and callbacks. Both kinds do
 * nothing except skip to the group end when the low two bits of changedArg equal 2 and the
 * composer is skipping.
 */
package com.belneno.android.ralberix.common;

import androidx.compose.material3.M1_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.shape.RoundedCornerShape;
import shapes.CornerShapes;

public final class ButtonContentLambda implements Function2 {
    public final int kind;
    public final String title;
    public final String text;
    public final String confirmLabel;
    public final String dismissLabel;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public ButtonContentLambda(String title, String text, String confirmLabel, String dismissLabel,
            Function0 onConfirm, Function0 onDismiss, int kind) {
        this.kind = kind;
        this.title = title;
        this.text = text;
        this.confirmLabel = confirmLabel;
        this.dismissLabel = dismissLabel;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // changedArg is a boxed Number. For example, 6 & 3 = 2 lets the group be
                    // skipped if the composer allows it, while 7 & 3 = 3 always draws.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // null fills EditDialog's third parameter, which StepDialogLambda kind 2
                        // fills with a ComposableLambda slot. The last two arguments, 0 and 4,
                        // fill the changed and defaults positions.
                        RalbeRixComposables.EditDialog(title, text, null, confirmLabel, dismissLabel, this.onConfirm,
                                this.onDismiss, composer, 0, 4);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // 12 is handed directly to CornerShapes.create, and the result is used as
                        // the surface's shape argument.
                        RoundedCornerShape corner = CornerShapes.create(12);
                        long color = androidx.compose.ui.graphics.s_2.d;
                        Function0 onConfirm = this.onConfirm;
                        Function0 onDismiss = this.onDismiss;
                        // Wraps the dialog content (kind 0) in a surface with rounded corners.
                        M1_2.a(null, corner, color, 0L, 0.0F, 0.0F, null,
                                androidx.compose.runtime.internal.g.e(-994553736,
                                        new ButtonContentLambda(title, text, confirmLabel, dismissLabel, onConfirm,
                                                onDismiss, 0),
                                        composer),
                                composer, 12583296, 121);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
