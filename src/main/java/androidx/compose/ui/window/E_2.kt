package androidx.compose.ui.window

/** Renamed SecureFlagPolicy. */
typealias S_2 = SecureFlagPolicy

/**
 * Renamed DialogProperties constructor, reduced to (securePolicy, usePlatformDefaultWidth,
 * decorFitsSystemWindows); dismissOnBackPress and dismissOnClickOutside keep their defaults.
 */
fun E_2(securePolicy: SecureFlagPolicy, usePlatformDefaultWidth: Boolean, decorFitsSystemWindows: Boolean): DialogProperties =
    DialogProperties(true, true, securePolicy, usePlatformDefaultWidth, decorFitsSystemWindows)
