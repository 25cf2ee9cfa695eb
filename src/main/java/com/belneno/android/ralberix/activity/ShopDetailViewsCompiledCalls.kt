/*
 * Exposes shop detail composables under static names, with explicit composer and changed
 * parameters. Each entry turns its untyped lambdas into typed callbacks and composes the matching
 * composable. RebateInfoCard decodes the default mask into the overload that leaves the right
 * parameters at their defaults. The route sheet composes one row per route through the shared page
 * content lambda, and the countdown helper passes straight through.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.PageContentLambda
import com.belneno.android.ralberix.common.UrlImage
import com.belneno.android.ralberix.entity.RouteItem
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import util.clickableNoRipple

/**
 * The composables of ShopDetailViews.kt under the name their callers use (`ShopDetailViews.X`):
 * the compiled forms (explicit composer, $changed, $default: bit i = parameter i left at its
 * default) run the real composable with the caller's composer; the route rows and sheet and the
 * countdown helper are reached the same way from Kotlin.
 */
object ShopDetailViews {

    /**
     * The click is wrapped so that any result of onClick is dropped and the button gets a plain
     * action.
     */
    @JvmStatic
    fun ActionButton(text1: String, text2: String, onClick: Function0<*>, composer: Composer, changed: Int) =
        runComposable(composer) {
            com.belneno.android.ralberix.activity.ActionButton(text1, text2) { onClick.invoke() }
        }

    /**
     * Each of the three actions is wrapped in its own lambda, keeping their order: enter shop,
     * error upload, then go to the home page.
     */
    @JvmStatic
    fun ShopDetailScreen(
        signUpViewModel: SignUpViewModel,
        onEnterShop: Function0<*>,
        onErrorUpload: Function0<*>,
        onToHomePageClick: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        com.belneno.android.ralberix.activity.ShopDetailScreen(
            signUpViewModel,
            { onEnterShop.invoke() },
            { onErrorUpload.invoke() },
            { onToHomePageClick.invoke() },
        )
    }

    /**
     * The list cast is unchecked, so a list holding other element types fails only where an
     * element is read as a ShopActivity.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ActivityListScreen(campaigns: List<*>, imageUrl: String, onNavigate: Function0<*>, composer: Composer, changed: Int) =
        runComposable(composer) {
            com.belneno.android.ralberix.activity.ActivityListScreen(
                campaigns as List<com.belneno.android.ralberix.entity.ShopActivity>,
                imageUrl,
            ) { onNavigate.invoke() }
        }

    /** RebateInfoCard, compiled form: bit 7 of $default viewNewUserTutorial, bit 8 rebateDetails. */
    @JvmStatic
    fun RebateInfoCard(
        shopName: String,
        shopAddress: String,
        shopScore: String,
        deliveryDistance: String,
        rebate: String,
        shopInfoHomepage: String,
        avatar: String,
        viewNewUserTutorial: Boolean,
        rebateDetails: String?,
        onRightButtonClick: Function0<*>,
        onLeftButtonClick: Function0<*>,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) = runComposable(composer) {
        // Both wrappers return Unit explicitly, whatever the original functions return.
        val right = { onRightButtonClick.invoke(); Unit }
        val left = { onLeftButtonClick.invoke(); Unit }
        // 0x80 is bit 7, the eighth parameter. When it is set, the card's own default for
        // viewNewUserTutorial applies.
        val defaultTutorial = default and 0x80 != 0
        // A null rebateDetails counts as defaulted even when bit 8 (0x100) is clear. For example,
        // default 0 with null details takes the third branch.
        val defaultDetails = default and 0x100 != 0 || rebateDetails == null
        when {
            // For example, default 0x180 sets both bits, so both parameters take the card's
            // defaults.
            defaultTutorial && defaultDetails -> com.belneno.android.ralberix.activity.RebateInfoCard(
                shopName, shopAddress, shopScore, deliveryDistance, rebate, shopInfoHomepage, avatar,
                onRightButtonClick = right, onLeftButtonClick = left,
            )
            // This branch is reached only when bit 8 is clear and rebateDetails is non-null, so
            // the non-null assertion never throws here. For example, default 0x80 with details
            // "5%" lands here.
            defaultTutorial -> com.belneno.android.ralberix.activity.RebateInfoCard(
                shopName, shopAddress, shopScore, deliveryDistance, rebate, shopInfoHomepage, avatar,
                rebateDetails = rebateDetails!!, onRightButtonClick = right, onLeftButtonClick = left,
            )
            // Only the details are defaulted, so the given tutorial flag is passed by name.
            defaultDetails -> com.belneno.android.ralberix.activity.RebateInfoCard(
                shopName, shopAddress, shopScore, deliveryDistance, rebate, shopInfoHomepage, avatar,
                viewNewUserTutorial = viewNewUserTutorial, onRightButtonClick = right, onLeftButtonClick = left,
            )
            else -> com.belneno.android.ralberix.activity.RebateInfoCard(
                shopName, shopAddress, shopScore, deliveryDistance, rebate, shopInfoHomepage, avatar,
                viewNewUserTutorial, rebateDetails!!, right, left,
            )
        }
    }

