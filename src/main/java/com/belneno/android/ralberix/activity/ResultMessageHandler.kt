/*
 * Writes a pair of incoming values into two Compose states. Kinds 0 to 3 react only to result code
 * 601: they store the message and set the right state to true. Every other kind copies both
 * arguments as strings.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableState
import kotlin.Function2

class ResultMessageHandler(
    private val leftState: MutableState<String>,
    private val rightState: MutableState<Any?>,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0, 1, 2, 3 -> {
                // Only result code 601 stores the message and raises the flag.
                if ((p1 as Int) == 601) {
                    leftState.value = p2 as String
                    rightState.value = true
                }
            }
            // Kind 4 and all other kinds behave alike. Both arguments must be strings, or the cast
            // throws.
            4 -> {
                leftState.value = p1 as String
                rightState.value = p2 as String
            }
            else -> {
                leftState.value = p1 as String
                rightState.value = p2 as String
            }
        }
    }
}
