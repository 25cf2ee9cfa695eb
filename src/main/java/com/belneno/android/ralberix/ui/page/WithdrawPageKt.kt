/*
 * Builds the Compose withdrawal screen for a balance named by its title. The screen has an amount
 * field, the config's explanation HTML, a fee line, Alipay and WeChat choice rows, WeChat
 * real-name notes and a submit button. The selected method lives in withdrawViewModel.count: 0 is
 * Alipay, 1 is WeChat, and any other value means none is selected. Most branches read count, so
 * tapping a row recolors it, shows that method's extra rows and changes what the button requires.
 * Page-local MutableState flags open three dialogs: a pending-payout notice, a real-name reminder
 * and a real-name editor. Small top-level helpers read or set those flags, compare titles and mask
 * phone or account numbers.
 */
@file:JvmName("WithdrawPageKt")

package com.belneno.android.ralberix.ui.page

import android.graphics.Color
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belneno.android.ralberix.ActionFunction
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.activity.HtmlWebView
import com.belneno.android.ralberix.common.ConfirmDialog
import com.belneno.android.ralberix.common.EditDialog
import com.belneno.android.ralberix.common.UrlImage as NetworkImage
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.viewmodel.WithdrawViewModel
import format.formatMoney
import storage.AppPreferences
import util.fullImageUrl
import com.belneno.android.ralberix.common.noRippleClickable
import util.parseAmount
import widget.ContentRow
import widget.HSpacer
import widget.VSpacer

/**
 * A single-line text field with centered text on a light grey rounded background. It keeps no
 * state of its own: it shows input and reports each edit through onValueChange. The caller must
 * therefore write the new value back, or the typed text never appears. The page uses it for the
 * real name typed into the edit dialog, where showError is passed as true.
 */
@Composable
fun AmountInputField(
    input: String,
    showError: Boolean,
    modifier: Modifier,
    onValueChange: (String) -> Unit,
) {
    Box(modifier = modifier.fillMaxWidth().padding(horizontal = 1.dp)) {
        // The decorationBox only centers innerTextField and adds no placeholder, so an empty value
        // shows just the cursor.
        BasicTextField(
            value = input,
            onValueChange = onValueChange,
            modifier = modifier
                .height(40.dp)
                .background(ComposeColor(Color.parseColor("#F7F7F7")), RoundedCornerShape(4.dp)),
            readOnly = false,
            textStyle = LocalTextStyle.current.copy(
                color = ComposeColor(Color.parseColor("#1A1A1A")),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            singleLine = true,
            cursorBrush = SolidColor(ComposeColor.Black),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.Center) {
                    innerTextField()
                }
            }
        )
    }
}

/**
 * Reading show.value from a composable subscribes that composable, so it recomposes whenever the
 * flag changes.
 */
fun isPendingNoticeShown(show: MutableState<Boolean>): Boolean = (show.value)

/**
 * Writing the flag recomposes every composable that read it, which is how the dialogs in
 * ProfitPage open and close.
 */
fun setBooleanState(state: MutableState<Boolean>, value: Boolean) { state.value = (value) }

fun isRealNameTipShown(show: MutableState<Boolean>): Boolean = (show.value)
fun isRealNameEditShown(show: MutableState<Boolean>): Boolean = (show.value)

/**
 * Composes the whole withdrawal page for one balance title. Many branches compare title with fixed
 * strings: 商家余额 prefills the amount and shows the fee line, and 平台奖励 (isPlatformRewardTitle)
 * switches the WeChat checks from real name to ID number. Data comes from UserSession, from
 * userViewModel.userInfo and from WithdrawViewModel. The lifecycle handler below refreshes those
 * sources on resume.
 */
