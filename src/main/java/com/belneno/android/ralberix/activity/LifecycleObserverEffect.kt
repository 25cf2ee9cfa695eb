/*
 * Provides the body of a Compose DisposableEffect. It attaches a PermissionResumeObserver to the
 * owner's lifecycle, carrying the given permissions, context, shared state and a mode number. It
 * detaches the observer when the effect is disposed. Every branch performs the same add/remove
 * pair and differs only in the mode passed on.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

/**
 * mode selects the number forwarded to PermissionResumeObserver; state is shared with it, so
 * whatever it writes is visible to the composable that owns the state.
 */
class LifecycleObserverEffect(
    private val owner: LifecycleOwner,
    private val permissions: Array<String>,
    private val context: Context,
    private val state: MutableState<Any?>,
    private val mode: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Runs when the effect enters composition, and again after disposal whenever its keys change.
     * The returned onDispose result is mandatory and supplies the matching cleanup.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (mode) {
            0 -> {
                val observer = PermissionResumeObserver(permissions, context, state, 0)
                owner.lifecycle.addObserver(observer)
                // Removing the same observer instance on dispose keeps it from outliving the
                // effect. Without this, each re-run would stack another observer on the lifecycle.
                return scope.onDispose {
                    owner.lifecycle.removeObserver(observer)
                }
            }
            1 -> {
                val observer = PermissionResumeObserver(permissions, context, state, 1)
                owner.lifecycle.addObserver(observer)
                return scope.onDispose {
                    owner.lifecycle.removeObserver(observer)
                }
            }
            2 -> {
                val observer = PermissionResumeObserver(
                    permissions,
                    context,
                    state,
                    2
                )
                owner.lifecycle.addObserver(observer)
                return scope.onDispose {
                    owner.lifecycle.removeObserver(observer)
                }
            }
            3 -> {
                val observer = PermissionResumeObserver(
                    permissions,
                    context,
                    state,
                    3
                )
                owner.lifecycle.addObserver(observer)
                return scope.onDispose {
                    owner.lifecycle.removeObserver(observer)
                }
            }
            4 -> {
                val observer = PermissionResumeObserver(
                    permissions,
                    context,
                    state,
                    4
                )
                owner.lifecycle.addObserver(observer)
                return scope.onDispose {
                    owner.lifecycle.removeObserver(observer)
                }
            }
            else -> {
                val observer = PermissionResumeObserver(
                    permissions,
                    context,
                    state,
                    5
                )
                owner.lifecycle.addObserver(observer)
                return scope.onDispose {
                    owner.lifecycle.removeObserver(observer)
                }
            }
        }
    }
}
