/*
 * Lays out column content: two full-width white cards with 10-radius corners, separated by
 * spacers. The first holds WechatShareColumn, driven by the shared invite state, and the second
 * holds the settings row. A clickable image at the bottom acts on confirmVisible. The class is a
 * function object taking a ColumnScope, Composer and change mask, so an instance can be passed
 * where column content is expected and runs its body inside runComposable.
 */
package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.ui.page.ComposableSingletonSlots as PageComposables2
import com.belneno.android.ralberix.viewmodel.InviteUiState
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cards.Column
import cards.ScaledResourceImage
import cards.SpacerSize
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.ui.dialog.ResetStateAction
import shapes.corner
import app.util.ClickableHelper

/**
 * Both MutableState holders come from the caller, so writes made here are seen by whoever created
 * them.
 */
class CenteredActionColumn(private val dialogVisible: MutableState<InviteUiState>, private val confirmVisible: MutableState<Boolean>) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = runComposable(composer) {
        Column(Modifier
            .fillMaxWidth(1.0f)
            .background(Color.White, corner(10f))) {
            // Gets the invite state holder itself, not its current value, so it can read and write
            // the state.
            WechatShareColumn (dialogVisible)
        }

        SpacerSize(10f)
        Column(Modifier
            .fillMaxWidth(1.0f)
            .background(Color.White, corner(10f))) {
            PageComposables2.SettingsRow()
        }
        // The larger gap sets the image apart from the two cards.
        SpacerSize(16f)

        // remember keeps one ResetStateAction per composition position, so recomposition hands the
        // clickable modifier the same handler instead of a new object on each pass.
        val closeAction = remember { ResetStateAction(confirmVisible, 28) }
        ScaledResourceImage(imageResId = R.drawable.ralberix_toggle_filters2, modifier = ClickableHelper.clickable(Modifier, closeAction))
    }
}
