/*
 * Three names for the same brushes.GradientBrushes; each of them reaches identical members.
 */
package gradient

/** Gradient brushes (see [brushes.GradientBrushes]). */
typealias GradientBrushes = brushes.GradientBrushes
typealias GradientKit = brushes.GradientBrushes
typealias Gradients = brushes.GradientBrushes
