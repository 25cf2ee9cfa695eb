/*
 * Builds a Measurer from the system display's density and font scale, and hands it back typed as
 * DesignInfoProvider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.constraintlayout.compose

import android.content.res.Resources
import androidx.compose.ui.unit.Density

/**
 * Renamed Measurer, which is internal in constraintlayout-compose: callers hold it as its public
 * interface DesignInfoProvider. The no-argument constructor is the 1.0 form; 1.1.1 takes the
 * Density, read here from the display metrics the composition's density comes from.
 */
typealias O_2 = DesignInfoProvider

fun O_2(): DesignInfoProvider {
    // System resources give the device display metrics and configuration, not those of any
    // particular context or window.
    val resources = Resources.getSystem()
    return Measurer(Density(resources.displayMetrics.density, resources.configuration.fontScale))
}
