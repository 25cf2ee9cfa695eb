package androidx.savedstate

/** SavedStateRegistry.registerSavedStateProvider under its compiled name. */
fun SavedStateRegistry.c(key: String, provider: SavedStateRegistry.SavedStateProvider) =
    registerSavedStateProvider(key, provider)
