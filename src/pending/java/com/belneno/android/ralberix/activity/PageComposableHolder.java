package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.f;

public abstract class PageComposableHolder {
    /**
     * Singleton composable lambdas with fixed keys that must stay stable for composition to match.
     */
    public static final f titleLambda = new f(ComposableContentSlot.content2, 1345535075, false);
    public static final f bodyLambda = new f(EmptyActivityPlaceholder.placeholder, -1263532286, false);
}
