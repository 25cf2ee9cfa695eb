package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belneno.android.ralberix.PromotionScreen
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel
import widgets.TitleBar

/**
 * The invite screen (InviteActivity): a title bar over the same invitation page the home
 * "promotion" tab shows (PromotionScreen), with the screen's own reward model.
 */
@Composable
fun InviteContent() {
    val viewModel: InviteRewardViewModel = viewModel()
    Column(Modifier.fillMaxSize()) {
        TitleBar("邀请好友", backgroundColor = Color.White)
        PromotionScreen(viewModel) { }
    }
}
