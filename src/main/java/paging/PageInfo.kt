/*
 * Packs a Constraints into its long form for Java code and rebuilds it from that long to read the
 * max height.
 */
package paging

import androidx.compose.ui.unit.Constraints

/**
 * The layout Constraints as the compiled Java content (SubcomposeListContent) holds them: [value]
 * is the packed long, [height] reads the max height out of it.
 */
class PageInfo(val constraints: Constraints) {
    @JvmField
    val value: Long = packed(constraints)

    /**
     * height(PageInfo(c).value) equals c.maxHeight; an unbounded height comes back as
     * Constraints.Infinity.
     */
    companion object {
        // Constraints.value is internal to Compose, so the suppression is needed to read it.
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        private fun packed(constraints: Constraints): Long = constraints.value

        /** Constraints.maxHeight of the packed value. */
        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        fun height(value: Long): Int = Constraints(value).maxHeight
    }
}
