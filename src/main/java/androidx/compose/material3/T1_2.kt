package androidx.compose.material3

/** Renamed Typography. */
typealias T1_2 = Typography
