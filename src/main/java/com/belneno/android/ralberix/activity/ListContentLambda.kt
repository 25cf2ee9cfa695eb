/*
 * Acts as a two-argument function whose behaviour is chosen by kind. Kinds 0 and 1 render the
 * stored string list through a composable and return Unit. Any other kind searches the given text
 * for the first occurrence of any stored string.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.ui.page.OrderPageComposeKt
import kotlin.jvm.functions.Function2

class ListContentLambda private constructor(
    private val items: List<String>,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    // The first argument is not read.
    constructor(ignored: Int, kind: Int, items: List<String>) : this(items, kind)

    /**
     * The single-list form defaults to kind 2, the search path.
     */
    constructor(items: List<String>) : this(items, 2)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p1 as Composer
                p2 as Int
                TutorialPagerSection.showTutorialPager(items, composer, androidx.compose.runtime.c_2.w(1))
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                p2 as Int
                OrderPageComposeKt.showRecognizedOrder(items, composer, androidx.compose.runtime.c_2.w(7))
                Unit
            }
            else -> {
                val input = p1 as CharSequence
                // A negative start is clamped to 0. The result pairs the match index with the
                // matched string's length, so items ["ab"] searched in "xxab" gives 2 to 2; no
                // match yields null.
                val startIndex = (p2 as Int).coerceAtLeast(0)
                input.findAnyOf(items, startIndex, false)?.let { match -> match.first to match.second.length }
            }
        }
    }
}
