/*
 * Wraps a header call as a two-argument composable function: each instance holds a PrivacyDialog,
 * a label, a color and a click callback, and every invoke hands them to that dialog's showHeader.
 */
package com.belneno.android.ralberix.dialog;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DialogActionLambda implements Function2 {
    public final Function0 onClick;
    public final long color;
    public final String label;
    public final PrivacyDialog owner;

    public DialogActionLambda(PrivacyDialog owner, String label, long color, Function0 onClick, int flags) {
        this.owner = owner;
        this.label = label;
        this.color = color;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object flag) {
        PrivacyDialog dialog = this.owner;
        String text = this.label;
        long paintColor = this.color;
        Function0 callback = this.onClick;

        int composableFlag = androidx.compose.runtime.c_2.w(55);
        dialog.showHeader(text, paintColor, callback, (Composer) composer, composableFlag);

        return Unit.INSTANCE;
    }
}
