/*
 * Builds a Compose form for publishing merchant activity plans by hand and closes it when a
 * publish result arrives. initContent seeds FabuViewModel from one of three intent payloads, fills
 * per-platform plans when given an existing activity, then composes the screen from uiStateFlow.
 * The publish row passes the agreement and confirm flags to DispatchAction, and the confirm and
 * conflict dialogs are driven by flags kept in remember. Results come back over EventBus in
 * onSignMsg, which shows a toast and finishes the page on success. The small show* composables
 * share fixed colors and sizes and are called by other form code.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.PayViewModel
import com.belneno.android.ralberix.viewmodel.loadData
import com.belneno.android.ralberix.viewmodel.copy
import com.belneno.android.ralberix.viewmodel.setSelectedStore
import com.belneno.android.ralberix.viewmodel.shopId
import com.belneno.android.ralberix.viewmodel.eleFangan
import com.belneno.android.ralberix.viewmodel.jdFangan
import com.belneno.android.ralberix.viewmodel.mtFangan

import android.graphics.Color
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.compose.DispatchAction
import app.ui.compose.RowContentLambda
import app.ui.compose.TopBar
import app.util.compiledForm
import com.belneno.android.ralberix.common.ConfirmDialog
import com.belneno.android.ralberix.ui.page.SingleComposables
import com.belneno.android.ralberix.viewmodel.StoresState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.entity.AgreementConfig
import com.belneno.android.ralberix.entity.CustomFangAn
import com.belneno.android.ralberix.entity.EventMsg
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.entity.PlateFormInfo
import com.belneno.android.ralberix.entity.PlateformStore
import com.belneno.android.ralberix.viewmodel.FabuViewModel
import com.belneno.android.ralberix.viewmodel.SettingsViewModel
import com.belneno.android.ralberix.viewmodel.StoreViewModel
import prefs.PrefsHolder
import app.util.AppContextHolder
import app.util.AppLog
import kotlin.collections.ToastHolder
import widget.DividerLine
import app.widget.SectionCard
import widget.VerticalSpacer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.update
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 手动发布活动页面
 */
class FabuByHandActivity : BaseEventActivity() {

    /* ========================== ViewModel ========================== */

    val fabuViewModel: FabuViewModel by viewModels()

    /** The form's view model as the publish button (DispatchAction 7) reads it. */
    fun formViewModel(): FabuViewModel = fabuViewModel

    val storeViewModel: PayViewModel by viewModels()

    /**
     * Its loadData call is started from initContent, before setContent.
     */
    val settingsViewModel: SettingsViewModel by viewModels()


    /* ========================== 组件 ========================== */

    /**
     * 标题文本：黑色、15sp
     */
    @Composable
    fun showContentText(content: String) {
        Text(content, color = ComposeColor(Color.parseColor("#000000")), fontSize = 15.sp)
    }

    /**
     * 分隔线
     */
    @Composable
    fun showDivider() {
        DividerLine(Modifier.fillMaxWidth().height(1.dp), ComposeColor(Color.parseColor("#E9E9E9")))
    }

