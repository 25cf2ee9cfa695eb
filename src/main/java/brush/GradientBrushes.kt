package brush

/** Gradient brushes (see [brushes.GradientBrushes]). */
typealias GradientBrushes = brushes.GradientBrushes
