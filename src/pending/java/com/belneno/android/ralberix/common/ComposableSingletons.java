package com.belneno.android.ralberix.common;

/**
 * Holds composable lambda instances created once per class load so they are reused across
 * recompositions.
 */
public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.f defaultContent =
            new androidx.compose.runtime.internal.f(ColumnSlotContent.EMPTY_SLOT, 338757343, false);

    static {
        // This instance is built for its construction only and is not kept in a field.
        new androidx.compose.runtime.internal.f(ColumnSlotContent.PREVIEW_SLOT, 152236649, false);
    }
}
