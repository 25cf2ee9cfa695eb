/*
 * Renders an order page in Jetpack Compose. The entry composable reads shop and sign-up data from
 * the view models and URLs from stored preferences, then sets up gallery, permission and
 * activity-result launchers. It hands these and several MutableState holders to
 * ProfitContentUpdater, inside a density scaled to a 360dp-wide design. The other composables draw
 * parts of that page: a step timeline with action buttons and an animated finger hint, selectable
 * feedback reasons, a styled deadline tip, and countdown rows built from highlighted digit boxes.
 * State flows in through holders such as currentShowFingerIndex, which decides dimming and where
 * the hint appears; taps flow back out through callbacks.
 */
@file:JvmName("OrderPageComposeKt")

package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.common.UriImage
import androidx.compose.material3.Text as RichText
import com.belneno.android.ralberix.common.LabeledSection as StepTimelineItem

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.belneno.android.ralberix.common.ConfirmDialog
import com.belneno.android.ralberix.entity.FeedbackType
import com.belneno.android.ralberix.entity.FeedbackTypeItem
import com.belneno.android.ralberix.entity.Step
import com.belneno.android.ralberix.viewmodel.OrderStatusViewModel
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import app.util.AppLog
import helper.ImageDialogs
import com.belneno.android.ralberix.common.noRippleClickable
import kotlin.math.max
import kotlinx.coroutines.delay
import prefs.PrefsHolder
import typography.StyledText
import util.MoneyFormatter
import widget.BoxLayout
import widget.DrawableImage
import widget.HorizontalSpacer
import widget.ResImage
import widget.RowLayout
import widget.VerticalSpacer

/**
 * Builds the page state and passes it on. The order status is refreshed through
 * onToRefreshOrderStatus after a gallery pick returns a non-null Uri, and every time the activity
 * started through certificateLauncher returns, whatever its result code. Back first closes the
 * full-screen image if it is open, and otherwise finishes the hosting Activity when the context is
 * one.
 */
