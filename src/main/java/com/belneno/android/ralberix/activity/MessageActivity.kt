/*
 * Shows a notification menu: a white title card, then a padded column holding one white rounded
 * card for each of three fixed labels. Tapping a card builds a NavigationAction from that card's
 * label, the current Context and the number 3, then invokes it at once. Both initContent and
 * ScreenContent render the same list through RenderNotifyList.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.belneno.android.ralberix.activity.CardTextContent
import com.belneno.android.ralberix.activity.NavigationAction
import components.ComposeTextKit
import app.util.ClickableHelper

class MessageActivity : BaseEventActivity() {
    @Composable
    fun RenderNotifyList() {
        // Despite its name, this holds the Context from LocalContext. It is read during
        // composition so the click lambdas below can pass it on later, outside composition.
        val navController = LocalContext.current
        Column(
            modifier = Modifier.fillMaxSize(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ComposeTextKit.titledCard("消息", color = Color.White)
            Spacer(modifier = Modifier.height(10.dp))
            // The order of this list is the top-to-bottom order of the cards.
            val actions = listOf("订单通知", "服务通知", "联系客服")
            Column(
                modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 13.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                for (x in  actions) {
                    // Kotlin gives each loop pass its own x, so each card's lambda keeps its own
                    // label rather than the last one.
                    BuildMenuItem(x) { NavigationAction(x, navController, 3).invoke() }
                }
            }
        }
    }

    @Composable
    fun BuildMenuItem(title: String, onClick: () -> Unit) {
        val shape = RoundedCornerShape(8.dp)
        val colors = CardDefaults.cardColors(containerColor = Color.White)
        // The click goes through ClickableHelper.makeButton on a full-width modifier instead of
        // through Card's own onClick parameter.
        Card(
            modifier = ClickableHelper.makeButton(Modifier.fillMaxWidth(1f)) { onClick() },
            shape = shape,
            colors = colors
        ) {
            CardTextContent(title)
        }
    }

    /** The screen content under the name the shared screen dispatcher (ScreenContent kind 16) calls. */
    @Composable
    fun ScreenContent() {
        RenderNotifyList()
    }

    override fun initContent() = setContent { RenderNotifyList() }
}
