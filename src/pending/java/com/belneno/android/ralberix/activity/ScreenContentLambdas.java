package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.f;

public abstract class ScreenContentLambdas {

    /**
     * Content lambda kept as a single static instance so every composition reuses it.
     */
    public static final f contentLambda = new f(ComposableScreenLambda.SCREEN_CONTENT, -1547162173, false);
}
