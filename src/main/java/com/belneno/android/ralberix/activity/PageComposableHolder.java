/*
 * Holds two shared ComposableLambda objects, wrapping ComposableContentSlot.spacer and
 * EmptyActivityPlaceholder.placeholder, created once when the class is initialized.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class PageComposableHolder {
    public static final ComposableLambda titleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1345535075, false, ComposableContentSlot.spacer);
    public static final ComposableLambda bodyLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1263532286, false, EmptyActivityPlaceholder.placeholder);
}
