package com.belneno.android.ralberix.ui.list;

/**
 * Shared slot content wrapped once with fixed keys, so the same instances are reused on every
 * composition.
 */
public abstract class ListComposables {
    public static final androidx.compose.runtime.internal.f emptyStateContent;
    public static final androidx.compose.runtime.internal.f headerContent;
    public static final androidx.compose.runtime.internal.f footerContent;
    public static final androidx.compose.runtime.internal.f itemContent;
    public static final androidx.compose.runtime.internal.f loadMoreContent;
    public static final androidx.compose.runtime.internal.f errorContent;

    static {
        // Each integer is the key of its wrapper and must stay distinct and stable, or remembered
        // state can attach to the wrong slot.
        emptyStateContent = new androidx.compose.runtime.internal.f(PlaceholderContent.columnContent, 1295277725, false);
        headerContent = new androidx.compose.runtime.internal.f(EmptyComposableLambda.contentZero, -751381049, false);
        footerContent = new androidx.compose.runtime.internal.f(EmptyComposableLambda.contentOne, -1228699203, false);
        itemContent = new androidx.compose.runtime.internal.f(EmptyComposableLambda.contentTwo, 29617653, false);
        loadMoreContent = new androidx.compose.runtime.internal.f(EmptyComposableLambda.contentThree, 1266179819, false);
        errorContent = new androidx.compose.runtime.internal.f(PlaceholderContent.itemContent, -804258410, false);
    }
}
