package androidx.compose.ui

/** Renamed Modifier: [m_2] is the type, `m_2.b` its companion (the empty Modifier). */
typealias m_2 = Modifier

/** `m_2.b`: the static Modifier.Companion instance. */
val Modifier.Companion.b: Modifier
    get() = this

/** Modifier.then(other) (the renamed `j`). */
fun Modifier.j(other: Modifier): Modifier = then(other)
