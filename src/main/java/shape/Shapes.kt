/*
 * Provides shared Compose shapes: avatars and list images clip to the same CircleShape, and
 * rounded(r) gives four equal corners of r dp, so rounded(12f) yields 12 dp corners.
 */
package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Avatars are round. */
object AppShapes {
    @JvmField
    val avatarShape: Shape = CircleShape
}

/** Rounded-corner shapes of a radius in dp. */
object RoundedShapes {
    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}

/** The clip of list images: round. */
val ImageShape: Shape = CircleShape
