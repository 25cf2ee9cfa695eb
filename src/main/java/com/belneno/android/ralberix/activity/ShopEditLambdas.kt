package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.entity.ShopInfo

/**
 * The confirm click of the shop edit dialog (ComposeLambda tag 3; a shrinker-merged lambda,
 * kind 12): hands the two edited values to the caller's [onConfirm].
 */
class ShopEditLambdas(
    @JvmField val onConfirm: Function2<*, *, *>,
    @JvmField val shopInfo: ShopInfo?,
    @JvmField val state: MutableState<*>,
    @JvmField val otherState: MutableState<*>,
    @JvmField val kind: Int,
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onConfirm as (Any?, Any?) -> Any?).invoke(state.value, otherState.value)
    }
}
