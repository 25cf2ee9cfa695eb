/*
 * Handles a tap on one of two payment choices. The choice depends on kind. For kinds 0 and 1,
 * while no PayInfo exists, it selects WeChat or Ali and clears the other. Once a PayInfo exists
 * with a different trade type, it shows a toast instead. Any other kind reads the state as
 * StoresState and decides from its platform list.
 */
package com.belneno.android.ralberix.activity

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.util.AppContextHolder
import com.belneno.android.ralberix.entity.PayInfo
import com.belneno.android.ralberix.viewmodel.StoresState
import kotlin.collections.ToastHolder

class PaySwitchAction(
    private val payInfoState: State<Any?>,
    private val wechatSelected: MutableState<Boolean>,
    private val aliSelected: MutableState<Boolean>,
    private val kind:Int):()->Unit {

    override fun invoke() {
        when(kind){
            0 -> {
                if(payInfoState.value == null){
                    wechatSelected.value = true
                    aliSelected.value = false
                }else if((payInfoState.value as PayInfo?)?.tripartiteTradeType != "WECHAT_PAY"){
                    // Cancelling the shared toast first stops repeated taps from stacking
                    // messages.
                    ToastHolder.toast?.cancel()
                    ToastHolder.toast = Toast.makeText(AppContextHolder.getContext(), "已生成支付订单，无法切换支付方式", Toast.LENGTH_SHORT)
                    ToastHolder.toast?.show()
                }
            }
            1 -> {
                if(payInfoState.value == null){
                    wechatSelected.value = false
                    aliSelected.value = true
                }else if((payInfoState.value as PayInfo?)?.tripartiteTradeType != "ALI_PAY"){
                    ToastHolder.toast?.cancel()
                    ToastHolder.toast = Toast.makeText(AppContextHolder.getContext(), "已生成支付订单，无法切换支付方式", Toast.LENGTH_SHORT)
                    ToastHolder.toast?.show()
                }
            }
            else -> {
                // For other kinds the state must hold a StoresState, or the cast throws. A null or
                // empty list forces WeChat on and leaves Ali unchanged.
                if((payInfoState.value as StoresState).storePlateFormList.isNullOrEmpty())
                    wechatSelected.value = true
                else
                    aliSelected.value = !aliSelected.value
            }
        }
    }
}