@Composable
fun showOrderIntroducePage(
    viewModel: OrderStatusViewModel,
    hDongDetailViewModel: SignUpViewModel,
    onEnterShop: () -> Unit,
    onErrorUpload: () -> Unit,
    onToRefreshOrderStatus: () -> Unit,
) {
    // Shop info and the sign-up detail are read directly on each recomposition. They are not held
    // in remembered state, so only changes to state that is read here cause a redraw.
    val shopInfo = hDongDetailViewModel.getShopInfo()
    val baoMingDetail = hDongDetailViewModel.getBaoMingDetail()
    // Reading signResult.value during composition subscribes this composable to it, so a new sign
    // result recomposes the page.
    val signResult = hDongDetailViewModel.signResult.value
    AppLog.w("--------orderIntroducePage stepEndTime is ${baoMingDetail?.stepEndTime}")
    val context = LocalContext.current
    // Countdown text holder that is passed down to ProfitContentUpdater as a MutableState<Any?>.
    val countDown = remember { mutableStateOf("") }
    val showFullImg = remember { mutableStateOf(false) }
    // Preference lookups give null when PrefsHolder.prefs is null, and the "" default when the key
    // is missing.
    val videoUrl = PrefsHolder.prefs?.getString("ordervideoUrl", "")
    var evaluateImageUri = remember { mutableStateOf<Uri?>(null) }
    val showPermissionDialog = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val evaluateUrl = PrefsHolder.prefs?.getString("evaluateUrl", "")
    // Android 13 (TIRAMISU) and later splits storage access into media permissions, so image
    // reading needs READ_MEDIA_IMAGES there and READ_EXTERNAL_STORAGE on older versions.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf("android.permission.READ_MEDIA_IMAGES")
    } else {
        arrayOf("android.permission.READ_EXTERNAL_STORAGE")
    }
    var uploadImageUri = remember { mutableStateOf<Uri?>(null) }
    val uploadScreenshotUrl = PrefsHolder.prefs?.getString("certification", "")
    PrefsHolder.prefs?.getString("evaluateUrl", "")
    println("---app--uploadUrl is $uploadScreenshotUrl")
    // The dialog is part of composition only while showFullImg is true; its dismiss callback
    // clears the flag, which removes the dialog.
    if (showFullImg.value) {
        ImageDialogs.FullImageDialog(true, false, 2131689720) {
            showFullImg.value = false
        }
    }
    // Intercepts system back for this page, so the order of checks decides whether back closes the
    // image or leaves the screen.
    BackHandler {
        if (showFullImg.value) {
            showFullImg.value = false
        } else {
            (context as? Activity)?.finish()
        }
    }
    // Whether every media permission is already granted
    val hasPermission = remember {
        // The initial value is checked once, when the state is first remembered; the launcher
        // callback and the ON_RESUME observer below keep it current afterwards.
        mutableStateOf(
            permissions.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        )
    }
    // GetContent yields null when the user cancels the picker. Only a real pick stores the Uri and
    // triggers a refresh.
    val evaluateLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { result ->
        if (result != null) {
            evaluateImageUri.value = result
            onToRefreshOrderStatus()
        }
    }
    // The per-permission result map is ignored and the grant state is read again from
    // ContextCompat. If any permission is still denied, the dialog that points to the settings
    // screen opens.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { _ ->
        hasPermission.value = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        if (!hasPermission.value) {
            showPermissionDialog.value = true
        }
    }
    // Re-check the permissions whenever the screen comes back to the foreground
    DisposableEffect(Unit) {
        // A permission can be granted in system settings while this screen is in the background,
        // so the state is recomputed on ON_RESUME.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                hasPermission.value = permissions.all {
                    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                }
            }
        }
        // The observer is tied to this composition. onDispose removes it, so it does not outlive
        // the page or get added twice.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // StartActivityForResult is used only for its return signal; the result code and data are not
    // read.
    val certificateLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        onToRefreshOrderStatus()
    }
    // Confirming opens this app's details page in system settings, built from a "package:" Uri of
    // the own package name; every exit path closes the dialog.
    if (showPermissionDialog.value) {
        ConfirmDialog(
            title = "打开相册需要申请权限",
            content = "为了成功获取到截图,请跳转到设置页开启媒体存储权限",
            label = "去开启",
            onConfirm = {
                showPermissionDialog.value = false
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            },
            onDismiss = { showPermissionDialog.value = false },
            onCancel = { showPermissionDialog.value = false }
        )
    }
    // Scale the density so that the layout is designed for a 360dp wide screen
    val widthPixels = LocalContext.current.resources.displayMetrics.widthPixels
    // Sets the density so that 1dp equals widthPixels/360 px, which makes 360dp span the full
    // screen width. For example, 1080 px gives a density of 3.0. A font scale of 1.0 makes sp
    // match this density and ignore the user's font size setting.
    CompositionLocalProvider(LocalDensity provides Density(widthPixels / 360.0f, 1.0f)) {
        // The page (its compiled body ProfitContentUpdater): the shop card, the order tip and the
        // steps; a step's button opens the upload page through certificateLauncher.
        ProfitContentUpdater(signResult, context, viewModel, baoMingDetail!!, shopInfo, onErrorUpload, onEnterShop,
            hDongDetailViewModel, evaluateUrl, Ref.ObjectRef<MutableState<Uri?>>().apply { element = evaluateImageUri },
            permissionLauncher, permissions, evaluateLauncher, certificateLauncher, countDown as MutableState<Any?>,
            hasPermission as MutableState<Any?>, showFullImg as MutableState<Any?>).invoke(currentComposer, 0)
    }
}

/**
 * Draws the step titles as a timeline. When the last step has a button title and scan content, it
 * adds a recognized-order block with a gradient button. packageList must not be empty, because
 * last() throws on an empty list.
 */
