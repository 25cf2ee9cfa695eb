/*
 * Fetches one commodity's coupon detail and hands the reply to onCouponDetailResult inside the
 * view model's withApi block. On success only a non-null route reaches onSuccess, so a successful
 * reply with no data or route does nothing. A failed reply shows a fixed short toast in place of
 * the one held in A_2.d.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import android.widget.Toast
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.entity.CouponDetail
import kotlin.collections.A_2
import network.ApiResult

class CouponDetailAction(
    private val viewModel: CouponViewModel,
    private val commodityId: String,
    private val onSuccess: (CouponDetail.Route) -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        val ret = viewModel.api.couponDetail(commodityId)
        Log.i(viewModel.logTag, "couponDetail: ret = $ret")
        with(viewModel) {
            withApi { onCouponDetailResult(ret, onSuccess) }
        }

    }

    companion object {
        @JvmStatic
        fun onCouponDetailResult(
            ret: ApiResult<CouponDetail>,
            onSuccess: (CouponDetail.Route) -> Unit
        ): Any? = run {
            if (ret.isSuccess) {
                ret.data?.route?.let(onSuccess)
            } else {
                onCouponDetailFailed()
            }
        }

        private fun onCouponDetailFailed() {
            // Cancelling before storing the new toast means only the newest message stays on
            // screen.
            A_2.d?.cancel()
            A_2.d = Toast.makeText(
                APP.context,
                "获取详情失败",
                Toast.LENGTH_SHORT
            ).also {
                it?.show()
            }
        }
    }
}
