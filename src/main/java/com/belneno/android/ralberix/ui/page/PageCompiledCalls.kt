package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.entity.CouponData

// Composables of this package as the compiled Kotlin lambdas call them: the caller's composer and
// $changed. Each runs the real composable with that composer.

/** IconLabel (PageComponents.kt), from PageSectionContent. */
fun IconLabel(modifier: Modifier, iconRes: Int, text: String, composer: Composer, changed: Int) =
    runComposable(composer) { IconLabel(modifier, iconRes, text) }

/** StepIndicator (PageComposablesKt.kt), from PageContentLambda; the callback gets (index, label). */
fun StepIndicator(labels: List<String>, currentStep: Int, onStepClick: Function2<Any?, Any?, Unit>, composer: Composer, changed: Int) =
    runComposable(composer) { StepIndicator(labels, currentStep) { index, label -> onStepClick.invoke(index, label) } }

/** TripartiteCouponCard (PageComposablesKt.kt) under its compiled name, from CouponItemContent. */
object CouponItems {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun tripartiteCouponItem(
        coupon: CouponData.TripartiteFreeDineCoupon,
        onUseNow: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        TripartiteCouponCard(coupon) { (onUseNow as Function1<Any?, Any?>).invoke(it) }
    }
}
