package androidx.compose.ui.layout

/**
 * Placeable.PlacementScope.place$default(scope, placeable, x, y) (the static `PlacementScope.g` of the
 * compiled calls; zIndex left at its default, 0), called on the scope.
 */
fun Placeable.PlacementScope.g(placeable: Placeable, x: Int, y: Int) = placeable.place(x, y)
