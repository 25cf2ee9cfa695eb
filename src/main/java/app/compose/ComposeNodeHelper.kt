/*
 * Stores a remembered key hash in the composer's current slot, then applies a node setter with the
 * new value. All five public names lead to one body, so changing that body changes every caller.
 */
package app.compose

import androidx.compose.runtime.Composer

/**
 * The compiled body of Compose's `Updater.set(compositeKeyHash, SetCompositeKeyHash)` inside a
 * layout node's update block (outlined by the shrinker): remember the hash and apply [block] to the
 * node with [value]. The callers have already checked that the node is new or the hash differs
 * (that check reads the slot, so it is not repeated here).
 * The same body is called under several names.
 */
object ComposeNodeHelper {
    @JvmStatic
    fun setCompositeKeyHash(remembered: Int, composer: Composer, value: Int, block: Any?) {
        // The slot is written before apply. The callers' next change check then compares against
        // this hash.
        composer.updateRememberedValue(remembered)
        // block must be a function of (node, Int); any other object fails here with
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        composer.apply<Int, Any?>(value, block as Any?.(Int) -> Unit)
    }

    @JvmStatic
    fun updateCompositeKeyHash(remembered: Int, composer: Composer, value: Int, block: Any?) =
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
}
