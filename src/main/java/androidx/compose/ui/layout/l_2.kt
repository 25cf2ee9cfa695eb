/*
 * Gives the crop, fill-width and fill-bounds content scales both as static fields and as
 * extensions on ContentScale's companion.
 */
package androidx.compose.ui.layout

/** Renamed ContentScale.Companion: a Crop, b Fit, c FillWidth, d Inside, e None, f FillBounds. */
object l_2 {
    /**
     * Crop keeps the aspect ratio, fills the bounds and cuts off the overflow.
     */
    @JvmField val a: ContentScale = ContentScale.Crop
    @JvmField val c: ContentScale = ContentScale.FillWidth
    @JvmField val f: ContentScale = ContentScale.FillBounds
}

/** ContentScale.FillWidth, by its renamed field name on the real type. */
val ContentScale.Companion.c: ContentScale
    get() = FillWidth

/** ContentScale.FillBounds, by its renamed field name on the real type. */
val ContentScale.Companion.f: ContentScale
    get() = FillBounds
