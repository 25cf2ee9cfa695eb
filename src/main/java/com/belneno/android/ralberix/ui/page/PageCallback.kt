/*
 * Supplies one object that fits zero-, one- and two-argument callback slots at once. It is tagged
 * with an integer kind and an optional view model, and every invoke returns immediately.
 */
package com.belneno.android.ralberix.ui.page

/**
 * A merged page callback (the shrinker's kind-int class, like SimplePageCallback): [kind] picks
 * the callback; passed where a no-, one- or two-argument callback is expected (kind 13: the
 * balance recharge's payment callback, LambdaDispatcher; kind 6: the slot creation's success
 * action, SlotCreateHandler, with its view model). No body of either kind survives, so each
 * completes without doing anything, as SimplePageCallback's kinds do.
 */
class PageCallback(@JvmField val kind: Int, @JvmField val viewModel: Any? = null) :
    () -> Unit,
    (Any?) -> Unit,
    (Any?, Any?) -> Unit {
    /**
     * Same object with the arguments swapped, for callers that pass the view model first.
     */
    constructor(viewModel: Any?, kind: Int) : this(kind, viewModel)

    override fun invoke() {}

    /**
     * The arguments are ignored; no invoke reads kind or viewModel.
     */
    override fun invoke(p1: Any?) {}

    override fun invoke(p1: Any?, p2: Any?) {}
}
