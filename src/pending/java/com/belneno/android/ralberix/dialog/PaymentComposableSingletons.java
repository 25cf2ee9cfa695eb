package com.belneno.android.ralberix.dialog;

/**
 * Shared payment-dialog labels, built once. Changing a key number changes the identity the
 * composer sees for that lambda.
 */
public abstract class PaymentComposableSingletons {

    public static final androidx.compose.runtime.internal.f cancelLabel = new androidx.compose.runtime.internal.f(DialogButtonContent.cancelLabel, -625859721, false);

    public static final androidx.compose.runtime.internal.f confirmLabel = new androidx.compose.runtime.internal.f(DialogButtonContent.confirmLabel, 474692911, false);

    public static final androidx.compose.runtime.internal.f itemLabel = new androidx.compose.runtime.internal.f(DialogButtonContent.itemLabel, 1269825390, false);
}
