/*
 * Runs a suspending block in a coroutine from launch. Any Exception it throws is logged with this
 * view model's class name, then reported to the error callback on the main dispatcher.
 */
package com.belneno.android.ralberix.viewmodel

import util.LogUtil2
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun OrderViewModel.safeIO(
    io: suspend () -> Unit,
    error: (e: Exception) -> Unit
) =
    launch {
        try {
            io.invoke()
        } catch (e: Exception) {
            LogUtil2.warn(this@safeIO.javaClass.name)
            LogUtil2.error("withIO", e)
            withContext(Dispatchers.Main){
                // An unknown-host failure reaches the callback as a new exception with a fixed
                // message.
                if (e is UnknownHostException) {
                    error.invoke(UnknownHostException("网络请求异常"))
                } else {
                    error.invoke(e)
                }
                println("----error message:" + e.message)
            }
        }
    }
