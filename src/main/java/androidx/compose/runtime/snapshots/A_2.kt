package androidx.compose.runtime.snapshots

/** SnapshotStateMap (what mutableStateMapOf() creates) under its shrunk name. */
typealias A_2<K, V> = SnapshotStateMap<K, V>
