/*
 * Gives static access to PullToRefreshDefaults and forwards its Indicator composable for callers
 * that pass colors as packed longs, the threshold as a dp float and a default mask. The extension
 * is called on the defaults object, so every fallback value is read from that same receiver.
 */
package androidx.compose.material3.pulltorefresh

import androidx.compose.foundation.packedColor
import androidx.compose.foundation.runComposable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Renamed PullToRefreshDefaults holder: [a] is PullToRefreshDefaults. */
@OptIn(ExperimentalMaterial3Api::class)
object d_2 {
    @JvmField val a: PullToRefreshDefaults = PullToRefreshDefaults
}

/**
 * PullToRefreshDefaults.Indicator(state, isRefreshing, modifier, containerColor, color, threshold)
 * called by its shrunk name; packed colours, $default bits 2..5.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun PullToRefreshDefaults.a(state: PullToRefreshState, isRefreshing: Boolean, modifier: Modifier?,
                            containerColor: Long, color: Long, threshold: Float,
                            composer: Composer, changed: Int, default: Int) {
    // Masked arguments take containerColor, indicatorColor and PositionalThreshold from this
    // receiver; for example, default = 0x3C uses all three together with the plain Modifier.
    val defaults = this
    runComposable(composer) {
        defaults.Indicator(
            state, isRefreshing,
            if (default and 0x4 != 0) Modifier else modifier ?: Modifier,
            if (default and 0x8 != 0) defaults.containerColor else packedColor(containerColor),
            if (default and 0x10 != 0) defaults.indicatorColor else packedColor(color),
            if (default and 0x20 != 0) defaults.PositionalThreshold else Dp(threshold)
        )
    }
}
