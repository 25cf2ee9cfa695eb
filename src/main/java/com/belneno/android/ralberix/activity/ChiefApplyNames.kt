/*
 * Gives the partner-application screen's pieces plain entry points. The screen wrapper puts its
 * arguments into Ref holders and runs the page content with the current composer. The row wrapper
 * runs adapter type 1 in its row scope, and the rest are aliases. Three names return the same
 * getLeaderInfo result, and applyButtonText is the view model's query state cast to a String
 * state.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.belneno.android.ralberix.entity.LeaderInfo
import com.belneno.android.ralberix.entity.SectLeaderRewardInfo
import com.belneno.android.ralberix.entity.ShareCard
import com.belneno.android.ralberix.viewmodel.LeaderViewModel
import kotlin.jvm.internal.Ref

// The partner-application screen (ChiefApplyActivity) under the names its pieces call each other
// by: each one is the member or compiled lambda that does the job.

/** The screen: ChiefApplyContent (the compiled page) run with the values the activity read from its intent. */
@Composable
fun ChiefApplyContent(
    shareLink: String?,
    shareQrLink: String?,
    shareCard: ShareCard?,
    activity: ChiefApplyActivity,
    sectLeaderDay: Int,
    sectLeaderNum: Int,
    rewardInfo: SectLeaderRewardInfo?,
) {
    // Each argument goes into its own Ref holder, which is the form ChiefApplyContent's
    // constructor takes. No remember is used, so the holders are new on every recomposition.
    val titleRef = Ref.ObjectRef<String?>().apply { element = shareLink }
    val subtitleRef = Ref.ObjectRef<String?>().apply { element = shareQrLink }
    val dayRef = Ref.IntRef().apply { element = sectLeaderDay }
    val numRef = Ref.IntRef().apply { element = sectLeaderNum }
    val rewardRef = Ref.ObjectRef<Any?>().apply { element = rewardInfo }
    // A null share card is replaced by a new ShareCard, so the content never receives null for it.
    ChiefApplyContent(titleRef, subtitleRef, shareCard ?: ShareCard(), activity, dayRef, numRef, rewardRef)
        .invoke(currentComposer, 0)
}

/** The row of the three progress marks under the progress bar: ComposeLambdaAdapter type 1. */
@Composable
fun RowScope.ChiefApplyRowContent(activity: ChiefApplyActivity) {
    // Passes 0 as $changed, so the adapter gets no change information.
    ComposeLambdaAdapter(activity, 1).invoke(this, currentComposer, 0)
}

/** The activity's view model, as ComposeLambdaAdapter reads it. */
fun ChiefApplyActivity.chiefViewModel(): LeaderViewModel = viewModel

/** The applicant's leader info (null until loaded): LeaderViewModel.getLeaderInfo. */
fun LeaderViewModel.currentLeader(): LeaderInfo? = getLeaderInfo()

/** The same, under SectLeaderRewardContent's name. */
fun LeaderViewModel.currentLeaderInfo(): LeaderInfo? = getLeaderInfo()

/** The same, under ComposeLambdaAdapter's name. */
fun LeaderViewModel.leaderInfo(): LeaderInfo? = getLeaderInfo()

/** The apply button's text, which LeaderSuccessAction writes into query. */
@Suppress("UNCHECKED_CAST")
val LeaderViewModel.applyButtonText: MutableState<String>
    get() = query as MutableState<String>
