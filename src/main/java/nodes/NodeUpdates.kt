/*
 * Runs the steps of a composable that emits a layout node. The first step stores a new key hash
 * and pushes it onto the node; the second runs the node's content and then closes the node. The
 * hash step writes the remembered slot before it schedules the node update, so the next
 * recomposition compares against the new hash. Every other hash name leads to setCompositeKeyHash
 * and every content name to invokeAndEndNode, so a change to either one reaches all callers.
 */
package nodes

import androidx.compose.runtime.Composer

/**
 * Outlined bodies of compiled layout-node code. The key-hash ones are the inside of
 * `Updater.set(compositeKeyHash, SetCompositeKeyHash)`: the caller has already found the node new
 * or its remembered hash different, so they remember [value] and apply [block] to the node with
 * it (no second read of the remembered slot). The content ones invoke a compiled content lambda
 * and close the layout node the caller opened.
 */
object NodeUpdates {
    /**
     * remembered is written into the current slot; value is what block receives, applied to the
     * node the composer is building.
     */
    @JvmStatic
    fun setCompositeKeyHash(remembered: Int, composer: Composer, value: Int, block: Any?) {
        // Must come first: it replaces the slot the caller has just compared, so a later
        // recomposition with the same hash skips the update.
        composer.updateRememberedValue(remembered)
        // block must be a two-argument function of the node and the Int, or the cast fails when it
        // is called. The update is queued and runs when the composer applies its changes, not at
        // once.
        @Suppress("UNCHECKED_CAST")
        composer.apply<Int, Any?>(value, block as Any?.(Int) -> Unit)
    }

    @JvmStatic
    fun applyKeyHash(remembered: Int, composer: Composer, value: Int, block: Any?) =
        setCompositeKeyHash(remembered, composer, value, block)

    @JvmStatic
    fun applyCompositeKeyHash(remembered: Int, composer: Composer, value: Int, block: Any?) =
        setCompositeKeyHash(remembered, composer, value, block)

    @JvmStatic
    fun updateCompositeKeyHash(remembered: Int, composer: Composer, value: Int, block: Any?) =
        setCompositeKeyHash(remembered, composer, value, block)

    @JvmStatic
    fun updateCompositeKeyHashImpl(remembered: Int, composer: Composer, value: Int, block: Any?) =
        setCompositeKeyHash(remembered, composer, value, block)

    @JvmStatic
    fun setCompositeKeyHashOnImpl(remembered: Int, composer: Composer, value: Int, block: Any?) =
        setCompositeKeyHash(remembered, composer, value, block)

    @JvmStatic
    fun updateComposerKeyHash(remembered: Int, composer: Composer, value: Int, block: Any?) =
        setCompositeKeyHash(remembered, composer, value, block)

    @JvmStatic
    fun setKeyHash(remembered: Int, composer: Composer, value: Int, block: Any?) =
        setCompositeKeyHash(remembered, composer, value, block)

    @JvmStatic
    fun updateKeyHash(remembered: Int, composer: Composer, value: Int, block: Any?) =
        setCompositeKeyHash(remembered, composer, value, block)

    @JvmStatic
    fun reconcileNode(remembered: Int, composer: Composer, value: Int, block: Any?) =
        setCompositeKeyHash(remembered, composer, value, block)

    /** Invokes the compiled content lambda with the composer, then closes the open layout node. */
    @JvmStatic
    fun invokeAndEndNode(content: Any?, composer: Composer, changed: Int) {
        // The caller must already have started the node. Content runs first so the children it
        // emits land inside that node; calling endNode first would close the node before its
        // children arrive.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Any?>).invoke(composer, changed)
        composer.endNode()
    }

    @JvmStatic
    fun invokeContent(content: Any?, composer: Composer, changed: Int) = invokeAndEndNode(content, composer, changed)
}

/**
 * Further names for the same object; calls through them reach the same methods.
 */
typealias ComposeNodeHelper = NodeUpdates
typealias ComposeNodes = NodeUpdates
typealias CompositionHelpers = NodeUpdates
typealias NodeUpdater = NodeUpdates
