/*
 * Builds Compose clip and background shapes from a single radius. Every single-radius overload, in
 * CornerHelper and in the smaller CornerShapes, Shapes and ShapeFactory objects, wraps that radius
 * in a RoundedCornerShape with four equal corners, converting an Int or Float to dp first, so
 * rounded(8) and create(8) give the same 8 dp shape. CornerHelper also delegates Shape to
 * CircleShape, so passing the object itself as a shape draws a circle, as its named circle fields
 * do. configTP instead uses RoundedCornerShape's Int percent constructor: 50 percent of the
 * shorter side, so a 120 by 40 dp box gets 20 dp corners.
 */
package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's shapes: rounded corners of a radius in dp, and itself the round shape (a circle)
 * where a caller passes it as a shape.
 */
object CornerHelper : Shape by CircleShape {
    /**
     * JvmStatic lets Java write CornerHelper.rounded(8) without going through INSTANCE; this Int
     * is a length in dp, not the percent that RoundedCornerShape's own Int constructor takes.
     */
    @JvmStatic
    fun rounded(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)

    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    /**
     * A Dp is passed through unchanged, so rounded(8.dp) and rounded(8) build equal shapes.
     */
    @JvmStatic
    fun rounded(radius: Dp): RoundedCornerShape = RoundedCornerShape(radius)

    @JvmStatic
    fun roundedCorner(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)

    @JvmStatic
    fun roundedCorner(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    @JvmStatic
    fun roundedCorners(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    @JvmStatic
    fun roundedCorners(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)

    /** Corners in dp: top start, top end, bottom end, bottom start. */
    @JvmStatic
    fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)

    @JvmStatic
    fun configCorner(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)

    @JvmStatic
    fun create(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)

    /** Fully rounded ends (a pill). */
    @JvmField
    val configTP: RoundedCornerShape = RoundedCornerShape(50)

    /**
     * JvmField exposes these as plain static fields for Java; circle, roundShape, round and
     * avatarShape all hold the same CircleShape object.
     */
    @JvmField
    val circle: Shape = CircleShape

    @JvmField
    val roundShape: Shape = CircleShape

    @JvmField
    val round: Shape = CircleShape

    @JvmField
    val avatarShape: Shape = CircleShape
}

/** The app's rounded-corner shapes (see [CornerHelper]). */
object CornerShapes {
    @JvmStatic
    fun rounded(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)

    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    @JvmStatic
    fun create(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)
}

/** The app's rounded-corner shapes (see [CornerHelper]). */
object Shapes {
    @JvmStatic
    fun roundedCorner(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    @JvmStatic
    fun rounded(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)
}

/** The app's rounded-corner shapes (see [CornerHelper]). */
object ShapeFactory {
    @JvmStatic
    fun roundedCorners(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)
}

/** The app's shapes: round is a circle. */
object CommonShapes {
    @JvmField
    val round: Shape = CircleShape
}

/** Rounded corners of radius dp. */
fun corner(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
