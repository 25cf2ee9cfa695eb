/*
 * Builds a feedback screen in Compose. The user picks a feedback category from a grid of three
 * options per row, types a description, and can pick up to four images; the submit button passes
 * these to the viewModel's submit extension. The category list comes from viewModel.feedbackTypes,
 * collected as state. The chosen category is kept twice: as a list index that drives highlighting,
 * and as the feedbackCode that is submitted. Image picking depends on a media-read permission that
 * is rechecked on first composition, after each permission request and on every ON_RESUME; a
 * denial that needs no rationale leads to a dialog that opens the app's system settings page.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.submit
import androidx.compose.ui.platform.containerSize

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.belneno.android.ralberix.common.ConfirmDialog
import com.belneno.android.ralberix.viewmodel.ApiViewModel
import com.belneno.android.ralberix.viewmodel.CommonRequestAction
import com.belneno.android.ralberix.viewmodel.FeedbackViewModel
import dialog.LoadingDialog
import com.belneno.android.ralberix.common.noRippleClickable
import widget.TitleBar

/**
 * 提交反馈
 */
class FeedbackActivity : BaseEventActivity() {
    /**
     * Created lazily through viewModels(), so it belongs to this activity and outlives
     * recompositions; FeedbackContent reads feedbackTypes from it and calls submit on it.
     */
    val viewModel: FeedbackViewModel by viewModels()