@Composable
fun ColumnScope.showRecognizedOrder(packageList: List<Step>) {
    Column(
        modifier = Modifier.padding(start = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Every entry but the last is drawn at half alpha. With three steps, indices 0 and 1 get
        // 0.5f and index 2 gets 1.0f, and only index 2 is flagged as the last.
        packageList.forEachIndexed { index, step ->
            StepTimelineItem(
                if (index < packageList.size - 1) 0.5f else 1.0f,
                index,
                index == packageList.size - 1
            ) {
                Text(text = step.title.orEmpty())
            }
        }
    }
    val step = packageList.last()
    val btnTitle = step.btnTitle
    // The block appears only when btnTitle is non-null and non-empty and submitScanContent is
    // non-null; otherwise only the timeline is shown.
    if ((btnTitle ?: "").isNotEmpty()) {
        val submitScanContent = step.submitScanContent
        if (submitScanContent != null) {
            DrawableImage(
                resId = 2131689701,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            VerticalSpacer(8.dp)
            Text(
                text = "系统已识别到您的外卖订单",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = LocalTextStyle.current.copy(
                    color = ComposeColor(Color.parseColor("#333333")),
                    fontSize = 13.sp
                )
            )
            VerticalSpacer(12.dp)
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                // submitScanContent is shown through toString(), so its text depends on that
                // type's toString.
                Text(text = submitScanContent.toString())
            }
            VerticalSpacer(25.dp)
            val context = LocalContext.current
            // The button shows its own title as a short toast; it does not call back to the page.
            TextButton(
                onClick = {
                    Toast.makeText(context, step.btnTitle, Toast.LENGTH_SHORT).show()
                },
                modifier = Modifier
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
            ) {
                Text(text = step.btnTitle.orEmpty(), color = ComposeColor.White)
            }
            VerticalSpacer(25.dp)
        }
    }
}

/**
 * Lists each reason as a full-width button and reports a tap with its index and item. Exactly one
 * button is highlighted when selectedIndex is in range. A value such as -1 highlights none. The
 * caller owns the selection and must pass the new index back for the highlight to move.
 */
@Composable
fun showFeedbackReasons(
    reasons: FeedbackType,
    selectedIndex: Int,
    onItemClick: (Int, FeedbackTypeItem) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 1.dp)
    ) {
        reasons.forEachIndexed { index, item ->
            val selected = index == selectedIndex
            // A selected button gets a red container, white text and bold weight; the others get
            // light grey with black text.
            val colors = ButtonDefaults.buttonColors(
                containerColor = ComposeColor(if (selected) 0xFFFF2423 else 0xFFF7F7F7),
                contentColor = if (selected) ComposeColor.White else ComposeColor.Black
            )
            Button(
                onClick = { onItemClick(index, item) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .clip(RoundedCornerShape(6.dp)),
                shape = RoundedCornerShape(6.dp),
                colors = colors
            ) {
                Text(
                    text = item.name,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                )
            }
            VerticalSpacer(8.dp)
        }
    }
}

/**
 * Shows the deadline tip as one paragraph that alternates grey and red 12sp spans. The hour,
 * minute and second strings are joined with colons exactly as given, so any zero-padding must be
 * done by the caller. The amount goes through MoneyFormatter.formatMoney and is prefixed with ￥.
 */
@Composable
fun showOrderTip(
    hour: String,
    minute: String,
    second: String,
    payTime: String,
    amount: Double
) {
    val grayStyle = SpanStyle(color = ComposeColor(Color.parseColor("#777777")), fontSize = 12.sp)
    val redStyle = SpanStyle(color = ComposeColor(0xFFFF3533), fontSize = 12.sp)
    // The background alpha of 0x82 is 130 of 255, so the pale pink is about half transparent over
    // what lies beneath.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ComposeColor(0x82FFEDED), RoundedCornerShape(5.5.dp))
            .padding(start = 8.dp, top = 11.dp, end = 4.dp, bottom = 11.dp)
    ) {
        val text = buildAnnotatedString {
            withStyle(grayStyle) { append("请于 ") }
            withStyle(redStyle) { append(payTime) }
            withStyle(grayStyle) { append("下单，锁定专属福利") }
            withStyle(redStyle) { append("$hour:$minute:$second") }
            withStyle(grayStyle) { append("内下单并完成以下步骤最高可得返利") }
            withStyle(redStyle) { append("￥" + MoneyFormatter.formatMoney(amount)) }
        }
        RichText(
            text = text,
            style = LocalTextStyle.current.copy(fontSize = 12.sp)
        )
    }
}

/**
 * Lays out each step as a timeline entry drawn by showStepItem. onSave is wrapped so that it also
 * receives the step's index in the list.
 */
@Composable
fun showStepList(
    currentShowFingerIndex: MutableState<Int>,
    currentImageUrl: String,
    uri: MutableState<Uri?>,
    packageList: List<Step>,
    onActionBtnClick: (Step) -> Unit,
    onClick: (Step) -> Unit,
    onSave: (Step, Int) -> Unit
) {
    Column(
        modifier = Modifier.padding(start = 12.dp)
    ) {
        packageList.forEachIndexed { index, item ->
            val alpha = if (index < currentShowFingerIndex.value && index <= 1) {
                0.5f
            } else {
                1f
            }
            StepTimelineItem(
                alpha,
                index,
                index == packageList.size - 1
            ) {
                showStepItem(
                    currentShowFingerIndex,
                    index,
                    currentImageUrl,
                    uri,
                    item,
                    onActionBtnClick,
                    onClick
                ) { onSave(it, index) }
            }
        }
    }
}

