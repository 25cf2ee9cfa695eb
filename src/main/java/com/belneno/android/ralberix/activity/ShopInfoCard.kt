/*
 * Lets the activity detail page pass a nullable rebate detail by choosing the card overload that
 * omits the parameter when it is null.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.Composable

/**
 * The shop card of the activity detail page (ActivityComposablesKt) under the name it calls:
 * [RebateInfoCard], a null [rebateDetails] taking the card's default text.
 */
@Composable
fun ShopInfoCard(
    shopName: String,
    shopAddress: String,
    shopScore: String,
    deliveryDistance: String,
    rebate: String,
    shopInfoHomepage: String,
    avatar: String,
    viewNewUserTutorial: Boolean,
    rebateDetails: String?,
    onRightButtonClick: () -> Unit,
    onLeftButtonClick: () -> Unit,
) {
    // When rebateDetails is null, the parameter is left out entirely, so the card uses its default
    // text rather than a null.
    if (rebateDetails == null) {
        RebateInfoCard(
            shopName, shopAddress, shopScore, deliveryDistance, rebate, shopInfoHomepage, avatar,
            viewNewUserTutorial = viewNewUserTutorial,
            onRightButtonClick = onRightButtonClick,
            onLeftButtonClick = onLeftButtonClick,
        )
    } else {
        // A non-null rebateDetails is passed with all the other arguments in the card's positional
        // order.
        RebateInfoCard(
            shopName, shopAddress, shopScore, deliveryDistance, rebate, shopInfoHomepage, avatar,
            viewNewUserTutorial, rebateDetails, onRightButtonClick, onLeftButtonClick,
        )
    }
}
