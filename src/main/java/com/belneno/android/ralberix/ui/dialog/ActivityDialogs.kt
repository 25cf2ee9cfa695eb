/*
 * Renders activity rebate details as Compose content. ActivityGroupCard reads the time window,
 * time slots and platform label from the first list item only. It then draws one rebateRuleSummary
 * per item inside a rounded grey panel. inventoryRebateRow shows an item's inventory times its
 * rebate, with the product as a total. No state is shared between these composables.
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

@Composable
fun inventoryRebateRow(item: ActivityItem) {
  Row {
    androidx.compose.material3.Text(
      "${item.totalInventory}单*" + "%.2f".format(item.rebateMoney) + "元",
      color = ComposeColor(Color.parseColor("#666666")),
      fontSize = 13.sp
    )
    RowSpacer()
    androidx.compose.material3.Text(
      "￥" + "%.2f".format(item.rebateMoney * item.totalInventory),
      color = ComposeColor(Color.parseColor("#FF201F")),
      fontSize = 13.sp
    )
    SpacerSize(9f)
  }
  SpacerSize(9f)
}

@Composable
fun rebateRuleSummary(item: ActivityItem) {
  androidx.compose.material3.Text(
    if ("IMG_TEXT_EVALUATE" == item.type) "图文反馈" else "无需评价",
    color = ComposeColor(Color.parseColor("#111111")),
    fontSize = 14.sp
  )
  SpacerSize(10f)
  Row {
    Text(
        text = buildAnnotatedString {
            append("满")
            // Both amounts use the default toString, not the two-decimal format used in
            // inventoryRebateRow.
            withStyle(SpanStyle(color = ComposeColor(Color.parseColor("#FF201F")))) { append("￥${item.requireMoney}") }
            append("返")
            withStyle(SpanStyle(color = ComposeColor(Color.parseColor("#FF201F")), fontSize = 13.sp)) { append("￥${item.rebateMoney}") }
        },
        color = ComposeColor(Color.parseColor("#666666")),
        fontSize = 13.sp
    )
    RowSpacer()
    Text(
        text = buildAnnotatedString {
            append("每日")
            withStyle(SpanStyle(color = ComposeColor(Color.parseColor("#FF201F")), fontSize = 13.sp)) { append("${item.everydayInventory}") }
            append("单")
        },
        color = ComposeColor(Color.parseColor("#666666")),
        fontSize = 13.sp
    )
  }
  SpacerSize(14f)
}

@Composable
fun ActivityGroupCard(list: ArrayList<ActivityItem>) {
    // If the list is empty these stay blank, and the header still renders with empty text.
    var tip = ""
  var startDay = ""
  var endDay = ""
  var times = ""
  if (list.isNotEmpty()) {
    startDay = list[0].startDay ?: ""
    endDay = list[0].endDay ?: ""
    times =
        list[0].times?.replace("\"", "")?.replace("[", "")?.replace("]", "")?: ""

    // An unmatched platformType leaves tip empty, so the heading shows only the time label.
    when (list[0].platformType) {
        "JD" -> tip = "京东"
        "ELE" -> tip = "淘宝闪购"
      "MEI_TUAN" -> tip = "美团"
    }
  }
  Column(
      Modifier
          .padding(horizontal = 15.dp)
          .fillMaxWidth()
          .background(
              color = ComposeColor(Color.parseColor("#F7F7F7")),
              shape = RoundedCornerShape(7.dp)
          )
          .padding(horizontal = 12.dp)
  ) {
    SpacerSize(16f)
      androidx.compose.material3.Text(
      "${tip}活动时间",
      color = ComposeColor(Color.parseColor("#111111")),
      fontSize = 14.sp
    )
    SpacerSize(10f)
    Row {
        androidx.compose.material3.Text("${startDay}-${endDay}", color = ComposeColor(Color.parseColor("#666666")), fontSize = 13.sp)
      RowSpacer()
        androidx.compose.material3.Text(times, color = ComposeColor(Color.parseColor("#666666")), fontSize = 13.sp)
    }
    SpacerSize(14f)
    LineDivider(Modifier.height(1.dp), ComposeColor(Color.parseColor("#EAEAEA")))
    list.forEachIndexed { index, item ->
      SpacerSize(14f)
        rebateRuleSummary(item)
      // Draws a divider only between items, never after the last one.
      if (index < list.size -1) {
          LineDivider(Modifier.height(1.dp), ComposeColor(Color.parseColor("#EAEAEA")))
      }
    }
  }
}