    /**
     * 展示更多设置
     */
    @Composable
    fun showMoreSettings() {
        Text(
            "更多设置",
            color = ComposeColor(Color.parseColor("#000000")),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * 按 typeList 展示对应区域
     */
    @Composable
    fun showTypeSections(str: String?, state: CustomFangAn) {
        // Types are drawn in typeList order. A null str is shown as an empty title.
        if (state.typeList.isNotEmpty()) {
            state.typeList.forEachIndexed { _, type ->
                when (type) {
                    "IMG_TEXT_EVALUATE" -> {
                        SectionCard {
                            showTitle(str.orEmpty())
                        }
                        VerticalSpacer(18.dp, null)
                        showDivider()
                    }

                    "ONLY_DINE" -> {
                        VerticalSpacer(18.dp, null)
                        SectionCard {
                            showTitle(str.orEmpty())
                        }
                        VerticalSpacer(12.dp, null)
                        showDivider()
                        VerticalSpacer(12.dp, null)
                    }
                }
            }
        }
    }

    /**
     * 提示文本：红色、12sp
     */
    @Composable
    fun showTipText(text: String) {
        Text(text, color = ComposeColor(Color.parseColor("#FF2B2A")), fontSize = 12.sp)
    }

    /**
     * 项目名称文本：黑色、14sp
     */
    @Composable
    private fun showTitle(str: String) {
        Text(str, color = ComposeColor(Color.parseColor("#000000")), fontSize = 14.sp)
    }

    /**
     * 带浅灰圆角背景的红色居中文本
     */
    @Composable
    fun showTagText(content: String, modifier: Modifier) {
        // The caller's modifier is applied after the fixed 28dp height and rounded background, so
        // it can add width or padding but keeps that look.
        Box(
            modifier = Modifier
                .height(28.dp)
                .background(ComposeColor(Color.parseColor("#F7F7F7")), RoundedCornerShape(4.dp))
                .then(modifier),
            contentAlignment = Alignment.Center
        ) {
            Text(
                content,
                color = ComposeColor(Color.parseColor("#FF2625")),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * 消息事件：发布结果通知（来自支付回调）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignMsg(msg: EventMsg) {
        // Runs on the main thread because of ThreadMode.MAIN, so the toast and finish calls below
        // are made on the UI thread.
        AppLog.w("onSignMsg msg = $msg")
        if (msg.msg == 9) {
            // For event 9, obj is cast to Int. A value of 0 means success, and any other value
            // shows the retry toast and keeps the page open.
            val success = msg.obj as Int == 0
            // Cancelling the toast held in the shared ToastHolder means a quick second result
            // replaces the first message instead of queueing behind it.
            ToastHolder.toast?.cancel()
            ToastHolder.toast = Toast.makeText(
                AppContextHolder.getContext(),
                if (success) "发布成功" else "支付失败啦，请重试",
                Toast.LENGTH_SHORT
            )
            ToastHolder.toast?.show()
            if (success) finish()
        }
        if (msg.msg == 10) {
            // Event 10 closes the page whatever obj holds, with no toast.
            finish()
        }
    }

    /**
     * 从 Intent 中解析入参
     */
    override fun initContent() {
        // Called first, ahead of every intent branch, so it takes effect whichever extras arrived,
        // and also when none did.
        fabuViewModel.setByHand(true)
        // The branches are checked in priority order: fangan together with key_store_select, then
        // activityInfo, then selectedStore. If only one of the first two extras is present, the
        // checks fall through to the later branches.
        if (intent.hasExtra("fangan") && intent.hasExtra("key_store_select")) {
            AppLog.w("-----------intent has key fangan key store selected ")
            val fanganStr = intent.getStringExtra("fangan")
            val storeStr = intent.getStringExtra("key_store_select")
            val fangAnBean = JSON.parseObject(fanganStr, CustomFangAn::class.java)
            val selectedStore = JSON.parseObject(storeStr, PlateformStore::class.java)
            // The !! operators make a missing or unparsable store or plan throw here rather than
            // open an empty form. The store is set before applyFangAn, which also receives it.
            fabuViewModel.setSelectedStore(selectedStore!!)
            fabuViewModel.applyFangAn(fangAnBean!!, selectedStore)
        } else if (intent.hasExtra("activityInfo")) {
            val activityInfoStr = intent.getStringExtra("activityInfo")
            val activityInfoBean = JSON.parseObject(activityInfoStr, MechantActivity::class.java)
            AppLog.w("------activityInfoBean   time is " + activityInfoBean.times)
            val store = PlateformStore().apply {
                name = activityInfoBean.shopName
            }
            // Builds a single-entry platform list from the activity's shop id, first business time
            // and platform type.
            store.valueList = listOf(PlateFormInfo().apply {
                shopId = activityInfoBean.shopId
                activityInfoBean.times?.let { times ->
                    if (times.isNotEmpty()) {
                        businessTime = times[0]
                        // If times[0] is "09:00-21:00", it splits into ["09:00","21:00"] and is
                        // rebuilt as "09:00-21:00". A value without exactly one dash keeps the raw
                        // times[0] assigned above.
                        val timeArray: List<String> = times[0]!!.split("-")
                        if (timeArray.size == 2) {
                            businessTime = "${timeArray[0]}-${timeArray[1]}"
                        }
                    }
                }
                platformType = activityInfoBean.platformType
            })
            fabuViewModel.shopId = activityInfoBean.shopId.toString()
            fabuViewModel.setSelectedStore(store)
            AppLog.w("----activityInfo endDay is ${activityInfoBean.endDay}")
            // Only MEI_TUAN, ELE and JD fill a plan, and JD also logs the parsed times. A null or
            // other platform type leaves all three plans untouched.
            activityInfoBean.platformType?.let { platform ->
                when (platform) {
                    "MEI_TUAN" -> fillPlan(fabuViewModel.mtFangan, activityInfoBean)
                    "ELE" -> fillPlan(fabuViewModel.eleFangan, activityInfoBean)
                    "JD" -> fillPlan(fabuViewModel.jdFangan, activityInfoBean, logTime = true)
                }
            }
            // fillPlan changes the plan objects in place. This update passes those same three
            // objects into uiState, so collectors of the flow see them.
            fabuViewModel.uiState.update {
                it.copy(
                    mtFangan = fabuViewModel.mtFangan,
                    jdFangan = fabuViewModel.jdFangan,
                    eleFangan = fabuViewModel.eleFangan
                )
            }
        } else if (intent.hasExtra("selectedStore")) {
            val selectedStoreContent = intent.getStringExtra("selectedStore")
            AppLog.w("------selectedStoreContent is $selectedStoreContent")
            val selectedStore = JSON.parseObject(selectedStoreContent, PlateformStore::class.java)
            fabuViewModel.setSelectedStore(selectedStore!!)
        }

        // 获取协议配置
        val config = JSON.parseObject(
            PrefsHolder.prefs?.getString("key_invite", ""),
            AgreementConfig::class.java
        )

        // The completion callback is empty, so nothing on this page waits for the settings load.
        settingsViewModel.loadData(onComplete = { })

        setContent {
            @Suppress("UNCHECKED_CAST")
            val state = fabuViewModel.uiStateFlow.collectAsState() as MutableState<Any?>
            val stores = state.value as StoresState
            // agreed holds the agreement checkbox and is shared by RowContentLambda and the
            // publish click. confirm opens the freeze dialog, and conflict with conflictMessage
            // drives the conflict dialog.
            val agreed = remember { mutableStateOf(false) }
            val confirm = remember { mutableStateOf(false) }
            val conflict = remember { mutableStateOf<Any?>(false) }
            val conflictMessage = remember { mutableStateOf("") }
            @Suppress("UNCHECKED_CAST")
            (state as State<StoresState>).let { TotalMoneyUpdater(it); TotalMoneyCalculation.calculate(it); CalculateTotalMoney(it) }
            Column(Modifier.fillMaxSize().background(ComposeColor(Color.parseColor("#F7F7F7"))).verticalScroll(rememberScrollState())) {
                TopBar("手动发布", currentComposer, 0)
                // ProfitPageObserver is composed twice with the same state, with index 0 here
                // above the plan sections and index 1 below them.
                Row(Modifier.padding(12.dp)) { ProfitPageObserver(this@FabuByHandActivity, state, 0)(this, currentComposer, 0) }
                // The plan of each selected platform; the platform names are the first commit's
                // hidden strings (""), as in ProfitPageObserver's platform row.
                listOf(stores.meituanFangan to stores.meituanSelected, stores.eleFangan to stores.eleSelected, stores.jdFangan to stores.jdSelected)
                    .filter { it.second == true }.forEach { (plan, _) ->
                        showTypeSections("", plan)
                        // Each selected platform gets its type sections, a feedback section and
                        // one price row per type, in that order.
                        renderFeedbackSection(this@FabuByHandActivity, plan, "")
                        // The row variant is 0 for IMG_TEXT_EVALUATE and 1 for any other type. For
                        // example, typeList ["ONLY_DINE"] gives a single row with variant 1.
                        plan.typeList.forEach { Row(Modifier.fillMaxWidth().padding(12.dp)) { FangAnPriceRow(this@FabuByHandActivity, "", plan, if (it == "IMG_TEXT_EVALUATE") 0 else 1).Content(this) } }
                    }
                Row(Modifier.padding(12.dp)) { ProfitPageObserver(this@FabuByHandActivity, state, 1)(this, currentComposer, 0) }
                Row(Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // When the stored key_invite config does not parse to an object, an
                    // AgreementConfig of five nulls is passed instead, so the agreement row still
                    // renders.
                    RowContentLambda(null, 14, config ?: AgreementConfig(null, null, null, null, null), agreed)(this, currentComposer, 0)
                }
                // The whole red pill is clickable. DispatchAction receives agreed and confirm
                // together with action 7, the same action that reads formViewModel.
                Row(Modifier.padding(12.dp).fillMaxWidth().background(ComposeColor(Color.parseColor("#FF2B2A")), RoundedCornerShape(22.dp))
                    .clickable(onClick = DispatchAction(this@FabuByHandActivity, agreed, confirm, 7)).padding(10.dp), Arrangement.Center) {
                    SingleComposables.publishActivityButtonLambda.compiledForm<(RowScope, Composer, Int) -> Unit>()(this, currentComposer, 0)
                }
            }
            // UiActionCallback receives the confirm flag, the conflict flag and message, and the
            // screen state with mode 3. Both dismiss paths only clear confirm.
            if (confirm.value) ConfirmDialog("确认发布", "在发布任务前，需要先冻结账户中对应的余额哦，若没有完全销单，剩下的余额会解除冻结，可以随时提现。",
                "确认冻结", "取消", UiActionCallback(owner = this, state = confirm, holder = conflictMessage, viewModel = conflict, scope = state, mode = 3),
                { confirm.value = false }, { confirm.value = false })
            // conflict is typed Any?, so only a value equal to true opens this dialog. Each of its
            // three callbacks closes it.
            if (conflict.value == true) ConfirmDialog("活动冲突", conflictMessage.value, "确认", "取消",
                { conflict.value = false }, { conflict.value = false }, { conflict.value = false })
        }
    }

    /** 根据活动信息填充自定义方案 */
    private fun fillPlan(mPlan: CustomFangAn, bean: MechantActivity, logTime: Boolean = false) {
        mPlan.apply {
            // Clearing first leaves the plan with exactly one type, taken from the activity,
            // whatever types it held before.
            typeList.clear()
            typeList.add(bean.type.toString())
            AppLog.w("-----time is " + bean.times)
            bean.times?.let { times ->
                if (times.size > 0) {
                    val timeArray: List<String> = times[0]!!.split("-")
                    AppLog.w("-------timeArray size is " + timeArray.size)
                    if (timeArray.size == 2) {
                        // Start and end times come only from the first times entry. When it does
                        // not split into exactly two parts, the plan keeps its earlier times.
                        startTime.value = timeArray[0]
                        endTime.value = timeArray[1]
                        if (logTime) {
                            AppLog.w("------jdFangan startTime value is " + startTime.value + " end is " + endTime.value)
                        }
                    }
                }
            }
            // Every filled plan runs from the current day, formatted yyyy-MM-dd in the default
            // locale, and has no fixed end.
            endDate.value = "永久"
            startDate.value = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis()))
            // IMG_TEXT_EVALUATE writes the image-text quota and money fields, and any other type
            // writes the non-image-text set. The daily inventory below is written in both cases.
            if (bean.type == "IMG_TEXT_EVALUATE") {
                tuWenHdMinge.value = bean.totalInventory.toString()
                tuWenShifuMoney.value = bean.requireMoney.toString()
                tuWenShifuFanliMoney.value = bean.rebateMoney.toString()
            } else {
                noTuWenHdMinge.value = bean.totalInventory.toString()
                noTWShifuMoney.value = bean.requireMoney.toString()
                noTWShifuFanliMoney.value = bean.rebateMoney.toString()
            }
            dayXiaoHao.value = bean.everydayInventory.toString()
        }
    }

    /**
     * 数字输入框：浅灰圆角背景、红色居中文字、单行
     */
    @Composable
    fun showInputBox(input: String, modifier: Modifier = Modifier, onValueChange: (String) -> Unit) {
        // The same modifier sizes both the outer Box and the text field inside it.
        Box(modifier = modifier) {
            // The field accepts numeric keyboard input on a single line and reports every edit to
            // onValueChange. The caller owns the text and must pass the new value back as input.
            BasicTextField(
                value = input,
                onValueChange = { onValueChange(it) },
                modifier = modifier
                    .height(28.dp)
                    .background(ComposeColor(Color.parseColor("#F7F7F7")), RoundedCornerShape(4.dp))
                    .clickable { },
                readOnly = false,
                textStyle = LocalTextStyle.current.copy(
                    color = ComposeColor(Color.parseColor("#FF2625")),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                cursorBrush = SolidColor(ComposeColor.Red),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.Center) {
                        // decorationBox centres the inner field inside the 28dp-high background.
                        innerTextField()
                    }
                }
            )
        }
    }

    /** Label of a form field (the callers' name for showTitle: black 14sp). */
    @Composable
    fun showSmallText(text: String) {
        showTitle(text)
    }

    /** Red hint under a form section (the callers' name for showTipText). */
    @Composable
    fun showRedText(text: String) {
        showTipText(text)
    }

    /** Number input of a form row; a null modifier is the plain Modifier (showInputBox). */
    @Composable
    fun showInputField(value: String, modifier: Modifier?, onValueChange: (String) -> Unit) {
        // A null modifier falls back to the plain Modifier before it reaches showInputBox.
        showInputBox(value, modifier ?: Modifier, onValueChange)
    }

    /**
     * parseFloatOrZero turns "" into 0f and "3.5" into 3.5f. Any other non-numeric text, including
     * spaces, makes toFloat throw NumberFormatException.
     */
    companion object {

        /** 将字符串解析为 Float，空字符串返回 0f */
        fun parseFloatOrZero(value: String): Float =
            if (value.isEmpty()) 0f else value.toFloat()
    }
}
