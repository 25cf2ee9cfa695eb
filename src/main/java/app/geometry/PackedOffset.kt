package app.geometry

/** Compose's Offset under the name MultiLambda reads it by (its packed x/y long, packedValue). */
typealias PackedOffset = androidx.compose.ui.geometry.Offset
