/*
 * Binds a phone number to a shop platform. invoke sends the number and platform in a request map
 * to boundPhone and logs the result. It then has the view model show a toast through runOnMain, a
 * fixed text on success or the server message on failure, and finally runs the callback.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import android.util.Log
import android.widget.Toast
import com.belneno.android.ralberix.APP
import network.ApiResult

internal class BindPlatformPhone(
    private val viewModel: UserViewModel,
    private val callback: () -> Unit,
    private val phone: String,
    private val platform: String
) {
    suspend operator fun invoke() {
        val map = cn.jiguang.ab.r_2.c(Unit)
        map["phone"] = phone
        map["shopPlatformType"] = platform

        val api = viewModel.api
        val result: ApiResult<*> = api.boundPhone(map)
        Log.i("TAG", "boundPlatformPhone: result = $result")
        viewModel.runOnMain {
            handleBindResult(result)
        }
        // Runs once runOnMain returns, whatever the result.
        callback()
    }


    companion object {
    @JvmStatic
    fun handleBindResult(
        result: ApiResult<*>
    ): Any? = run {
        if (result.isSuccess()) {
            // The toast held in that slot is cancelled before the new one replaces it, so toasts
            // do not queue up.
            kotlin.collections.A_2.d?.cancel()
            kotlin.collections.A_2.d = Toast.makeText(
                APP.instance.appContext(),
                "绑定成功",
                Toast.LENGTH_SHORT
            )
            kotlin.collections.A_2.d?.show()
        } else {
            val msg = result.getMessage().toString()
            kotlin.collections.A_2.d?.cancel()
            kotlin.collections.A_2.d = Toast.makeText(APP.instance.appContext(), msg, Toast.LENGTH_SHORT)
            kotlin.collections.A_2.d?.show()
        }
    }
    }

}
