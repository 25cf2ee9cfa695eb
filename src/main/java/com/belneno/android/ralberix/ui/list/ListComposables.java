/*
 * Holds seven ComposableLambda singletons that are built once in the static initializer. Each
 * wraps a Function2 body under its own integer key, and false is passed as the second constructor
 * argument for every one of them.
 */
package com.belneno.android.ralberix.ui.list;

public abstract class ListComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda emptyStateContent;
    public static final androidx.compose.runtime.internal.ComposableLambda headerContent;
    public static final androidx.compose.runtime.internal.ComposableLambda footerContent;
    public static final androidx.compose.runtime.internal.ComposableLambda itemContent;
    public static final androidx.compose.runtime.internal.ComposableLambda loadMoreContent;
    public static final androidx.compose.runtime.internal.ComposableLambda errorContent;
    public static final androidx.compose.runtime.internal.ComposableLambda loadingFooter;

    static {
        // emptyStateContent and errorContent wrap PlaceholderContent bodies, and loadingFooter
        // wraps LoadingFooterContent.INSTANCE. The four fields in between wrap
        // EmptyComposableLambda instances 0 to 3, which render nothing.
        emptyStateContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1295277725, false, PlaceholderContent.columnContent);
        // Every key here is distinct, so the four empty bodies still form separately keyed groups
        // even though they behave identically.
        headerContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-751381049, false, EmptyComposableLambda.contentZero);
        footerContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1228699203, false, EmptyComposableLambda.contentOne);
        itemContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(29617653, false, EmptyComposableLambda.contentTwo);
        loadMoreContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1266179819, false, EmptyComposableLambda.contentThree);
        errorContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-804258410, false, PlaceholderContent.itemContent);
        loadingFooter = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1519414553, false, LoadingFooterContent.INSTANCE);
    }
}
