@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.entity.Step

/**
 * OrderPageComposeKt.kt's composables as Kotlin compiled callers call them through the file's
 * class name (`OrderPageComposeKt.showRecognizedOrder(items, composer, changed)`, in
 * activity.ListContentLambda), with their composer.
 */
object OrderPageComposeCalls {
    /** [showRecognizedOrder], the recognized-order steps ([packageList] holds [Step]s), in a column. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showRecognizedOrder(packageList: List<*>, composer: Composer, changed: Int) =
        runComposable(composer) { with(ColumnScopeInstance) { showRecognizedOrder(packageList as List<Step>) } }
}

/** The file class name the Kotlin callers use; Kotlin can't name a file facade, so it names [OrderPageComposeCalls]. */
typealias OrderPageComposeKt = OrderPageComposeCalls
