package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.callbacks.DispatchLambda

/**
 * The slide offset of the full-screen image dialog (AnimatedCloseContent): the merged
 * app.callbacks.DispatchLambda with kind 14 (x 0, y the animated value truncated), typed as the
 * Density.() -> IntOffset that Modifier.offset takes.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun AnimatableOffset(animatable: Animatable<Float, AnimationVector1D>, kind: Int): Density.() -> IntOffset =
    DispatchLambda(animatable, kind) as Density.() -> IntOffset
