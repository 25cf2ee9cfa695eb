/*
 * Holds one ComposableLambda, built once at class load, that wraps
 * PageSectionContent.viewDetailRow under a fixed key.
 */
package com.belneno.android.ralberix.ui.page;

public abstract class EmptyStateComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda viewDetailRowLambda;

    static {
        viewDetailRowLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(730488710, false, PageSectionContent.viewDetailRow);
    }
}
