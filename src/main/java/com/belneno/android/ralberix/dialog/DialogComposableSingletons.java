/*
 * Holds four shared ComposableLambdaImpl instances, each wrapping a DialogButtonContent lambda
 * under its own fixed key. Each is created once at class load, so callers reuse the same object
 * instead of building one per composition.
 */
package com.belneno.android.ralberix.dialog;

public abstract class DialogComposableSingletons {

    /**
     * All four entries pass false as the second constructor argument and differ only in key and
     * wrapped lambda.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda cancelButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(-74132906, false, DialogButtonContent.cancelButton);

    public static final androidx.compose.runtime.internal.ComposableLambda confirmButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1484794866, false, DialogButtonContent.confirmButton);

    public static final androidx.compose.runtime.internal.ComposableLambda itemText = new androidx.compose.runtime.internal.ComposableLambdaImpl(293568297, false, DialogButtonContent.itemText);

    public static final androidx.compose.runtime.internal.ComposableLambda itemTextAlt = new androidx.compose.runtime.internal.ComposableLambdaImpl(2128600018, false, DialogButtonContent.itemTextAlt);
}
