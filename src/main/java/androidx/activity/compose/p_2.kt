package androidx.activity.compose

/** Renamed ManagedActivityResultLauncher. */
typealias p_2<I, O> = ManagedActivityResultLauncher<I, O>

/** ActivityResultLauncher.launch(input), called by its shrunk name on a launcher of any input type. */
@Suppress("UNCHECKED_CAST")
fun ManagedActivityResultLauncher<*, *>.a(input: Any?) {
    (this as ManagedActivityResultLauncher<Any?, *>).launch(input)
}
