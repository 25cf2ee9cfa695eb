/*
 * Runs one fixed branch per call, chosen by the index given at construction. Most branches take a
 * failed request's Exception and print its stack trace, show a short failure toast, or both.
 * Others only check that the argument is a String, a Userinfo or an Exception. Case 6 turns a map
 * entry into a key=value string, case 19 filters a coroutine context element by type, and any
 * index outside 0 to 19 reads the argument as a list of numbers. Every toast goes through
 * showToast, so a new one replaces the last.
 */
package com.belneno.android.ralberix.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.belneno.android.ralberix.entity.Userinfo
import kotlin.collections.A_2
import kotlin.coroutines.CoroutineContext
import org.jaaksi.coordinatorlayout.f
import ui.ProfitPage

class CallbackDispatcher(
    @JvmField val index: Int
) : (Any?) -> Any? {

    // The page itself is not kept; this always dispatches as case 8.
    constructor(page: ProfitPage) : this(8)

    /**
     * Cancels the toast held in A_2.d before storing and showing the new one, so repeated failures
     * replace each other instead of queueing up.
     */
    private fun showToast(text: String) {
        A_2.d?.cancel()
        val toast = Toast.makeText(AppContextHolder.appContext(), text, Toast.LENGTH_SHORT)
        A_2.d = toast
        toast?.show()
    }

    /**
     * Each branch casts arg to the type its case expects, so an argument of another type throws
     * ClassCastException. Branches that print a stack trace use !! and throw on a null argument.
     */
    override fun invoke(arg: Any?): Any? {
        when (index) {
            0 -> {
                val exception = (arg) as Exception?
                exception!!.printStackTrace()

                return Unit
            }

            1 -> {
                val exception1 = (arg) as Exception?
                exception1!!.printStackTrace()

                return Unit
            }

            2 -> {
                arg as Exception
                showToast("绑定失败")
                return Unit
            }

            3 -> {
                val exception3 = (arg) as Exception?
                exception3!!.printStackTrace()

                return Unit
            }

            4 -> {
                val exception4 = (arg) as Exception?
                exception4!!.printStackTrace()
                showToast("领取失败")

                return Unit
            }

            5 -> {
                arg as Exception

                return Unit
            }

            6 -> {
                val entry = (arg as Map.Entry<*, *>)
                // Key and value must both be Strings. An escaped slash is unescaped, so key "path"
                // with value "a\/b" gives "path=a/b".
                return "${entry.key as String}=${entry.value as String}".replace("\\/", "/")
            }

            7 -> {
                arg as Exception
                showToast("退款失败")

                return Unit
            }

            8 -> {
                arg as Exception

                return Unit
            }

            9 -> {
                arg as Exception
                showToast("删除失败")

                return Unit
            }

            10 -> {
                arg as Exception
                showToast("修改失败")

                return Unit
            }

            11 -> {
                val exception11 = (arg) as Exception?
                showToast("获取详情失败")
                // This comes after the toast, so a null argument still shows "获取详情失败" before !!
                // throws.
                exception11!!.printStackTrace()

                return Unit
            }
            12 -> {
                arg as Userinfo

                return Unit
            }
            13 -> {
                val exception12 = (arg as Exception?)
                exception12!!.printStackTrace()

                return Unit
            }
            14 -> {
                arg as Exception
                showToast("绑定失败，请重试")

                return Unit
            }
            15 -> {
                arg as String

                return Unit
            }
            16 -> {
                arg as String

                return Unit
            }

            17 -> {
                arg as String

                return Unit
            }

            18 -> {
                val exception12 = (arg) as Exception?
                exception12!!.printStackTrace()

                return Unit
            }
            19 -> {
                // The element is returned only when it is a kotlinx.coroutines.s_2. Any other
                // element, or a null argument, gives null.
                val element = arg as CoroutineContext.Element?

                return element as? kotlinx.coroutines.s_2
            }
            else -> {
                // Indexes other than 0 to 19 end here. The list needs at least two numbers, or
                // values[1] throws IndexOutOfBoundsException. Both numbers are converted to Float
                // and passed into the object built by f(), which is then returned.
                val values = arg as List<Number>
                val state = f()
                val firstState = state.a
                firstState.i(values[0].toFloat())

                state.a(values[1].toFloat())

                state.b.setValue(firstState.c() >= state.c.c())

                return state
            }
        }
    }
}
