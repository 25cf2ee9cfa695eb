/*
 * Exposes runtime helpers as static methods that take the composer explicitly: node updates,
 * changed-flag adjustment, state creation, flow collection and composition-local provision.
 * Composable calls are made by casting a local lambda to (Composer, Int) and invoking it with the
 * caller's composer, so they join the group the caller is composing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.runtime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * R8-merged holder of runtime top-level functions: Updater, RecomposeScopeImplKt, ComposablesKt,
 * SnapshotStateKt and CompositionLocalKt, under their shrunk names.
 */
object c_2 {
    /** Updater.set(value, block) on the node the composer is building */
    @JvmStatic
    fun s(composer: Composer, value: Any?, block: Function2<*, *, *>) {
        // Updater.set runs block on the current node when the node is first inserted and
        // afterwards only when value differs from the one remembered at this position.
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
    }

    /** RecomposeScopeImplKt.updateChangedFlags */
    @JvmStatic
    fun w(flags: Int): Int = updateChangedFlags(flags)

    /** ComposablesKt.invalidApplier (always throws) */
    @JvmStatic
    fun k() {
        // The call never returns normally, so any code after it in a caller cannot be reached.
        invalidApplier()
    }

    /** mutableStateOf(value) with the structural equality policy */
    @JvmStatic
    fun <T> o(value: T): MutableState<T> = mutableStateOf(value)

    /** derivedStateOf(calculation) */
    @JvmStatic
    fun <T> i(calculation: () -> T): State<T> = derivedStateOf(calculation)

    /** snapshotFlow(block) */
    @JvmStatic
    fun <T> t(block: () -> T): Flow<T> = snapshotFlow(block)

    /**
     * StateFlow.collectAsState() (context EmptyCoroutineContext). The state it returns is the
     * MutableState that produceState remembers, as the compiled callers use it.
     */
    @JvmStatic
    fun <T> f(flow: StateFlow<T>, composer: Composer, changed: Int): MutableState<T> {
        val body: @Composable () -> State<T> = { flow.collectAsState() }
        // The returned state starts at flow.value, the StateFlow's current value, and updates as
        // the flow emits for as long as this call stays in the composition.
        return (body as (Composer, Int) -> State<T>)(composer, 0) as MutableState<T>
    }

    /** CompositionLocalProvider(value, content) */
    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Function2<Composer, Int, *>, composer: Composer, changed: Int) {
        // content must accept (composer, changed); it runs with value provided, so reads of that
        // local inside content see the new value, while code outside content does not.
        val body: @Composable () -> Unit = {
            CompositionLocalProvider(value, content as @Composable () -> Unit)
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
