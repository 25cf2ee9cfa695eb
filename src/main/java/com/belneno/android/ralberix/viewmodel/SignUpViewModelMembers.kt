/*
 * Extensions that give SignUpViewModel the names its detail page calls: two starters of detail
 * requests, and two getters that read the current loaded values on each access.
 */
package com.belneno.android.ralberix.viewmodel

// SignUpViewModel's page actions under the names the activity detail page (HuoDongDetailActivity,
// UiActionCallback kind 4) calls them by.

/**
 * Loads the sign-up detail of the shop's activity (order/signDetail): the companion's
 * submitSignUp, LoadBaomingDetail with the same four values (HuoDongSubmitAction reloads it so).
 */
fun SignUpViewModel.submitSignUp(shopId: String, activityId: String, plateForm: String, rebateType: String) =
    SignUpViewModel.submitSignUp(this, shopId, activityId, plateForm, rebateType)

/** Loads the page's shop with its activity (ActivityDetailLoader: shop/activity/detail) into shopInfo. */
fun SignUpViewModel.fetchData(shopId: String, activityId: String, rebateType: String) {
    // Both the loader's callback and the launch's error block are empty, so the only lasting
    // effect is the loader's own update of shopInfo.
    launch({ ActivityDetailLoader(this, shopId, activityId, rebateType) {}.invoke() }, {})
}

/** The platform phone bound to the sign-up (the loaded detail's platformPhone). */
val SignUpViewModel.boundPhone: String? get() = platformPhone.value

/** The sign-up rules text (the "baomingRule" setting). */
val SignUpViewModel.ruleText: String get() = baomingRule
