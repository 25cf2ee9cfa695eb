/*
 * Maps an integer code, fixed at construction, to one way of handling a failure value that arrives
 * as Any?. Most codes cast the value to Exception and then print its stack trace, print a single
 * line, show a short toast with a fixed Chinese message, or print and toast. Code 17 forwards to
 * ShareLinkLoader.handleError, and codes 5, 6 and 22 show or print nothing. Every toast branch
 * cancels the Toast stored in A_2.d before storing and showing the new one, so branches across all
 * handlers share that one slot.
 */
package com.belneno.android.ralberix.viewmodel

import android.widget.Toast
import com.belneno.android.ralberix.entity.BaoMingDetail
import com.belneno.android.ralberix.entity.ShopInfo
import kotlin.collections.A_2
import util.currentContext

/**
 * 按 [type] 分派的回调：打印错误或弹出失败提示。
 */
class ErrorToastHandler(private val type: Int) : (Any?) -> Unit {

    /**
     * Every branch except 22 uses an unchecked as, so a null value or one of another type makes
     * the cast throw out of invoke.
     */
    override fun invoke(e: Any?) {
        when (type) {
            // Codes 0, 12, 18–21, 23 and 24 print the trace and show a toast, while codes 2–4, 7,
            // 8, 13 and 15 show a toast without printing.
            0 -> {
                val e = e as Exception
                e.printStackTrace()
                // Cancelling first keeps only the latest message on screen, and .also(Toast::show)
                // shows the toast while still yielding it to store.
                A_2.d?.cancel()
                A_2.d =
                    Toast.makeText(currentContext(), "转人工失败，请稍后重试", Toast.LENGTH_SHORT)
                        .also(Toast::show)
            }
            // Codes 1 and 25–28, like any unlisted code, only print the stack trace.
            1 -> {
                val e = e as Exception
                e.printStackTrace()
            }
            2 -> {
                val e = e as Exception
                A_2.d?.cancel()
                A_2.d =
                    Toast.makeText(currentContext(), "获取方案列表失败，请重试", Toast.LENGTH_SHORT)
                        .also(Toast::show)
            }
            3 -> {
                val e = e as Exception
                A_2.d?.cancel()
                A_2.d =
                    Toast.makeText(currentContext(), "发布失败", Toast.LENGTH_SHORT)
                        .also(Toast::show)
            }
            4 -> {
                val e = e as Exception
                A_2.d?.cancel()
                A_2.d =
                    Toast.makeText(currentContext(), "反馈失败", Toast.LENGTH_SHORT)
                        .also(Toast::show)
            }
            5 -> {
                // Codes 5 and 6 only check the type: the cast throws unless the value is a
                // ShopInfo or a BaoMingDetail, and otherwise nothing happens.
                val shopInfo = e as ShopInfo
            }
            6 -> {
                val bmInfo = e as BaoMingDetail
            }
            7 -> {
                val e = e as Exception
                A_2.d?.cancel()
                A_2.d =
                    Toast.makeText(currentContext(), "数据加载失败，请稍后重试", Toast.LENGTH_SHORT)
                        .also(Toast::show)
            }
            8 -> {
                val e = e as Exception
                A_2.d?.cancel()
                A_2.d =
                    Toast.makeText(currentContext(), "绑定失败，请重试", Toast.LENGTH_SHORT)
                        .also(Toast::show)
            }
            // Codes 9–11, 14 and 16 print one line with println instead of a stack trace.
            9 -> {
                val e = e as Exception
                println("-----locate report error is $e")
            }
            10 -> {
                val e = e as Exception
                println("error is $e")
            }
            11 -> {
                val e = e as Exception
                println("error is $e")
            }
            12 -> {
                val e = e as Exception
                e.printStackTrace()
                A_2.d?.cancel()
                A_2.d =
                    Toast.makeText(currentContext(), "获取订单状态失败", Toast.LENGTH_SHORT)
                        .also(Toast::show)
            }
            13 -> {
                val e = e as Exception
                A_2.d?.cancel()
                A_2.d =
                    Toast.makeText(currentContext(), "操作失败", Toast.LENGTH_SHORT)
                        .also(Toast::show)
            }
            14 -> {
                val e = e as Exception
                println("---LocationViewModel--locate report error is $e")
            }
            15 -> {
                val e = e as Exception
                A_2.d?.cancel()
                A_2.d =
                    Toast.makeText(currentContext(), "删除失败", Toast.LENGTH_SHORT)
                        .also(Toast::show)
            }
            16 -> {
                val e = e as Exception
                println("error is $e")
            }
            // The exception is handed over without being printed here.
            17 -> ShareLinkLoader.handleError(e as Exception)
            18 -> {
                val e = e as Exception
                e.printStackTrace()
                A_2.d?.cancel()
                A_2.d =
                    Toast.makeText(currentContext(), "获取订单流程失败", Toast.LENGTH_SHORT)
                        .also(Toast::show)
            }
            19 -> {
                val e = e as Exception
                e.printStackTrace()
                A_2.d?.cancel()
                // Code 19 shows the same message as 15 but also prints the trace. Codes 20 and 24
                // share a message, as do 21 and 23.
                A_2.d =
                    Toast.makeText(currentContext(), "删除失败", Toast.LENGTH_SHORT)
                        .also(Toast::show)
            }
            20 -> {
                val e = e as Exception
                e.printStackTrace()
                A_2.d?.cancel()
                A_2.d =
                    Toast.makeText(currentContext(), "取消失败", Toast.LENGTH_SHORT)
                        .also(Toast::show)
            }
            21 -> {
                val e = e as Exception
                e.printStackTrace()
                A_2.d?.cancel()
                A_2.d =
                    Toast.makeText(currentContext(), "支付失败", Toast.LENGTH_SHORT)
                        .also(Toast::show)
            }
            // Code 22 ignores its argument, so it is the only listed code that accepts any value,
            // null included.
            22 -> {}
            23 -> {
                val e = e as Exception
                e.printStackTrace()
                A_2.d?.cancel()
                A_2.d =
                    Toast.makeText(currentContext(), "支付失败", Toast.LENGTH_SHORT)
                        .also(Toast::show)
            }
            24 -> {
                val e = e as Exception
                e.printStackTrace()
                A_2.d?.cancel()
                A_2.d =
                    Toast.makeText(currentContext(), "取消失败", Toast.LENGTH_SHORT)
                        .also(Toast::show)
            }
            25 -> {
                val error = e as Exception
                error.printStackTrace()
            }
            26 -> {
                val error = e as Exception
                error.printStackTrace()
            }
            27 -> {
                val error = e as Exception
                error.printStackTrace()
            }
            28 -> {
                val error = e as Exception
                error.printStackTrace()
            }
            else -> {
                // Any code not matched above, negative ones included, lands here and still
                // requires an Exception.
                val error = e as Exception
                error.printStackTrace()
            }
        }
    }
}
