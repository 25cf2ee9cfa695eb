/*
 * Maps short extension names onto public Composer, snapshot-state and composition-local API so
 * that callers using those names reach the runtime directly. Each function is a single delegation
 * with no state of its own, and the type aliases only give existing runtime types the names those
 * callers use. S chooses between endNode and endReplaceGroup, so callers must pass the flag that
 * matches the kind of group they started.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("NOTHING_TO_INLINE")

package androidx.compose.runtime

// Shrunk (R8) names of Composer members as the compiled bodies call them, mapped onto the real
// Composer API of runtime 1.7.7. Members the compiled code reaches through ComposerImpl (t_2, the
// narrowed return of startRestartGroup) are mapped to the public member whose body they are.

/** compoundKeyHash */
fun Composer.D(): Int = compoundKeyHash

/** consume */
fun <T> Composer.L(key: CompositionLocal<T>): T = consume(key)

/**
 * ComposerImpl.end(isNode): end(false) is the body of endReplaceGroup / endReplaceableGroup /
 * endMovableGroup (all endGroup()), end(true) the body of endNode.
 */
fun Composer.S(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** ComposerImpl.currentCompositionLocalScope(), the body of currentCompositionLocalMap */
fun Composer.P(): CompositionLocalMap = currentCompositionLocalMap

/** ComposerImpl.compoundKeyHash field, read by getCompoundKeyHash */
val Composer.P: Int get() = compoundKeyHash

/** ComposerImpl.inserting field, read by getInserting */
val Composer.O: Boolean get() = inserting

/** RecomposeScopeImpl.block, set by ScopeUpdateScope.updateScope */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("RecomposeScopeImpl.block is write-only here")
    set(block) = updateScope(block)

/** IntState.intValue */
fun IntState.e(): Int = intValue

/** MutableIntState.intValue = */
fun MutableIntState.k(value: Int) {
    // The write goes through intValue on the snapshot state, so it is recorded in the current
    // snapshot and is seen by the state's readers like any other state write.
    intValue = value
}

/** DoubleState.doubleValue */
fun DoubleState.b(): Double = doubleValue

/** MutableDoubleState.doubleValue = */
fun MutableDoubleState.C(value: Double) {
    // This is the double counterpart of k and writes through doubleValue in the same way.
    doubleValue = value
}

/** LongState.longValue */
fun LongState.a(): Long = longValue

/** MutableLongState.longValue = */
fun MutableLongState.m(value: Long) {
    // This is the long counterpart of k and writes through longValue in the same way.
    longValue = value
}

/** ProvidableCompositionLocal.provides */
@Suppress("UNCHECKED_CAST")
fun ProvidableCompositionLocal<*>.a(value: Any?): ProvidedValue<*> =
    (this as ProvidableCompositionLocal<Any?>).provides(value)

/** MonotonicFrameClock.withFrameNanos */
suspend fun <R> MonotonicFrameClock.P(onFrame: (frameTimeNanos: Long) -> R): R = withFrameNanos(onFrame)

/** Composer.Companion.Empty's class (Composer$Companion$Empty$1), only used as the type of m_2.a */
typealias k0_2 = Any

/** RecomposeScopeImpl, the narrowed return type of endRestartGroup */
typealias C0_2 = ScopeUpdateScope

/** ProvidableCompositionLocal */
typealias F_2 = ProvidableCompositionLocal<*>

/** new ParcelableSnapshotMutableIntState(value), what mutableIntStateOf(value) creates */
fun p0_2(value: Int): MutableIntState = mutableIntStateOf(value)
