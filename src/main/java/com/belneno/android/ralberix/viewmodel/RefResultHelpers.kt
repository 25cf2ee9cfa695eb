/*
 * Stateless helpers that read a ref holder's element and pass it on: two refill the hall view
 * model's menu lists, and two hand the element to a callback and return whatever the callback
 * returns.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.HuoDMenu
import kotlin.jvm.internal.z_2

// Outlined helpers of the merged thunks DispatchFunction0 and ActionThunk: each hands a value held
// in a Ref.ObjectRef on.

/** The hall page's top menus and second-level menus, from the loaded list held in the ref. */
object MenuListLoadLambda {
    @Suppress("UNCHECKED_CAST")
    fun fillMenuList(ref: z_2, host: HallListViewModel) {
        // Cleared first so the list is replaced, not appended to; a null element leaves it empty.
        host.menuList.clear()
        (ref.element as List<HuoDMenu>?)?.let { host.menuList.addAll(it) }
    }

    @Suppress("UNCHECKED_CAST")
    fun fillSecondMenuList(ref: z_2, host: HallListViewModel) {
        host.secondMenuList.clear()
        (ref.element as List<HuoDMenu>?)?.let { host.secondMenuList.addAll(it) }
    }
}

/** Hands the ref's value to the callback (ActionThunk kind 0). */
object RefCallbackAction {
    fun onResult(callback: Function1<Any?, Any?>, ref: z_2): Any? = callback(ref.element)
}

/** Hands the ref's value to the callback (ActionThunk, other kinds). */
object RefResultAction {
    fun onResult(callback: Function1<Any?, Any?>, ref: z_2): Any? = callback(ref.element)
}
