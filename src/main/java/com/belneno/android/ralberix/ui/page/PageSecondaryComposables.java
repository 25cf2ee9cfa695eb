/*
 * Holds two shared composable lambdas, built once when the class loads. They wrap
 * ComposeContentLambda.CONTENT_0 and ConfirmHintRow.
 */
package com.belneno.android.ralberix.ui.page;

public abstract class PageSecondaryComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda contentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1544903656, false, ComposeContentLambda.CONTENT_0);
    public static final androidx.compose.runtime.internal.ComposableLambda confirmHintLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(2114806795, false, ConfirmHintRow.INSTANCE);
}
