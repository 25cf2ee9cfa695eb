/*
 * Lays out the merchant tab's four entry buttons as two rows of two equal-width red pills; each
 * button opens a page through a navigation callback. Only the shop-management entry uses an
 * activity-result launcher, whose result goes to MultiLambda kind 19 together with onNavigate and
 * the context. Three labels come from prebuilt composable lambdas, run in the button's row scope
 * through compiled; the fourth is a plain Text.
 */
package com.belneno.android.ralberix.ui.page

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callbacks2.MultiLambda
import app.util.compiledForm
import com.belneno.android.ralberix.activity.ActivityNavigationAction

/**
 * The merchant tab's entries under 我的店铺, each the first commit's button label on the starter
 * that opens its page: 提取余额 (ContextNavigationCallback 1, the shop balance refund), 管理全部店铺
 * (ActivityNavigationAction's default branch, shop management; its result goes through
 * MultiLambda 19: a shop to manage to [onNavigate], a shop to publish for to the publish page),
 * 发布活动 (ContextNavigationCallback 4) and 店铺入驻 (ContextNavigationCallback 3, the check-in form).
 */
@Composable
fun MerchantEntries(onNavigate: (Any?) -> Unit) {
    // Read during composition so that the callbacks built below can carry it.
    val context = LocalContext.current
    // Registered once and kept across recompositions; every result is passed to MultiLambda as it
    // is, with no result-code check here.
    val manageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        MultiLambda(19, onNavigate, context).invoke(it)
    }
    // The 12dp horizontal padding plus each button's own 3dp puts 15dp between the screen edge and
    // a button.
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 3.dp)) {
        // Each Row holds two weighted buttons, so they split the width equally.
        Row {
            // The integer given to ContextNavigationCallback selects which page the entry opens;
            // the callbacks are created anew on each recomposition.
            EntryButton(ContextNavigationCallback(context, 1)) { compiled(TitleComposables.extractBalanceButtonLambda) }
            // This is the only entry wired to manageLauncher, so only its page's result comes back
            // through the launcher above.
            EntryButton(ActivityNavigationAction(context, manageLauncher, 4)) { compiled(ListComposables.manageShopsButtonLambda) }
        }
        Row {
            EntryButton(ContextNavigationCallback(context, 4)) { compiled(SingleComposables.publishActivityButtonLambda) }
            // This label is a direct white 16sp Text instead of a prebuilt lambda.
            EntryButton(ContextNavigationCallback(context, 3)) { Text("店铺入驻", color = Color.White, fontSize = 16.sp) }
        }
    }
}

/** A red rounded entry running [onClick]. */
@Composable
private fun RowScope.EntryButton(onClick: Function0<*>, label: @Composable RowScope.() -> Unit) {
    // weight(1f) comes from the caller's RowScope. The outer 3dp padding sits outside the red
    // background, so neighbouring buttons are 6dp apart. clickable comes before the inner padding,
    // so the whole pill is the tap area.
    Row(
        Modifier
            .weight(1f)
            .padding(3.dp)
            .background(Color(0xFFFF2423), RoundedCornerShape(15.dp))
            .clickable { onClick() }
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Center,
        content = label,
    )
}

/** Runs a compiled RowScope label lambda (a ComposableLambda) in this row. */
@Composable
private fun RowScope.compiled(label: Any) = label.compiledForm<(RowScope, Composer, Int) -> Unit>()(this, currentComposer, 0)
