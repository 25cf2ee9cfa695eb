/*
 * Holds one shared ComposableLambdaImpl with key 338757343 around ColumnSlotContent.EMPTY_SLOT,
 * exposed as defaultContent.
 */
package com.belneno.android.ralberix.common;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda defaultContent =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(338757343, false, ColumnSlotContent.EMPTY_SLOT);

    static {
        new androidx.compose.runtime.internal.ComposableLambdaImpl(152236649, false, ColumnSlotContent.PREVIEW_SLOT);
    }
}