    /**
     * Draws one category chip: highlight switches the fill, text colour and a 1.dp red border
     * together; with highlight false the border has width 0 and is transparent. The defaults
     * (empty text, not highlighted) let callers use it as an invisible layout placeholder.
     */
    @Composable
    fun FeedbackOption(modifier: Modifier, text: String = "", highlight: Boolean = false) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            // The colour strings are parsed on every recomposition and converted from an Android
            // int colour to a Compose colour.
            val background = ComposeColor(Color.parseColor(if (highlight) "#FFEBEB" else "#F7F7F7"))
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(background, RoundedCornerShape(5.dp))
                    .border(
                        if (highlight) 1.dp else 0.dp,
                        if (highlight) ComposeColor(Color.parseColor("#FF1818")) else ComposeColor.Transparent,
                        RoundedCornerShape(5.dp)
                    )
                    .padding(vertical = 11.dp),
                color = ComposeColor(Color.parseColor(if (!highlight) "#626262" else "#FF1818")),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Holds all screen state in remember blocks, so the state lives as long as this composition
     * and not in the viewModel; only feedbackTypes comes from outside.
     */
    @Composable
    fun FeedbackContent() {
        val context = LocalContext.current
        val owner = LocalLifecycleOwner.current
        // Grid position of the highlighted chip. It starts at 0, which matches the first category
        // chosen by default further down.
        var index = remember { mutableIntStateOf(0) }
        // The feedbackCode that gets submitted; 0 means nothing has been chosen yet and is
        // replaced by the first category's code once the list arrives.
        var feedbackType = remember { mutableIntStateOf(0) }
        var feedback = remember { mutableStateOf("") }
        // Any new value emitted by feedbackTypes recomposes this function and rebuilds the grid.
        val feedbackTypes = viewModel.feedbackTypes.collectAsState()
        // 获取图片权限申请
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and above use the media-specific image permission; earlier versions use
            // the general external storage read permission.
            arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // Controls the dialog that sends the user to app settings; it becomes true only in the
        // permission result callback.
        val hasShowSystemPermissionConfirmDialog = remember { mutableStateOf(false) }
        // Controls the explanation dialog shown before asking for the permission; it becomes true
        // when the image area is tapped without permission.
        val showSystemPermissionConfirmDialog = remember { mutableStateOf(false) }
        // The remember block runs only on first composition; later changes come from the
        // permission result and the ON_RESUME observer.
        val hasPermission = remember {
            mutableStateOf(permissions.all { permission ->
                ContextCompat.checkSelfPermission(
                    context, permission
                ) == PackageManager.PERMISSION_GRANTED
            })
        }
        // Asks for every permission in the array and treats the result as granted only if every
        // entry in the result map is true.
        val resultLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult = { grantedResults ->
                hasPermission.value = grantedResults.values.all { it }
                // 被拒绝且不再提示时引导去设置页
                if (!hasPermission.value && permissions.any { permission ->
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
                    }) {
                    // If any permission reports no rationale needed after a denial, the system
                    // will no longer prompt, so the settings dialog is the only way forward.
                    hasShowSystemPermissionConfirmDialog.value = true
                }
            },
        )
        // Confirming closes this dialog first and then starts the system permission request, so
        // the two never show at once.
        if (showSystemPermissionConfirmDialog.value) {
            ConfirmDialog(
                title = "提示",
                content = "为了成功上传截图,需要获取您的媒体存储权限",
                label = "去申请",
                onConfirm = {
                    showSystemPermissionConfirmDialog.value = false
                    resultLauncher.launch(permissions)
                },
                onCancel = { showSystemPermissionConfirmDialog.value = false },
                onDismiss = { showSystemPermissionConfirmDialog.value = false },
            )
        }
        // 从设置页返回时重新检查权限
        DisposableEffect(Unit) {
            // When the user comes back from the settings page, ON_RESUME fires and the state is
            // recomputed, so a permission granted there is picked up without another request.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    hasPermission.value = permissions.all { permission ->
                        ContextCompat.checkSelfPermission(
                            context, permission
                        ) == PackageManager.PERMISSION_GRANTED
                    }
                }
            }
            // The observer is tied to the composition's lifecycle owner; onDispose removes it so a
            // disposed screen never keeps receiving events.
            owner.lifecycle.addObserver(observer)
            onDispose {
                owner.lifecycle.removeObserver(observer)
            }
        }
        // Picked URIs are appended, not replaced, so choosing again adds to the earlier selection,
        // up to the four images that the hint text allows; extra picks are dropped.
        val images = remember { mutableStateListOf<Uri>() }
        // Opens the system content picker with multiple selection allowed; the MIME type is given
        // at launch time.
        val choosePicturesLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetMultipleContents(),
            onResult = { uris ->
                images.addAll(uris.take((4 - images.size).coerceAtLeast(0)))
            },
        )
        // Confirming clears the flag before opening settings, so the dialog is gone when the user
        // returns.
        if (hasShowSystemPermissionConfirmDialog.value) {
            ConfirmDialog(
                title = "上传图片需要申请权限",
                content = "为了成功上传图片,请跳转到设置页开启媒体存储权限",
                label = "去开启",
                onConfirm = {
                    hasShowSystemPermissionConfirmDialog.value = false
                    openAppSettings(context)
                },
                onCancel = {
                    hasShowSystemPermissionConfirmDialog.value = false
                },
                onDismiss = {
                    hasShowSystemPermissionConfirmDialog.value = false
                },
            )
        }
        // One LoadingDialog is created for the life of the composition and passed to submit on
        // every tap, so repeated submits reuse the same instance.
        val loadingDialog = remember {
            mutableStateOf(LoadingDialog(this, "正在提交", ComposeColor.White))
        }
        // The whole page scrolls as one column, so the grid, text field, image area and button
        // move together on small screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            TitleBar(
                title = "感谢您的反馈",
                backgroundColor = ComposeColor.White
            )
            Spacer(Modifier.height(22.5.dp))
            Text(
                text = "问题反馈",
                modifier = Modifier.padding(start = 12.5.dp),
                color = ComposeColor(Color.parseColor("#010101")),
                fontSize = 15.sp
            )
            Spacer(Modifier.height(15.dp))
            // The category block is left out entirely until feedbackTypes has at least one entry.
            if (feedbackTypes.value.isNotEmpty()) {
                // 初始化选中的反馈类型
                if (feedbackType.intValue == 0) {
                    // This runs during composition; writing the state schedules another
                    // recomposition, after which the check is false and nothing is written again.
                    feedbackType.intValue = feedbackTypes.value[0].feedbackCode
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.5.dp)
                        .background(ComposeColor.White, RoundedCornerShape(8.dp))
                ) {
                    // Counts the categories placed in full rows; after the loop it is the index of
                    // the first category left over for the last, partial row.
                    var count = 0
                    Spacer(Modifier.height(10.5.dp))
                    // Because i moves in steps of 3, only the last step can lack three items, so
                    // the break below only ever skips the final partial group.
                    for (i in 0 until feedbackTypes.value.size step 3) {
                        Log.i(TAG, "FeedbackContent: i = $i")
                        // Example: with 7 categories, i = 0 and 3 make full rows; at i = 6, 6 + 3
                        // > 7, so the loop stops with count = 6.
                        if (i + 3 > feedbackTypes.value.size) {
                            break
                        }
                        // Counts the three items drawn in this row so the code after the loop
                        // knows where the leftover items start.
                        count += 3
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 11.dp, top = 11.dp, end = 11.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Each chip stores its grid position in index and its code in
                            // feedbackType at once, so the highlight and the submitted value stay
                            // in step.
                            FeedbackOption(
                                modifier = Modifier
                                    .weight(1f)
                                    .noRippleClickable {
                                        index.intValue = i
                                        feedbackType.intValue = feedbackTypes.value[i].feedbackCode
                                    },
                                feedbackTypes.value[i].title ?: "",
                                index.intValue == i
                            )
                            Spacer(Modifier.width(8.5.dp))
                            FeedbackOption(
                                modifier = Modifier
                                    .weight(1f)
                                    .noRippleClickable {
                                        index.intValue = i + 1
                                        feedbackType.intValue = feedbackTypes.value[i + 1].feedbackCode
                                    },
                                feedbackTypes.value[i + 1].title ?: "",
                                index.intValue == i + 1
                            )
                            Spacer(Modifier.width(8.5.dp))
                            FeedbackOption(
                                modifier = Modifier
                                    .weight(1f)
                                    .noRippleClickable {
                                        index.intValue = i + 2
                                        feedbackType.intValue = feedbackTypes.value[i + 2].feedbackCode
                                    },
                                feedbackTypes.value[i + 2].title ?: "",
                                index.intValue == i + 2
                            )
                        }
                    }
                    // At this point count is a multiple of 3 and at most the list size.
                    Log.i(TAG, "FeedbackContent: count = $count")
                    // 最后一行不足三个时用透明占位补齐
                    if (count != feedbackTypes.value.size) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 11.dp, top = 11.dp, end = 11.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The first slot of the partial row is always a real category, because
                            // count is below the size here.
                            FeedbackOption(
                                modifier = Modifier
                                    .weight(1f)
                                    .noRippleClickable {
                                        index.intValue = count
                                        feedbackType.intValue = feedbackTypes.value[count].feedbackCode
                                    },
                                feedbackTypes.value[count].title ?: "",
                                index.intValue == count
                            )
                            Spacer(Modifier.width(8.5.dp))
                            // A single leftover item (size - count = 1) leaves this slot as an
                            // invisible placeholder so the real chip keeps a third of the row
                            // width.
                            if (count == feedbackTypes.value.size - 1) {
                                FeedbackOption(
                                    modifier = Modifier
                                        .weight(1f)
                                        .alpha(0f)
                                )
                            } else {
                                // Reached only when two items are left over, so the visibility and
                                // enabled checks are both true here; for example, with 8
                                // categories count = 6 and category 7 is shown and clickable.
                                FeedbackOption(
                                    modifier = Modifier
                                        .weight(1f)
                                        .alpha(if (feedbackTypes.value.size - count == 2) 1f else 0f)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null,
                                            enabled = feedbackTypes.value.size - count == 2,
                                            onClick = {
                                                index.intValue = count + 1
                                                feedbackType.intValue = feedbackTypes.value[count + 1].feedbackCode
                                            }
                                        ),
                                    feedbackTypes.value[count + 1].title ?: "",
                                    index.intValue == count + 1
                                )
                            }
                            Spacer(Modifier.width(8.5.dp))
                            // The third slot of the partial row is always an invisible
                            // placeholder, keeping the same three-column widths as the full rows
                            // above.
                            FeedbackOption(
                                modifier = Modifier
                                    .weight(1f)
                                    .alpha(0f)
                            )
                        }
                    }
                    Spacer(Modifier.height(22.5.dp))
                }
            }
            // The red asterisk sits next to the description label as a required-field marker; no
            // check of the text is made before submit.
            Row(modifier = Modifier.padding(start = 13.dp, top = 24.5.dp)) {
                Text(
                    text = "*",
                    color = ComposeColor(Color.parseColor("#FF2928"))
                )
                Text(
                    text = "反馈描述",
                    color = ComposeColor(Color.parseColor("#010101")),
                    fontSize = 15.sp
                )
            }
            // The entered text lives only in feedback state; the decorationBox adds no hint or
            // border around the field.
            BasicTextField(
                value = feedback.value,
                onValueChange = { feedback.value = it },
                cursorBrush = SolidColor(ComposeColor.Black),
                decorationBox = { innerTextField ->
                    Box {
                        innerTextField()
                    }
                }
            )
            Row(
                modifier = Modifier.padding(start = 13.dp, top = 24.5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "上传截图",
                    color = ComposeColor(Color.parseColor("#010101")),
                    fontSize = 15.sp
                )
                Text(
                    text = "（上传截图，更好的解决问题，最多四张）",
                    color = ComposeColor(Color.parseColor("#949494")),
                    fontSize = 13.sp
                )
            }
            Spacer(Modifier.height(16.dp))
            Box(
                modifier = Modifier
                    .padding(horizontal = 12.5.dp)
                    .fillMaxWidth()
                    .background(ComposeColor.White, RoundedCornerShape(8.dp))
            ) {
                // Only one child is passed, so the layout has one cell: the tap target for picking
                // images.
                ImageLayout(
                    content = {
                        Box(
                            modifier = Modifier.clickable {
                                // Permission is read at tap time: when granted the picker opens
                                // for any image type, otherwise the explanation dialog is shown
                                // and the picker is not opened.
                                if (hasPermission.value) {
                                    choosePicturesLauncher.launch("image/*")
                                } else {
                                    showSystemPermissionConfirmDialog.value = true
                                }
                            }
                        )
                    }
                )
            }
            Spacer(Modifier.height(48.5.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
            ) {
                // Passes the current text, the selected code, the live image list and the shared
                // loading dialog; with no categories loaded, the code passed is still 0.
                Button(
                    onClick = {
                        viewModel.submit(context, feedback.value, feedbackType.intValue, images, loadingDialog.value)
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
                    Text(text = "提交")
                }
            }
        }
    }

    /**
     * Opens this app's system details page through a package: URI made from the context's own
     * package name; the ON_RESUME observer rechecks permission on return.
     */
    private fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    @Composable
    fun ImageLayout(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        // containerSize is in pixels, so itemSize and all placement below work in pixels, not dp.
        val containerWidth = LocalWindowInfo.current.containerSize.width
        // 每个子项占窗口宽度的三分之一
        val itemSize = containerWidth / 3
        Log.i(
            TAG,
            "ImageLayout: LocalWindowInfo.current.containerSize.width = $containerWidth"
        )
        // Every child is measured to a fixed square of itemSize, whatever constraints the parent
        // gives, so children cannot choose their own size.
        Layout(content = content, modifier = modifier) { measurables, constraints ->
            val placeables = measurables.map { measurable ->
                measurable.measure(Constraints.fixed(itemSize, itemSize))
            }
            // Integer ceiling of size / 3: 1 to 3 children give 1 row and 4 give 2; with no
            // children the height is 0.
            val rows = (placeables.size + 2) / 3
            // Width takes the parent's maximum; height is exactly the rows needed at one itemSize
            // each.
            layout(constraints.maxWidth, rows * itemSize) {
                // Position maps to column position % 3 and row position / 3; for example, child 4
                // lands at x = itemSize, y = itemSize.
                placeables.forEachIndexed { position, placeable ->
                    placeable.placeRelative(position % 3 * itemSize, position / 3 * itemSize)
                }
            }
        }
    }

    /** The screen content under the name the shared screen dispatcher (ScreenContent kind 11) calls. */
    @Composable
    fun rememberContent() {
        // Adds no state of its own; each call builds a new FeedbackContent composition.
        FeedbackContent()
    }

    /**
     * The content is set first, so the screen shows and starts collecting feedbackTypes before the
     * request is launched.
     */
    override fun initContent() {
        setContent {
            FeedbackContent()
        }
        // Hands the viewModel and a CommonRequestAction, built from the viewModel and the string
        // "1", to ApiViewModel.launch; this runs once per call to initContent.
        ApiViewModel.launch(viewModel, CommonRequestAction(viewModel, "1"))
    }
}
