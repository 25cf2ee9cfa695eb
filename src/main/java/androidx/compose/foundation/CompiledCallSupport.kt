/*
 * Rebuilds Compose value types from the primitive arguments that the static adapters in these
 * packages receive, and runs a composable lambda inside a composer the caller supplies. The
 * adapters unpack colors, text units and overflow codes here and then forward them to the real
 * APIs. Composable adapters route their bodies through runComposable.
 */
@file:JvmName("CompiledCallSupport")

package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Shared by the adapters of the renamed Compose names: unpack the values a compiled call passes
 * as primitives, and run a real composable with the caller's composer.
 */

/** Color passed as its packed long value. */
internal fun packedColor(value: Long): Color = Color(value.toULong())

/** TextUnit passed as its packed long: the unit type in the high word, the float bits below. */
internal fun packedTextUnit(packed: Long): TextUnit {
    // The low 32 bits hold the float's bit pattern. For example, 0x1_4180_0000 gives 16.0f, and
    // its type byte of 1 makes it 16.sp.
    val number = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    // Only bits 32 to 39 are checked for the unit. Any value there other than 1 or 2 returns
    // Unspecified and drops the number.
    return when (packed and 0xFF00000000L) {
        0x100000000L -> number.sp
        0x200000000L -> number.em
        else -> TextUnit.Unspecified
    }
}

/** TextOverflow passed as its int value (1 Clip, 2 Ellipsis, 3 Visible). */
internal fun intTextOverflow(value: Int): TextOverflow = when (value) {
    // Any value other than 2 or 3, including 1, 0 and out-of-range codes, falls through to Clip.
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/**
 * Runs [body] in the caller's composition. The lambda gets no $changed bits of its own: the
 * caller's bits describe the real composable's parameters, which the body compares itself.
 */
@Suppress("UNCHECKED_CAST")
internal fun runComposable(composer: Composer, body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit)(composer, 0)
}
