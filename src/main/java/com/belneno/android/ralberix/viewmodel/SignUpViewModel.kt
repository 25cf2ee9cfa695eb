/*
 * Holds the sign-up page's Compose state and starts its network work: submitting the form, sending
 * an SMS code and uploading order proof. Each job is wrapped in a coroutine object and handed to
 * launchTracked or launchWithErrorHandler together with its error handler. The nested coroutines
 * call back into this view model for the request and post their callbacks to the main thread.
 * Several properties are paired with getter functions, so JvmName annotations keep their JVM names
 * apart.
 */
package com.belneno.android.ralberix.viewmodel
import util.LogUtil2
import storage.PrefsUtil
import androidx.compose.runtime.setValue
import androidx.compose.runtime.getValue
import com.belneno.baseui.viewmodel.runOnMain

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.activity.ResultCallbackLambda
import com.belneno.android.ralberix.entity.BaoMingDetail
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.baseui.viewmodel.BaseViewModel

/**
 * 报名页数据层：管理报名详情、手机验证码发送、表单提交与凭证上传。
 */
class SignUpViewModel : BaseAppViewModel() {
    /**
     * Succeeds only when the answer's code is exactly 200; any other code is passed to onFail.
     * Both callbacks run on the main thread.
     */
    class SignActivityCoroutine(
        private val viewModel: SignUpViewModel,
        private val phone: String,
        private val code: String,
        private val name: String,
        private val onSuccess: () -> Unit,
        private val onFail: (code: Int) -> Unit
    ) : suspend () -> Unit {
        override suspend operator fun invoke() {
            val result = viewModel.signActivity(phone, code, name)
            if (result.code == 200) {
                BaseViewModel.runOnMain {
                    onSuccess()
                }
            } else {
                BaseViewModel.runOnMain {
                    onFail(result.code!!)
                }
            }
        }
    }
    class SendSmsCoroutine(
        private val viewModel: SignUpViewModel,
        private val onSuccess: () -> Unit,
        private val phone: String,
        private val platform: String,
    ) : suspend () -> Unit {
        override suspend operator fun invoke() {
            Log.i("SignUpActivity", "callSendSms: phone = $phone, platform = $platform")
            val jsonObject = JSONObject()
            // The phone is encrypted first, and the sign is computed over the object holding only
            // phone and platform. The sign key therefore has to be added last; fields added after
            // it would be left out of the sign.
            jsonObject["phone"] = CommonUtil.encrypt(phone)
            jsonObject["platform"] = platform
            jsonObject[AppConstants.signKey] = CommonUtil.getSign(jsonObject)
            val result = viewModel.sendSms(jsonObject)
            Log.i("SignUpActivity", "callSendSms: result = $result")
            if (result.isSuccess) {
                BaseViewModel.runOnMain { onSuccess() }
            } else {
                // A failed result with no message shows no toast and calls no callback.
                result.message?.let { ToastHelper.showToast(it) }
            }
        }
    }

    val isLoading = mutableStateOf(false)
    val isSubmitting = mutableStateOf(false)
    /** The last sign-up answer (SignActivityCoroutine stores it; the order page reads it). */
    val signResult = mutableStateOf<com.belneno.android.ralberix.entity.SignResult?>(null)
    /**
     * Without the renamed getter, this property's getBaoMingDetail() would clash on the JVM with
     * the function of that name below.
     */
    @get:JvmName("baoMingDetailState") val baoMingDetail = mutableStateOf<BaoMingDetail?>(null)
    var shopInfo by mutableStateOf<ShopInfo?>(null)
    val selectedShop = mutableStateOf<ShopInfo?>(null)
    /**
     * Renamed for the same reason as baoMingDetail, because getShopActivityUid() is declared as a
     * function.
     */
    @get:JvmName("shopActivityUidState") val shopActivityUid = mutableStateOf<String?>(null)
    /** Whether the sign-up confirm dialog shows (DispatchAction 25 raises it). */
    val confirmDialogShown = mutableStateOf(false)

    /** The session token (DispatchAction 25 asks for a login without one). */
    fun token(): String? = com.belneno.android.ralberix.AppState.token.value

    /** The loaded sign-up detail (DispatchAction 26 stores the bound platform phone in it). */
    fun detail(): BaoMingDetail? = baoMingDetail.value

