/*
 * Builds a Compose screen for applying as a sect leader. initContent first starts a request on the
 * activity-scoped LeaderViewModel. It then reads the launch Intent extras (day count, number,
 * share link, QR link, share-card JSON) and a reward JSON stored in preferences, and passes all of
 * them to ChiefApplyContent together with the activity itself. The render* composables are helpers
 * that code holding that activity reference can call for the title, badges, reward items, a
 * coroutine-driven countdown, a progress bar and buttons.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.currentComposer

import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.graphics.toColorInt
import prefs.PrefsHolder
import app.ui.cards.ComposableLayouts
import app.util.AppLog
import app.util.safeClickable
import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.common.HtmlText
import com.belneno.android.ralberix.entity.LeaderInfo
import com.belneno.android.ralberix.entity.SectLeaderRewardInfo
import com.belneno.android.ralberix.entity.ShareCard
import com.belneno.android.ralberix.viewmodel.LeaderSuccessAction
import com.belneno.android.ralberix.viewmodel.LeaderViewModel
import com.belneno.android.ralberix.viewmodel.launchWithErrorHandler

class ChiefApplyActivity : BaseEventActivity() {

    /**
     * Created lazily by the viewModels() delegate and scoped to this activity, so it is first
     * touched when initContent hands it to launchWithErrorHandler.
     */
    val viewModel: LeaderViewModel by viewModels()

    @Composable
    fun renderActionButton(text: String, enabled: Boolean, onClick: () -> Unit) {
        // The enabled flag chooses the fill, red when enabled and grey when not, so callers pass
        // the same flag that gates the click.
        Box(
            modifier = Modifier
                .background(
                    color = Color(if (enabled) "#FF4334".toColorInt() else "#CDCDCD".toColorInt()),
                    shape = RoundedCornerShape(10.dp)
                )
                .safeClickable {
                    // A disabled button still takes the tap, but the tap is dropped here, so
                    // onClick never runs unless enabled is true.
                    if (enabled) onClick()
                }
                .padding(horizontal = 16.dp)
                .height(22.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                fontSize = 12.sp,
                color = Color.White
            )
        }
    }

    /** renderTitle as compiled callers call it: with their composer and $changed. */
    @JvmName("renderTitleCompiled")
    fun renderTitle(str: String, composer: Composer, changed: Int) {
        runComposable(composer) { renderTitle(str) }
    }

    @Composable
    fun renderTitle(str: String) {
        Box(
            modifier = Modifier
                .size(170.dp, 36.dp)
                .zIndex(2f),
            contentAlignment = Alignment.Center
        ) {
            // The title artwork is stretched with FillBounds to the fixed 170×36 dp box, and the
            // text is drawn after it so it sits on top.
            ComposableLayouts.ScaledResourceImage(R.drawable.chief_apply_title, contentScale = ContentScale.FillBounds)

            Text(
                text = str, fontSize = 20.sp,
                color = Color("#FEFEFE".toColorInt()),
                fontWeight = FontWeight.Bold
            )
        }
    }

    @Composable
    fun renderBadge(index: Int, content: String) {
        Row {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .background(
                        color = Color("#FF4334".toColorInt()),
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = index.toString(), fontSize = 16.sp,
                    color = Color.White,
                    lineHeight = 16.sp
                )
            }
            ComposableLayouts.SpacerHeight(8f)
            // The content is passed as HTML, so markup in the string is rendered rather than shown
            // as plain text.
            HtmlText(html = content, alpha = 16f)
        }
    }

    @Composable
    fun renderRewardItem(
        rewardInfo: SectLeaderRewardInfo,
        rewardType: Int,
        onClaimReward: () -> Unit
    ) {
        ComposableLayouts.Column(modifier = Modifier.width(100.dp)) {
            // The call is built and invoked by hand with the Column's scope, the current composer
            // and a changed mask of 0. The last constructor argument, 0 here, is the only thing
            // that differs from renderRewardItemAlt.
            RewardInfoContent(rewardInfo, this@ChiefApplyActivity, rewardType, onClaimReward, 0)(this, currentComposer, 0)
        }
    }

    @Composable
    fun renderRewardItemAlt(
        rewardInfo: SectLeaderRewardInfo,
        rewardType: Int,
        onClaimReward: () -> Unit
    ) {
        ComposableLayouts.Column(modifier = Modifier.width(100.dp)) {
            // The same as renderRewardItem except that RewardInfoContent receives 1 as its last
            // argument.
            RewardInfoContent(rewardInfo, this@ChiefApplyActivity, rewardType, onClaimReward, 1)(this, currentComposer, 0)
        }
    }

    @Composable
    fun renderCountdown(leaderInfo: LeaderInfo?) {
        AppLog.w("-----leaderInfo invalidTime is ${leaderInfo?.invalidTime}")
        // The five states are remembered, so the values written by the countdown coroutine survive
        // recomposition. Each starts at 0, so the display reads 0 in every unit until the
        // coroutine writes to it.
        val totalMillis = remember { mutableLongStateOf(0) }
        val days = remember { mutableStateOf(0L) }
        val hours = remember { mutableStateOf(0L) }
        val minutes = remember { mutableStateOf(0L) }
        val seconds = remember { mutableStateOf(0L) }
        // The effect is keyed on invalidTime, so a new expiry time cancels the running coroutine
        // and starts a fresh one. A null leaderInfo gives a null key, and the coroutine is still
        // launched with the null info.
        LaunchedEffect(leaderInfo?.invalidTime) {
            CountdownCoroutine(
                leaderInfo,
                totalMillis,
                days,
                hours,
                minutes,
                seconds
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "倒计时：", fontSize = 12.sp,
                color = Color("#FF3A3A".toColorInt())
            )
            // Reading each state's value here subscribes this Row to it, so every write from the
            // coroutine recomposes the four time units.
            val dayValue = days.value
            renderTimeUnit(dayValue, "天")
            renderTimeUnit(hours.value, "时")
            renderTimeUnit(minutes.value, "分")
            renderTimeUnit(seconds.value, "秒")
        }
    }


    @Composable
    fun renderTimeUnit(value: Long, unit: String) {
        ComposableLayouts.Row {
            TitleTextContent(
                value,
                unit
            )
        }
    }

    @Composable
    fun renderProgressBar(
        currentProfit: Int,
        mostProfit: Int,
        maxItemOfHall: Int,
        modifier: Modifier,
        progressHeight: Float
    ) {
        // The ratio is cached and recomputed only when currentProfit or maxItemOfHall changes.
        // mostProfit does not affect it.
        val progress = remember(currentProfit, maxItemOfHall) {
            // A zero maximum yields 0 instead of dividing by zero.
            if (maxItemOfHall == 0) {
                0f
            } else {
                // The ratio is not clamped: 30 of 120 gives 0.25, but 150 of 100 gives 1.5, and
                // that value reaches the label and the drawing as it is.
                currentProfit.toFloat() / maxItemOfHall
            }
        }
        Column(
            modifier = modifier.fillMaxWidth(1f)
        ) {
            Box(
                modifier = modifier
                    .fillMaxWidth(1f)
                    .padding(bottom = 8.dp)
            ) {
                // The labels get the raw numbers and the precomputed ratio inside
                // BoxWithConstraints, where they can use the measured width.
                BoxWithConstraints(modifier = modifier.fillMaxWidth(1f)) {
                    ProgressLabelContent(
                        mostProfit,
                        currentProfit,
                        maxItemOfHall,
                        progress
                    )
                }
            }
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
            ) {
                // Background image of the bar; the filled part is drawn over it.
                ComposableLayouts.ScaledResourceImage(
                    2131689651,
                    modifier = modifier
                        .fillMaxWidth(1f)
                        .height(progressHeight.dp),
                    contentScale = ContentScale.FillBounds
                )
                // The draw lambda is rebuilt only when progress changes, so recompositions with
                // the same ratio reuse it.
                val drawFun = remember(progress) {
                    SwitchableDrawLambda(progress, 0)
                }
                // The fill is inset by 4 dp and is 10 dp shorter than the bar image, so it stays
                // inside the artwork. For example, a progressHeight of 24 gives a 14 dp canvas.
                Canvas(
                    modifier = modifier
                        .padding(4.dp)
                        .fillMaxWidth(1f)
                        .height((progressHeight - 10).dp),
                    onDraw = drawFun as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit
                )
            }
        }
    }

    @Composable
    fun renderRulesButton(modifier: Modifier) {
        val context = LocalContext.current
        // The start corners are rounded by 11 dp, half of the 22 dp height, so the start side
        // forms a half-circle while the end side stays square.
        Box(
            modifier = modifier
                .padding(top = 56.dp)
                .wrapContentWidth()
                .height(22.dp)
                .background(
                    color = Color("#3DFFFFFF".toColorInt()),
                    shape = RoundedCornerShape(
                        topStart = 11.dp,
                        bottomStart = 11.dp
                    )
                )
                .padding(horizontal = 9.dp)
                .safeClickable {
                    // The rules screen is opened from the composition's context, which here is
                    // this Activity: the partner rules, RuleActivity with rule "sect_leader"
                    // (NavigationAction2 id 5).
                    NavigationAction2(context, 5).invoke()
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "合伙人规则", fontSize = 12.sp,
                color = Color.White
            )
        }
    }

    override fun initContent() {
        // The view-model request is started before any extras are read, so it runs whatever the
        // Intent contains.
        launchWithErrorHandler(viewModel, LeaderSuccessAction(viewModel, null))
        // Both the missing-extra branch and getIntExtra's default give 0, so a missing day count
        // and an explicit 0 look the same downstream.
        val sectLeaderDay = if (intent.hasExtra("sectLeaderDay")) {
            intent.getIntExtra("sectLeaderDay", 0)
        } else {
            0
        }
        val sectLeaderNum = if (intent.hasExtra("sectLeaderNum")) {
            intent.getIntExtra("sectLeaderNum", 0)
        } else {
            0
        }
        // If the extra is absent the link becomes an empty string. If it is present but not a
        // String, getStringExtra returns null, so shareLink is typed String?.
        val shareLink = if (intent.hasExtra("shareLink")) {
            AppLog.w(("-----shareLink is ${intent.getStringExtra("shareLink")}"))
            intent.getStringExtra("shareLink")
        } else {
            ""
        }
        val shareQrLink = if (intent.hasExtra("shareQrLink")) {
            AppLog.w(("-----shareQrLink is ${intent.getStringExtra("shareQrLink")}"))
            intent.getStringExtra("shareQrLink")
        } else {
            ""
        }
        val shareCardJson = intent.getStringExtra("shareCardJson")
        // The card is parsed only when the JSON extra exists. Otherwise shareCard stays null, and
        // a malformed string throws from fastjson2 inside initContent.
        val shareCard = shareCardJson?.let { JSON.parseObject(it, ShareCard::class.java) }
        AppLog.w(
            "0000----shareLink is ${
                shareLink
            }  toString is $shareLink"
        )
        // The stored reward JSON is read under "key_invite_reward", with an empty-string default
        // when that key is missing.
        val rewardInfo = JSON.parseObject(
            PrefsHolder.prefs?.getString("key_invite_reward", ""),
            SectLeaderRewardInfo::class.java
        )
        // The activity is passed in as well, so ChiefApplyContent can reach this class's render
        // helpers and viewModel. All values are read once, here, and are not re-read on
        // recomposition.
        setContent {
            ChiefApplyContent(
                shareLink,
                shareQrLink,
                shareCard,
                this,
                sectLeaderDay,
                sectLeaderNum,
                rewardInfo
            )
        }
    }
}
