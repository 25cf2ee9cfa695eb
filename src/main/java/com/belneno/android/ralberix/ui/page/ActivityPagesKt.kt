/*
 * Shows a store activity's detail page, where the user picks an order screenshot and a review
 * screenshot and submits both. ActivityDetailScreen owns the mutable state: the two chosen image
 * Uris, the step whose picker is open, the media-permission flag and the two dialog flags. It
 * passes the Uri states and the tap callbacks down through StepList and StepItem to StepUploadRow,
 * which only read the Uris and report taps back up. A pick tap checks permission first, then opens
 * one of two pickers, and the picker result writes the matching Uri state, which redraws the
 * thumbnail. The submit button hands both Uris to submitScreenshots on the view model, with the
 * certification and evaluateUrl values stored in preferences.
 */
@file:JvmName("ActivityPagesKt")
@file:JvmMultifileClass

package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.viewmodel.submitScreenshots

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.TextView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import widget.ColumnLayout
import widget.HSpacer
import widget.ResImage
import widget.RowLayout
import widget.ResImage as ScaledImage
import widget.TitleBar
import widget.VSpacer
import app.ui.compose.formatMoney
import prefs.PrefsHolder
import app.text.StyledText
import app.util.AppLog
import app.util.ImageDialog
import app.util.fullImageUrl
import app.util.noRippleClickable
import com.belneno.android.ralberix.activity.ShopInfoCard as RoundClickImageTwo
import com.belneno.android.ralberix.activity.jumpRoute
import com.belneno.android.ralberix.common.CommonDialog
import com.belneno.android.ralberix.common.LabeledSection as StepTimelineItem
import com.belneno.android.ralberix.common.UriImage
import com.belneno.android.ralberix.entity.Step
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import kotlin.math.min

// 通过 TextView 展示 html 文本
@Composable
fun HtmlText(html: String, modifier: Modifier, color: Color, fontSize: Float) {
    // The factory builds the TextView once and sets its color and size there. The update block
    // parses only the html again, so later changes to color or fontSize do not reach an existing
    // view.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
                setTextColor(color.toArgb())
                // The TextView textSize setter takes the value in sp, so a fontSize of 14f gives
                // 14sp text.
                textSize = fontSize
            }
        },
        modifier = modifier,
        update = { it.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    )
}

/**
 * Draws one step: its title, a red route tag on the review step only, and an upload row for the
 * two upload step uids. Every other step shows just the title between spacers.
 */
@Composable
fun StepItem(
    orderVideoUrl: String?,
    evaluateVideoUrl: String?,
    step: Step?,
    orderUri: Uri?,
    evaluateUri: Uri?,
    onPickImage: (Step?) -> Unit,
    onShowTutorial: (Step?) -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 50.dp)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            StyledText(
                text = step?.title.toString(),
                style = LocalTextStyle.current.copy(
                    color = Color("#333333".toColorInt()),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            // 好评步骤右上角的跳转标签
            if (step?.shopActivityStepUid == "UPLOAD_CERTIFICATE_EVALUATE") {
                // The tag shows only the first route in otherRouteList. get(0) is reached only
                // after the list was checked to be non-empty.
                if (!step.otherRouteList.isNullOrEmpty()) {
                    val routeItem = step.otherRouteList?.get(0)
                    // The -4dp offset lifts the tag to line up with the bold title, and TopEnd
                    // pins it to the right edge of the title Box.
                    Box(
                        modifier = Modifier
                            .offset(y = (-4).dp)
                            .background(Color("#FF3533".toColorInt()), RoundedCornerShape(10.5.dp))
                            .height(21.dp)
                            .padding(horizontal = 11.dp)
                            .align(Alignment.TopEnd)
                            .noRippleClickable { jumpRoute(routeItem, context) },
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Text(
                            text = routeItem?.title ?: "",
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = LocalTextStyle.current.copy(
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium
                            )
                        )
                    }
                }
            }
        }
        VSpacer(16.dp)
        // The step uid picks which Uri and video url go to the row: the order pair for the order
        // step and the evaluate pair for the review step.
        if (step?.shopActivityStepUid == "UPLOAD_CERTIFICATE_ORDER") {
            StepUploadRow(step, orderUri, orderVideoUrl, onPickImage, onShowTutorial)
        } else if (step?.shopActivityStepUid == "UPLOAD_CERTIFICATE_EVALUATE") {
            StepUploadRow(step, evaluateUri, evaluateVideoUrl, onPickImage, onShowTutorial)
        }
        VSpacer(16.dp)
    }
}

