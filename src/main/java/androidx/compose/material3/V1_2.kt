/*
 * Exposes material3's internal LocalTypography as a static field, so reading a.current in a
 * composition yields the theme's Typography.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import androidx.compose.runtime.ProvidableCompositionLocal

/** Renamed TypographyKt: [a] is LocalTypography. */
object V1_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Typography> = LocalTypography
}
