package com.belneno.android.ralberix.ui.page;

/**
 * Singleton composable lambdas; each key identifies its slot and must not change.
 */
public abstract class PageSecondaryComposables {
    public static final androidx.compose.runtime.internal.f contentLambda = new androidx.compose.runtime.internal.f(ComposeContentLambda.CONTENT_0, 1544903656, false);
    public static final androidx.compose.runtime.internal.f confirmHintLambda = new androidx.compose.runtime.internal.f(ConfirmHintRow.INSTANCE, 2114806795, false);
}
