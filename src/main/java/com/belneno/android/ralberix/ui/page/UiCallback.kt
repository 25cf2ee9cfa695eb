/*
 * Packs many small one-argument callbacks into one function object, with the behaviour picked by
 * the integer given at construction. invoke casts its argument to the type that ID expects. It
 * then draws a shape, fills a lazy list, fades a graphics layer, shows a toast, or logs or prints
 * an exception. Drawing branches use the scope's own pixel size, so shapes scale with what they
 * decorate. Every toast goes through showToast, which cancels the toast stored in A_2.d before
 * showing a new one.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.d

import android.graphics.Color
import android.webkit.WebView
import android.widget.Toast

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.s_2

import app.util.AppContextHolder
import app.util.AppLog

import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.entity.SectLeaderRewardInfo
import com.belneno.android.ralberix.entity.ShopActivityQuota
import com.belneno.android.ralberix.entity.ShopInfo

import kotlin.collections.A_2

/**
 * callbackID is fixed at construction, so an instance always runs the same branch.
 */
class UiCallback(@JvmField val callbackID: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Each ID casts p1 to one expected type, and a different type or null throws before the
        // branch body runs. Any unlisted ID, negative or above 27, falls to else and needs an
        // Exception.
        when (callbackID) {
            0 -> {
                return(p1 as WebView).let {
                }
            }
            1 -> {
                return (p1 as Int).let {

                }
            }
            2 -> {
                return (p1 as ShopInfo).let {

                }
            }
            3 -> {
            return (p1 as DrawScope).let {
                val width = it.size.width
                val height = it.size.height
                // Vertices (0,0), (width/2, height) and (width, 0) make a downward triangle. For a
                // 20x10 size they are (0,0), (10,10) and (20,0).
                val trianglePath = Path().apply {
                    moveTo(0f, 0f)//Start from the origin
                    lineTo(width / 2, height)
                    lineTo(width, 0f)
                    close()//Close the path
                }
                it.drawPath(
                    trianglePath,
                    color = androidx.compose.ui.graphics.Color(Color.parseColor("#666666"))
                )
            }
            }
            4 -> {
                return (p1 as LazyListScope).let {
                    // Adds ten rows, each rendered by PageComposables2.dividerItemLambda with its
                    // index 0 to 9.
                    it.items(
                        count = 10,
                        itemContent = PageComposables2.dividerItemLambda as @Composable LazyItemScope.(Int) -> Unit
                    )
                }
            }
            5 -> {
                return (p1 as DrawScope).let {
                    val width = it.size.width
                    val height = it.size.height
                    // Upward triangle with its apex at top centre. For a 20x10 size the points are
                    // (10,0), (0,10) and (20,10), filled white.
                    val trianglePath = Path().apply {
                        moveTo(width/2, 0f)//设置开始位置
                        lineTo(0f, height)
                        lineTo(width, height)
                        close()//闭合路径
                    }
                    it.drawPath(trianglePath, color = androidx.compose.ui.graphics.Color.White)
                }
            }
            6 -> {
                // Identical to branch 5, so either ID draws the same white triangle.
                return (p1 as DrawScope).let {
                    val width = it.size.width
                    val height = it.size.height
                    val trianglePath = Path().apply {
                        moveTo(width/2, 0f)//设置开始位置
                        lineTo(0f, height)
                        lineTo(width, height)
                        close()//闭合路径
                    }
                    it.drawPath(trianglePath, color = androidx.compose.ui.graphics.Color.White)
                }
            }
            7 -> {
                return (p1 as androidx.activity.result.a_2).let {
                }
            }
            8 -> {
                return (p1 as ShopActivityQuota).let {

                }
            }
            9 -> {
                return (p1 as String).let {
                    showToast(it)
                }
            }
            10 -> {
                return (p1 as String).let { msg ->
                    showToast(msg)
                }
            }
            11 -> {
                // true shows the success text and false the failure text; branches 12 and 13 do
                // the same.
                return (p1 as Boolean).let {
                    showToast(if (it) "修改成功" else "修改失败")
                }
            }
            12 -> {
                return (p1 as Boolean).let {
                    showToast(if (it) "修改成功" else "修改失败")
                }
            }
            13 -> {
                return (p1 as Boolean).let {
                    showToast(if (it) "修改成功" else "修改失败")
                }
            }
            14 -> {
                return (p1 as MechantActivity).let {
                }
            }
            15 -> {
                return (p1 as GraphicsLayerScope).let {
                    // Everything drawn inside this layer is shown at 20% opacity.
                    it.alpha = 0.2f
                }
            }
            16 -> {
                return (p1 as ContentDrawScope).let {
                    // Dashes are 6px on and 8px off from phase 0, repeating every 14px.
                    val pathEffect =
                        PathEffect.dashPathEffect(floatArrayOf(6f, 8f), 0f)
                    // The line spans the full height at x = width, so the stroke is centred on the
                    // right edge and 2px of its 4px width lies outside the content size.
                    it.drawLine(
                        start = Offset(it.size.width, 0f),
                        end = Offset(it.size.width, it.size.height),
                        strokeWidth = 4f,
                        pathEffect = pathEffect,
                        color = androidx.compose.ui.graphics.Color(Color.parseColor("#6C6C6C"))
                    )
                }
            }
            17 -> {
                return (p1 as String).let {
                    showToast(it)
                }
            }
            18 -> {
                return (p1 as String).let {
                    showToast(it)
                }
            }
            19 -> {
                return (p1 as Exception).let {
                }
            }
            20 -> {
                return (p1 as Exception).let {
                    showToast("绑定失败")
                }
            }
            21 -> {
                return (p1 as Exception).let {
                }
            }
            22 -> {
                return(p1 as Exception).let {
                    // Branches 22 and 23 differ only in toast text, and both print the trace
                    // before the toast.
                    it.printStackTrace()
                    showToast("修改失败")
                }
            }
            23 -> {
                return(p1 as Exception).let {
                    it.printStackTrace()
                    showToast("入驻失败")
                }
            }
            24 -> {
                return(p1 as Exception).let {
                    // p1 is the Exception itself, so its string form is what gets logged.
                    AppLog.w("-----------result.data = $p1")
                }
            }
            25 -> {
                return(p1 as SectLeaderRewardInfo).let {
                }
            }
            26 -> {
                return(p1 as Exception).let {
                    showToast("获取详情失败")
                    it.printStackTrace()
                }
            }
            27 -> {
                return(p1 as Exception).let {
                    it.printStackTrace()
                }
            }
            else -> {
                // p1 must be an Exception here; its trace is printed, the same as branch 27.
                return(p1 as Exception).let {
                    it.printStackTrace()
                }
            }
        }
    }

    // Cancels the previously shown toast before showing the new one
    private fun showToast(message: String) {
        // Cancelling the toast held in A_2.d first keeps toasts from piling up when callbacks fire
        // quickly; a null value skips the cancel.
        A_2.d?.cancel()
        val toast = Toast.makeText(AppContextHolder.getContext(), message, Toast.LENGTH_SHORT)
        A_2.d = toast
        toast?.show()
    }

}
