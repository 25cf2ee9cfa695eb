/*
 * Lets callers that hold a composer start LaunchedEffect or DisposableEffect, or build a
 * composition coroutine scope. Each effect method wraps the composable call in a local lambda and
 * invokes that lambda as a function of (composer, changed), so the effect is recorded in the group
 * the caller is composing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** R8-merged holder of EffectsKt statics under their shrunk names. */
object N_2 {
    /** LaunchedEffect(key1, block) */
    @JvmStatic
    fun d(composer: Composer, key1: Any?, block: Function2<*, *, *>) {
        // The cast is unchecked, so a block of the wrong shape is not caught here and fails only
        // when the effect runs it.
        val effect = block as suspend CoroutineScope.() -> Unit
        // A changed key1 cancels the running block and starts it again, while an equal key keeps
        // the running block.
        val body: @Composable () -> Unit = { LaunchedEffect(key1, effect) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** DisposableEffect(key1, effect) */
    @JvmStatic
    fun b(key1: Any?, effect: Function1<*, *>, composer: Composer) {
        // When key1 changes or the call leaves the composition, the dispose of the previous result
        // runs before any new effect starts.
        val disposable = effect as DisposableEffectScope.() -> DisposableEffectResult
        val body: @Composable () -> Unit = { DisposableEffect(key1, disposable) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** createCompositionCoroutineScope(coroutineContext, composer), the scope rememberCoroutineScope keeps */
    @JvmStatic
    fun g(coroutineContext: CoroutineContext, composer: Composer): CoroutineScope =
        createCompositionCoroutineScope(coroutineContext, composer)
}
