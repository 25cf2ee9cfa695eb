/*
 * Reacts to the lifecycle events of the owner it is added to, choosing the reaction by kind. Kinds
 * not listed ignore all events.
 */
@file:Suppress("UNCHECKED_CAST")

package app.observers

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.callbacks.ResultLauncherCallback

/**
 * The lifecycle observer MultiLambda's disposable effects add to a LifecycleOwner (and remove on
 * dispose); [kind] picks the body (the compiled bodies did not survive).
 *  - 2 ([target] a MutableState): keeps the latest lifecycle event in the state.
 *  - 3 ([target] the profit list view model): reloads the list from its first page on resume, as
 *    ResultLauncherCallback kind 27 does.
 */
class StateLifecycleObserver(@JvmField val target: Any?, @JvmField val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            // Every event is stored, so the state always holds the latest one, ON_DESTROY
            // included.
            2 -> (target as MutableState<Any?>).value = event
            // Only ON_RESUME reloads. A lifecycle replays events up to its current state when an
            // observer is added, so adding this observer to a resumed owner reloads at once.
            3 -> if (event == Lifecycle.Event.ON_RESUME) ResultLauncherCallback(target, 27).invoke()
            else -> Unit
        }
    }
}
