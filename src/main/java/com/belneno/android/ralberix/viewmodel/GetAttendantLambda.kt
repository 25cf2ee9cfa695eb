/*
 * Fetches attendant data from the service and logs every result. When the call succeeds with
 * non-null data, it replaces the owner's addShopState on the main thread with an AttendantUiState
 * that keeps the current shop. A failure or null data leaves the state unchanged.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import android.util.Log
import com.belneno.android.ralberix.api.ServiceAPI
import com.belneno.android.ralberix.entity.Attendant
import kotlinx.coroutines.flow.update

class GetAttendantLambda(
    private val owner: AddShopViewModel
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val ret = (owner.service as ServiceAPI).getAttendantUrl()
        
        Log.i(owner.tag, "getAttendantUrl: ret = $ret")
        
        if (ret.isSuccess()) {
            val attendant = ret.data as Attendant?
            if (attendant != null) {
                owner.runOnMain {
                    updateAttendant(owner, attendant)
                }
            }
        }
    }

    companion object {
        
        fun updateAttendant(owner: AddShopViewModel, attendant: Attendant) {
            // update retries its lambda if addShopState changes at the same time, so the shop
            // copied from currentState is always the latest one.
            owner.addShopState.update { currentState ->
                AttendantUiState(
                    attendant = attendant,
                    shop = currentState.shop
                )
            }
        }
    }
}