/**
 * Owns the page state and wires the permission check, both image pickers and the submit call to
 * the step list. A Box stacks the scrolling content under a title bar whose background darkens as
 * the page scrolls.
 */
@Composable
fun ActivityDetailScreen(
    hDongDetailViewModel: SignUpViewModel,
    shopInfo: ShopInfo,
    // 步骤
    steps: List<Step>?,
    // 标题
    title: String,
    // 订单id
    orderId: Long,
    // 点击门店头像
    onEnterShop: () -> Unit,
    onErrorUpload: () -> Unit,
    onToRefreshOrderStatus: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        val scrollState = rememberScrollState()
        // Reading scrollState.value here makes this Box recompose whenever the scroll offset
        // changes. The offset is in pixels, so 150px gives a progress of 0.5 and anything from
        // 300px up gives 1.
        val scrollY = scrollState.value.toFloat()
        // 滚动 300px 后顶部渐变达到最深
        val progress = remember(scrollY) { min(scrollY / 300f, 1f) }
        println("-----progress is $progress")
        // At progress 0 both gradient stops are transparent. At 0.5 each stop is halfway between
        // transparent and its red, and at 1 each stop is fully opaque.
        val bottomColor = remember(progress) { lerp(Color.Transparent, Color(0xFFFF1818), progress) }
        val topColor = remember(progress) { lerp(Color.Transparent, Color(0xFFFF4340), progress) }
        val topBackground = Brush.verticalGradient(listOf(topColor, bottomColor))

        // If preferences is null, both video urls are null rather than empty. They are only passed
        // down to the step rows.
        val preferences = PrefsHolder.preferences
        val orderVideoUrl = preferences?.getString("ordervideoUrl", "")
        val evaluateVideoUrl = preferences?.getString("evaluateVideoUrl", "")
        AppLog.w("-----orderVideoUrl is $orderVideoUrl  orderEvaluateVideoUrl is $evaluateVideoUrl")
        val context = LocalContext.current

        // 是否展示权限弹框
        val showPermissionDialog = remember { mutableStateOf(false) }
        val deleteStepTitle = remember { mutableStateOf("") }
        // 是否展示教程弹框
        val showTutorialDialog = remember { mutableStateOf(false) }
        // While the flag is true the tutorial image dialog stays shown. Its dismiss callback
        // clears the flag.
        if (showTutorialDialog.value) {
            ImageDialog(true, false, 2131689720) {
                showTutorialDialog.value = false
            }
        }
        // Back closes an open tutorial dialog first, and only a second back finishes the hosting
        // Activity. The permission dialog is not handled here.
        BackHandler {
            if (showTutorialDialog.value) {
                showTutorialDialog.value = false
            } else {
                (context as? Activity)?.finish()
            }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        // Android 13 (TIRAMISU) and later need READ_MEDIA_IMAGES to read images. Older versions
        // need READ_EXTERNAL_STORAGE.
        val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // 当前选择截图的步骤
        val currentStepUid = remember { mutableStateOf("") }
        // The grant state is computed once when first remembered. After that it changes only
        // through the permission result callback and the resume observer below.
        val hasMediaPermission = remember {
            mutableStateOf(
                requiredPermissions.all {
                    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                }
            )
        }
        val permissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // The result map is not read. Grants are checked again directly, and a denial opens
            // the settings dialog. A grant only sets the flag, so the user taps the step again to
            // open the picker.
            hasMediaPermission.value = requiredPermissions.all { permission ->
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            }
            if (!hasMediaPermission.value) {
                showPermissionDialog.value = true
            }
        }
        // 回到页面时重新检查权限
        DisposableEffect(Unit) {
            // Checking again on ON_RESUME picks up a permission the user granted in system
            // settings after leaving through the permission dialog.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    hasMediaPermission.value = requiredPermissions.all {
                        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                    }
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removing the observer when the screen leaves composition stops it from outliving the
            // screen and writing to stale state.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // 订单截图的Uri
        var orderUri: MutableState<Uri?> = remember { mutableStateOf(null) }
        // Both stored strings are read again on each recomposition and go to submitScreenshots
        // unchanged, along with the picked Uris.
        val certification = PrefsHolder.preferences?.getString("certification", "")
        // 好评截图的Uri
        var evaluateUri: MutableState<Uri?> = remember { mutableStateOf(null) }
        val evaluateUrl = PrefsHolder.preferences?.getString("evaluateUrl", "")
        // Serves every step except the order step. Any uid other than the order uid writes
        // evaluateUri. A null uri (picker cancelled) keeps the earlier choice.
        val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                if (currentStepUid.value == "UPLOAD_CERTIFICATE_ORDER") {
                    orderUri.value = uri
                } else {
                    evaluateUri.value = uri
                }
            }
        }
        // Used only for the order step, so it writes orderUri without checking currentStepUid.
        // Cancelling also keeps the earlier choice.
        val orderPhotoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                orderUri.value = uri
            }
        }

        // Confirming clears the flag and opens this app's details page in system settings, found
        // by its package: Uri. Cancel and dismiss only close the dialog.
        if (showPermissionDialog.value) {
            CommonDialog(
                title = "打开相册需要申请权限",
                content = "为了成功获取到截图,请跳转到设置页开启媒体存储权限",
                confirmText = "去开启",
                // 关闭权限弹框，并跳转到权限设置页面
                onConfirm = {
                    showPermissionDialog.value = false
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:${context.packageName}")
                    )
                    context.startActivity(intent)
                },
                onCancel = { showPermissionDialog.value = false },
                onDismiss = { showPermissionDialog.value = false }
            )
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            val density = LocalDensity.current
            // The header image fills the width at its own aspect ratio. The content column below
            // is then moved up over its lower part.
            ScaledImage(2131689496, Modifier.fillMaxWidth(), ContentScale.FillWidth)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 0.dp)
                    .graphicsLayer {
                        // translationY moves only the drawing by 60dp and leaves the layout space
                        // unchanged, so the scrollable height still counts those 60dp below the
                        // button.
                        translationY = -with(density) { 60.dp.toPx() }
                    }
            ) {
                val activity = shopInfo.shopActivityList?.firstOrNull()
                // If the first activity is a rate-based rebate, the text is "最高返￥" plus the
                // formatted estimate. Otherwise it is "满￥", the required amount, "返￥" and the
                // estimate. A missing activity or amount shows 0 in its place.
                val rebateText = if (activity != null && activity.rebateRate) {
                    "最高返￥" + (activity.estimateRebateMoney?.let { formatMoney(it) } ?: 0)
                } else {
                    "满￥" + (activity?.requireMoney?.let { formatMoney(it) } ?: 0) +
                        "返￥" + (activity?.estimateRebateMoney?.let { formatMoney(it) } ?: 0)
                }
                // Null shop fields become empty strings before reaching the card. The avatar is
                // first turned into a full url.
                RoundClickImageTwo(
                    shopInfo.shopName ?: "",
                    shopInfo.address ?: "",
                    shopInfo.shopScore ?: "",
                    shopInfo.deliveryDistance ?: "",
                    rebateText,
                    shopInfo.auditType ?: "",
                    shopInfo.avatar?.let { fullImageUrl(it) }.toString(),
                    false,
                    "官方领券 - 平台下单 - 到餐评鉴 - 提交订单",
                    onErrorUpload,
                    onEnterShop
                )
                VSpacer(10.dp)
                Column(
                    modifier = Modifier
                        .padding(horizontal = 13.dp)
                        .border(1.dp, Color.White, RoundedCornerShape(10.dp))
                        .background(Color.White.copy(alpha = 0.5f), RoundedCornerShape(10.dp))
                        .padding(horizontal = 12.dp, vertical = 14.dp)
                ) {
                    // 活动标题
                    ColumnLayout {
                        Text(text = title)
                    }
                    VSpacer(4.dp)
                    Box(
                        modifier = Modifier
                            .padding(vertical = 10.dp)
                            .background(Color("#FFF6F6".toColorInt()), RoundedCornerShape(5.5.dp))
                    ) {
                        ColumnLayout(modifier = Modifier.fillMaxWidth()) {
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = "注：为避免黑稿，请尽量遵循活动要求进行操作",
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                color = Color("#989898".toColorInt())
                            )
                        }
                    }
                    VSpacer(4.dp)
                    // 下方步骤
                    if (steps != null) {
                        // The step list is drawn only when steps is non-null. It receives the Uri
                        // states themselves, so a pick result redraws the matching row.
                        StepList(
                            orderVideoUrl,
                            evaluateVideoUrl,
                            steps,
                            orderUri,
                            evaluateUri,
                            { step ->
                                currentStepUid.value = step?.shopActivityStepUid.orEmpty()
                                // currentStepUid is set before any launch, so the gallery result
                                // can tell which Uri to write. Without the permission, the tap
                                // only requests it and does not open a picker.
                                if (!hasMediaPermission.value) {
                                    permissionLauncher.launch(requiredPermissions)
                                } else if (step?.shopActivityStepUid == "UPLOAD_CERTIFICATE_ORDER") {
                                    orderPhotoLauncher.launch(
                                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                    )
                                } else {
                                    galleryLauncher.launch("image/*")
                                }
                            },
                            { showTutorialDialog.value = true }
                        )
                    }
                }
                VSpacer(54.dp)
                // 上传截图
                Button(
                    onClick = {
                        hDongDetailViewModel.submitScreenshots(
                            context,
                            orderId,
                            orderUri.value,
                            evaluateUri.value,
                            certification,
                            evaluateUrl,
                            onToRefreshOrderStatus
                        )
                    },
                    modifier = Modifier
                        .padding(horizontal = 13.dp)
                        .fillMaxWidth()
                        .height(45.dp),
                    shape = RoundedCornerShape(22.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF2423))
                ) {
                    Text(text = "立即上传截图")
                }
            }
        }
        // Placed after the Column in the same Box, the title bar is drawn on top of the scrolling
        // content and stays fixed while it scrolls.
        TitleBar(
            title = "活动详情",
            showBack = true,
            background = topBackground,
            contentColor = Color.White
        )
    }
}

