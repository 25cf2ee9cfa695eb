/*
 * Shows a full-screen login overlay. Its close button disappears when the stored force-login flag
 * is set. LoginDialog wraps LoginFailureScreen in ConsentDialog, which hides the system bars while
 * composed, restores them on leaving and swallows taps meant for anything beneath.
 * LoginFailureScreen keeps the agreement and privacy-confirm state and registers a login listener
 * with the view model for as long as it stays composed. It hands that state and an activity
 * launcher to LoginPanel inside a card. PrivacyAgreementText turns taps on its two bracketed
 * titles into separate callbacks.
 */
@file:JvmName("LoginDialogKt")

package com.belneno.android.ralberix.dialog

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.view.WindowInsets
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.common.ConfirmDialog
import com.belneno.android.ralberix.viewmodel.OrderViewModel
import prefs.PrefsHolder
import app.util.AppLog
import com.belneno.android.ralberix.common.noRippleClickable
import widgets.ContentCard
import widgets.ResImage

/**
 * 登录对话框组件
 */
@Composable
fun LoginDialog(
    viewModel: OrderViewModel,
    show: Boolean,
    imageUrl: Uri?,
    onDismiss: () -> Unit,
    highlightRules: () -> Unit
) {
    // When show turns false, everything below leaves composition, which unregisters the login
    // listener and restores the system bars.
    if (show) {
        // This is read on each recomposition rather than remembered, and a null result counts as
        // not forced, so the close button is shown.
        val forceLogin = PrefsHolder.getBoolean("key_force_login", false) ?: false
        AppLog.w("----forceLogin is $forceLogin")
        ConsentDialog(
            showCloseButton = !forceLogin,
            imageUrl = imageUrl,
            onDismiss = onDismiss
        ) {
            // A successful sign-in (onRetry) closes the dialog and runs highlightRules; onDismiss
            // doubles as the login-failure callback.
            LoginFailureScreen(
                viewModel = viewModel,
                onRetry = { onDismiss(); highlightRules() },
                onLoginFail = onDismiss,
            )
        }
    }
}

/**
 * 登录面板内容
 */
@Composable
fun BoxScope.LoginFailureScreen(
    viewModel: OrderViewModel,
    onRetry: () -> Unit,
    onLoginFail: () -> Unit
) {
    // 是否已同意协议
    val isAgreed = remember { mutableStateOf(false) }

    val context = LocalContext.current
    // Both preference reads are remembered, so they run once when the screen enters composition
    // and later preference changes go unseen while it stays. auditVersion is null if prefs is null
    // or the key is missing.
    val isAccountLoginSwitchOpen = remember { mutableStateOf(PrefsHolder.getBoolean("loginSwitch", false)) }
    val auditVersion = remember { mutableStateOf(PrefsHolder.prefs?.getString("auditVersion", null)) }

    // 控制同意协议Dialog显示状态
    val showPrivacyAgreementDialog = remember { mutableStateOf(false) }

    // 显示隐私协议同意Dialog
    if (showPrivacyAgreementDialog.value) {
        // Only confirming sets the agreement; cancel and dismiss just close this dialog and leave
        // isAgreed as it was.
        ConfirmDialog(
            title = "需要同意协议后登录",
            content = "我已经阅读完并同意《隐私协议》、《使用协议》",
            onConfirm = {
                isAgreed.value = true
                showPrivacyAgreementDialog.value = false
            },
            onCancel = { showPrivacyAgreementDialog.value = false },
            onDismiss = { showPrivacyAgreementDialog.value = false },
        )
    }

    // 账号登录页 Launcher，页面返回后执行 onRetry
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { onRetry() }
    )

    // 登录结果监听，离开时移除
    DisposableEffect(Unit) {
        // Keyed on Unit, so registration happens once per entry into composition with the first
        // composition's callbacks; lambdas passed on later recompositions are not registered.
        viewModel.registerLoginListener(context, onRetry, onLoginFail)
        onDispose { viewModel.unregisterLoginListener() }
    }

    // fillMaxSize(0.8f) takes 80% of each side, and a vertical bias of -0.5 puts a quarter of the
    // spare height above the box. In a 1000px-tall parent the box is 800px tall and starts 50px
    // from the top.
    Box(
        modifier = Modifier
            .align(BiasAlignment(0f, -0.5f))
            .fillMaxSize(0.8f),
        contentAlignment = Alignment.Center
    ) {
        ContentCard {
            // The launcher ignores its result, so any return from the launched page, a cancel
            // included, calls onRetry, which in LoginDialog closes the dialog and runs
            // highlightRules.
            LoginPanel(
                launcher = permissionLauncher,
                context = context,
                isAgreed = isAgreed,
                showPrivacyAgreementDialog = showPrivacyAgreementDialog,
                auditVersion = auditVersion,
                isAccountLoginSwitchOpen = isAccountLoginSwitchOpen,
            )
        }
    }
}

