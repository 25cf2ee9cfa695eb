@file:OptIn(InternalComposeApi::class)
@file:Suppress("NOTHING_TO_INLINE")

package androidx.compose.runtime

// Shrunk (R8) names of Composer members as the compiled bodies call them, mapped onto the real
// Composer API of runtime 1.7.7. Members the compiled code reaches through ComposerImpl (t_2, the
// narrowed return of startRestartGroup) are mapped to the public member whose body they are.

/** startReplaceGroup */
fun Composer.J(key: Int) = startReplaceGroup(key)

/** endReplaceGroup */
fun Composer.B() = endReplaceGroup()

/** startReplaceableGroup */
fun Composer.f(key: Int) = startReplaceableGroup(key)

/** endReplaceableGroup */
fun Composer.G() = endReplaceableGroup()

/** startMovableGroup (the key(x) { } intrinsic) */
fun Composer.q(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)

/** endMovableGroup */
fun Composer.F() = endMovableGroup()

/** startRestartGroup */
fun Composer.p(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup */
fun Composer.U(): ScopeUpdateScope? = endRestartGroup()

/** rememberedValue */
fun Composer.g(): Any? = rememberedValue()

/** updateRememberedValue */
fun Composer.C(value: Any?) = updateRememberedValue(value)

/** skipping */
fun Composer.s(): Boolean = skipping

/** skipToGroupEnd */
fun Composer.v() = skipToGroupEnd()

/** inserting */
fun Composer.m(): Boolean = inserting

/** createNode */
fun <T> Composer.u(factory: () -> T) = createNode(factory)

/** useNode */
fun Composer.y() = useNode()

/** startReusableNode */
fun Composer.r() = startReusableNode()

/** endNode */
fun Composer.H() = endNode()

/** applier */
fun Composer.t(): Applier<*> = applier

/** compoundKeyHash */
fun Composer.D(): Int = compoundKeyHash

/** currentCompositionLocalMap */
fun Composer.x(): CompositionLocalMap = currentCompositionLocalMap

/** consume */
fun <T> Composer.L(key: CompositionLocal<T>): T = consume(key)

/** changed(Any?) */
fun Composer.I(value: Any?): Boolean = changed(value)

/** changedInstance */
fun Composer.l(value: Any?): Boolean = changedInstance(value)

/** changed(Boolean) */
fun Composer.d(value: Boolean): Boolean = changed(value)

/** changed(Int) */
fun Composer.i(value: Int): Boolean = changed(value)

/** changed(Float) */
fun Composer.h(value: Float): Boolean = changed(value)

/** startDefaults */
fun Composer.o0() = startDefaults()

/** defaultsInvalid */
fun Composer.Z(): Boolean = defaultsInvalid

/** endDefaults */
fun Composer.T() = endDefaults()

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
    intValue = value
}

/** DoubleState.doubleValue */
fun DoubleState.b(): Double = doubleValue

/** MutableDoubleState.doubleValue = */
fun MutableDoubleState.C(value: Double) {
    doubleValue = value
}

/** LongState.longValue */
fun LongState.a(): Long = longValue

/** MutableLongState.longValue = */
fun MutableLongState.m(value: Long) {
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
