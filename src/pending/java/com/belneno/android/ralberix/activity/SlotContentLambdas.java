package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.f;

public abstract class SlotContentLambdas {

    /**
     * Content lambda kept as a single static instance so every composition reuses it.
     */
    public static final f contentLambda = new f(ComposableContentSlot.SLOT_CONTENT, 1641067303, false);
}
