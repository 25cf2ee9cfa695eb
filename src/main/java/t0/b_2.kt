package t0

/** lifecycle-viewmodel's CreationExtras under its shrunk name. */
typealias b_2 = androidx.lifecycle.viewmodel.CreationExtras
