/*
 * Handles the withdrawal-detail response on the calling thread. A successful result with a
 * non-null list is wrapped and published through the view model's event state; anything else shows
 * the result message as a short toast.
 */
package com.belneno.android.ralberix.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.belneno.android.ralberix.entity.WithDrawOrderBean
import kotlin.collections.A_2
import network.ApiResult

/**
 * The withdrawal-detail answer handler (activity.DeferredAction kind 28, run on the main thread
 * after the request): a list puts the withdrawal order into the detail state the page shows
 * (eventState), as ShopDetailViewModel.getWithdrawOrderDetail does; a failure shows the message.
 */
object DetailLoader {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun load(result: ApiResult<*>, viewModel: ShopDetailViewModel) {
        val list = result.data as List<WithDrawOrderBean>?
        if (result.isSuccess && list != null) {
            (viewModel.eventState as kotlinx.coroutines.flow.MutableStateFlow<Any?>).value = WithDrawOrderWrapper(list)
        } else {
            // The toast still showing is replaced (the app's current toast is A_2.d).
            A_2.d?.cancel()
            // A null message still shows a toast, with empty text, rather than skipping it.
            val toast = Toast.makeText(AppContextHolder.getContext(), result.message ?: "", Toast.LENGTH_SHORT)
            A_2.d = toast
            toast?.show()
        }
    }
}
