/*
 * Draws a retry footer by wrapping ListStatesKt.ErrorContent, with the failure text and [action],
 * in a composable lambda and running it at once with the caller's composer.
 */
package com.belneno.android.ralberix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.ui.list.ListStatesKt

/**
 * Footer item of a lazy list whose last load failed: a retry row that runs [action]; [mode] is the
 * branch key the compiled code passes.
 */
class ActionContentLambda(
    val action: () -> Unit,
    val mode: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        // The lambda is cast to its (Composer, Int) form so it can run under the untyped composer
        // argument; scope and changed are ignored, and 0 is passed.
        val body: @Composable () -> Unit = { ListStatesKt.ErrorContent("加载失败", action) }
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
    }
}