    init {
        mutableDoubleStateOf(0.0)
    }

    /** The amount the order-time tip shows (ProfitContentUpdater's placeOrderInfo): the estimated rebate ActivityDetailLoader stores. */
    val estimatedRebate = mutableDoubleStateOf(0.0)
    // 倒计时相关变量
    val countdownHours = mutableStateOf("00")
    val countdownMinutes = mutableStateOf("00")
    val countdownSeconds = mutableStateOf("00")
    val lastSendTime = mutableLongStateOf(0L)
    /** The platform phone of the loaded sign-up detail (LoadBaomingDetail sets it). */
    val platformPhone = mutableStateOf<String?>(null)
    /** True while the main account has already ordered (the sign-up section shows its hint once). */
    val mainAccountOrdered = mutableStateOf(false)
    /**
     * Read once when the view model is built. With no prefs object, the safe call yields null, and
     * its toString gives the text "null".
     */
    val baomingRule: String = PrefsUtil.prefs?.getString("baomingRule", "").toString()

    fun getShopActivityUid(): String? {
        return shopActivityUid.value
    }

    /**
     * 提交报名表单。
     */
    fun submitForm(
        phone: String,
        code: String,
        name: String,
        onSuccess: () -> Unit,
        onFail: (code: Int) -> Unit
    ) {
        // onFail is cast to a one-argument function of Any? so the error handler can invoke it;
        // SignActivityCoroutine calls it with the result code.
        launchTracked(
            onError = ResultCallbackLambda(15, onFail as Function1<Any?, Unit>),
            block = SignActivityCoroutine(this, phone, code, name, onSuccess, onFail)
        )
    }

    /**
     * 发送手机验证码。
     */
    fun sendSmsCode(phone: String, platform: String, onSuccess: () -> Unit) {
        launchTracked(
            onError = ErrorToastHandler(8),
            block = SendSmsCoroutine(this, onSuccess, phone, platform)
        )
    }

    /**
     * 获取报名详情。
     */
    fun getBaoMingDetail(): BaoMingDetail? {
        return baoMingDetail.value
    }

    /**
     * 获取商店信息。
     */
    @JvmName("shopInfoValue") fun getShopInfo(): ShopInfo? {
        // The shopInfo property's own getter already takes the JVM name getShopInfo, so this
        // function is exported as shopInfoValue.
        return shopInfo
    }

    /**
     * 上传小票并提交截图和文件。
     */
    fun uploadAndSubmit(
        context: Context,
        activityOrderId: String,
        receiptUri: Uri?,
        selectedShopUid: String?,
        screenshotUri: Uri?,
        seedOrderNumber: String?,
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        // The names are remapped: the receipt goes in as orderUri with the shop uid as orderUrl,
        // and the screenshot goes in as evaluateUri with the seed order number as evaluateUrl.
        launchWithErrorHandler(UploadAndSubmitCoroutine(
            signUpViewModel = this,
            activityOrderId = activityOrderId,
            orderUri = receiptUri,
            orderUrl = selectedShopUid,
            evaluateUri = screenshotUri,
            evaluateUrl = seedOrderNumber,
            context = context,
            onSuccess = onSuccess,
            onFail = onFail
        ))
    }

    companion object {
        /**
         * The URL is trimmed of surrounding whitespace; a null uid is still put under
         * shopActivityStepUid.
         */
        fun buildUploadJson(imageUrl: String, shopActivityUid: String?): JSONObject {
            LogUtil2.w("-------buildUploadJson  imageUrl is $imageUrl")
            val jsonObject = JSONObject()
            jsonObject["imgUrl"] = imageUrl.trim()
            jsonObject["shopActivityStepUid"] = shopActivityUid
            return jsonObject
        }
        fun submitSignUp(
            viewModel: SignUpViewModel,
            phone: String?,
            code: String?,
            name: String?,
            idCard: String?
        ) {
            // Starts ViewModelCallAction through the error-handling launcher; the nullable fields
            // are passed on as given, with no check here.
            viewModel.launchWithErrorHandler(ViewModelCallAction(
                viewModel = viewModel,
                phone = phone,
                code = code,
                name = name,
                idCard = idCard,
                tracker1 = ErrorToastHandler(6)
            ))
        }
    }

}
