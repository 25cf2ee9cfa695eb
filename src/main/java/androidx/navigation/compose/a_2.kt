/*
 * Exposes BackStackEntryIdViewModel's id and its weak reference to the saveable state holder under
 * short names; g can also replace that reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.navigation.compose

import androidx.compose.runtime.saveable.SaveableStateHolder
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * navigation-compose's BackStackEntryIdViewModel under its shrunk name: f = id (the key of the
 * entry's saveable state), g = saveableStateHolderRef.
 */
internal typealias a_2 = BackStackEntryIdViewModel

internal val BackStackEntryIdViewModel.f: UUID
    get() = id

/**
 * The holder is held weakly, so the reference that get returns may point to a holder that is
 * already gone.
 */
internal var BackStackEntryIdViewModel.g: WeakReference<SaveableStateHolder>
    get() = saveableStateHolderRef
    set(value) {
        saveableStateHolderRef = value
    }
