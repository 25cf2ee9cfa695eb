/*
 * Builds the message screen: a titled section whose panel fetches messages for a subtitle and
 * lists them, plus the card used for each message. ShowTitledSection observes MessageViewModel's
 * state and passes the same subtitle both to the fetch action and to MessageListContent.
 * MessageItemCard wraps MessageItemBody with the current context and invite configuration.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.belneno.android.ralberix.entity.MessageItem
import com.belneno.android.ralberix.ui.page.UserCardPanel
import com.belneno.android.ralberix.viewmodel.MessageViewModel
import locals.LocalInviteConfig
import state.LoadState
import widget.ComposeTextKit

object MessageComponents {

    /**
     * 显示带标题的区块
     */
    @JvmStatic
    @Composable
    fun ShowTitledSection(
        title: String,
        subtitle: String,
        viewModel: MessageViewModel
    ) {
        val messageState = viewModel.stateFlowReadonly.collectAsState()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF5F5F5))
        ) {
            ComposeTextKit.showTitledCard(title, backgroundColor = Color.White)
            // isClickEnable is true only while loadState equals LOADING. getAction calls
            // getMessage with the subtitle, and the listed content is built from the same view
            // model.
            UserCardPanel(
                isClickEnable = messageState.value.loadState == LoadState.LOADING,
                getAction = { viewModel.getMessage(subtitle) }
            ) { MessageListContent(viewModel, subtitle) }
        }
    }

    /**
     * 消息项卡片
     */
    @Composable
    fun MessageItemCard(item: MessageItem, viewModel: MessageViewModel) {
        val context = LocalContext.current
        val InviteConfig=LocalInviteConfig.current
        // Only start, top and end have 12 dp padding, so stacked cards are separated by each
        // card's top padding and the last card has no bottom gap.
        Card(
            shape = RoundedCornerShape(10.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 12.dp, end = 12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            MessageItemBody(item = item, context = context,config=InviteConfig,viewModel)
        }
    }
}
