package com.belneno.android.ralberix.viewmodel

import kotlin.jvm.internal.z_2

class ActionThunk(
    private val callback: Function1<Any?, Any?>,
    private val ref: z_2,
    private val kind: Int
): () -> Any? {
    // kind picks which action's result handler receives the callback
    override fun invoke(): Any? = when (kind) {
        0 -> RefCallbackAction.onResult(callback, ref)
        else -> RefResultAction.onResult(callback, ref)
    }
}
