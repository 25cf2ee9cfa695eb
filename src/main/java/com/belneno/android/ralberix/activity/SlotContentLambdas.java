/*
 * One shared composable lambda, created once at class load, that wraps
 * ComposableContentSlot.pageContent under a fixed key.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SlotContentLambdas {

    public static final ComposableLambda contentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1641067303, false, ComposableContentSlot.pageContent);
}
