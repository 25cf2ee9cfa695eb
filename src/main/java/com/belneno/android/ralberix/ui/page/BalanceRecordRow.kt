/*
 * Copies a BalanceRecord field by field into a fresh FundItem so that FundItemRow can draw it;
 * nickName is not copied.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.belneno.android.ralberix.entity.FundItem
import com.belneno.android.ralberix.ui.profit.FundItemRow
import com.belneno.android.ralberix.viewmodel.BalanceRecord

/**
 * The balance record row of PageComponents.ReportItemCard: a BalanceRecord is the same account-change
 * bean as entity.FundItem (plus nickName), so it is drawn by the profit page's FundItemRow.
 */
@Composable
fun RowScope.LabelContent(label: BalanceRecord) {
    val item = FundItem().apply {
        id = label.id
        createdTime = label.createdTime
        userId = label.userId
        avatar = label.avatar
        title = label.title
        amount = label.amount
        // currencyUnitName is turned into its string form, and a null value stays null.
        currencyUnitName = label.currencyUnitName?.toString()
        changeType = label.changeType
        assetAccountType = label.assetAccountType
        targetId = label.targetId
        targetName = label.targetName
        tag = label.tag
    }
    FundItemRow(item = item)
}
