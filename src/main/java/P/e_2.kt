package P

import androidx.compose.ui.unit.Dp

/** Renamed Dp (ui-unit); its field `d` is the Dp's float value. */
typealias e_2 = Dp

/** Dp.value under the renamed field name. */
val Dp.d: Float get() = value
