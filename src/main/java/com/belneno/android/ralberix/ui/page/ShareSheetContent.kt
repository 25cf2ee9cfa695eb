/*
 * Builds a share sheet: a fixed-height box with a cropped background image, a drag handle, a
 * horizontally scrolling row of three poster previews and a white panel of five share channels
 * along the bottom. Each preview is wrapped with Modifier.capturable on the controller of the same
 * index and reads its checked flag from checkedStates at that index, so both lists must hold at
 * least three entries. The channel buttons hand clicks to remembered action objects. The Moments
 * and download actions are given the same check list and controllers that the preview row uses.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.activity.LinkAction
import com.belneno.android.ralberix.ui.page.PosterShareAction
import com.belneno.android.ralberix.entity.ShareCard
import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.CaptureController
import kotlinx.coroutines.CoroutineScope
import app.util.ClickableHelper
import app.ui.cards.ComposableLayouts

/**
 * Every argument is kept as given. checkedStates is a snapshot list, so changing an entry
 * recomposes the preview that reads it. savingState is never read here and is only passed on to
 * the download action.
 */
class ShareSheetContent(
    private val title: String,
    private val checkedStates: SnapshotStateList<Boolean>,
    private val captureControllers: ArrayList<CaptureController>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val shareCard: ShareCard,
    private val shareLink: String,
    private val savingState: MutableState<Boolean>
) {
    @Composable
    fun ColumnScope.Content() {
        // The sheet is 675.5dp tall. The poster row is centred in it and the 162.55dp channel
        // panel sits on its bottom edge, both drawn over the background image.
        Box(Modifier.height(675.5.dp).fillMaxWidth()) {
            // Crop scaling fills the whole box and trims the image edges that do not fit its
            // aspect ratio.
            ComposableLayouts.ResourceImage(2131689645, Modifier.fillMaxSize(), ContentScale.Crop)

            // Drag handle
            Box(
                Modifier
                    .width(29.15.dp)
                    .height(4.1.dp)
                    .padding(vertical = 14.5.dp)
                    .align(Alignment.TopCenter)
                    .background(ComposeColor.White, RoundedCornerShape(2.06.dp))
            )

            // Poster previews, each one captured through its own controller
            Row(
                Modifier
                    .align(Alignment.Center)
                    .horizontalScroll(rememberScrollState())
            ) {
                // Each preview pairs checkedStates[n] with captureControllers[n] and a listener
                // for index n. Keeping these indices equal is what ties a checked flag to the
                // image captured for it. The listeners are remembered without keys, so each is
                // built once and kept while its call site stays in the composition.
                ShareOptionButton(
                    isSelected = checkedStates[0],
                    modifier = Modifier.capturable(captureControllers[0]),
                    text = title,
                    remember { CheckedPosterListener(checkedStates, 0) }
                )

                ComposableLayouts.SpacerHeight(7.5.dp)
                ShareOptionWithTitle(
                    isSelected = checkedStates[1],
                    modifier = Modifier.capturable(captureControllers[1]),
                    text = title,
                    remember { CheckedPosterListener(checkedStates, 1) }
                )

                ComposableLayouts.SpacerHeight(7.5.dp)
                ShareOptionWithSubtitle(
                    isSelected = checkedStates[2],
                    modifier = Modifier.capturable(captureControllers[2]),
                    text = title,
                    remember { CheckedPosterListener(checkedStates, 2) }
                )
            }

            // Share channels panel
            Column(
                Modifier
                    .height(162.55.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(ComposeColor.White, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ComposableLayouts.SpacerSize(19.5.dp)
                // The heading asks the user to choose an invite channel.
                Text(
                    "选择邀请渠道",
                    textAlign = TextAlign.Center,
                    style = LocalTextStyle.current.copy(
                        color = ComposeColor(Color.parseColor("#151515")),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(Modifier.height(36.dp))
                // Every channel button is given weight 1f, so the five buttons share the panel
                // width equally.
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each action is remembered on the keys listed in its call, so it is rebuilt
                    // only when one of those changes; otherwise the same instance survives
                    // recomposition. The Moments action also gets the scope to run its work in.
                    val onMoments = remember(context, scope, captureControllers) {
                        PosterShareAction(context, checkedStates, scope, captureControllers, 20)
                    }
                    ShareIconLabel(
                        ClickableHelper.clickableItem(Modifier.weight(1f), onMoments),
                        R.drawable.ring_friend,
                        "朋友圈"
                    )

                    // The WeChat action works from the share card rather than from the captured
                    // posters.
                    val onWeChat = remember(shareCard, context) {
                        ShareToWeChatAction(shareCard, context, 1)
                    }
                    ShareIconLabel(
                        ClickableHelper.clickableItem(Modifier.weight(1f), onWeChat),
                        R.drawable.wechat,
                        "微信"
                    )

                    // The QQ and copy-link buttons build the same action type from the same link
                    // and context; only the trailing number differs, 7 here and 8 below.
                    val onQq = remember(shareLink, context) {
                        LinkAction(shareLink, context, 7)
                    }
                    ShareIconLabel(
                        ClickableHelper.clickableItem(Modifier.weight(1f), onQq),
                        R.drawable.qq,
                        "QQ"
                    )

                    // The download action is the only one given savingState, and it also receives
                    // checkedStates, the scope and the controllers that back the previews.
                    val onDownload = remember(scope, captureControllers, context) {
                        SavePosterAction(
                            checkedStates,
                            scope,
                            captureControllers,
                            context,
                            savingState,
                            1
                        )
                    }
                    ShareIconLabel(
                        ClickableHelper.clickableItem(Modifier.weight(1f), onDownload),
                        R.drawable.down_image,
                        "下载图片"
                    )

                    val onCopyLink = remember(shareLink, context) {
                        LinkAction(shareLink, context, 8)
                    }
                    ShareIconLabel(
                        ClickableHelper.clickableItem(Modifier.weight(1f), onCopyLink),
                        R.drawable.copy_link,
                        "复制链接"
                    )
                }
            }
        }
    }
}
