/*
 * Adapts three composables to callers that pass a Composer and change flags; each opens a scope on
 * that composer and calls the normal composable. IconLabel and StepIndicator forward their
 * arguments, and StepIndicator wraps the untyped two-argument callback so a click's index and
 * label reach it. CouponItems.tripartiteCouponItem builds the coupon card's container itself. The
 * changed flags are not read by any of them.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belneno.android.ralberix.entity.CouponData

// Composables of this package as the compiled Kotlin lambdas call them: the caller's composer and
// $changed. Each runs the real composable with that composer.

/** IconLabel (PageComponents.kt), from PageSectionContent. */
fun IconLabel(modifier: Modifier, iconRes: Int, text: String, composer: Composer, changed: Int) =
    runComposable(composer) { IconLabel(modifier, iconRes, text) }

/** StepIndicator (PageComposablesKt.kt), from PageContentLambda; the callback gets (index, label). */
fun StepIndicator(labels: List<String>, currentStep: Int, onStepClick: Function2<Any?, Any?, Unit>, composer: Composer, changed: Int) =
    runComposable(composer) { StepIndicator(labels, currentStep) { index, label -> onStepClick.invoke(index, label) } }

/**
 * A tripartite coupon's card under its compiled name, from CouponItemContent: [CouponCardContent]
 * (image, name, saving, prices and the grab button, which runs [onUseNow]) on a white card.
 */
object CouponItems {
    /**
     * JvmStatic lets callers reach this as a static method on CouponItems without the object
     * instance.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun tripartiteCouponItem(
        coupon: CouponData.TripartiteFreeDineCoupon,
        onUseNow: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        // Modifier order sets the card's geometry: the 12dp horizontal padding and the 10dp bottom
        // padding come before the background, so they stay outside the white rounded area as
        // margins.
        ConstraintLayout(Modifier.fillMaxWidth().padding(horizontal = 12.dp).padding(bottom = 10.dp).background(Color.White, RoundedCornerShape(8.dp))) {
            // The untyped callback is cast so the grab button's value passes straight through; its
            // return value is dropped.
            CouponCardContent(coupon) { (onUseNow as Function1<Any?, Any?>).invoke(it) }
        }
    }
}
