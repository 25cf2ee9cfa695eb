/*
 * Adapts a list of coupon categories to the title-based StepIndicator and maps each step click
 * back to its category, all run inside the caller's composer.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.entity.Coupon

/**
 * StepIndicator (PageComposablesKt.kt) over the coupon categories (CouponViewModel.coupons), as
 * PageContentLambda calls it with its composer: each step shows the category's title, and the
 * callback gets (index, category), as its step callback (app.ui.cards.ActionDispatcher kind 26)
 * reads them.
 */
@JvmName("CouponStepIndicator")
fun StepIndicator(categories: List<Coupon>, currentStep: Int, onStepClick: Function2<Any?, Any?, Unit>, composer: Composer, changed: Int) =
    runComposable(composer) {
        // A null title shows as an empty string; the click index is used to look up categories, so
        // steps and categories keep the same order and count.
        StepIndicator(categories.map { it.title.orEmpty() }, currentStep) { index, _ -> onStepClick.invoke(index, categories[index]) }
    }
