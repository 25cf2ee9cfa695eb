package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.f;

public abstract class AlternateSlotContentLambdas {

    /**
     * Content lambda kept as a single static instance so every composition reuses it.
     */
    public static final f contentLambda = new f(ComposableContentSlot.ALTERNATE_SLOT_CONTENT, 1339582563, false);
}