    /** The shop card of the sign-up detail page (ProfitContentUpdater): RebateInfoCard's compiled form. */
    @JvmStatic
    fun shopInfoCard(
        shopName: String,
        shopAddress: String,
        shopScore: String,
        deliveryDistance: String,
        rebate: String,
        shopInfoHomepage: String,
        avatar: String,
        viewNewUserTutorial: Boolean,
        rebateDetails: String?,
        onRightButtonClick: Function0<*>,
        onLeftButtonClick: Function0<*>,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) = RebateInfoCard(
        shopName, shopAddress, shopScore, deliveryDistance, rebate, shopInfoHomepage, avatar,
        viewNewUserTutorial, rebateDetails, onRightButtonClick, onLeftButtonClick, composer, changed,
        changed1, default,
    )

    /** One order route of the route sheet: its icon (a url), its title; a tap calls [onClick]. */
    @JvmStatic
    fun RouteItemRow(icon: String, title: String, onClick: Function0<*>, composer: Composer, changed: Int) =
        runComposable(composer) {
            // The tap area covers the full width, including the padding, because the click
            // modifier comes before the padding.
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickableNoRipple { onClick.invoke() }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Fit scales the icon to lie wholly within the 28 dp box.
                UrlImage(Modifier.size(28.dp), icon, ContentScale.Fit)
                Spacer(Modifier.width(10.dp))
                Text(title, color = Color(0xFF333333), fontSize = 15.sp)
            }
        }

    /**
     * The order routes of a shop as a bottom sheet: one row per route (PageContentLambda's route
     * row, which opens the route for [orderMessage] and then calls [onDismiss]).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun RouteListSheet(routes: List<RouteItem>?, orderMessage: String?, onDismiss: () -> Unit) {
        val context = LocalContext.current
        // A null route list draws the sheet with no rows.
        val items = routes ?: emptyList()
        // Dismissing the sheet calls the same onDismiss that a row calls after opening its route.
        ModalBottomSheet(onDismissRequest = onDismiss, containerColor = Color.White) {
            Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(bottom = 16.dp)) {
                LazyColumn {
                    // Each row is composed by the page content lambda of kind 2, built with the
                    // full list and the row index. A null orderMessage is passed as an empty
                    // string.
                    items(items.size) { index ->
                        PageContentLambda(items, context, orderMessage ?: "", onDismiss, 2)
                            .invoke(this, index, currentComposer, 0)
                    }
                }
            }
        }
    }

    /** The countdown helper of ShopDetailViews.kt (remaining milliseconds to the step end). */
    @JvmStatic
    fun millisUntilStepEnd(stepEndTime: String): Long =
        com.belneno.android.ralberix.activity.millisUntilStepEnd(stepEndTime)
}
