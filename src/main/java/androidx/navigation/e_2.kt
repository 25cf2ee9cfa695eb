/*
 * Builds the storeJson navigation argument by copying the type, the nullability and any default
 * value from a given NavArgument.
 */
package androidx.navigation

/**
 * Renamed NamedNavArgument constructor as the shrinker left it: the name is the argument of its
 * one route, "huodong/{storeJson}".
 */
fun e_2(argument: NavArgument): NamedNavArgument = navArgument("storeJson") {
    type = argument.type
    nullable = argument.isNullable
    if (argument.isDefaultValuePresent) defaultValue = argument.defaultValue
}
