/*
 * A single stored lambda that either skips or draws EmptyActivityPlaceholder in the given
 * composer.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

/**
 * Holds the compiled content lambda of [EmptyActivityPlaceholder] that PageComposableHolder hands
 * to ComposableLambdaImpl.
 */
object EmptyActivityPlaceholder {
    @JvmField
    val placeholder: Function2<Composer, Int, Unit> = { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            runComposable(composer) { EmptyActivityPlaceholder() }
        }
    }
}
