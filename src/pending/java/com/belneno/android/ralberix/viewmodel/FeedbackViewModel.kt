package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.FeedbackType
import com.belneno.android.ralberix.entity.FeedbackTypeItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FeedbackViewModel : BaseAppViewModel() {

    /**
     * The tag contains literal dollar signs: $$FeedbackViewModel$$.
     */
    val tag = "\$\$FeedbackViewModel\$\$"

    val indexState = MutableStateFlow(0)

    /**
     * This is the same mutable flow, not a read-only view, so writes through indexFlow change
     * indexState.
     */
    val indexFlow = indexState

    val selectedItem = MutableStateFlow<FeedbackTypeItem?>(null)

    /**
     * Holds a default FeedbackType until a fetch replaces it.
     */
    val feedbackTypes = MutableStateFlow(FeedbackType())
    val feedbackTypesFlow = feedbackTypes.asStateFlow()

    /** Whether the order qualifies for the upload page's automatic order-message fetch (ShopRouteContent's sheet). */
    val isAutoFetchQualified = MutableStateFlow(false)

    /** Whether the upload page's order-message sheet shows its message. */
    val shouldShowAutoFetchMessage = MutableStateFlow(false)

    fun selectFeedbackType(iitem: FeedbackTypeItem) {
        selectedItem.value = iitem
    }

    fun submitFeedback(targetType: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
        launchRequest(
            SubmitFeedback(this, targetType, onSuccess, onFailure), ErrorToastHandler(4)
        )
    }
}
