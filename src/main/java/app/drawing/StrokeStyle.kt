package app.drawing

/** Compose's drawscope Stroke (a stroke draw style of a given width) under its shrunk name. */
typealias StrokeStyle = androidx.compose.ui.graphics.drawscope.Stroke
