/*
 * Collects navigation options, where popUpTo copies inclusive and saveState from a PopUpToBuilder
 * block.
 */
package androidx.navigation

import options.OptionsBuilder

class NavOptionsBuilder {
    var popUpToId = -1
    var launchSingleTop = false
    var inclusive = false
    var saveState = false
    var restoreState = false
    val builder = OptionsBuilder(7).apply {
        firstId = -1
        secondId = -1
    }

    fun popUpTo(popUpToId: Int, popUpToBuilder: PopUpToBuilder.() -> Unit) {
        this.popUpToId = popUpToId
        this.inclusive = false
        // Resets inclusive first, then overwrites it from the block. launchSingleTop and
        // restoreState stay unchanged.
        PopUpToBuilder().apply(popUpToBuilder).also {
            inclusive = it.inclusive
            saveState = it.saveState
        }
    }
}
