/*
 * Runs a once-per-second countdown on the SignUpViewModel. Each tick passes lastSendTime.m the
 * value of a() less 1000, then rewrites the two-digit hour, minute and second strings, stopping
 * once a() is zero or below.
 */
package com.belneno.android.ralberix.viewmodel
import androidx.compose.runtime.m
import androidx.compose.runtime.a

import common.Logger
import kotlinx.coroutines.delay

class CountdownTimerCoroutine(private val owner: SignUpViewModel) {
    suspend operator fun invoke() {
        // 打印当前线程名
        Logger.log("------Thread name is ${Thread.currentThread().name}")

        // 检查是否需要倒计时
        if (owner.lastSendTime.a() <= 0) {
            // With nothing positive to count, the hour, minute and second strings are left as they
            // were.
            return
        }

        while (true) {
            delay(1000)

            owner.lastSendTime.m(owner.lastSendTime.a() - 1000)

            // 给小时加上一个前缀0，使得类似于00这样的样式
            owner.countdownHours.value = (owner.lastSendTime.a() / (1000 * 60 * 60)).toInt()
                .toString().padStart(2, '0')

            owner.countdownMinutes.value = (owner.lastSendTime.a() / (1000 * 60) % 60).toInt()
                .toString().padStart(2, '0')

            owner.countdownSeconds.value = (owner.lastSendTime.a() / 1000 % 60).toInt()
                .toString().padStart(2, '0')

            Logger.log("-----hours is ${owner.countdownHours.value} minutes is ${owner.countdownMinutes.value} seconds is ${owner.countdownSeconds.value}")

            if (owner.lastSendTime.a() <= 0) {
                break
            }
        }
    }
}