/**
 * Draws one step: a bold title, optional tips, and then one of two layouts. Steps whose itemList
 * size is not 1 get an action button (null counts as not 1). A step with exactly one item gets a
 * picked-image or placeholder tile next to a tutorial tile. The action button calls
 * onActionBtnClick, the placeholder calls onClick, and the tutorial tile calls onSave.
 */
@Composable
fun showStepItem(
    currentShowFingerIndex: MutableState<Int>,
    index: Int,
    currentImageUrl: String,
    uri: MutableState<Uri?>,
    step: Step?,
    onActionBtnClick: (Step) -> Unit,
    onClick: (Step) -> Unit,
    onSave: (Step) -> Unit
) {
    // The remembered flag starts from the current index. The LaunchedEffect keyed on index and
    // currentShowFingerIndex.value writes it again after each change, and that write lands after
    // the composition that saw the change. For that reason the checks below also compare the index
    // directly.
    val isCurrentStep = remember { mutableStateOf(currentShowFingerIndex.value == index) }
    LaunchedEffect(index, currentShowFingerIndex.value) {
        isCurrentStep.value = currentShowFingerIndex.value == index
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 50.dp)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            StyledText(
                text = step?.title.toString(),
                style = LocalTextStyle.current.copy(
                    color = ComposeColor(Color.parseColor("#333333")),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.ExtraBold
                )
            )
        }
        VerticalSpacer(5.dp)
        Column {
            // Tips are shown only for a non-null step with a non-empty btnTips.
            if (step != null && !step.btnTips.isNullOrEmpty()) {
                RowLayout(
                    modifier = Modifier
                        .zIndex(1f)
                        .padding(top = 5.dp)
                ) {
                    Text(text = step.btnTips.orEmpty())
                }
            }
            if (step != null && !step.btnTitle.isNullOrEmpty()) {
                if (step.itemList?.size != 1) {
                    val buttonModifier = Modifier
                        .zIndex(1f)
                        .padding(end = 12.dp)
                        .fillMaxWidth()
                    // A step counts as done when its index is below the current finger index; done
                    // buttons are dimmed by the 0x66 colour alpha (about 40%) and by the 0.5 alpha
                    // below.
                    val done = index < currentShowFingerIndex.value
                    // RED_PACKAGE buttons take their look from the full-size drawable drawn inside
                    // the Box, so this modifier adds only a dark overlay and extra bottom space
                    // once done. Other steps get a 42dp rounded pill, orange for
                    // UPLOAD_CERTIFICATE and red otherwise.
                    val backgroundModifier = if (step.shopActivityStepUid == "RED_PACKAGE") {
                        Modifier
                            .offset(y = (-2).dp)
                            .padding(bottom = if (done) 20.dp else 0.dp)
                            .background(
                                if (done) ComposeColor(0x66000000) else ComposeColor(0),
                                RoundedCornerShape(21.dp)
                            )
                    } else {
                        Modifier
                            .padding(
                                top = 17.dp,
                                bottom = if (isCurrentStep.value && index == currentShowFingerIndex.value) 0.dp else 25.dp
                            )
                            .height(42.dp)
                            .background(
                                if (step.shopActivityStepUid == "UPLOAD_CERTIFICATE") {
                                    if (done) ComposeColor(0x66FFA311) else ComposeColor(0xFFFFA311)
                                } else {
                                    if (done) ComposeColor(0x66FF3533) else ComposeColor(0xFFFF3533)
                                },
                                RoundedCornerShape(21.dp)
                            )
                    }
                    // buttonModifier goes first, so zIndex, end padding and full width apply
                    // before the per-type sizing and colour; the click works on the whole box
                    // whether or not the step is done.
                    Box(
                        modifier = buttonModifier
                            .then(backgroundModifier)
                            .alpha(if (done) 0.5f else 1.0f)
                            .noRippleClickable { onActionBtnClick(step) },
                        contentAlignment = Alignment.Center
                    ) {
                        if (step.shopActivityStepUid == "RED_PACKAGE") {
                            DrawableImage(
                                resId = 2131689488,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.FillBounds
                            )
                        }
                        RowLayout(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Text(text = step.btnTitle.orEmpty(), color = ComposeColor.White)
                        }
                    }
                    // The hint is drawn only on the current step, right-aligned under the button,
                    // with a zIndex of 2 so it sits above the button's zIndex of 1.
                    if (isCurrentStep.value && index == currentShowFingerIndex.value) {
                        showFingerHint(
                            Modifier
                                .zIndex(2f)
                                .wrapContentSize()
                                .height(26.dp)
                                .offset(y = (-10).dp)
                                .align(Alignment.End)
                                .padding(end = 20.dp)
                        )
                    }
                }
            }
            if (step != null && !step.itemList.isNullOrEmpty()) {
                // Single-item steps show an 80dp thumbnail of uri when one is set. Otherwise they
                // show a grey placeholder tile with the item's title that calls onClick. The
                // shared uri holder means each single-item step shows the same picked image.
                if (step.itemList?.size == 1) {
                    Row {
                        if (uri.value != null) {
                            UriImage(
                                uri.value!!,
                                Modifier
                                    .width(80.dp)
                                    .height(80.dp)
                            )
                        } else {
                            val firstItem = step.itemList?.get(0)
                            BoxLayout(
                                modifier = Modifier
                                    .width(80.dp)
                                    .height(80.dp)
                                    .background(ComposeColor(0xFFF3F3F3), RoundedCornerShape(6.dp))
                                    .noRippleClickable { onClick(step) }
                            ) {
                                Text(text = firstItem?.title.orEmpty())
                            }
                        }
                        HorizontalSpacer(16.dp)
                        // Tutorial tile: a resource image with a red tag pinned to its top-left
                        // corner. Tapping anywhere on the 80dp box calls onSave.
                        Box(
                            modifier = Modifier
                                .size(80.dp)
                                .noRippleClickable { onSave(step) },
                            contentAlignment = Alignment.Center
                        ) {
                            ResImage(
                                2131689638,
                                Modifier
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(6.dp))
                            )
                            Box(
                                modifier = Modifier
                                    .background(
                                        ComposeColor(Color.parseColor("#FF3533")),
                                        RoundedCornerShape(topStart = 6.dp, bottomEnd = 6.dp)
                                    )
                                    .height(15.dp)
                                    .padding(horizontal = 5.5.dp)
                                    .align(Alignment.TopStart),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                Text(
                                    text = "教程",
                                    color = ComposeColor.White,
                                    textAlign = TextAlign.Center,
                                    style = LocalTextStyle.current.copy(
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                            }
                        }
                    }
                    VerticalSpacer(20.dp)
                }
            }
        }
    }
}

