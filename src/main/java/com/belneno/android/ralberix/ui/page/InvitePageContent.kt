/*
 * Draws the invite page as one full-width column holding a single layered box. The box stacks a
 * cropped background image, a rules tab pinned to the top-right, three more images placed by
 * vertical bias, and a row of page sections. Each image URL is read from the current inviteConfig
 * in viewModelState and passed through ClickableHelper.resolveUrl. When the config or the field is
 * null, an empty string is used instead. The expansion flags and onDismiss are not read here; they
 * go straight to PageSectionLambda with the state.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.util.ClickableHelper
import app.ui.cards.ComposableLayouts
import app.ui.compose.PageSectionLambda
import com.belneno.android.ralberix.activity.ContextAction
import com.belneno.android.ralberix.common.UrlImage
import com.belneno.android.ralberix.viewmodel.InviteUiState

/**
 * Reading viewModelState.value during composition means assigning a new InviteUiState recomposes
 * this page.
 */
@Composable
fun InvitePageContent(
    context: Context,
    viewModelState: MutableState<InviteUiState>,
    onDismiss: () -> Unit,
    rulesExpanded: MutableState<Boolean>,
    rewardExpanded: MutableState<Boolean>
) {
    // One crop scale shared by all four UrlImage calls.
    val contentScale = ContentScale.Crop
    Column(modifier = Modifier.fillMaxWidth(1.0f)) {
        // zIndex 1 draws this box above any later sibling in the column, and TopStart places every
        // child that sets no alignment of its own.
        Box(
            modifier = Modifier.zIndex(1.0f),
            contentAlignment = Alignment.TopStart
        ) {
            val backgroundUrl = viewModelState.value.inviteConfig?.invitationBackgroundImage?.let { ClickableHelper.resolveUrl(it) } ?: ""
            UrlImage(
                Modifier.fillMaxWidth(1.0f).height(457.dp),
                url = backgroundUrl,
                scale = contentScale
            )
            // Padding comes before background, so the 97dp top gap stays transparent and only the
            // tab is tinted. Rounding just the left corners lets it sit flush against the right
            // edge.
            val rulesButtonModifier = Modifier
                .padding(top = 97.dp)
                .align(Alignment.TopEnd)
                .background(
                    Color.White.copy(alpha = 0.8f),
                    RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 8.dp
                    )
                )
            // Keyed on context, so the same action is reused across recompositions and rebuilt
            // only when context changes.
            val onClickRules = remember(context) {
                ContextAction(context, 25)
            }
            Box(
                modifier = ClickableHelper.clickable(rulesButtonModifier, onClickRules),
                contentAlignment = Alignment.Center
            ) {
                // The 20dp width, minus 8dp of horizontal padding, leaves about 12dp for 13sp
                // text, so the label wraps one character per line into a vertical tab.
                Text(
                    text = "规则",
                    modifier = Modifier.width(20.dp).padding(horizontal = 4.dp, vertical = 3.dp),
                    style = LocalTextStyle.current.copy(color = Color(android.graphics.Color.parseColor("#4C1108")), fontSize = 13.sp)
                )
            }
            val rewardBackgroundUrl = viewModelState.value.inviteConfig?.invitationRewardBackgroundImage?.let { ClickableHelper.resolveUrl(it) } ?: ""
            // A vertical bias of 0.55 maps to (1 + 0.55) / 2 = 77.5% of the free height. In a
            // 457dp-tall box that is (457 - 213) * 0.775 ≈ 189dp from the top.
            UrlImage(
                Modifier.align(BiasAlignment(horizontalBias = 1.0f, verticalBias = 0.55f)).fillMaxWidth(1.0f).height(213.dp).padding(horizontal = 10.dp),
                url = rewardBackgroundUrl,
                scale = contentScale
            )
            val inviteRewardDescUrl = viewModelState.value.inviteConfig?.inviteRewardDesc?.let { ClickableHelper.resolveUrl(it) } ?: ""
            // At 0.75 width, horizontal bias 1 right-aligns this strip, and the 40dp end padding
            // insets its content from that edge. A bias of -0.04 sets it just above centre.
            UrlImage(
                Modifier.align(BiasAlignment(horizontalBias = 1.0f, verticalBias = -0.04f)).fillMaxWidth(0.75f).height(24.5.dp).padding(start = 0.dp, top = 0.dp, end = 40.dp, bottom = 0.dp),
                url = inviteRewardDescUrl,
                scale = contentScale
            )
            val rewardImageUrl = viewModelState.value.inviteConfig?.invitationRewardImage?.let { ClickableHelper.resolveUrl(it) } ?: ""
            UrlImage(
                Modifier.align(BiasAlignment(horizontalBias = 1.0f, verticalBias = 0.34f)).height(92.dp).fillMaxWidth(1.0f).padding(horizontal = 20.dp),
                url = rewardImageUrl,
                scale = contentScale
            )
            // The section row sits at bias 0.72, and its content lambda receives the dismiss
            // callback, the state and both expansion flags.
            ComposableLayouts.Row(Modifier.align(BiasAlignment(horizontalBias = 1.0f, verticalBias = 0.72f)).padding(horizontal = 20.dp), composableContent = PageSectionLambda(onDismiss, rulesExpanded, viewModelState, rewardExpanded, 17))
        }
    }
}