@Composable
fun ProfitPage(title: String, userViewModel: UserViewModel) {
    // remember computes this only on first composition. For 商家余额 the field starts with shopBalance
    // as text; for every other title it starts at "0".
    val moneyAvailable = remember { mutableStateOf(if (title == "商家余额") UserSession.userInfoState.value?.shopBalance.toString() else "0") }
    // This is a nullable Boolean: it is null while no user info is loaded, and otherwise true only
    // when an ID number is present.
    val isIDCardValidation = remember { mutableStateOf(UserSession.userInfoState.value?.idCardNumber?.isNotEmpty()) }
    // The rate is re-read from preferences on each recomposition. It falls back to 0 when the
    // preferences or the key are absent, in which case the fee line shows ￥0.00.
    val withdrawFeeRate = AppPreferences.sharedPreferences?.getFloat("shopBalanceRate", 0.0f) ?: 0.0f
    val withdrawViewModel = viewModel<WithdrawViewModel>()
    val userViewModel2 = viewModel<PhoneLoginViewModel>()
    // Despite its name, this flag gates the pending-payout notice. It starts true, is logged as
    // isDisplay, and only the notice's onDismiss sets it to false.
    val showError: MutableState<Boolean> = remember { mutableStateOf(true) }
    val showPendingNotice: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Set to true when the pending notice is confirmed. The page itself never reads it; it is only
    // handed to the lifecycle handler.
    val showFormAfterPendingNotice: MutableState<Boolean> = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so the observer is added once and removed when the page leaves composition; a
    // new lifecycle owner would not re-register it. On each resume it reloads the withdraw config of
    // the title's balance and the user (the ID-number flag and, for 商家余额, the amount), and the
    // pending WeChat payouts while the notice may show (ProfitPageObserver).
    DisposableEffect(Unit, EvaluateStepHandler(lifecycleOwner, withdrawViewModel, title, userViewModel, isIDCardValidation,
        moneyAvailable, showError, showFormAfterPendingNotice, showPendingNotice) as DisposableEffectScope.() -> DisposableEffectResult)
    val pendingWithdrawal = withdrawViewModel.pendingWithdrawal.collectAsState()
    // Keyed on Unit, so this runs once, on first composition. It raises the notice only if pending
    // items already exist at that moment and showError is still true.
    DisposableEffect(Unit) {
        if (showError.value && pendingWithdrawal.value.items.isNotEmpty()) {
            setBooleanState(showPendingNotice, true)
        }
        onDispose { }
    }
    // Until the config arrives it is null. Both switches then default to false, so neither payout
    // row shows and the explanation block is skipped.
    val configBean = withdrawViewModel.withdrawConfig.value
    val showWX = configBean?.withdrawalWeChatPaySwitch ?: false
    val showAli = configBean?.withdrawalAliPaySwitch ?: false
    println("showWX = $showWX, showAli = $showAli")
    val context = LocalContext.current
    Log.i("TAG", "ProfitPage: isDisplay=${showError.value}, pendingWithdrawal.value.items.size=${pendingWithdrawal.value.items.size}")
    // The notice needs both the flag and a non-empty list. If the list empties, the dialog
    // disappears even while the flag is still true. Only the first pending item's amount is shown.
    if (isPendingNoticeShown(showPendingNotice) && pendingWithdrawal.value.items.isNotEmpty()) {
        val item = pendingWithdrawal.value.items[0]
        val money = formatMoney(item.money)
        // Confirm hides the notice and sets showFormAfterPendingNotice. Dismiss also clears
        // showError, so the notice's gate stays closed afterwards. Cancel only hides the notice.
        ConfirmDialog(
            title = "您有提现待收款",
            content = "您有${money}元提现未收款，微信提现需要手动收款哦",
            label = "手动收款",
            onConfirm = {
                setBooleanState(showPendingNotice, false)
                showFormAfterPendingNotice.value = true
            },
            onDismiss = {
                showError.value = false
                setBooleanState(showPendingNotice, false)
            },
            onCancel = {
                setBooleanState(showPendingNotice, false)
            }
        )
    }
    // padding comes after verticalScroll, so the 12dp side padding sits inside the scrolled
    // content rather than around the viewport.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 12.dp)
    ) {
        // Both dialog flags are remembered for the page's lifetime and start closed.
        val showRealNameToast = remember { mutableStateOf(false) }
        val showRealNameDialog = remember { mutableStateOf(false) }
        // Confirm calls ViewNavigation.open with the current context and then closes the reminder;
        // dismiss only closes it.
        if (isRealNameTipShown(showRealNameToast)) { // 提示实名认证
            ConfirmDialog(
                title = "提醒",
                content = "需要先进行实名认证",
                onConfirm = {
                    ViewNavigation.open(context)
                    setBooleanState(showRealNameToast, false)
                },
                onDismiss = {
                    setBooleanState(showRealNameToast, false)
                }
            )
        }
        if (isRealNameEditShown(showRealNameDialog)) { // 弹出输入真实姓名框
            // Remembered inside the if, so the typed text is forgotten when the dialog closes and
            // starts empty each time it reopens.
            val inputRealName = remember { mutableStateOf("") }
            val name = UserSession.userInfoState.value?.realName
            // This local title shadows the page's title parameter only inside this block; it reads
            // 修改提现实名 when a real name already exists.
            val title = if (!name.isNullOrEmpty()) "修改提现实名" else "绑定真实姓名"
            EditDialog(
                title = title,
                content = {
                    AmountInputField(
                        inputRealName.value,
                        true,
                        Modifier,
                        onValueChange = { new ->
                            inputRealName.value = new
                        }
                    )
                },
                onClickSubmit = {
                    userViewModel2.updateRealName(inputRealName.value, userViewModel)
                    setBooleanState(showRealNameDialog, false)
                },
                onClickCancel = {
                    setBooleanState(showRealNameDialog, false)
                }
            )
        }

        // The header band has only its top corners rounded. Its 16dp bottom spacer is partly
        // covered by the card below, which is shifted up 8dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    ComposeColor(Color.parseColor("#FFE9E8")),
                    RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                )
        ) {
            VSpacer(8.dp)
            ContentRow(Modifier.padding(start = 14.dp)) {
                Text(text = "可提现金额", fontSize = 14.sp)
            }
            VSpacer(16.dp)
        }

        // offset moves where the card is drawn but not its layout slot, so the card overlaps the
        // header while the content after it keeps its normal place.
        Column(
            modifier = Modifier
                .offset(y = (-8).dp)
                .background(ComposeColor.White, RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp)
        ) {
            Spacer(Modifier.height(12.dp))
            Text(
                "请输入提现金额",
                style = LocalTextStyle.current.copy(color = ComposeColor.Black, fontSize = 15.sp)
            )
            Spacer(Modifier.height(16.dp))
            // The number keyboard is only a hint: no filtering is applied, so any text the
            // keyboard produces is stored in moneyAvailable. The submit action uses that text.
            BasicTextField(
                value = moneyAvailable.value,
                onValueChange = { new ->
                    moneyAvailable.value = new
                },
                textStyle = LocalTextStyle.current.copy(color = ComposeColor.Black, fontSize = 21.sp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                cursorBrush = SolidColor(ComposeColor.Black),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        innerTextField()
                    }
                }
            )
            Spacer(Modifier.height(12.dp))
            ContentRow {
                // Repeats the page title in grey as the label of the balance being withdrawn.
                Text(text = title, color = ComposeColor(Color.parseColor("#999999")), fontSize = 12.sp)
            }
            Spacer(Modifier.height(12.dp))
            // Shown only once the config has loaded. A null explanation is rendered as an empty
            // string with the 80dp minimum height.
            configBean?.let { config ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ComposeColor(Color.parseColor("#F7F7F7")), RoundedCornerShape(4.dp))
                ) {
                    // 使用自定义HtmlWebView封装组件
                    HtmlWebView(config.explain ?: "", minHeight = 80.dp)
                }
            }

            // The fee line shows only for 商家余额 and only when count is not -1. With a rate of 0.006
            // and the input "100", the fee is 0.006 × 100 = 0.6, which is formatted as ￥0.60.
            if (title == "商家余额" && withdrawViewModel.count != -1) { // 手续费
                val txt = buildAnnotatedString {
                    append("提现")
                    withStyle(SpanStyle(color = ComposeColor(Color.parseColor("#FF2827")))) {
                        // An empty input is shown as ￥0; any other text is echoed unchanged, even
                        // if it is not a number.
                        append("￥" + (if (moneyAvailable.value.isEmpty()) 0 else moneyAvailable.value))
                    }
                    val name = UserSession.userInfoState.value?.nickName
                    // count 0 names 支付宝; every other value that reaches here names 微信.
                    append("至" + name + '的' + (if (withdrawViewModel.count == 0) "支付宝" else "微信") + "余额中，手续费为")
                    withStyle(SpanStyle(color = ComposeColor(Color.parseColor("#FF2827")))) {
                        val feeAmount = String.format("%.2f", withdrawFeeRate * parseAmount(moneyAvailable.value))
                        append("￥$feeAmount")
                    }
                }
                Text(
                    txt,
                    modifier = Modifier.padding(horizontal = 7.5.dp, vertical = 4.dp),
                    color = ComposeColor(Color.parseColor("#999999")),
                    fontSize = 12.sp
                )
            }
            VSpacer(12.dp)
        }
        VSpacer(4.dp)
        Column(
            modifier = Modifier
                .background(ComposeColor.White, RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp)
        ) {
            // When count is 0, the Alipay row gets a pink fill and a red 1dp border; otherwise it
            // stays grey. Tapping sets count to 0, which recomposes the fee text, the WeChat
            // section and the button's requirement.
            if (showAli) {
                Spacer(Modifier.height(17.dp))
                val aliModifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (withdrawViewModel.count == 0) ComposeColor(0xFFFFF8F8) else ComposeColor(0xFFF7F7F7),
                        RoundedCornerShape(8.dp)
                    )
                    .then(
                        if (withdrawViewModel.count == 0) Modifier.border(1.dp, ComposeColor(0xFFFF4442), RoundedCornerShape(8.dp))
                        else Modifier
                    )
                Row(aliModifier.noRippleClickable { withdrawViewModel.count = 0 }, verticalAlignment = Alignment.CenterVertically) {
                    // AliPayBindingContent returns a function over the row's scope, and that
                    // function is invoked here with this Row as receiver.
                    AliPayBindingContent(withdrawViewModel, userViewModel, context)(this)
                }
            }
            if (showWX) {
                Spacer(Modifier.height(17.dp))
                // end padding is chained after background and border, so the spacing lies inside
                // the highlighted, bordered area.
                val weChatModifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (withdrawViewModel.count == 1) ComposeColor(0xFFFFF8F8) else ComposeColor(0xFFF7F7F7),
                        RoundedCornerShape(8.dp)
                    )
                    .then(
                        if (withdrawViewModel.count == 1) Modifier.border(1.dp, ComposeColor(0xFFFF4442), RoundedCornerShape(8.dp))
                        else Modifier
                    )
                    .padding(end = 12.dp)
                Row(
                    modifier = weChatModifier.noRippleClickable { withdrawViewModel.count = 1 },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painterResource(2131689727),
                        null,
                        modifier = Modifier.padding(start = 8.dp, top = 8.dp, bottom = 8.dp)
                    )
                    HSpacer(7.dp)
                    // 文字整合到Row中，与图标形成模块化组件
                    Text(
                        "提现至微信",
                        textAlign = TextAlign.Center,
                        style = LocalTextStyle.current.copy(color = ComposeColor.Black, fontSize = 13.sp)
                    )
                    /*微信昵称*/
                    if (withdrawViewModel.count == 1) {
                        Text(
                            "（",
                            style = LocalTextStyle.current.copy(color = ComposeColor.Black, fontSize = 13.sp)
                        )
                        val link = userViewModel.userInfo?.platformAvatar
                        if (link != null) {
                            if (link.isNotEmpty()) {
                                NetworkImage(
                                    Modifier.size(16.dp).clip(CircleShape),
                                    fullImageUrl(link),
                                    ContentScale.Crop
                                )
                            }
                        }
                        val name = userViewModel.userInfo?.weChatName ?: ""
                        Text(
                            name + "）",
                            style = LocalTextStyle.current.copy(color = ComposeColor.Black, fontSize = 13.sp)
                        )
                    }
                }
            }
            // This section depends only on count, not on showWX.
            if (withdrawViewModel.count == 1) {
                Spacer(Modifier.height(14.5.dp))
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 12.dp).alpha(0.8f),
                    thickness = 1.dp,
                    color = ComposeColor(Color.parseColor("#EDEDED"))
                )
                Spacer(Modifier.height(12.dp))
                ContentRow(
                    Modifier
                        .fillMaxWidth()
                        .background(ComposeColor(Color.parseColor("#F7F7F7")), RoundedCornerShape(8.dp))
                        .padding(12.dp)
                ) {
                    Text(
                        "提现实名：" + (userViewModel.userInfo?.realName ?: ""),
                        modifier = Modifier.noRippleClickable {
                            // On the 平台奖励 page, a user without an ID number gets the real-name
                            // reminder. Every other case opens the name editor.
                            if (isPlatformRewardTitle(title) && userViewModel.userInfo?.idCardNumber.isNullOrEmpty()) {
                                setBooleanState(showRealNameToast, true)
                            } else {
                                setBooleanState(showRealNameDialog, true)
                            }
                        },
                        fontSize = 13.sp
                    )
                }
                VSpacer(8.dp)
                // Chooses the note shown under the real name. If total withdrawals are above 0,
                // the note is red "待完善" only for 平台奖励 without an ID number, and grey otherwise. If
                // they are 0 or absent, an empty real name gives the red "输入真实姓名" note. With a
                // real name but no ID, 平台奖励 gives the red "待完善" note and any other title gives the
                // red "无法更改" note; with an ID, the note is grey. Example: 我的收益, total 0, name set,
                // no ID → "完成本次提现后…无法更改".
                val totalWithdrawalMoney = userViewModel.userInfo?.totalWithdrawalMoney ?: 0.0f
                if (totalWithdrawalMoney > 0f) {
                    if (isPlatformRewardTitle(title)) {
                        if (userViewModel.userInfo?.idCardNumber.isNullOrEmpty()) {
                            Text(
                                "注：您的账户信息待完善，完成实名认证后才可提现",
                                color = ComposeColor(Color.parseColor("#FF4441")),
                                fontSize = 12.sp
                            )
                        } else {
                            Text(
                                "注：您已完成实名认证，提现时需使用与实名认证信息一致的微信账号提现，一个悦食家账户只支持绑定一个实名信息。",
                                color = ComposeColor(Color.parseColor("#999999")),
                                fontSize = 12.sp
                            )
                        }
                    } else {
                        Text(
                            "注：您已完成实名认证，提现时需使用与实名认证信息一致的微信账号提现，一个悦食家账户只支持绑定一个实名信息。",
                            color = ComposeColor(Color.parseColor("#999999")),
                            fontSize = 12.sp
                        )
                    }
                } else {
                    val realNameNotEmpty = !userViewModel.userInfo?.realName.isNullOrEmpty()
                    if (realNameNotEmpty) {
                        if (isPlatformRewardTitle(title)) {
                            if (userViewModel.userInfo?.idCardNumber.isNullOrEmpty()) {
                                Text(
                                    "注：您的账户信息待完善，完成实名认证后才可提现",
                                    color = ComposeColor(Color.parseColor("#FF4441")),
                                    fontSize = 12.sp
                                )
                            } else {
                                Text(
                                    "注：您已完成实名认证，提现时需使用与实名认证信息一致的微信账号提现，一个悦食家账户只支持绑定一个实名信息。",
                                    color = ComposeColor(Color.parseColor("#999999")),
                                    fontSize = 12.sp
                                )
                            }
                        } else {
                            if (userViewModel.userInfo?.idCardNumber.isNullOrEmpty()) {
                                Text(
                                    "注：完成本次提现后，您的微信提现实名将无法更改",
                                    color = ComposeColor(Color.parseColor("#FF4441")),
                                    fontSize = 12.sp
                                )
                            } else {
                                Text(
                                    "注：您已完成实名认证，提现时需使用与实名认证信息一致的微信账号提现，一个悦食家账户只支持绑定一个实名信息。",
                                    color = ComposeColor(Color.parseColor("#999999")),
                                    fontSize = 12.sp
                                )
                            }
                        }
                    } else {
                        Text(
                            "注：您的账户信息待完善，输入真实姓名后才可提现",
                            color = ComposeColor(Color.parseColor("#FF4441")),
                            fontSize = 12.sp
                        )
                    }
                }
            }
            Spacer(Modifier.height(18.dp))
            /*底部提现*/
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                // Sets both the button's enabled state and its 0.5 alpha. Alipay only needs a
                // non-empty aliPayAccount. WeChat needs an ID number on 平台奖励 and a real name on
                // every other page. With no method selected the button stays disabled.
                val requirementAvailable = when (withdrawViewModel.count) {
                    0 -> { // 支付宝仅校验账号
                        userViewModel.userInfo?.aliPayAccount.isNullOrEmpty().not()
                    }
                    1 -> { // 微信：平台奖励校验身份证号，其余校验真实姓名
                        if (isPlatformRewardTitle(title)) {
                            userViewModel.userInfo?.idCardNumber.isNullOrEmpty().not()
                        } else {
                            userViewModel.userInfo?.realName.isNullOrEmpty().not()
                        }
                    }
                    else -> {
                        false
                    }
                }
                // alpha is applied first, so it dims the gradient background and the button alike
                // when requirements are not met.
                val buttonModifier = Modifier
                    .alpha(if (requirementAvailable) 1.0f else 0.5f)
                    .background(
                        Brush.linearGradient(
                            listOf(
                                ComposeColor(Color.parseColor("#FF4A47")),
                                ComposeColor(Color.parseColor("#FF2423"))
                            )
                        ),
                        RoundedCornerShape(22.5.dp)
                    )
                    .fillMaxWidth()
                Button(
                    // The platform reward's ID-number check (showRealNameToast), then the withdrawal of the typed text.
                    onClick = ActionFunction(title, userViewModel, withdrawViewModel, showRealNameToast, moneyAvailable, context),
                    modifier = buttonModifier,
                    enabled = requirementAvailable
                ) {
                    Text("立即提现", color = ComposeColor.White)
                }
            }
            VSpacer(23.dp)
        }
        VSpacer(12.dp)
    }
}