/**
 * Draws an 80dp slot for the screenshot and an 80dp tutorial tile side by side. Once a Uri is set,
 * the slot shows the image instead of the grey placeholder with the step title. Tapping either
 * form calls onPickImage again, so a picked image can be replaced.
 */
@Composable
fun StepUploadRow(
    step: Step?,
    uri: Uri?,
    videoUrl: String?,
    onPickImage: (Step?) -> Unit,
    onShowTutorial: (Step?) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        if (uri != null) {
            UriImage(
                uri,
                Modifier
                    .noRippleClickable { onPickImage(step) }
                    .width(80.dp)
                    .height(80.dp)
            )
        } else {
            RowLayout(
                Modifier
                    .width(80.dp)
                    .height(80.dp)
                    .background(Color(0xFFF3F3F3), RoundedCornerShape(6.dp))
                    .noRippleClickable { onPickImage(step) },
                Arrangement.Center
            ) {
                Text(text = step?.title.orEmpty())
            }
        }
        HSpacer(16.dp)
        // 教程
        Box(
            modifier = Modifier
                .size(80.dp)
                .noRippleClickable { onShowTutorial(step) },
            contentAlignment = Alignment.Center
        ) {
            // The tutorial tile shows a resource image clipped to rounded corners. A small red tag
            // is laid over its top-left corner, with rounded corners at top-start and bottom-end
            // to fit that corner.
            ResImage(2131689638, Modifier.fillMaxSize().clip(RoundedCornerShape(6.dp)))
            Box(
                modifier = Modifier
                    .background(
                        Color("#FF3533".toColorInt()),
                        RoundedCornerShape(topStart = 6.dp, bottomEnd = 6.dp)
                    )
                    .height(15.dp)
                    .padding(horizontal = 5.5.dp)
                    .align(Alignment.TopStart),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = "教程",
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = LocalTextStyle.current.copy(
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
    }
}

/**
 * Lays out each step inside a timeline item. The Uri values are read here from the MutableState
 * objects, so this list recomposes when a picker stores a new Uri.
 */
@Composable
fun StepList(
    orderVideoUrl: String?,
    evaluateVideoUrl: String?,
    steps: List<Step>?,
    orderUri: MutableState<Uri?>,
    evaluateUri: MutableState<Uri?>,
    onPickImage: (Step?) -> Unit,
    onShowTutorial: (Step?) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
    ) {
        if (steps != null) {
            // The third argument is true only for the final step. With three steps, only index 2
            // gets true.
            steps.forEachIndexed { index, step ->
                StepTimelineItem(1f, index, index == steps.size - 1) {
                    StepItem(
                        orderVideoUrl,
                        evaluateVideoUrl,
                        step,
                        orderUri.value,
                        evaluateUri.value,
                        onPickImage,
                        onShowTutorial
                    )
                }
            }
        }
    }
}

// 返回未授权且不再弹出说明的权限
fun getDeniedPermissions(
    activity: Activity,
    permissions: Array<String>
): ArrayList<String> {
    // Only permissions that are both not granted and have no rationale to show go into the list,
    // in the order given.
    val deniedPermissions: ArrayList<String> = ArrayList()

    for (permission in permissions) {
        // shouldShowRequestPermissionRationale returns false both before the first request and
        // after the user chose not to be asked again. An ungranted permission is therefore listed
        // in either case.
        if ((ContextCompat.checkSelfPermission(activity,
                permission) != PackageManager.PERMISSION_GRANTED) && !ActivityCompat.shouldShowRequestPermissionRationale(activity,
                permission)
        ) {
            deniedPermissions.add(permission)
        }
    }

    // The list is empty when every permission is granted or each ungranted one still has a
    // rationale to show.
    return deniedPermissions
}
