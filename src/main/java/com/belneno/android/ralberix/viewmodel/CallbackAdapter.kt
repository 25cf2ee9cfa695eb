/*
 * Routes an exception, collection element, map entry, group index or scroll delta to one of
 * fourteen behaviours picked by kind, casting target to whatever type that behaviour needs. Kinds
 * 0 to 9 take an Exception and report a failure: they print the stack trace, show a toast, set a
 * state flow's loadState to ERROR, or call a reset callback held in target. Kinds 10 to 12 build
 * collection or map text and look up a match group, and any other kind clamps a scroll delta. A
 * kind paired with the wrong target or value fails with ClassCastException at the cast.
 */
package com.belneno.android.ralberix.viewmodel

import android.widget.Toast
import com.belneno.android.ralberix.ResetFlagAction
import com.belneno.android.ralberix.UiEventHandler
import com.belneno.android.ralberix.activity.DispatchLambda3
import com.belneno.android.ralberix.activity.ToggleStateReset
import com.belneno.android.ralberix.ui.page.UiCallback
import kotlin.collections.A_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pager.PagerPageCountProvider
import state.LoadState
import util.AppGlobals

// Shared callback; kind selects which of the bundled behaviours runs.
class CallbackAdapter(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Kinds 0 to 9 return Unit, kinds 10 to 12 return the text or group, and the else branch
     * returns the consumed delta as a Float.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> { val e = value as Exception; (target as UiCallback).invoke(e.message ?: "操作失败"); Unit }
        1 -> { val e = value as Exception; e.printStackTrace(); (target as PagerPageCountProvider).invoke(); Unit }
        // The exception is cast only to check its type. Setting hasMore to false together with
        // ERROR leaves the list marked as having nothing further to load.
        2 -> { value as Exception; val h = target as MutableStateFlow<PullUpListState>; h.update { it.copy(loadState = LoadState.ERROR, hasMore = false) }; Unit }
        3 -> { val e = value as Exception; e.printStackTrace(); (target as UiEventHandler).invoke(null); Unit }
        4 -> { val e = value as Exception; (target as ListViewModel).toast(e.message ?: ""); Unit }
        5 -> { val e = value as Exception; e.printStackTrace(); (target as DispatchLambda3).invoke(500); Unit }
        // Refreshing is cleared before the coupon list state is set to ERROR.
        6 -> { val e = value as Exception; e.printStackTrace(); val h = target as CouponViewModel; h.emitRefreshing(false); h.mutableCoupons.update { it.copy(loadState = LoadState.ERROR, hasMore = false) }; Unit }
        7 -> {
            value as Exception
            // The toast held in A_2.d is cancelled before the new one is stored there and shown,
            // so a repeated failure replaces the visible toast instead of queueing behind it.
            A_2.d?.cancel()
            val toast = Toast.makeText(AppGlobals.appContext(), "操作失败", Toast.LENGTH_SHORT)
            A_2.d = toast
            toast?.show()
            (target as ToggleStateReset).invoke()
            Unit
        }
        8 -> {
            value as Exception
            A_2.d?.cancel()
            val toast = Toast.makeText(AppGlobals.appContext(), "领取失败", Toast.LENGTH_SHORT)
            A_2.d = toast
            toast?.show()
            (target as ResetFlagAction).invoke()
            Unit
        }
        9 -> { value as Exception; val h = target as ShopDetailViewModel; h.uiState.value = h.currentUiState().copy(loadState = LoadState.ERROR); Unit }
        // The identity check lets a collection that contains itself print a placeholder instead of
        // recursing into its own toString.
        10 -> (if (value === (target as AbstractCollection<*>)) "(this Collection)" else value.toString())
        // The same self-reference guard is applied separately to the key and the value.
        11 -> { val o = value as Map.Entry<*, *>; val c = target as AbstractMap<*, *>; val k = o.key; val kt = if (k === c) "(this Map)" else k.toString(); val vt = o.value; kt + "=" + (if (vt === c) "(this Map)" else vt.toString()) }
        12 -> { val g = value as Int; (target as MatchGroupCollection)[g] }
        else -> {
            // The current value h.a.c() minus dy is clamped to 0..h.c.c(). For example, with
            // current 30 and bound 100, dy 50 gives limited 0 and consumed 30, while dy −90 gives
            // limited 100 and consumed −70.
            val dy = value as Float
            val h = target as org.jaaksi.coordinatorlayout.f
            val limited = (h.a.c() - dy).coerceIn(0f, h.c.c())
            val consumed = h.a.c() - limited
            h.a.i(limited)
            // h.b becomes true only when the clamped value sits exactly at the upper bound.
            h.b.value = limited == h.c.c()
            consumed
        }
    }
}
