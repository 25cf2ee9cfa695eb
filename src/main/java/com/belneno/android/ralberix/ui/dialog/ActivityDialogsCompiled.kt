/*
 * Adapters for callers that pass a Composer and $changed explicitly. A top-level function reaches
 * the rebate row and a Function3 class reaches the phone-field decoration box; each runs its
 * target composable under the composer it is given.
 */
package com.belneno.android.ralberix.ui.dialog

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.entity.ActivityItem

/**
 * inventoryRebateRow (ActivityDialogs.kt) as the compiled Kotlin bodies call it (PayDialogContent):
 * the caller's composer and $changed; runs the composable with that composer.
 */
fun inventoryRebateRow(item: ActivityItem, composer: Composer, changed: Int) =
    runComposable(composer) { inventoryRebateRow(item) }

/**
 * The decoration box of the phone fields (PhoneNumberEditContent), a compiled lambda taking the
 * inner text field, the composer and $changed: runs PhoneInputDecorator (PhoneInputDecorator.kt)
 * for field [inputType] with that composer.
 */
class PhoneInputDecorator(
    private val shopInfo: ShopInfo?,
    private val phoneState: MutableState<String>,
    private val inputType: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The first argument must be the inner text field that the text field hands to its
        // decoration box. Any other type throws a ClassCastException here.
        val innerTextField = p1 as @Composable () -> Unit
        // The second argument must be the Composer. The decorator receives the field type, shop
        // info and phone state captured at construction, plus the inner field.
        runComposable(p2 as Composer) { PhoneInputDecorator(inputType, shopInfo, phoneState, innerTextField) }
        // Returns Unit explicitly because the untyped Function3 contract returns Any?.
        return Unit
    }
}
