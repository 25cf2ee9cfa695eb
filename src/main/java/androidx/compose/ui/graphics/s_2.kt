/*
 * Converts between Color and its packed long form. Kotlin callers use the extensions on Color and
 * its companion. Java callers use the top-level statics of this facade. Every conversion keeps the
 * bits as they are, moving them between ULong and Long, so a negative long is still a valid
 * colour.
 */
@file:JvmName("s_2")

package androidx.compose.ui.graphics

/**
 * Renamed Color (a value class, passed packed as its long value). Kotlin callers: `s_2` is the
 * type, `s_2(long)` boxes a packed value, `x.a` is the packed value, `s_2.b`... the kept named
 * colours (as packed longs), `s_2.c(alpha, color)` is copy(alpha = ...). Java callers read the
 * same members as statics of this facade.
 */
typealias s_2 = Color

/** `s_2(long)`: Color.box-impl of a packed value. */
fun s_2(value: Long): Color = Color(value.toULong())

/** `color.a`: the packed value (Color.unbox-impl). */
val Color.a: Long
    get() = value.toLong()

/** Black. */
val Color.Companion.b: Long
    get() = Black.value.toLong()

/** Gray, the one grey kept between Black and White. */
val Color.Companion.c: Long
    get() = Gray.value.toLong()

/** White. */
val Color.Companion.d: Long
    get() = White.value.toLong()

/** Red, the first colour kept after White. */
val Color.Companion.e: Long
    get() = Red.value.toLong()

/** Transparent. */
val Color.Companion.g: Long
    get() = Transparent.value.toLong()

/** Color.copy(alpha = ...) of a packed colour (the other channels are kept). */
fun Color.Companion.c(alpha: Float, color: Long): Long = copyAlpha(alpha, color)

// Java callers: the same members as statics of the facade class s_2.
@JvmField val b: Long = Color.Black.value.toLong()
/**
 * Java's static for white, matching Color.Companion.d.
 */
@JvmField val d: Long = Color.White.value.toLong()

/**
 * Returns a new packed colour with the same red, green, blue and colour space and the given alpha.
 * For example, black with alpha 0.5 becomes half-transparent black.
 */
fun c(alpha: Float, color: Long): Long = copyAlpha(alpha, color)

/**
 * Unpacks, copies with the new alpha and repacks, so both c functions share one path.
 */
private fun copyAlpha(alpha: Float, color: Long): Long =
    Color(color.toULong()).copy(alpha = alpha).value.toLong()
