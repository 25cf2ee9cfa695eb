/*
 * A dialog whose Compose body, set when setupContent runs, is a DialogSectionLambda built with
 * this dialog and 4.
 */
package com.belneno.android.ralberix.dialog;

import android.content.Context;

import dialog.BaseDialog;
import kotlin.jvm.functions.Function0;

public final class ConfirmDialog
extends BaseDialog {
    public String title;
    public String message;
    /**
     * ConfirmDismissAction variant 0 invokes this before dismissing, so it must be set to a
     * non-null value first.
     */
    public Function0 onConfirm;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public final void setupContent() {
        DialogSectionLambda section = new DialogSectionLambda(this, 4);
        this.setComposeContent(new androidx.compose.runtime.internal.ComposableLambdaImpl(477633595, true, section));
    }
}
