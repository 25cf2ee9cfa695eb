/*
 * Builds and sends the sign-up request from the page's ids and the stored location, and supplies
 * the launch block that loads the sign-up detail. The request body is a JSON object of three ids
 * plus coordinates read from shared preferences. The detail block forwards its four strings, with
 * nulls turned into empty strings.
 */
package com.belneno.android.ralberix.viewmodel

import cn.jiguang.ab.r_2
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.entity.BaoMingDetail
import com.belneno.android.ralberix.entity.CurrentLocation
import com.belneno.android.ralberix.entity.SignResult
import network.ApiResult
import prefs.PrefsHolder

/**
 * The sign-up request (order/sign) as SignUpViewModel.SignActivityCoroutine calls it. Its callers
 * (ActivityDetailActionHandler through submitForm) pass the page's shop id, activity id and rebate
 * type in the slots the form names phone, code and name; the body is built as
 * viewmodel.SignActivityCoroutine builds it (the chosen location, else the current one).
 */
suspend fun SignUpViewModel.signActivity(shopId: String, activityId: String, rebateType: String): ApiResult<SignResult> {
    val sp = PrefsHolder.sp
    val selected: CurrentLocation? = r_2.i(CurrentLocation::class.java, sp?.getString("selected_location", ""))
    val current: CurrentLocation? = r_2.i(CurrentLocation::class.java, sp?.getString("current_location", ""))
    val json = JSONObject().apply {
        put("shopId", shopId)
        put("activityId", activityId)
        put("rebateType", rebateType)
        // Each coordinate falls back on its own: a selected location with a null latitude takes
        // the current location's latitude, and when both are missing the value put is null.
        put("lat", selected?.latitude ?: current?.latitude)
        put("lon", selected?.longitude ?: current?.longitude)
    }
    return api.signActivity(json)
}

/**
 * The launch block of SignUpViewModel.submitSignUp (companion; HuoDongSubmitAction): the sign-up
 * detail load, LoadBaomingDetail, with the same slots (shop id, activity id, platform, rebate
 * type; the form's names phone, code, name, idCard) and [tracker1] given the loaded detail
 * (ErrorToastHandler 6 takes a BaoMingDetail and does nothing more).
 */
class ViewModelCallAction(
    private val viewModel: SignUpViewModel,
    private val phone: String?,
    private val code: String?,
    private val name: String?,
    private val idCard: String?,
    private val tracker1: (BaoMingDetail?) -> Unit,
) : suspend () -> Unit {
    /**
     * A new LoadBaomingDetail is built on each invocation and invoked at once, with tracker1
     * passed through unchanged.
     */
    override suspend fun invoke() =
        LoadBaomingDetail(viewModel, phone ?: "", code ?: "", name ?: "", idCard ?: "", tracker1)()
}
