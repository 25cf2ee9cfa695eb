/*
 * Renders a newcomer benefit task list and its end countdown with Jetpack Compose. BenefitItem
 * builds one row: an IndexBadge with the 1-based position, a title and an explanation both filled
 * with the target value, the reward amount, and a StatusButton whose label comes from caseIndex
 * and benefit.status. CountdownTimer works out the remaining milliseconds from a start-time string
 * plus a count of valid hours. It lowers that value once per second in a coroutine and splits it
 * into days, hours, minutes and seconds, each shown by a TimeUnitColumn. Only the countdown keeps
 * remembered state; the other composables draw what they are given.
 */
package com.belneno.android.ralberix.activity

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.cards.ComposableLayouts
import app.util.ClickableHelper
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.entity.NewerBenefit
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay

@Composable
fun StatusButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    // The disabled color is the same orange with a 0x66 alpha prefix, so a disabled button looks
    // faded.
    val bgColor = if (enabled) Color(AndroidColor.parseColor("#FF4200")) else Color(AndroidColor.parseColor("#66FF4200"))
    Box(
        modifier = Modifier
            .width(70.dp)
            .height(26.dp)
            .background(bgColor, RoundedCornerShape(12.dp))
            .let { ClickableHelper.clickable(it) { if (enabled) onClick() } },
        contentAlignment = Alignment.Center
    ){
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = 12.sp
        )
    }
}

