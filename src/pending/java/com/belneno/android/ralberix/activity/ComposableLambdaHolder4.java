package com.belneno.android.ralberix.activity;

/**
 * Holds composable lambdas built once when the class loads; each key must stay stable so that
 * composition state survives across recompositions.
 */
public abstract class ComposableLambdaHolder4 {

    public static final androidx.compose.runtime.internal.f rowIconLambda;

    public static final androidx.compose.runtime.internal.f paddedDividerLambda;

    public static final androidx.compose.runtime.internal.f textLinkLambda;

    static {
        rowIconLambda = new androidx.compose.runtime.internal.f(ComposableSlotFactory.rowIconContent, 1553833245, false);
        paddedDividerLambda = new androidx.compose.runtime.internal.f(PaddedDividerContent.INSTANCE, 1009611876, false);
        textLinkLambda = new androidx.compose.runtime.internal.f(ComposableSlotFactory.textLinkContent, 570543335, false);
        // This instance is built but not stored in any field.
        new androidx.compose.runtime.internal.f(ComposableContentSlot.content11, -1526873384, false);
    }
}