/**
 * Shows the countdown strings as given, each in a highlighted box with colon separators, wrapped
 * in the grey bracketed label.
 */
@Composable
fun showCountdown(
    hours: String,
    minutes: String,
    seconds: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "（距离截止还有",
            fontSize = 12.sp,
            color = ComposeColor(Color.parseColor("#999999")),
        )
        Spacer(modifier = Modifier.width(4.dp))
        showHighlightText(hours)
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = ":",
            fontSize = 15.sp,
            color = ComposeColor(Color.parseColor("#888888")),
        )
        Spacer(modifier = Modifier.width(4.dp))
        showHighlightText(minutes)
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = ":",
            fontSize = 15.sp,
            color = ComposeColor(Color.parseColor("#888888"))
        )
        Spacer(modifier = Modifier.width(4.dp))
        showHighlightText(seconds)
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = "）",
            fontSize = 12.sp,
            color = ComposeColor(Color.parseColor("#999999")),
        )
    }
}

/**
 * Counts down from endTimeInMillis, which is treated as the remaining time, by subtracting 1000
 * every second. For example, 3,723,000 ms shows 01:02:03. Hours are not wrapped at 24, so a value
 * above 99 hours gives three digits in the 18dp box.
 */
@Composable
fun showCountdownFromMillis(modifier: Modifier, endTimeInMillis: Long) {
    // remember has no key, so a later, different endTimeInMillis does not restart the count; only
    // leaving and re-entering composition does.
    var currentTimeInMillis by remember { mutableLongStateOf(endTimeInMillis) }
    // The loop runs until the composable leaves composition, which cancels the LaunchedEffect
    // coroutine; it keeps subtracting after zero, so the value goes negative.
    LaunchedEffect(Unit) {
        while (true) {
            delay(1000)
            currentTimeInMillis -= 1000
        }
    }
    // Integer division truncates toward zero, and max(0, …) turns negative parts into 0. For
    // example, -1500 ms gives hour 0, minute 0 and seconds 0, so the display stays at 00:00:00.
    val hour = max(0, (currentTimeInMillis / (1000 * 60 * 60)).toInt())
    val minute = max(0, (currentTimeInMillis / (1000 * 60) % 60).toInt())
    val seconds = max(0, (currentTimeInMillis / 1000 % 60).toInt())
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "（距离截止还有",
            fontSize = 12.sp,
            color = ComposeColor(Color.parseColor("#999999")),
        )
        Spacer(modifier = Modifier.width(4.dp))
        showHighlightText(hour.toString().padStart(2, '0'))
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = ":",
            fontSize = 15.sp,
            color = ComposeColor(Color.parseColor("#888888")),
        )
        Spacer(modifier = Modifier.width(4.dp))
        showHighlightText(minute.toString().padStart(2, '0'))
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = ":",
            fontSize = 15.sp,
            color = ComposeColor(Color.parseColor("#888888"))
        )
        Spacer(modifier = Modifier.width(4.dp))
        showHighlightText(seconds.toString().padStart(2, '0'))
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = "）",
            fontSize = 12.sp,
            color = ComposeColor(Color.parseColor("#999999")),
        )
    }
}

