package com.belneno.android.ralberix.dialog;

/**
 * Shared composable lambdas for dialog buttons and items, built once in static fields. Each key
 * number must stay unique and unchanged.
 */
public abstract class DialogComposableSingletons {

    public static final androidx.compose.runtime.internal.f cancelButton = new androidx.compose.runtime.internal.f(DialogButtonContent.cancelButton, -74132906, false);

    public static final androidx.compose.runtime.internal.f confirmButton = new androidx.compose.runtime.internal.f(DialogButtonContent.confirmButton, -1484794866, false);

    public static final androidx.compose.runtime.internal.f itemText = new androidx.compose.runtime.internal.f(DialogButtonContent.itemText, 293568297, false);

    public static final androidx.compose.runtime.internal.f itemTextAlt = new androidx.compose.runtime.internal.f(DialogButtonContent.itemTextAlt, 2128600018, false);
}
