package com.belneno.android.ralberix.viewmodel

import android.widget.Toast

// SignUpViewModel's page actions under the names the activity detail page (HuoDongDetailActivity,
// UiActionCallback kind 4) calls them by.

/** Signs the shop up for the activity (SignActivityCoroutine: order/sign); a failure's message is shown. */
fun SignUpViewModel.submitSignUp(shopId: String, activityId: String, plateForm: String, rebateType: String) {
    launch({
        SignActivityCoroutine(this, shopId, activityId, rebateType, {}) { message ->
            kotlin.collections.A_2.d?.cancel()
            kotlin.collections.A_2.d = Toast.makeText(app.util.AppContextHolder.getContext(), message, Toast.LENGTH_SHORT)
            kotlin.collections.A_2.d?.show()
        }.run()
    }, {})
}

/** Loads the sign-up detail of the shop's activity (LoadBaomingDetail: order/signDetail). */
fun SignUpViewModel.fetchData(shopId: String, activityId: String, rebateType: String) {
    launch({ LoadBaomingDetail(this, shopId, activityId, "", rebateType) {}.invoke() }, {})
}

/** The platform phone bound to the sign-up (the loaded detail's platformPhone). */
val SignUpViewModel.boundPhone: String? get() = platformPhone.value

/** The sign-up rules text (the "baomingRule" setting). */
val SignUpViewModel.ruleText: String get() = baomingRule
