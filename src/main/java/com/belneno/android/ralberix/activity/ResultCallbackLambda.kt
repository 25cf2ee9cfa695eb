/*
 * Routes one kind of result to a callback, where the kind fixed at construction decides how the
 * argument is cast and what is sent on. The error kinds turn an Exception into a message string or
 * null, and two of them also show a toast. The input kinds forward a String, Boolean or coupon
 * unchanged, except kinds 2, 5 and 12, which forward a string only when every character is a
 * digit.
 */
package com.belneno.android.ralberix.activity

import android.widget.Toast
import com.belneno.android.ralberix.entity.CouponData
import app.util.AppContextHolder
import kotlin.Function1

/**
 * kind selects a branch in invoke, and any value outside 0 to 19 falls to the withdrawal-failure
 * branch.
 */
class ResultCallbackLambda(val kind: Int, val callback: (Any?) -> Unit) : (Any?) -> Unit {
    /**
     * If the argument's type does not match the kind, the cast throws ClassCastException before
     * callback runs.
     */
    override fun invoke(p1: Any?): Unit {
        val send = callback
        return when (kind) {
            19 -> {
                val it = p1 as Exception
                // A null exception message becomes an empty string, so callback always receives a
                // non-null String here, and the same holds in kind 13.
                send.invoke(it.message ?: "")
            }
            18 -> {
                val it = p1 as Exception
                it.printStackTrace()
                // Kinds 17 and 18 log the stack trace and send null instead of any text.
                send.invoke(null)
            }
            17 -> {
                val it = p1 as Exception
                it.printStackTrace()
                send.invoke(null)
            }
            16 -> {
                p1 as Exception
                // The exception is cast only to check its type, and callback gets a fixed failure
                // text whatever the message was.
                send.invoke("下架失败，请重试")
            }
            15 -> {
                val it = p1 as Exception
                // Replace any toast still on screen
                kotlin.collections.A_2.d?.cancel()
                val toast = Toast.makeText(AppContextHolder.getAppContext(), "报名失败，请稍后重试", Toast.LENGTH_SHORT)
                // The new toast is stored so the next failure in this branch or in the else branch
                // can cancel it first.
                kotlin.collections.A_2.d = toast
                toast?.show()
                // toString on a null message sends the text "null", unlike kinds 13 and 19, which
                // send an empty string.
                send.invoke(it.message.toString())
            }
            14 -> {
                p1 as Exception
                send.invoke("获取验证码失败")
            }
            13 -> {
                val it = p1 as Exception
                send.invoke(it.message ?: "")
            }
            12 -> {
                val code = p1 as String
                // An empty code passes, because all returns true when there are no characters; a
                // code with any non-digit is dropped and callback is not called.
                if (code.all { it.isDigit() }) {
                    // Only allow numbers
                    send.invoke(code)
                }
                Unit
            }
            11 -> {
                val checked = p1 as Boolean
                // Kinds 8 to 11 forward the checked value unchanged.
                send.invoke(checked)
            }
            10 -> {
                val checked = p1 as Boolean
                send.invoke(checked)
            }
            9 -> {
                val checked = p1 as Boolean
                send.invoke(checked)
            }
            8 -> {
                val checked = p1 as Boolean
                send.invoke(checked)
            }
            7 -> {
                val freeDineId = p1 as String
                send.invoke(freeDineId)
            }
            6 -> {
                val freeDineId = p1 as String
                send.invoke(freeDineId)
            }
            5 -> {
                val code = p1 as String
                if (code.all { it.isDigit() }) {
                    // Only allow numbers
                    send.invoke(code)
                }
                Unit
            }
            4 -> {
                val coupon = p1 as CouponData.TripartiteFreeDineCoupon
                send.invoke(coupon)
            }
            3 -> {
                val idNumber = p1 as String
                send.invoke(idNumber)
            }
            2 -> {
                val code = p1 as String
                if (code.all { it.isDigit() }) {
                    // Only allow numbers
                    send.invoke(code)
                }
                Unit
            }
            1 -> {
                val verificationCode = p1 as String
                send.invoke(verificationCode)
            }
            0 -> {
                val it = p1 as String
                send.invoke(it)
            }
            else -> {
                // The cast only checks the type, and callback receives the same fixed text that
                // the toast shows.
                p1 as Exception
                // Replace any toast still on screen
                kotlin.collections.A_2.d?.cancel()
                val toast = Toast.makeText(AppContextHolder.getAppContext(), "提现失败", Toast.LENGTH_SHORT)
                kotlin.collections.A_2.d = toast
                toast?.show()
                send.invoke("提现失败")
            }
        }
    }
}
