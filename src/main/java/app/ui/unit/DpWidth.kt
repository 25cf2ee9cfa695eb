package app.ui.unit

/** Compose's Dp under its shrunk name. */
typealias DpWidth = androidx.compose.ui.unit.Dp
