/*
 * Returns as a Boolean lambda whether two values read from the coordinator state held in state are
 * equal. Callers use it where a derived-state read is wanted.
 */
package com.belneno.android.ralberix.ui.page

import org.jaaksi.coordinatorlayout.f as CoordinatorState

/**
 * Merged derived-state lambda of PageComposable2 (kind 3): whether the coordinator's header is
 * collapsed, i.e. its offset equals how far it can collapse (as PageContentScreen derives it).
 */
class PageComposable2Helper(@JvmField val kind: Int, @JvmField val state: Any?) : () -> Boolean {
    override fun invoke(): Boolean {
        // The state must be that coordinator type, because any other value fails the cast.
        val coordinatorState = state as CoordinatorState
        return coordinatorState.a.c() == coordinatorState.c.c()
    }
}
