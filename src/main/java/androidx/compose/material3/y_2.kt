/*
 * Lets callers build a ColorScheme from 36 packed longs and read its colors back as packed longs
 * through short extension properties. Construction converts each long with packedColor in the
 * order the ColorScheme constructor lists its colors, so a swapped argument lands silently in the
 * wrong color role. Reading goes through a private helper that returns the color's raw bits as a
 * Long. Upper-case properties carry explicit getter names so that their JVM getters stay distinct
 * from those of the lower-case ones.
 */
package androidx.compose.material3

import androidx.compose.foundation.packedColor

/** Renamed ColorScheme; its colours are read by their shrunk field names as packed longs. */
typealias y_2 = ColorScheme

/** ColorScheme(36 packed colours) in declaration order. */
fun y_2(
    primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
    secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
    tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
    background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long,
    onSurfaceVariant: Long, surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long,
    error: Long, onError: Long, errorContainer: Long, onErrorContainer: Long, outline: Long,
    outlineVariant: Long, scrim: Long, surfaceBright: Long, surfaceContainer: Long,
    surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long,
    surfaceContainerLowest: Long, surfaceDim: Long
): ColorScheme = ColorScheme(
    packedColor(primary), packedColor(onPrimary), packedColor(primaryContainer), packedColor(onPrimaryContainer),
    packedColor(inversePrimary), packedColor(secondary), packedColor(onSecondary), packedColor(secondaryContainer),
    packedColor(onSecondaryContainer), packedColor(tertiary), packedColor(onTertiary), packedColor(tertiaryContainer),
    packedColor(onTertiaryContainer), packedColor(background), packedColor(onBackground), packedColor(surface),
    packedColor(onSurface), packedColor(surfaceVariant), packedColor(onSurfaceVariant), packedColor(surfaceTint),
    packedColor(inverseSurface), packedColor(inverseOnSurface), packedColor(error), packedColor(onError),
    packedColor(errorContainer), packedColor(onErrorContainer), packedColor(outline), packedColor(outlineVariant),
    packedColor(scrim), packedColor(surfaceBright), packedColor(surfaceContainer), packedColor(surfaceContainerHigh),
    packedColor(surfaceContainerHighest), packedColor(surfaceContainerLow), packedColor(surfaceContainerLowest),
    packedColor(surfaceDim)
)

/**
 * Color.value is a ULong, and toLong keeps all 64 bits unchanged, so a color whose top bit is set
 * comes back as a negative Long with the same bit pattern.
 */
private fun androidx.compose.ui.graphics.Color.packed(): Long = value.toLong()

/**
 * Each getter reads its color from the receiver on every call and repacks it; nothing is cached,
 * so the result always reflects the scheme instance it is called on.
 */
val ColorScheme.c: Long get() = primaryContainer.packed()
val ColorScheme.d: Long get() = onPrimaryContainer.packed()
val ColorScheme.e: Long get() = inversePrimary.packed()
val ColorScheme.h: Long get() = secondaryContainer.packed()
val ColorScheme.i: Long get() = onSecondaryContainer.packed()
val ColorScheme.j: Long get() = tertiary.packed()
val ColorScheme.k: Long get() = onTertiary.packed()
val ColorScheme.l: Long get() = tertiaryContainer.packed()
val ColorScheme.m: Long get() = onTertiaryContainer.packed()
val ColorScheme.n: Long get() = background.packed()
val ColorScheme.o: Long get() = onBackground.packed()
val ColorScheme.r: Long get() = surfaceVariant.packed()
val ColorScheme.s: Long get() = onSurfaceVariant.packed()
val ColorScheme.t: Long get() = surfaceTint.packed()
val ColorScheme.u: Long get() = inverseSurface.packed()
val ColorScheme.v: Long get() = inverseOnSurface.packed()
val ColorScheme.x: Long get() = onError.packed()
val ColorScheme.y: Long get() = errorContainer.packed()
val ColorScheme.z: Long get() = onErrorContainer.packed()
/**
 * Without the explicit name, this getter and a lower-case property of the same letter would both
 * compile to the same static getter in this file's class.
 */
@get:JvmName("getUpperA")
val ColorScheme.A: Long get() = outline.packed()
@get:JvmName("getUpperB")
val ColorScheme.B: Long get() = outlineVariant.packed()
/**
 * C_3 needs no explicit name because its default getter, getC_3, is already unique.
 */
val ColorScheme.C_3: Long get() = scrim.packed()
/**
 * Here the clash is concrete: D and d above would otherwise both produce getD(ColorScheme).
 */
@get:JvmName("getUpperD")
val ColorScheme.D: Long get() = surfaceBright.packed()
@get:JvmName("getUpperE")
val ColorScheme.E: Long get() = surfaceContainer.packed()
@get:JvmName("getUpperF")
val ColorScheme.F: Long get() = surfaceContainerHigh.packed()
@get:JvmName("getUpperG")
val ColorScheme.G: Long get() = surfaceContainerHighest.packed()
@get:JvmName("getUpperH")
val ColorScheme.H: Long get() = surfaceContainerLow.packed()
@get:JvmName("getUpperI")
val ColorScheme.I: Long get() = surfaceContainerLowest.packed()
@get:JvmName("getUpperJ")
val ColorScheme.J: Long get() = surfaceDim.packed()
