/*
 * Builds the order screen inside the scaffold padding by stacking a web view, a shop banner, a
 * loading overlay, a detection dialog and a centered button in one Box. Four remembered flags
 * decide which layers show. The web view callbacks hide the banner and decide whether the button
 * appears. The button hands the loading and result flags to OrderPageScriptRunner so that its work
 * can switch them. Dismissing the dialog clears the result flag, while the dialog's request
 * callback finishes the activity.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.common.LoadingOverlay
import kotlin.jvm.internal.Ref

class OrderScreenContent(
    private val orderId: Long,
    private val activity: OrderWebViewActivity,
    private val value: String?,
    private val elementRef: Ref.ObjectRef<String?>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The banner starts visible and hides when the user dismisses it or when either web
            // view callback fires.
            val showShop = remember { mutableStateOf(true) }
            val hideButton = remember { mutableStateOf(false) } // 显示浮动按钮的状态
            val showDetectResult = remember { mutableStateOf(false) }  // 显示检测结果的状态
            val isLoading = remember { mutableStateOf(false) }
            val scope = rememberCoroutineScope()
            // The web view is composed only when elementRef holds a non-null string; a null value
            // is passed as the text "null" by toString().
            elementRef.element?.let {
                activity.WebViewContent(
                    value.toString(),
                    it,
                    {
                        showShop.value = false
                        hideButton.value = true
                    },
                    {
                        showShop.value = false
                        hideButton.value = false
                    }
                )
            }

            // A missing shopName extra falls back to an empty string.
            val shopName = activity.intent.getStringExtra("shopName") ?: ""
            if (showShop.value) {
                activity.ShowBannerCard(
                    modifier = Modifier.align(Alignment.Center),
                    shopName
                ) {
                    showShop.value = false
                }
            }
            if (isLoading.value) {
                LoadingOverlay()
            }
            if (showDetectResult.value) {

                println("start DetectResult---------------------------------------------------------------->")

                activity.showDetectDialog(
                    show = showDetectResult.value,
                    orderId = orderId.toString(),
                    detectViewModel = activity.shopViewModelHolder.value,
                    coilRequest = {
                        activity.finish()
                    },
                    onDismiss = {
                        showDetectResult.value = false
                    }
                )
                println("end DetectResult---------------------------------------------------------------->")
            }
            if (hideButton.value) {
                activity.GradientButton(
                    modifier = Modifier.align(Alignment.Center),
                    onClick = remember(activity, value, scope, orderId) {
                        OrderPageScriptRunner(
                            activity,
                            value,
                            isLoading,
                            scope,
                            orderId,
                            showDetectResult
                        ) as () -> Unit
                    }
                )
            }
        }
    }
}
