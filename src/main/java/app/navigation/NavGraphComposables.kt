/*
 * Registers a navigation destination whose content arrives as an untyped composable object,
 * adapting it to navigation-compose's composable builder.
 */
package app.navigation
import app.util.compiledForm

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * navigation-compose's NavGraphBuilder.composable as the compiled code calls it: the destination's
 * content is a compiled composable lambda (scope, back stack entry, composer, $changed).
 */
object NavGraphComposables {
    @JvmStatic
    fun composable(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<NamedNavArgument> = emptyList(),
        content: Any,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body = content.compiledForm<Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?>>()
        // On every composition of the route, the destination lambda passes its
        // AnimatedContentScope receiver, the back stack entry, the current composer and a zero
        // change mask to the body.
        builder.composable(route, arguments) { entry -> body(this, entry, currentComposer, 0) }
    }
}
