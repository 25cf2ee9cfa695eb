/*
 * Shows a form where the user picks an avatar image and edits a nickname, then hands both to
 * UserViewModel's updateUserInfo when "保存" is tapped. AvatarNicknameContent keeps the screen's
 * state in Compose: the nickname text, the picked image Uri, whether media-read permission is
 * held, and whether the settings dialog is showing. Tapping the avatar row opens the image picker
 * if permission is held, or requests permission first. A permanent denial raises a dialog that
 * opens the app's system settings, and each ON_RESUME rereads the permission so a grant made there
 * takes effect. initContent and init both render the same composable.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.updateUserInfo

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.common.ConfirmDialog
import com.belneno.android.ralberix.common.NetworkImage
import com.belneno.android.ralberix.viewmodel.UserViewModel
import image.imageUrl
import image.rememberImagePainter
import widget.DividerLine
import widget.TintedIcon
import widget.TopBar

/**
 * Activity hosting the avatar and nickname form; initContent installs it as the window content,
 * while init lets the same form be placed inside another composable.
 */
class WXInfoActivity : BaseEventActivity() {

    /**
     * Scoped to this activity through viewModels(); its userInfo seeds the nickname field and
     * supplies the avatar shown until a new image is picked.
     */
    val viewModel: UserViewModel by viewModels()

    override fun initContent() {
        setContent {
            AvatarNicknameContent()
        }
    }

    /** The page as app.compose.ScreenContent (type 27) calls it. */
    @Composable
    fun init() {
        AvatarNicknameContent()
    }

    @Composable
    fun AvatarNicknameContent() {
        // Seeded once, because remember has no key: a later change to userInfo does not overwrite
        // what the user typed. It falls back to an empty string when userInfo or nickName is null,
        // which makes the placeholder show.
        var nickname by remember { mutableStateOf(viewModel.userInfo?.nickName ?: "") }
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // From API 33 onward, image access is requested with READ_MEDIA_IMAGES; older versions
        // request READ_EXTERNAL_STORAGE instead.
        val REQUESTED_PERMISSION = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        var showRationale by remember { mutableStateOf(false) }
        // The initial value is read from the system during the first composition; after that, only
        // the request callback and the resume observer change it.
        var permissionGranted by remember {
            // 检查权限状态
            val granted = REQUESTED_PERMISSION.all { permission ->
                ContextCompat.checkSelfPermission(context, permission) == PERMISSION_GRANTED
            }
            mutableStateOf(granted)
        }
        // The callback receives a map from permission to result, and every entry must be granted.
        // A denial where no permission would show a rationale means the system will not prompt
        // again, so the dialog is raised instead.
        val permissionsLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted ->
            // 权限结果回调
            permissionGranted = isGranted.all { (_, granted) -> granted }
            // 被永久拒绝时引导用户去设置页开启
            if (!permissionGranted && REQUESTED_PERMISSION.none { permission ->
                    ActivityCompat.shouldShowRequestPermissionRationale(this@WXInfoActivity, permission)
                }
            ) {
                showRationale = true
            }
        }

