/*
 * Holds one shared Unit value to send when only the fact of a change matters.
 */
package signal

/** The element sent on a Unit channel ("something changed"), under a made-up name. */
object Signal {
    @JvmField
    val VALUE: Unit = Unit
}
