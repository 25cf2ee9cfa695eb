/*
 * Exposes four PageComposables2 lambdas as @JvmField properties, with the receiver types their
 * callers expect. Each property is a composable lambda that invokes its target with its own
 * receiver where it has one, the current composer and a changed value of 0.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The composable-lambda singletons of PageComposables2 under the names and content types their
 * Kotlin callers use (the compiled fields a, b, d, f: an inner lambda has the lower letter, its
 * outer lambda refers to it):
 * - stepsRow (a, shareQrBindRowLambda): the "点微信右上角 / 扫码二维码 / 绑定成功" steps row of
 *   HCenterColumnsContent (b);
 * - centerColumn (b, hCenterColumnsLambda): the "好友如何操作" column of EmptyColumnContent (d);
 * - SettingsRow (d, emptyColumnLambda): that centred column as CenteredActionColumn's second section;
 * - lambdaF (f, emptyIncomeDetailColumnAltLambda): the empty income-detail column ColumnContent (g)
 *   centres.
 * The callers import this object under the holder name they use (PageComposables, PageComposables2).
 */
object ComposableSingletonSlots {
    /**
     * These slots hold no state: each val always yields the same lambda, which defers to
     * PageComposables2 only when it is called.
     */
    @JvmField
    val stepsRow: @Composable RowScope.() -> Unit = {
        PageComposables2.shareQrBindRowLambda.invoke(this, currentComposer, 0)
    }

    @JvmField
    val centerColumn: @Composable ColumnScope.() -> Unit = {
        PageComposables2.hCenterColumnsLambda.invoke(this, currentComposer, 0)
    }

    /**
     * SettingsRow has no receiver, so its target is invoked with only the composer and 0.
     */
    @JvmField
    val SettingsRow: @Composable () -> Unit = {
        PageComposables2.emptyColumnLambda.invoke(currentComposer, 0)
    }

    @JvmField
    val lambdaF: @Composable ColumnScope.() -> Unit = {
        PageComposables2.emptyIncomeDetailColumnAltLambda.invoke(this, currentComposer, 0)
    }
}
