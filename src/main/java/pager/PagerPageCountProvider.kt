/*
 * One instance serves as a callback of zero, one or two arguments. Every call returns at once,
 * whatever the kind, so all kinds behave alike.
 */
package pager

/**
 * A shrinker-merged callback class: [kind] picks the callback. The callers pass it where a
 * no-argument, one-argument or two-argument callback is expected (kinds 13, 15, 16, 19, 20, 27);
 * no body of any kind survives in the sources, so every kind completes without doing anything.
 */
class PagerPageCountProvider(@JvmField val kind: Int) :
    () -> Unit,
    (Any?) -> Unit,
    (Any?, Any?) -> Unit {
    override fun invoke() {}

    override fun invoke(p1: Any?) {}

    override fun invoke(p1: Any?, p2: Any?) {}
}
