/*
 * Shows a complaint form in a 299dp scrolling card: a text field for the reason, a three-column
 * grid of picked images followed by an add tile, and cancel and submit buttons. Tapping the add
 * tile opens the system content picker when media read permission is held, and requests that
 * permission otherwise. The permission callback and an ON_RESUME lifecycle observer both write one
 * shared granted flag, which the add tile reads at tap time. A denial after which the system will
 * no longer show a rationale raises a confirm dialog that opens the app's settings page.
 */
@file:JvmName("ComplaintDialogKt")

package com.belneno.android.ralberix.dialog

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.belneno.android.ralberix.common.ConfirmDialog
import widget.HorizontalSpacer
import app.util.clickableOrNot
import app.util.rememberImagePainter

@Composable
fun ComplaintDialog(onDismiss: () -> Unit, onSubmit: (String, List<Uri>) -> Unit) {
    // The typed reason is kept across recompositions but starts empty again whenever this
    // composable re-enters composition.
    var reason by remember { mutableStateOf("") }
    val context = LocalContext.current
    val activity = LocalActivity.current
    val owner = LocalLifecycleOwner.current

    // Android 13 (TIRAMISU) and later read gallery images through READ_MEDIA_IMAGES, and older
    // versions use READ_EXTERNAL_STORAGE. Either branch builds an array, so the all/none checks
    // below and the launch call work unchanged.
    val activityResultPermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    // Controls whether the settings redirect dialog is shown. Only the permission callback sets
    // it, and each button of that dialog clears it.
    val isPermissionPermanentlyDenied = remember { mutableStateOf(false) }

    // Starts from the grant state at first composition. After that, the permission result and the
    // ON_RESUME re-check keep it current, so a grant made in the settings page is picked up when
    // the user returns.
    var isPermissionTotallyAll = remember {
        mutableStateOf(activityResultPermission.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        })
    }

    // The result maps each requested permission to whether it was granted, and the flag becomes
    // true only when every entry is true. A denial where shouldShowRequestPermissionRationale is
    // false for every permission means the system will not prompt again, so the user is sent to
    // settings instead.
    val permission = rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestMultiplePermissions()) { result ->
        isPermissionTotallyAll.value = result.values.all { it }
        // 被拒绝且系统不再弹出申请时，提示用户去设置页开启
        if (!isPermissionTotallyAll.value && activity != null &&
            activityResultPermission.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        ) {
            isPermissionPermanentlyDenied.value = true
        }
    }

    // 页面恢复时重新检查权限状态
    DisposableEffect(Unit) {
        // Re-reads the grant on each resume, so after returning from settings the add tile opens
        // the picker instead of requesting permission again.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                isPermissionTotallyAll.value = activityResultPermission.all {
                    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                }
            }
        }
        // The observer is attached once because the effect is keyed on Unit, and it is removed on
        // dispose so it does not outlive the dialog.
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }

    // A snapshot state list, so the grid and the counter recompose whenever URIs are added. For
    // example, with one image already held and four picked, the launcher takes (3 - 1) = 2 of
    // them, which brings the total to 3.
    val tempImageUrls = remember {
        mutableStateListOf<Uri>()
    }

    // Picked URIs are appended, so repeated picks accumulate up to the three shown in the counter;
    // extra picks are dropped, and an empty result (picker cancelled) adds nothing.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetMultipleContents()
    ) { ut ->
        tempImageUrls.addAll(ut.take((3 - tempImageUrls.size).coerceAtLeast(0)))
    }

    // The flag is cleared before starting the settings activity, so the dialog is already closed
    // when the user comes back and the resume check runs.
    if (isPermissionPermanentlyDenied.value) {
        ConfirmDialog(
            "上传图片需要申请权限",
            "为了成功上传图片,请跳转到设置页开启媒体存储权限",
            "去开启",
            onConfirm = {
                isPermissionPermanentlyDenied.value = false
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            },
            onDismiss = { isPermissionPermanentlyDenied.value = false },
            onCancel = { isPermissionPermanentlyDenied.value = false }
        )
    }
    // Vertical scroll keeps the buttons reachable when the card is taller than the screen.
    Column(
        modifier = Modifier
            .width(299.dp)
            .background(Color.White, RoundedCornerShape(10.5.dp))
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(26.dp))
        Text(
            "申诉理由",
            color = Color(0xFF1A1A1A),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        // 文本输入框
        BasicTextField(
            value = reason,
            onValueChange = { reason = it },
            cursorBrush = SolidColor(Color.Black),
            decorationBox = { innerTextField -> innerTextField() }
        )

        Spacer(modifier = Modifier.height(15.dp))
        // The count is read from the state list, so it updates as soon as picks are appended, for
        // example showing 2/3 after two images.
        Text(
            "上传图片（${tempImageUrls.size}/3）",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp),
            color = Color(0xFF1A1A1A),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(14.dp))
        // The fixed 88dp height fits one row of 66dp tiles. With three images, the add tile wraps
        // to a second row, which is reached by scrolling the grid itself.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .padding(horizontal = 22.dp)
                .height(88.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(items = tempImageUrls) { uri ->
                Image(
                    painter = rememberImagePainter(uri),
                    contentDescription = "Selected Image $uri",
                    modifier = Modifier
                        .size(66.dp)
                        .clip(RoundedCornerShape(6.dp)),
                    contentScale = ContentScale.Crop
                )
            }
            // The add tile is always placed after the images, even when three are already held.
            // Only the take() in the picker callback enforces the limit of three.
            item {
                Box(
                    modifier = Modifier
                        .size(66.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .clickableOrNot {
                            // The flag is read at tap time, so a grant detected on resume takes
                            // effect without rebuilding this lambda.
                            if (isPermissionTotallyAll.value) {
                                launcher.launch("image/*")
                            } else {
                                permission.launch(activityResultPermission)
                            }
                        }
                )
            }
        }

        Spacer(modifier = Modifier.height(22.5.dp))

        Row(modifier = Modifier.padding(horizontal = 22.dp)) {
            // Cancel only calls onDismiss. The typed reason and the picked images stay in
            // remembered state for as long as the composable stays in composition.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .border(1.dp, Color(0xFFCECECE), RoundedCornerShape(8.dp))
                    .padding(vertical = 10.dp)
                    .clickableOrNot { onDismiss() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "取消",
                    color = Color(0xFF888888),
                    fontSize = 15.sp,
                )
            }
            HorizontalSpacer(20.dp, null)
            // Submit passes the current reason and a toList() copy of the picked URIs, so later
            // changes to the state list do not alter what the caller received. Neither value is
            // checked here, so an empty reason or no images can still be submitted.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFFFF4A47), Color(0xFFFF2423))),
                        RoundedCornerShape(8.dp)
                    )
                    .padding(vertical = 10.dp)
                    .clickableOrNot { onSubmit(reason, tempImageUrls.toList()) },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "提交申诉",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}
