package app.dispatch

/** The shrunk name of Compose's VisualTransformation (the text fields' visualTransformation slot). */
typealias SwitchFunction = androidx.compose.ui.text.input.VisualTransformation
