package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// The three parts of the coupon stats card's row (VCenterRowContent4): the coupon notices the same
// singleton holder (DialogComposables) keeps beside it, in its order.

/** Start: 到期未使用自动退 (PageSectionContent.expiryNoticeContent). */
@Composable
fun RowScope.rowStartContent() = PageSectionContent.expiryNoticeContent.invoke(this, currentComposer, 0)

/** Middle: 限时领劵 (PageSectionContent.limitedClaimContent). */
@Composable
fun RowScope.rowMiddleContent() = PageSectionContent.limitedClaimContent.invoke(this, currentComposer, 0)

/** End: 可转赠给其他人使用 (PageSectionContent.transferableNoticeRow). */
@Composable
fun RowScope.rowEndContent() = PageSectionContent.transferableNoticeRow.invoke(this, currentComposer, 0)
