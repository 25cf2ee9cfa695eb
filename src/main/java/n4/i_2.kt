package n4

/** kotlin.Pair under its shrunk name. */
typealias i_2<A, B> = kotlin.Pair<A, B>
