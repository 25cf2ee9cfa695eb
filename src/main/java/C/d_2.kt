/*
 * Builds the measure policy for an inline ConstraintLayout, and clamps integers. E runs a small
 * composable body in the caller's composer that remembers a constraint set for the scope. Once per
 * optimization level, it also remembers a policy that measures through the Measurer and a callback
 * that flips a Boolean state. The policy reads that state while measuring. So flipping it from the
 * callback invalidates the measurement, and the layout is measured again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package C

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.MeasurePolicy
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.Measurer

/** A merged holder under its compiled name: `p` is Int.coerceIn, `E` is constraintlayout-compose's rememberConstraintLayoutMeasurePolicy. */
object d_2 {
    /**
     * Throws IllegalArgumentException when minimumValue exceeds maximumValue. p(15, 0, 10) gives
     * 10, and p(-3, 0, 10) gives 0.
     */
    @JvmStatic
    fun p(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)

    /**
     * rememberConstraintLayoutMeasurePolicy(optimizationLevel = Optimizer.OPTIMIZATION_STANDARD, scope,
     * remeasureRequesterState, measurer): the inline ConstraintLayout's measure policy and its
     * helpers-changed callback.
     */
    @JvmStatic
    fun E(
        scope: ConstraintLayoutScope,
        remeasureRequesterState: MutableState<*>,
        measurer: DesignInfoProvider,
        composer: Composer
    ): Pair<MeasurePolicy, () -> Unit> {
        // Callers hold the Measurer as its public interface (O_2).
        val measurer = measurer as Measurer
        // The state must really hold a Boolean, since the callback negates it and the policy reads
        // it.
        @Suppress("UNCHECKED_CAST")
        val requester = remeasureRequesterState as MutableState<Boolean>
        // Written as a composable lambda so remember can be used. It runs in the composer passed
        // in, not in a new composition.
        val body: @Composable () -> Pair<MeasurePolicy, () -> Unit> = {
            val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
            remember(OPTIMIZATION_STANDARD) {
                // performMeasure returns the layout's own size. The children are placed afterwards
                // by performLayout inside the placement block.
                val measurePolicy = MeasurePolicy { measurables, constraints ->
                    val layoutSize = measurer.performMeasure(
                        constraints, layoutDirection, constraintSet, measurables, OPTIMIZATION_STANDARD
                    )
                    // Reading the flag makes a helpers change remeasure the layout.
                    requester.value
                    layout(layoutSize.width, layoutSize.height) {
                        with(measurer) { performLayout(measurables) }
                    }
                }
                // Toggling, rather than setting true, means every call changes the value, so each
                // helpers change forces another measure.
                val onHelpersChanged = {
                    requester.value = !requester.value
                    constraintSet.knownDirty = true
                }
                // Remembered as a pair, so the same policy and callback instances survive
                // recompositions until the level changes.
                measurePolicy to onHelpersChanged
            }
        }
        // The composable lambda is called as a plain function of the composer and a changed flag
        // of 0.
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> Pair<MeasurePolicy, () -> Unit>)(composer, 0)
    }

    /** androidx.constraintlayout.core.widgets.Optimizer.OPTIMIZATION_STANDARD, the ConstraintLayout default. */
    private const val OPTIMIZATION_STANDARD = 257
}
