/*
 * Creates composable lambda holders for callers that pass the composer explicitly. e remembers the
 * holder at the caller's position, so repeated compositions reuse one instance whose block is
 * updated each time, and b obtains its holder through the composer under a constant key.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.runtime.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** R8-merged holder of ComposableLambdaKt statics under their shrunk names. */
object g {
    /** rememberComposableLambda(key, tracked = true, block) */
    @JvmStatic
    fun e(key: Int, block: Any, composer: Composer): ComposableLambda {
        val body: @Composable () -> ComposableLambda = { rememberComposableLambda(key, true, block) }
        return (body as (Composer, Int) -> ComposableLambda)(composer, 0)
    }

    /**
     * composableLambda(composer, key, tracked = true, block). R8 dropped the key of the single
     * caller; any fixed key serves, since the group is keyed the same on every composition.
     */
    @JvmStatic
    fun b(composer: Composer, block: Any): ComposableLambda = composableLambda(composer, COMPOSABLE_LAMBDA_KEY, true, block)

    /**
     * The key stays constant so that the lambda's group is keyed the same on every composition;
     * changing it between compositions would make the composer treat the group as new.
     */
    private const val COMPOSABLE_LAMBDA_KEY = 0x2f0b51d3
}