/**
 * Draws a white circle centred in the canvas that repeatedly grows and fades. The radius goes from
 * 0 to 40dp every 500ms, and the alpha falls from 1 to 0 every 1500ms. Both restart on their own,
 * so the circle grows three times in each fade cycle. The dp-to-px conversion uses the density of
 * the draw scope.
 */
@Composable
fun showRippleEffect(modifier: Modifier) {
    val transition = rememberInfiniteTransition(label = "ripple")
    val radius = transition.animateFloat(
        initialValue = 0f,
        targetValue = 40f,
        animationSpec = infiniteRepeatable(tween(500, easing = LinearEasing), RepeatMode.Restart),
        label = "radius"
    )
    val alpha = transition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(tween(1500, easing = LinearEasing), RepeatMode.Restart),
        label = "alpha"
    )
    Canvas(modifier = modifier) {
        drawCircle(
            color = ComposeColor.White,
            radius = radius.value.dp.toPx(),
            alpha = alpha.value
        )
    }
}

/**
 * Animates a finger icon that taps toward the top left, with a ripple behind it. Each cycle moves
 * 10dp up-left in 300ms, comes back in 300ms and then pauses 800ms, 1400ms in all. The loop ends
 * only when the composable leaves composition.
 */
@Composable
fun showFingerHint(modifier: Modifier) {
    val density = LocalDensity.current
    // Pixel distances come from LocalDensity.current, so on this page they follow the 360dp-based
    // density set by the entry composable.
    val maxOffset = with(density) { 10.dp.toPx() }
    val threshold = with(density) { 4.dp.toPx() }
    // The Animatable is remembered so that the offset survives recomposition while the
    // LaunchedEffect keyed on Unit drives it.
    val animOffset = remember { Animatable(Offset(0f, 0f), Offset.VectorConverter) }
    LaunchedEffect(Unit) {
        while (true) {
            animOffset.animateTo(Offset(-maxOffset, -maxOffset), tween(300))
            animOffset.animateTo(Offset(0f, 0f), tween(300))
            delay(800)
        }
    }
    // The ripple only shows while the finger is pressed towards the top left
    val showHand = animOffset.value.x < -threshold && animOffset.value.y < -threshold
    // The ripple is moved 25dp right and down, toward the resting spot of the 30dp icon rather
    // than the box origin.
    val rippleOffset = with(density) { 25.dp.toPx() }
    Box(modifier = modifier) {
        if (showHand) {
            showRippleEffect(
                Modifier
                    .size(40.dp)
                    .graphicsLayer {
                        translationX = rippleOffset
                        translationY = rippleOffset
                    }
            )
        }
        // The icon is moved with graphicsLayer, so the animation changes only its drawing and not
        // the layout of the surrounding box.
        Image(
            painter = painterResource(2131689799),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
                .graphicsLayer {
                    translationX = animOffset.value.x
                    translationY = animOffset.value.y
                }
        )
    }
}

/**
 * Fixed 18dp red square that is sized for two centred digits at 12sp; longer text is not given
 * more room.
 */
@Composable
fun showHighlightText(text: String) {
    Box(
        modifier = Modifier
            .background(ComposeColor(0xFFFF3533), RoundedCornerShape(2.dp))
            .size(18.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = LocalTextStyle.current.copy(
                color = ComposeColor.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.ExtraBold
            )
        )
    }
}
