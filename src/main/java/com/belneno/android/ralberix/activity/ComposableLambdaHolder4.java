/*
 * Builds three composable content blocks once, when the class is first loaded, and exposes them as
 * shared static fields. Each wraps a content function from BindScreenComposable or
 * PaddedDividerContent in a ComposableLambdaImpl with a fixed integer key and tracking turned off.
 */
package com.belneno.android.ralberix.activity;

public abstract class ComposableLambdaHolder4 {

    public static final androidx.compose.runtime.internal.ComposableLambda rowIconLambda;

    public static final androidx.compose.runtime.internal.ComposableLambda paddedDividerLambda;

    public static final androidx.compose.runtime.internal.ComposableLambda textLinkLambda;

    static {
        rowIconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1553833245, false, BindScreenComposable.rowIconContent);
        paddedDividerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1009611876, false, PaddedDividerContent.INSTANCE);
        textLinkLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(570543335, false, BindScreenComposable.textLinkContent);
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-1526873384, false, ComposableContentSlot.eighthBlank);
    }
}
