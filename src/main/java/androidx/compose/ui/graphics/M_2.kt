package androidx.compose.ui.graphics

/** Renamed SolidColor constructor, the colour passed as its packed long. */
fun M_2(value: Long): SolidColor = SolidColor(Color(value.toULong()))