@Composable
fun BenefitItem(
    isHighlighted: Boolean,
    canClaim: Boolean,
    benefit: NewerBenefit,
    index: Int,
    caseIndex: Int,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.Companion
            .padding(horizontal = 18.dp, vertical = 6.dp)
            .fillMaxWidth(1f),
        verticalAlignment = Alignment.Companion.Top
    ) {
        // The index is 0-based and the badge is 1-based, so index 0 shows "1".
        IndexBadge((index + 1).toString())

        ComposableLayouts.WidthSpacer(10f, null)

        Column(modifier = Modifier.weight(1f)) {
            Row {
                // The title is used as a format pattern with the target value as a string
                // argument. For example, a title of "Invite %s" with a targetValue of 3 gives
                // "Invite 3".
                Text(
                    text = String.format(benefit.title.toString(), benefit.targetValue.toString()),
                    color = Color(AndroidColor.parseColor("#000000")),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
                ComposableLayouts.WidthSpacer(6f, null)
                Text(
                    text = "+${benefit.money}元",
                    color = Color(AndroidColor.parseColor("#F22A00")),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            ComposableLayouts.HeightSpacer(6f, null)
            Text(
                text = String.format(benefit.taskExplain.toString(), benefit.targetValue.toString()),
                color = Color(AndroidColor.parseColor("#999999")),
                fontSize = 11.sp,
            )
        }
        // Label depends on the task type and status; any other status counts as expired
        val text: String = when(caseIndex){
            // Only case 1 uses canClaim: with status 1 it shows the claim label when canClaim is
            // true and the complete label otherwise. Cases 2 to 5 map the statuses the same way,
            // and any other caseIndex gives an empty label.
            1 -> {
                if(benefit.status == 1){
                    if(canClaim) "去领取" else "去完成"
                }else if(benefit.status == 2){
                    "去领取"
                }else if(benefit.status == 3){
                    "已完成"
                }else{
                    "已过期"
                }
            }
            2 -> {
                if(benefit.status == 1){
                    "去完成"
                }else if(benefit.status == 2){
                    "去领取"
                }else if(benefit.status == 3){
                    "已完成"
                }else{
                    "已过期"
                }
            }
            3 -> {
                if(benefit.status == 1){
                    "去完成"
                }else if(benefit.status == 2){
                    "去领取"
                }else if(benefit.status == 3){
                    "已完成"
                }else{
                    "已过期"
                }
            }
            4 -> {
                if(benefit.status == 1){
                    "去完成"
                }else if(benefit.status == 2){
                    "去领取"
                }else if(benefit.status == 3){
                    "已完成"
                }else{
                    "已过期"
                }
            }
            5 -> {
                if(benefit.status == 1){
                    "去完成"
                }else if(benefit.status == 2){
                    "去领取"
                }else if(benefit.status == 3){
                    "已完成"
                }else{
                    "已过期"
                }
            }
            else -> {
                ""
            }
        }
        // Statuses 3 and 4 disable the button, so its taps are ignored.
        StatusButton(text, !(benefit.status == 3 || benefit.status == 4), onClick)
    }
}

@Composable
fun IndexBadge(content: String) {
    val bgColor = Color(AndroidColor.parseColor("#FCA000"))

    // The clip to a circle comes before the background, so the 18 dp square fills as a round
    // badge.
    Box(
        modifier = Modifier.Companion
            .size(18.dp)
            .clip(CircleShape)
            .background(color = bgColor),
        contentAlignment = Alignment.Center
    ){
        Text(
            text = content,
            color = Color.White,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp
        )
    }
}

@Composable
fun CountdownTimer(startTime: String?, validTimeHours: String, modifier: Modifier) {

    // The formatter is created once per composition and reads in the device's default locale and
    // time zone.
    val format = remember {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getDefault()
        }
    }

    // Parsing runs again only when startTime changes. A null or unparseable string is caught and
    // gives null.
    val startDate = remember(startTime) {
        try {
            format.parse(startTime)
        } catch (e: Throwable) {
            null
        }
    }
    // A non-numeric validTimeHours makes toLong throw NumberFormatException.
    val validHours = validTimeHours.toLong()
    // A missing start date counts as epoch 0. The end time is then long past for any realistic
    // hours value, so msLeft is clamped to 0 below.
    val start = startDate?.time ?: 0L
    // Hours become milliseconds. For example, 24 hours adds 86,400,000 ms to the start.
    val end = start + (validHours * 60 * 60 * 1000)
    val now = System.currentTimeMillis()
    var msLeft = end - now
    if (msLeft < 0) msLeft = 0
    // remember has no keys, so the state takes msLeft only on first composition. Later
    // recompositions, or a new startTime, do not reset it.
    var msLeftState = remember { mutableLongStateOf(msLeft) }
    // The Unit key starts this loop once. The loop stops at zero and is cancelled when the
    // composable leaves composition. Each tick subtracts a fixed 1000 ms instead of reading the
    // clock again.
    LaunchedEffect(Unit) {
        // Count the remaining time down once per second
        while (msLeftState.longValue > 0) {
            delay(1000)
            // The clamp stops the value going below zero when less than a second is left. For
            // example, 500 ms becomes 0.
            msLeftState.longValue = (msLeftState.longValue - 1000).coerceAtLeast(0)
        }
    }
    // Example: 93,784,000 ms is 93,784 s, which gives 1 day, 2 hours (7,384 / 3600), 3 minutes
    // (184 / 60) and 4 seconds.
    val total = msLeftState.longValue / 1000
    // Days have no upper limit, so more than 99 days shows three digits.
    val days = total / 86400
    val hours = (total % 86400) / 3600
    val minutes = (total % 3600) / 60
    val seconds = total % 60
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        TimeUnitColumn(days, "天")
        TimeUnitColumn(hours, "时")
        TimeUnitColumn(minutes, "分")
        TimeUnitColumn(seconds, "秒")
    }
    // The spacer and the Box below are emitted after the Row into the caller's layout, so where
    // they appear depends on the parent of CountdownTimer.
    ComposableLayouts.HeightSpacer(12f, null)
    Box(modifier = Modifier.fillMaxWidth(1f), contentAlignment = Alignment.Center) {
        // The message text and its color both switch once the remaining time reaches zero.
        Text(
            text = if(msLeftState.longValue <= 0){
                "新人福利已结束"
            }else{
                "后新人福利将会结束"
            },
            color = if(msLeftState.longValue <= 0){
                Color(AndroidColor.parseColor("#FF4200"))
            }else{
                Color(AndroidColor.parseColor("#999999"))
            },
            fontSize = 13.sp
        )
    }
}
@Composable
fun TimeUnitColumn(value: Long, unit: String) {
    Row(
        modifier = Modifier.Companion.wrapContentWidth().wrapContentHeight(),
        verticalAlignment = Alignment.Companion.Bottom
    ) {
        Box(
            modifier = Modifier.Companion.size(28.dp),
            contentAlignment = Alignment.Center
        ) {
            // The background image is drawn under the digits at its own size, since
            // ContentScale.None does not scale it.
            ComposableLayouts.ResourceImage(R.drawable.bg_bg_countdown, Modifier.Companion.fillMaxSize(1f), ContentScale.None)
            // The %02d format pads single digits, so 5 shows as "05".
            Text(
                text = "%02d".format(value),
                modifier = Modifier.align(Alignment.Center),
                color = Color(AndroidColor.parseColor("#FEFEFE")),
                fontSize = 19.sp
            )
        }
        ComposableLayouts.WidthSpacer(4f, null)
        // The unit label is aligned to the bottom of the 28 dp number box.
        Text(
            unit,
            modifier = Modifier.align(Alignment.Bottom),
            color = Color(AndroidColor.parseColor("#1E0200")),
            fontSize = 12.sp,
            maxLines = 1
        )
    }
}
