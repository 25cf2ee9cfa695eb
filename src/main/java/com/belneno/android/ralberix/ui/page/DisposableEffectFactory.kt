/*
 * A function object for DisposableEffect: entering composition only builds the disposal result,
 * which carries the held scope and kind.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.CoroutineScope

/**
 * The effect body of a DisposableEffect: it starts nothing and answers a [ScopeDisposableEffect]
 * of the same [kind], so the captured [scope] is cancelled when the effect leaves composition
 * (ScreenComposable, kind 0).
 */
class DisposableEffectFactory(val scope: CoroutineScope, val kind: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Each run of the effect creates its own ScopeDisposableEffect, so every entry into
     * composition is paired with exactly one disposal.
     */
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult = ScopeDisposableEffect(scope, kind)
}
