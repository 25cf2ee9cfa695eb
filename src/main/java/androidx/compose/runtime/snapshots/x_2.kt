package androidx.compose.runtime.snapshots

/** SnapshotStateList (what mutableStateListOf() creates) under its shrunk name. */
typealias x_2<T> = SnapshotStateList<T>
