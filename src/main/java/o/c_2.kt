package o

/** RoundedCornerShape under its compiled name. */
typealias c_2 = androidx.compose.foundation.shape.RoundedCornerShape
