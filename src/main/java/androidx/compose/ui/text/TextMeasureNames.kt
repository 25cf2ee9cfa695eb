@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// The names of TextMeasurer.measure's inlined body (common/OrderTextMeasurer.kt) under their
// compiled names, onto the real ui-text API.

/** Renamed TextMeasurer. */
typealias R0 = TextMeasurer

/** Renamed TextLayoutInput. */
typealias O0_2 = TextLayoutInput

/**
 * TextLayoutInput(text, style, placeholders, maxLines, softWrap, overflow, density, layoutDirection,
 * fontFamilyResolver, constraints) with the packed TextOverflow int and Constraints long.
 */
fun O0_2(
    text: AnnotatedString, style: TextStyle, placeholders: List<*>, maxLines: Int, softWrap: Boolean,
    overflow: Int, density: Density, layoutDirection: LayoutDirection,
    fontFamilyResolver: FontFamily.Resolver, constraints: Long,
): TextLayoutInput = TextLayoutInput(
    text, style, placeholders as List<AnnotatedString.Range<Placeholder>>, maxLines, softWrap,
    TextOverflow(overflow), density, layoutDirection, fontFamilyResolver, Constraints(constraints)
)

/** CacheTextLayoutInput(input): the layout cache's key for an input (the callers only hold it as a key). */
fun k_2(input: TextLayoutInput): Any = CacheTextLayoutInput(input)

/** MultiParagraphIntrinsics(text, style, placeholders, density, fontFamilyResolver). */
fun u_2(
    text: AnnotatedString, style: TextStyle, placeholders: List<*>, density: Density,
    fontFamilyResolver: FontFamily.Resolver,
): MultiParagraphIntrinsics = MultiParagraphIntrinsics(
    text, style, placeholders as List<AnnotatedString.Range<Placeholder>>, density, fontFamilyResolver
)

/** MultiParagraph(intrinsics, constraints, maxLines, overflow): ellipsis when overflow is Ellipsis. */
fun r_2(intrinsics: MultiParagraphIntrinsics, constraints: Long, maxLines: Int, overflow: Int): MultiParagraph =
    MultiParagraph(intrinsics, Constraints(constraints), maxLines, TextOverflow(overflow) == TextOverflow.Ellipsis)

/** TextLayoutResult.multiParagraph under its compiled name. */
val TextLayoutResult.b: MultiParagraph
    get() = multiParagraph

/** TextLayoutResult.size as its packed long (width in the high 32 bits, height in the low). */
val TextLayoutResult.c: Long
    get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)

/** MultiParagraph.intrinsics under its compiled name. */
val MultiParagraph.a: MultiParagraphIntrinsics
    get() = intrinsics

/** MultiParagraph.width under its compiled name. */
val MultiParagraph.d: Float
    get() = width

/** MultiParagraph.height under its compiled name. */
val MultiParagraph.e: Float
    get() = height

/** MultiParagraphIntrinsics.hasStaleResolvedFonts under its compiled name. */
fun MultiParagraphIntrinsics.a(): Boolean = hasStaleResolvedFonts

/** MultiParagraphIntrinsics.maxIntrinsicWidth under its compiled name. */
fun MultiParagraphIntrinsics.c(): Float = maxIntrinsicWidth
