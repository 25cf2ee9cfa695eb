package app.ui.local

import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/** Compose's LocalSoftwareKeyboardController under its shrunk name. */
val LocalAppController = LocalSoftwareKeyboardController
