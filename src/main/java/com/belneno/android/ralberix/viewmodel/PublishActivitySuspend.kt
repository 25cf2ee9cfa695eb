/*
 * Builds and sends a request that publishes promotional activities for the current store on up to
 * three delivery platforms, then reports the outcome. invoke reads the view model's UI state and
 * plan objects and turns each selected platform's activity types into ActivityPubNeed entries. It
 * wraps those entries with the frozen flag and sends them through the view model's api. When
 * frozen is 0, the response data is decoded into a PublishResult. handlePublishResult, run inside
 * withMain, then shows a toast and picks which callback fires.
 */
package com.belneno.android.ralberix.viewmodel

import android.widget.Toast
import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.JSONObject
import com.google.gson.Gson
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.entity.ActivityPubNeed
import com.belneno.android.ralberix.entity.PublishResult
import kotlin.collections.A_2
import network.ApiResult
import util.LogUtil
import util.createJsonBody

/**
 * Call an instance as a function from a coroutine, since invoke suspends on the network call.
 * frozen is sent in the request body and also decides whether the response data is decoded.
 */
class PublishActivitySuspend(
    private val viewModel: DiscountPlanViewModel,
    private val frozen: Int,
    private val onSuccess: (String) -> Unit,
    private val onNotSuccess: (code: Int,message: String) -> Unit,
) {
    /**
     * The callbacks arrive as parameters with the same names as the constructor fields. invoke
     * passes those fields, so the behavior is the same.
     */
    private fun  handlePublishResult(
        apiResult: ApiResult<*>,
        onSuccess: (String) -> Unit,
        publishResult: PublishResult?,
        onNotSuccess: (code: Int,message: String) -> Unit,
    ){
        // On success the server message is toasted, as empty text if it is null. onSuccess gets
        // the pay batch number, or an empty string when publishResult is null, for example when
        // frozen was nonzero or decoding failed.
        if (apiResult.isSuccess()) {
            val message = apiResult.message ?: ""
            // The toast held in A_2.d is cancelled before a new one is stored and shown, so a
            // second publish replaces the earlier message instead of queuing behind it.
            A_2.d?.cancel()
            A_2.d = Toast.makeText(APP.context, message, Toast.LENGTH_SHORT)
            A_2.d?.show()
            onSuccess(publishResult?.payBatchNo.orEmpty())
        } else {
            // Code 601 is the only failure passed to onNotSuccess, and it shows no toast. A null
            // message becomes the text "null" through toString.
            if (apiResult.code==601) {
                onNotSuccess(apiResult.code,apiResult.message.toString())
            }else{
                // Every other failure only shows a toast. Neither callback runs, so the caller
                // gets no notice of it.
                val toastMsg = apiResult.message.toString()
                A_2.d?.cancel()
                A_2.d = Toast.makeText(APP.context, toastMsg, Toast.LENGTH_SHORT)
                A_2.d?.show()
            }
        }
    }

    suspend operator fun invoke() {
        viewModel.run {
            // Entries are added in a fixed order: MEI_TUAN first, then ELE, then JD. Each platform
            // adds one entry per type in its plan's typeList.
            val publishActivityList = arrayListOf<ActivityPubNeed>()

            // A platform counts only when it is enabled and its selected flag is true. A null
            // selected flag counts as not selected.
            if (uiStateFlow.value.meiTuanEnabled && uiStateFlow.value.meiTuanSelected == true) {
                for (type in firstPlan.typeList) {
                    val activityPub = ActivityPubNeed()

                    // These logs repeat the shop lookup below for diagnostics and change no state.
                    LogUtil.w("-----currentStore name is ${uiStateFlow.value.currentStore?.name} and ${uiStateFlow.value.storePlateFormList?.find { it.name == uiStateFlow.value.currentStore?.name }?.valueList?.find { it?.platformType == "MEI_TUAN" }?.shopId}")
                    LogUtil.w("-----storePlateFormList is ${uiStateFlow.value.storePlateFormList?.size}")
                    uiStateFlow.value.storePlateFormList?.forEach {
                        LogUtil.w("-----storePlateFormList name is ${it.name} and ${it.valueList?.size}")
                        it.valueList?.forEach { item ->
                            LogUtil.w("-------value list item name is ${item?.shopId} name is ${item?.platformType}")
                        }
                    }

                    val planList = uiStateFlow.value.storePlateFormList
                    // The shop id comes from the store-platform entry whose name matches the
                    // current store's name. If any step of the chain is null, toString yields the
                    // text "null", which is why the next check looks for it.
                    var shopId =
                        planList?.find { it.name == uiStateFlow.value.currentStore?.name }?.valueList?.find {
                            it?.platformType == "MEI_TUAN"
                        }?.shopId.toString()
                    // Example: the store has no MEI_TUAN value, so shopId is "null" and falls back
                    // to fangAnType, or to "" if that is also null.
                    if (shopId.isEmpty() || shopId == "null") {
                        shopId = fangAnType.orEmpty()
                    }
                    activityPub.shopId = shopId
                    LogUtil.w("-----shopId is ${activityPub.shopId}")

                    // Only these two types fill the type, money and count fields. Any other type
                    // leaves them at ActivityPubNeed's defaults, and the entry is still added.
                    if (type == "IMG_TEXT_EVALUATE") {
                        activityPub.type = "IMG_TEXT_EVALUATE"
                        activityPub.rebateMoney =
                            firstPlan.tuWenShifuFanliMoney.value.toString()
                        activityPub.requireMoney = firstPlan.tuWenShifuMoney.value.toString()
                        activityPub.totalNum = firstPlan.tuWenHdMinge.value.toString()
                    } else if (type == "ONLY_DINE") {
                        activityPub.type = "ONLY_DINE"
                        activityPub.rebateMoney =
                            firstPlan.noTWShifuFanliMoney.value.toString()
                        activityPub.requireMoney = firstPlan.noTWShifuMoney.value.toString()
                        activityPub.totalNum = firstPlan.noTuWenHdMinge.value.toString()
                    }
                    // Example: dayXiaoHao "" with totalNum "50" gives everydayNum "50". A
                    // non-empty daily value is used as it is.
                    activityPub.everydayNum = firstPlan.dayXiaoHao.value.ifEmpty {
                        activityPub.totalNum
                    }
                    activityPub.startDay = firstPlan.startDate.value.toString()
                    // When the end date equals the literal compared here, endDay is null, so the
                    // activity is sent without an end day.
                    activityPub.endDay =
                        if (firstPlan.endDate.value.toString() == "永久") null else firstPlan.endDate.value.toString()

                    // Each entry gets exactly one time range, joined by a hyphen. A start of
                    // "09:00" and an end of "21:00" give "09:00-21:00".
                    val timesList = arrayListOf<String>()
                    val startTime = uiState.value.meiTuanTime.startTime.value
                    val endTime = uiState.value.meiTuanTime.endTime.value
                    val time = "$startTime-$endTime"
                    timesList.add(time)
                    activityPub.times = timesList
                    publishActivityList.add(activityPub)
                }
            }

            if (uiStateFlow.value.eleEnabled && uiStateFlow.value.eleSelected == true) {
                // This block mirrors the MEI_TUAN one but uses thirdPlan and eleTime.
                for (type in thirdPlan.typeList) {
                    val activityPub = ActivityPubNeed()

                    var shopId =
                        uiStateFlow.value.storePlateFormList?.find { it.name == uiStateFlow.value.currentStore?.name }?.valueList?.find {
                            it?.platformType == "ELE"
                        }?.shopId.toString()
                    if (shopId.isEmpty() || shopId == "null") {
                        shopId = fangAnType.orEmpty()
                    }
                    activityPub.shopId = shopId
                    if (type == "IMG_TEXT_EVALUATE") {
                        activityPub.type = "IMG_TEXT_EVALUATE"
                        activityPub.rebateMoney =
                            thirdPlan.tuWenShifuFanliMoney.value.toString()
                        activityPub.requireMoney = thirdPlan.tuWenShifuMoney.value.toString()
                        activityPub.totalNum = thirdPlan.tuWenHdMinge.value.toString()
                    } else if (type == "ONLY_DINE") {
                        activityPub.type = "ONLY_DINE"
                        activityPub.rebateMoney =
                            thirdPlan.noTWShifuFanliMoney.value.toString()
                        activityPub.requireMoney = thirdPlan.noTWShifuMoney.value.toString()
                        activityPub.totalNum = thirdPlan.noTuWenHdMinge.value.toString()
                    }
                    activityPub.everydayNum = thirdPlan.dayXiaoHao.value.ifEmpty {
                        activityPub.totalNum
                    }
                    activityPub.startDay = thirdPlan.startDate.value.toString()
                    activityPub.endDay =
                        if (thirdPlan.endDate.value.toString() == "永久") null else thirdPlan.endDate.value.toString()

                    val timesList = arrayListOf<String>()
                    val startTime = uiState.value.eleTime.startTime.value
                    val endTime = uiState.value.eleTime.endTime.value
                    val time = "$startTime-$endTime"
                    timesList.add(time)
                    activityPub.times = timesList
                    publishActivityList.add(activityPub)
                }

            }
            if (uiStateFlow.value.jdEnabled && uiStateFlow.value.jdSelected == true) {
                // The JD block uses secondPlan and jdTime, so the plan numbering does not follow
                // the order of the list.
                for (type in secondPlan.typeList) {
                    val activityPub = ActivityPubNeed()
                    var shopId =
                        uiStateFlow.value.storePlateFormList?.find { it.name == uiStateFlow.value.currentStore?.name }?.valueList?.find {
                            it?.platformType == "JD"
                        }?.shopId.toString()

                    LogUtil.w("-----searchedShopId is $shopId  shopId is $fangAnType")
                    if (shopId.isEmpty() || shopId == "null") {
                        shopId = fangAnType.orEmpty()
                    }
                    activityPub.shopId = shopId
                    if (type == "IMG_TEXT_EVALUATE") {
                        activityPub.type = "IMG_TEXT_EVALUATE"
                        activityPub.rebateMoney =
                            secondPlan.tuWenShifuFanliMoney.value.toString()
                        activityPub.requireMoney = secondPlan.tuWenShifuMoney.value.toString()
                        activityPub.totalNum = secondPlan.tuWenHdMinge.value.toString()
                    } else if (type == "ONLY_DINE") {
                        activityPub.type = "ONLY_DINE"
                        activityPub.rebateMoney =
                            secondPlan.noTWShifuFanliMoney.value.toString()
                        activityPub.requireMoney = secondPlan.noTWShifuMoney.value.toString()
                        activityPub.totalNum = secondPlan.noTuWenHdMinge.value.toString()
                    }
                    activityPub.everydayNum = secondPlan.dayXiaoHao.value.ifEmpty {
                        activityPub.totalNum
                    }
                    activityPub.startDay = secondPlan.startDate.value.toString()
                    activityPub.endDay =
                        if (secondPlan.endDate.value.toString() == "永久") null else secondPlan.endDate.value.toString()

                    val timesList = arrayListOf<String>()
                    val startTime = uiState.value.jdTime.startTime.value
                    val endTime = uiState.value.jdTime.endTime.value

                    val time = "$startTime-$endTime"
                    timesList.add(time)
                    activityPub.times = timesList
                    publishActivityList.add(activityPub)
                }
            }

            // The list is serialized with fastjson2 and parsed back into a JSONArray so it can sit
            // under addActivity in the body. When no platform is selected, an empty array is still
            // sent.
            val jsonString = JSON.toJSONString(publishActivityList)
            val jsonArray = JSON.parseArray(jsonString)
            LogUtil.w("----jsonString is $jsonString jsonArray is $jsonArray")
            val jsonObject = JSONObject()
            jsonObject["frozen"] = frozen
            jsonObject["addActivity"] = jsonArray

            // The request body carries frozen and addActivity, and the call suspends until the api
            // returns an ApiResult.
            val apiResult = api.publishActivity(createJsonBody(jsonObject))
            LogUtil.w("publishActivity response->$apiResult")
            var publishResult: PublishResult? = null
            // Only when frozen is 0 is data read as a JSON string and decoded into PublishResult
            // with Gson. A decoding exception is printed and leaves publishResult null.
            if (frozen == 0) {
                val jsonDataString = apiResult.data as String?
                jsonDataString?.let {
                    try {
                        publishResult =
                            Gson().fromJson(it, PublishResult::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Result handling, which creates and shows toasts, runs inside withMain only after all
            // the network and decoding work has finished.
            withMain {
                handlePublishResult(apiResult, onSuccess, publishResult, onNotSuccess)
            }
        }
    }
}
