package com.belneno.android.ralberix.viewmodel
import toast.ToastUtils
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.entity.ScanOrderResult
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import network.ApiResult
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import util.AppHelper
import util.LogUtil2

object OrderContentChecker {

    suspend fun check(
        viewModel: ScanOrderViewModel,
        value: String,
        platform: String,
        orderId: Long,
        onFailure: () -> Unit,
        onSuccess: (ScanOrderResult) -> Unit,
    ) {
        val toDetect = parseJson(value, platform)

        // An empty extract ends here, and so does any platform label other than the handled ones:
        // onFailure and a toast run on the main dispatcher and no request is sent.
        if (toDetect.isEmpty()) {
            println("toDetect content can't be empty")
            viewModel.runOnMainDispatcher {
                showDetectFailure(onFailure)
            }
            return
        }

        val request = JSONObject().apply {
            put("orderId", orderId)
            // Line breaks are dropped so the content goes as one line, and orderId keeps its Long
            // type in the JSON body.
            put("content", toDetect.replace("\n", ""))
        }

        val ret = viewModel.api.scanOrderContent(request)
        println("toDetect ret ->$ret")

        // Success needs both the flag and a body, so a successful reply with null data is handled
        // as a failure.
        if (ret.isSuccess && ret.data != null) {
            viewModel.runOnMainDispatcher {
                applyScanResult(
                    viewModel,
                    ret,
                    onSuccess
                )
            }
        } else {
            viewModel.runOnMainDispatcher {
                showRequestFailure(
                    ret,
                    onFailure
                )
            }
        }
    }

    private fun parseJson(value: String, platform: String): String {
        val rawContent = value
            .replace("\"", "")
            .replace("\\n", "\n")

        // 还原形如 \uXXXX 的转义字符
        val unicodeMatcher = Pattern
            .compile("\\\\u([0-9a-fA-F]{4})")
            .matcher(rawContent)

        val decodedContent = StringBuffer().apply {
            while (unicodeMatcher.find()) {
                val hexValue = unicodeMatcher.group(1)
                try {
                    unicodeMatcher.appendReplacement(
                        this, hexValue.toInt(16).toChar().toString()
                    )
                } catch (e: NumberFormatException) {
                    unicodeMatcher.appendReplacement(
                        this, unicodeMatcher.group()
                    )
                }
            }
            unicodeMatcher.appendTail(this)
        }.toString()

        LogUtil2.w("----------content is $decodedContent")
        var contentToProcess = decodedContent.replace("\"", "")

        // 解析整体结构
        val doc = Jsoup.parse(contentToProcess)

        // 精准匹配目标元素
        var targetDiv: Element? = null
        val divs = doc.select("div")

        // Every div is checked against the escaped class string. If several match, the last one
        // wins.
        divs.forEach { div ->
            if ("\\virtual-miniapp-page-body\\" == div.attr("class").trim()) {
                println("targetDiv---->${div.toString()}")
                targetDiv = div
            }
        }

        // 移除所有script标签
        doc.select("script").remove()
        // Scripts were removed from the whole document, so targetDiv, being a node of it, is
        // printed and used without them.
        println("doc---->${doc.body()}")

        var template = ""
        // Each platform label picks its own extract. Any other label leaves the template empty,
        // which check treats as a failure.
        when (platform) {
            "淘宝闪购", "美团" -> {
                // Falls back to the whole body HTML with backslashes removed when no div matched.
                template = targetDiv?.toString()
                    ?: doc.body().toString().replace("\\", "")
            }

            "京东" -> {
                // The id is looked up with its escaped form as it stands in the parsed markup.
                // Children with the marker class are removed before the text is taken, and a
                // missing element gives an empty result.
                val div = doc.getElementById("\\/order/n_detail_jdm.shtml?stamp=2\\")
                if (div != null) {
                    for (child in div.select("div")) {
                        if ("\\ex-class" == child.attr("class").trim()) {
                            child.remove()
                        }
                    }
                }
                template = div?.text()?.replace("\\", "") ?: ""
            }
        }

        return template
    }

    fun showDetectFailure(onFailure: () -> Unit) {
        onFailure()
        ToastUtils.show(
            AppHelper.context,
            message = "订单检测失败",
            duration = ToastUtils.Duration.SHORT
        )
    }

    fun showRequestFailure(
        ret: ApiResult<*>,
        onFailure: () -> Unit,
    ) {
        // The server's message is shown when present, otherwise the generic failure text.
        val errorMsg = ret.message ?: "订单检测失败"
        onFailure()
        ToastUtils.show(
            AppHelper.context,
            message = errorMsg,
            duration = ToastUtils.Duration.SHORT
        )
    }

    fun applyScanResult(
        viewModel: ScanOrderViewModel,
        ret: ApiResult<ScanOrderResult>,
        onSuccess: (ScanOrderResult) -> Unit,
    ) {
        // ret.data is non-null here because check calls this only after testing it.
        viewModel.scanResult.value = ret.data
        val result = ret.data!!
        val problem = mutableListOf<String>()
        //检查问题类型
        var isProblem: Boolean = false

        val status = result.status

        // Only status 2 gets into the checks, and they stop at the first one that trips: time
        // first, then amount, then shop name.
        when {
            status != null && status == 2 -> {
                val signedTime = "${result.signedTime}"
                val orderTime = "${result.orderPlaceTime}"
                val sdf =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                // 签收时间晚于下单时间或时间无法解析时视为不匹配
                val isTimeMismatch = try {
                    // Any parse failure counts as a mismatch. This includes a null field, which
                    // the string template renders as null.
                    val signedData = sdf.parse(signedTime)
                    val orderData = sdf.parse(orderTime)
                    signedData.after(orderData)
                } catch (e: Exception) {
                    e.printStackTrace()
                    true
                }

                if (isTimeMismatch) {
                    problem.add("下单时间不匹配")
                    isProblem = true
                    viewModel.loading.value = true
                } else {
                    val requireMoney = result.signedRequireMoney ?: "0.00"
                    val orderMoney = result.orderMoney ?: "0.00"

                    // Missing amounts default to 0.00. For example, a required 30.00 against a
                    // paid 25.50 flags the amount.
                    if (requireMoney.toDouble() > orderMoney.toDouble()) {
                        problem.add("实付金额不足")
                        isProblem = true
                        viewModel.loading.value = false
                    } else {
                        val orderShopName = result.orderShopName
                        // Compared with the view model's input as plain string equality, so any
                        // difference flags a problem.
                        if (orderShopName != viewModel.input) {
                            isProblem = true
                            problem.add("下单店铺名称与活动店铺不匹配")
                        }
                    }
                }
            }

            else -> {
                problem.add("当前订单状态未完成")
                isProblem = true
                viewModel.loading.value = false
            }
        }

        // count only says whether a problem exists, as 1 or 0, while the list itself goes to
        // error.
        val problemCount = if (isProblem) {
            1
        } else {
            0
        }

        viewModel.error.value = problem
        viewModel.count.value = problemCount

        LogUtil2.w("-------problemCount is $problemCount")

        // Runs after the view model fields are set, so the callback can read them.
        onSuccess(ret.data!!)
    }


}
