/*
 * Gives callers a small holder whose b field is the activity's saved-state registry.
 */
package androidx.activity

import androidx.savedstate.SavedStateRegistry

/**
 * ComponentActivity's saved-state registry controller field under its compiled name. The real field
 * is private; what the callers use of the controller is `b`, its registry, which the activity serves
 * publicly, so this reference carries that registry.
 */
class SavedStateRegistryControllerRef_2(@JvmField val b: SavedStateRegistry)

/**
 * Each read creates a new holder, so two reads are never the same object.
 */
val ComponentActivity.g_2: SavedStateRegistryControllerRef_2
    get() = SavedStateRegistryControllerRef_2(savedStateRegistry)
