/*
 * One zero-argument lambda type with two behaviours fixed by its constructor: the R0 one yields an
 * Int from a text layout result, the OrderListViewModel2 one yields Unit after maybe calling
 * launchRequest. owner, source and state are stored as Any and cast back in invoke, so each kind
 * works only with the objects its own constructor takes. Kind 0 checks a cache in owner.d before
 * building a layout and writes to it after building one.
 */
package com.belneno.android.ralberix.common
import androidx.compose.ui.text.a
import androidx.compose.ui.text.e
import androidx.compose.ui.text.d
import androidx.compose.ui.text.c
import androidx.compose.ui.text.b
import com.belneno.android.ralberix.viewmodel.launchRequest
import androidx.collection.j
import androidx.collection.f
import P.d
import P.j
import P.g
import P.h
import P.a

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.O0_2
import androidx.compose.ui.text.P0_2
import androidx.compose.ui.text.R0
import androidx.compose.ui.text.T0_2
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.ui.page.BooleanStateCallback
import com.belneno.android.ralberix.viewmodel.ErrorToastHandler
import com.belneno.android.ralberix.viewmodel.SubmitOrderUseCase
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import kotlin.math.ceil

// Kind 0 measures the text on one line and returns its width plus 20.
// Kind 1 starts the view model's request for the order when enabled.
class OrderTextMeasurer private constructor(
    private val kind: Int,
    private val owner: Any,
    private val source: Any,
    private val state: Any,
    private val enabled: Boolean,
) : () -> Any {

    /**
     * Here enabled becomes isMatchHeightConstraintsFirst, which feeds both the layout input and
     * the maxWidth choice.
     */
    constructor(owner: R0, source: androidx.compose.ui.text.g, state: T0_2, enabled: Boolean) :
        this(0, owner, source, state, enabled)

    /**
     * Here enabled gates whether invoke calls launchRequest at all.
     */
    constructor(enabled: Boolean, owner: OrderListViewModel2, source: Order, state: MutableState<*>) :
        this(1, owner, source, state, enabled)

    override fun invoke(): Any = when (kind) {
        0 -> {
            val owner = this.owner as R0
            val text = source as androidx.compose.ui.text.g
            val style = state as T0_2
            val isMatchHeightConstraintsFirst = enabled
            // These constraints sit in the layout input, and so in the cache key, and also bound
            // the width and the final size.
            val constraints = P.b_2.b(Int.MAX_VALUE, 0, 13)
            val placeholders = emptyList<Any>()
            val layoutDirection = owner.c
            val layoutInput = O0_2(
                text,
                style,
                placeholders,
                1,
                isMatchHeightConstraintsFirst,
                1,
                owner.b,
                layoutDirection,
                owner.a,
                constraints,
            )
            // Looks up a cached layout for the same input.
            var cachedResult: P0_2? = null
            // With owner.d null nothing is looked up or stored, so every call builds a new layout.
            val cache = owner.d
            if (cache != null) {
                val key = androidx.compose.ui.text.k_2(layoutInput)
                // With a v_2 in e the lookup goes by key; otherwise a single slot returns g_2 only
                // when f_3 equals the key.
                val lruCache = cache.e as androidx.collection.v_2?
                val candidate: P0_2? = if (lruCache != null) {
                    lruCache.f(key) as P0_2?
                } else if (cache.f_3 == key) {
                    cache.g_2 as P0_2?
                } else {
                    null
                }
                // A candidate is reused only when candidate.b.a.a() is false; otherwise a new
                // layout is built and stored under the same key.
                if (candidate != null && !candidate.b.a.a()) {
                    cachedResult = candidate
                }
            }
            // invoke returns the high 32 bits of result.c plus 20, e.g. 101 when they hold 81.
            val result: P0_2
            if (cachedResult != null) {
                val multiParagraph = cachedResult.b
                val width = ceil(multiParagraph.d).toInt()
                // Example: d = 80.2 and e = 19.5 give 81 in the high half and 20 in the low half.
                val size = (ceil(multiParagraph.e).toInt().toLong() and 0xffffffffL) or (width.toLong() shl 32)
                result = P0_2(layoutInput, multiParagraph, P.b_2.d(constraints, size))
            } else {
                val resolvedStyle = Q1.h_2.F(style, layoutDirection)
                val intrinsics = androidx.compose.ui.text.u_2(text, resolvedStyle, placeholders, owner.b, owner.a)
                val minWidth = P.a_2.j(constraints)
                // maxWidth stays Int.MAX_VALUE unless the flag is set and P.a_2.d(constraints) is
                // true; then P.a_2.h supplies it.
                val maxWidth = if (!isMatchHeightConstraintsFirst || !P.a_2.d(constraints)) {
                    Int.MAX_VALUE
                } else {
                    P.a_2.h(constraints)
                }
                // Differing bounds pass the ceiled intrinsics.c() to C.d_2.p with both bounds;
                // equal bounds use maxWidth directly.
                val width = if (minWidth != maxWidth) {
                    C.d_2.p(ceil(intrinsics.c()).toInt(), minWidth, maxWidth)
                } else {
                    maxWidth
                }
                val multiParagraph = androidx.compose.ui.text.r_2(
                    intrinsics,
                    Q1.f.r(0, width, 0, P.a_2.g(constraints)),
                    1,
                    1
                )
                result = P0_2(
                    layoutInput,
                    multiParagraph,
                    P.b_2.d(
                        constraints,
                        (ceil(multiParagraph.d).toInt().toLong() shl 32) or
                            (ceil(multiParagraph.e).toInt().toLong() and 0xffffffffL)
                    )
                )
                // Stores in the same shape as the lookup: j on the v_2, or overwriting the single
                // f_3 and g_2 slot, which drops the earlier entry.
                if (cache != null) {
                    val lruCache = cache.e as androidx.collection.v_2?
                    if (lruCache != null) {
                        lruCache.j(androidx.compose.ui.text.k_2(layoutInput), result)
                    } else {
                        cache.f_3 = androidx.compose.ui.text.k_2(layoutInput)
                        cache.g_2 = result
                    }
                }
            }
            (result.c shr 32).toInt() + 20
        }
        else -> {
            // When disabled nothing is launched and Unit is still returned; when enabled,
            // SubmitOrderUseCase gets the view model, the order id as a string and a
            // BooleanStateCallback around state.
            if (enabled) {
                val orderId = (source as Order).id.toString()
                val onStateChanged = BooleanStateCallback(state as MutableState<*>, 11)
                val viewModel = owner as OrderListViewModel2
                viewModel.launchRequest(
                    SubmitOrderUseCase(viewModel, orderId, onStateChanged, null),
                    ErrorToastHandler(18)
                )
            }
            Unit
        }
    }
}