        var selectedImageUri by remember { mutableStateOf<Uri?>(null) }
        // GetContent hands back null when the user backs out of the picker. That clears any
        // earlier pick, so the avatar falls back to the stored one.
        val imageLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri: Uri? ->
            // 处理选择完成后的图片
            selectedImageUri = uri
        }

        if (showRationale) {
            // All three callbacks hide the dialog; only confirm also opens the app-details
            // settings page for this package name.
            ConfirmDialog(
                title = "上传头像需要申请权限",
                content = "为了成功上传头像,请跳转到设置页开启媒体存储权限",
                label = "去开启",
                onConfirm = {
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                    )
                    showRationale = false
                },
                onDismiss = {
                    showRationale = false
                },
                onCancel = {
                    showRationale = false
                }
            )
        }

        // 返回页面时重新检查权限
        DisposableEffect(Unit) {
            // Registered once per entry into composition, because of the Unit key, and removed in
            // onDispose so the observer does not outlive this screen on the lifecycle.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    permissionGranted = REQUESTED_PERMISSION.all { permission ->
                        ContextCompat.checkSelfPermission(context, permission) == PERMISSION_GRANTED
                    }
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(Color.LightGray),
            verticalArrangement = Arrangement.Top
        ) {
            // 头部标题
            TopBar(
                title = "新建昵称头像",
                backgroundColor = Color.LightGray
            ) {
                Text(
                    text = "保存",
                    modifier = Modifier.clickable {
                        // Sends the current nickname text and the picked Uri; the Uri is null when
                        // no new image was chosen in this session.
                        viewModel.updateUserInfo(context, nickname, selectedImageUri)
                    }
                )
            }

            DividerLine(
                Modifier
                    .height(1.dp)
                    .padding(horizontal = 13.dp),
                Color(0xFFF5F5F5)
            )
            Spacer(modifier = Modifier.height(12.5.dp))

            // 选择照片按钮的点击事件处理函数
            val onChoosePhotoClicked = {
                if (permissionGranted) {
                    imageLauncher.launch("image/*")
                } else {
                    // This only requests permission; the callback just updates the flags, so the
                    // user has to tap again after granting to open the picker.
                    permissionsLauncher.launch(REQUESTED_PERMISSION)
                }
            }

            // 头像
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 13.dp)
                    .clickable(onClick = onChoosePhotoClicked),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "头像",
                    color = Color.DarkGray,
                    fontSize = 15.sp
                )
                Spacer(modifier = Modifier.width(24.dp))
                // A freshly picked image is previewed from its local Uri; otherwise the stored
                // avatar is loaded through imageUrl.
                if (selectedImageUri != null) {
                    Image(
                        painter = rememberImagePainter(selectedImageUri),
                        contentDescription = "Image",
                        modifier = Modifier
                            .size(45.15.dp)
                            .clip(RoundedCornerShape(5)),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    val avatarModifier = Modifier
                        .size(45.15.dp)
                        .clip(RoundedCornerShape(5))
                    val userinfoNow = viewModel.userInfo
                    // picture is null whenever userInfo or its avatar is null.
                    val picture = userinfoNow?.avatar?.let {
                        imageUrl(it)
                    }
                    NetworkImage(
                        avatarModifier,
                        picture.toString()
                    )
                }
                // weight(1f) makes this Box take the rest of the row's width, and CenterEnd pushes
                // the edit icon to the right edge.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    TintedIcon(R.drawable.edit, tint = Color(0xFFBDBDBD))
                }
            }
            Spacer(modifier = Modifier.height(10.5.dp))
            DividerLine(
                Modifier
                    .height(1.dp)
                    .padding(horizontal = 13.dp),
                Color(0xFFF5F5F5)
            )
            Spacer(modifier = Modifier.height(22.dp))

            // 昵称
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 13.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "昵称",
                    color = Color.DarkGray,
                    fontSize = 15.sp
                )
                Spacer(modifier = Modifier.width(24.dp))
                // Each keystroke writes into nickname, which is the same state the save action
                // reads, so the saved value is always what is currently shown.
                BasicTextField(
                    value = nickname,
                    onValueChange = { newNickname -> nickname = newNickname },
                    singleLine = true,
                    cursorBrush = SolidColor(Color.White),
                    decorationBox = { innerTextField ->
                        Box {
                            // The hint sits in the same Box as the inner field and is drawn only
                            // while the text is empty, so it vanishes with the first character.
                            if (nickname.isEmpty()) {
                                Text(text = "请输入昵称", fontSize = 15.sp)
                            }
                            innerTextField()
                        }
                    }
                )
            }
            Spacer(modifier = Modifier.height(22.dp))
            // The closing divider below the nickname row matches the one under the avatar row,
            // using the same height, inset and colour.
            DividerLine(
                Modifier
                    .height(1.dp)
                    .padding(horizontal = 13.dp),
                Color(0xFFF5F5F5)
            )
        }
    }
}
