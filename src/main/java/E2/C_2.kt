package E2

/** The shrunk name of Compose's VisualTransformation (the input field's transformation argument). */
typealias C_2 = androidx.compose.ui.text.input.VisualTransformation
