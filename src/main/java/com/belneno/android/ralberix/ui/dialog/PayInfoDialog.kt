/*
 * Groups a merchant's activities by delivery platform and shows the pay body in a bottom sheet. On
 * each composition it takes the shop name from the first item and fills three platform lists plus
 * an empty selection list. The body then receives the grouped lists, the full list, the pay info,
 * the dismiss and confirm callbacks, the selection list and onSelect, which the body calls with an
 * amount and activity ids.
 */
@file:JvmName("ActivityDialogsKt")
@file:JvmMultifileClass

package com.belneno.android.ralberix.ui.dialog

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.cards.LineDivider
import app.ui.cards.RowSpacer
import app.ui.cards.SpacerSize
import app.ui.sheet.BottomSheetDialog
import com.belneno.android.ralberix.entity.ActivityItem
import com.belneno.android.ralberix.entity.PayInfo

// Split from ActivityDialogs.kt. The merchant activity list shows it for 立即缴纳 through the
// compiled dispatcher (ComposeLambdaDispatcher 8).

@Composable
fun PayInfoDialog(
    info: PayInfo?,
    list: ArrayList<ActivityItem>,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onSelect: (Double, ArrayList<Int>) -> Unit
) {
  // These are plain locals rather than remembered state, so they are rebuilt on every
  // recomposition.
  var shopName = ""
  var checked = false
  val selectActivity = ArrayList<ActivityItem>()
  val meituanList = ArrayList<ActivityItem>()
  val elemeList = ArrayList<ActivityItem>()
  val jdList = ArrayList<ActivityItem>()
  if (list.isNotEmpty()) {
    // Only the first item supplies the shop name, and a null name becomes "". An empty list skips
    // this block, so every group stays empty and the name stays blank.
    shopName = list[0].shopName ?: ""
    // Items with an unrecognised platform fall into no group but stay in the full list passed
    // below.
    for (item in list) {
      // Matching is exact and case-sensitive. A platform type such as "meituan", or null, goes
      // into no group.
      when (item.platformType) {
        "MEI_TUAN" -> meituanList.add(item)
        "ELE" -> elemeList.add(item)
                "JD" -> jdList.add(item)

      }
    }
  }
  // onDismiss both closes the sheet and is passed into the body, so the sheet and the body share
  // the same close action.
  BottomSheetDialog(onDismiss) {
    PayDialogBodyContent(
        meituanList,
        elemeList,
        jdList,
        shopName,
        checked,
        info,
        onDismiss,
        onConfirm,
        list,
        selectActivity,
        onSelect
    )
  }
}
