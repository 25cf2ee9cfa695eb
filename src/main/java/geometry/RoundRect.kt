package geometry

/**
 * A rounded rectangle: bounds, and each corner radius packed as a long (x radius float bits in
 * the high 32 bits, y radius in the low 32 bits), as the compiled geometry code handles it.
 */
data class RoundRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeftCornerRadius: Long,
    val topRightCornerRadius: Long,
    val bottomRightCornerRadius: Long,
    val bottomLeftCornerRadius: Long,
)
