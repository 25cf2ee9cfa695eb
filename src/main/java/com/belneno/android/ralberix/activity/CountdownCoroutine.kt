/*
 * Runs a one-second countdown toward the leader's invalidTime and writes the remaining total and
 * its day, hour, minute and second split into Compose state owned by the caller. It returns early
 * when there is no time, or when the time is not in the future; otherwise it ticks until zero.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.util.AppLog
import com.belneno.android.ralberix.entity.LeaderInfo
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay

suspend fun CountdownCoroutine(
    leaderInfo: LeaderInfo?,
    remainingSeconds: MutableLongState,
    days: MutableState<Long>,
    hours: MutableState<Long>,
    minutes: MutableState<Long>,
    seconds: MutableState<Long>
) {
    AppLog.w("-------LaunchEffect leaderInfo.invalidTime is ${leaderInfo?.invalidTime}")
    // A null leaderInfo and an empty string both land here, so the state holders keep their
    // previous values.
    if(leaderInfo?.invalidTime.isNullOrEmpty()){
        return
    }
    // 计算剩余时间
    val initialSeconds = leaderInfo?.invalidTime?.let {
        // Only this exact layout parses; any other string makes parse throw DateTimeParseException
        // out of the coroutine.
        val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val dateTime = LocalDateTime.parse(it, dateTimeFormatter)
        // The result is negative for a past time, which the check below rejects.
        Duration.between(LocalDateTime.now(), dateTime).seconds
    } ?:0L
    AppLog.w("-------倒计时 initialSeconds is ${initialSeconds}")
    remainingSeconds.longValue = initialSeconds
    if(remainingSeconds.longValue > 0){
        // The split fields are not written before this first wait, so they first change one second
        // after start.
        delay(1000)
    }else{
        return
    }
    // 每秒更新倒计时
    while (true) {
        AppLog.w("-------LaunchEffect remainingSeconds is ${remainingSeconds.longValue}")
        remainingSeconds.longValue -= 1
        // Worked example: 90061 seconds gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute and 1
        // second.
        days.value = remainingSeconds.longValue / (24 * 3600)
        hours.value = (remainingSeconds.longValue / 3600) % 24
        minutes.value = (remainingSeconds.longValue / 60) % 60
        seconds.value = remainingSeconds.longValue % 60

        // The check comes after the split is published, so the last values shown are all zero.
        if (remainingSeconds.longValue <= 0) {
            break
        }
        delay(1000)
    }
}
