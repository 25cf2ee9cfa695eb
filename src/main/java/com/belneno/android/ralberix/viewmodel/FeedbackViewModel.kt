package com.belneno.android.ralberix.viewmodel
import com.belneno.android.ralberix.entity.BaoMingDetail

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

    /**
     * The sign-up detail and its shop-activity uid as the activity detail page (ActivityDetailContent,
     * HuoDongDetailActivity's commonViewModel) collects them; nothing in this model sets them yet.
     */
    @JvmField val baoMingDetail = MutableStateFlow<BaoMingDetail?>(null)
    @JvmField val shopActivityUid = MutableStateFlow<String?>(null)

    fun selectFeedbackType(iitem: FeedbackTypeItem) {
        selectedItem.value = iitem
    }

    /**
     * The upload page's order-message report (DispatchAction 9): a feedback with the activity as
     * its target id ([submitFeedback]).
     */
    fun submitCredential(activityId: String, onSuccess: () -> Unit, onFailure: () -> Unit) =
        submitFeedback(activityId, onSuccess, onFailure)

    fun submitFeedback(targetType: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
        launchRequest(
            SubmitFeedback(this, targetType, onSuccess, onFailure), ErrorToastHandler(4)
        )
    }
}