/**
 * 全屏弹窗背景，带可选的关闭按钮
 */
@Composable
fun ConsentDialog(
    showCloseButton: Boolean,
    imageUrl: Uri?,
    onDismiss: () -> Unit,
    principalContent: @Composable BoxScope.() -> Unit
) {
    val context = LocalContext.current
    // If the context is not an Activity, activity is null and the system bars are neither hidden
    // nor restored.
    val activity = context as? Activity

    // 隐藏系统导航栏和状态栏
    LaunchedEffect(Unit) {
        hideSystemBars(activity)
    }

    // 离开时恢复系统栏
    DisposableEffect(Unit) {
        onDispose {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Restoring is limited to API 30 and above, the same range in which hideSystemBars
                // hides them.
                activity?.window?.insetsController?.show(
                    WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
                )
            }
        }
    }

    // 整个 Dialog 堆叠布局，拦截点击避免穿透到下层
    Box(
        modifier = Modifier
            .fillMaxSize()
            .noRippleClickable(onClick = {})
            .background(Color.Transparent, RectangleShape)
            .zIndex(Float.MAX_VALUE),
        contentAlignment = Alignment.TopStart
    ) {
        // 统一背景图片,自适应
        ResImage(R.drawable.bg_dialog, Modifier.fillMaxSize(), ContentScale.FillBounds)

        // 关闭按钮
        if (showCloseButton) {
            ResImage(
                2131689574,
                Modifier
                    .padding(start = 20.dp, top = 50.dp)
                    .size(16.dp)
                    .align(Alignment.TopStart)
                    .noRippleClickable(onClick = onDismiss)
            )
        }

        // It is composed last, so it draws over the background and close button, and as a BoxScope
        // lambda it can align itself within this Box.
        principalContent()
    }
}

/**
 * 隐私协议文本
 */
@Composable
@JvmName("PrivacyAgreementText")
fun PrivacyAgreementText(
    highLightColor: Color = Color(android.graphics.Color.parseColor("#007EFF")),
    onPrivacyClick: () -> Unit,
    onUserClick: () -> Unit
) {
    val annotated = buildAnnotatedString {
        append("登录即代表您已同意")

        // Tag and value are the same string, and the annotated ranges cover only the bracketed
        // titles.
        pushStringAnnotation("privacy", "privacy")
        withStyle(SpanStyle(color = highLightColor)) { append("《隐私协议》") }
        pop()

        append("、")

        pushStringAnnotation("user", "user")
        withStyle(SpanStyle(color = highLightColor)) { append("《使用协议》") }
        pop()
    }

    // Copying the local style keeps its other properties, and the span colour above overrides this
    // grey for the titles.
    val style = LocalTextStyle.current.copy(
        color = Color(android.graphics.Color.parseColor("#888888")),
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
    )

    ClickableText(
        text = annotated,
        style = style,
        onClick = { offset ->
            annotated.getStringAnnotations(start = offset, end = offset).firstOrNull()?.let {
                // The 9-character lead-in spans offsets 0..8, 《隐私协议》 spans 9..14, the separator is
                // 15 and 《使用协议》 spans 16..21. A tap at 10 calls onPrivacyClick, while a tap at 15
                // or in the lead-in finds no annotation and does nothing.
                when (it.tag) {
                    "privacy" -> onPrivacyClick()
                    "user" -> onUserClick()
                }
            }
        }
    )
}