/**
 * These are exact string comparisons against the page titles, and a null title yields false.
 */
fun isEarningsTitle(title: String?): Boolean = (title == "我的收益")
fun isPlatformRewardTitle(title: String?): Boolean = (title == "平台奖励")

/**
 * Masks only strings of exactly 11 ASCII digits, keeping the first three and last four:
 * "12345678901" becomes "123****8901". Null becomes "". Any other length, or an 11-character
 * string containing a non-digit, is returned unchanged.
 */
fun maskPhoneNumber(phoneNumber: String?): String {
    val phoneStr = phoneNumber ?: return ""
    if (phoneStr.length != 11) return phoneStr
    return if (phoneStr.matches(Regex("^[0-9]{11}$"))) {
        val front = phoneStr.substring(0, 3)
        val back = phoneStr.substring(7, 11)
        "$front****$back"
    } else phoneStr
}

/**
 * Trims the input, then replaces every character except the last with "*". For example, " abc12 "
 * trims to "abc12", which becomes "****2". Null, empty or blank input gives "".
 */
fun maskAccountNumber(account: String?): String {
    val tmp = account ?: return ""
    val cleaned = tmp.trim()
    return if (cleaned.isNotEmpty()) "*".repeat((cleaned.length - 1)) + cleaned.last() else ""
}
