/*
 * Builds an account settings page in Jetpack Compose inside an activity, with rows for user id,
 * avatar, nickname, invite binding, two phone bindings, notifications, version check and logout.
 * SettingScreen keeps page state in remembered MutableState flags, and each dialog is composed
 * only while its flag is true and clears that flag on confirm, cancel or dismiss. Row values are
 * read from UserViewModel.userInfo, which is fetched when the screen enters composition and
 * fetched again after a phone or invite binding is confirmed. AvatarPicker runs its own flow: it
 * checks permissions, shows rationale or settings dialogs, launches the camera or gallery, and
 * uploads the chosen URI to a URL read from shared preferences while a spinner shows. Lifecycle
 * observers re-check notification and media permissions on every resume, so changes made in system
 * settings reach the UI.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.bindInviteCode
import com.belneno.android.ralberix.UpdateCheckAction
import com.belneno.android.ralberix.viewmodel.updateNickname
import com.belneno.android.ralberix.viewmodel.logout
import com.belneno.android.ralberix.viewmodel.fetchUserInfo
import kotlin.jvm.internal.Ref

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.getAppContext
import coil3.network.VersionUpdateDialog
import com.belneno.android.ralberix.common.CommonContentDialog
import com.belneno.android.ralberix.common.CommonDialog
import com.belneno.android.ralberix.common.NetworkImage
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.ui.page.PhoneHelpDialog
import com.belneno.android.ralberix.userInfoState
import com.belneno.android.ralberix.viewmodel.CommonViewModel
import com.belneno.android.ralberix.viewmodel.InviteViewModel
import com.belneno.android.ralberix.viewmodel.SettingViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import dialog.BindPhoneDialog
import storage.sharedPreferences
import com.belneno.android.ralberix.common.noRippleClickable
import util.toImageUrl
import widget.DividerLine
import widget.RowLayout
import widget.TitleBar
import widget.VerticalSpacer

/**
 * Activity whose whole content is the Compose settings page; all of its state lives in the
 * composables below rather than in activity fields.
 */
class SettingActivity : BaseEventActivity() {

    /**
     * Installs SettingScreen through InitScreen as the activity's Compose content, using the
     * default view models that viewModel() supplies.
     */
    override fun initContent() {
        InitScreen {
            SettingScreen()
        }
    }

    /** Sets [content] as the page, inside the base activity's frame. */
    fun InitScreen(content: @Composable () -> Unit) {
        setContent(content)
    }

    /**
     * The sheet state is remembered even while the sheet is hidden, and skipPartiallyExpanded
     * makes it open straight to full height. The sheet is composed only while show is true, so the
     * caller must reset its flag in onDismiss or the sheet stays up. The two row callbacks do not
     * close the sheet themselves; AvatarPicker hides it first in each one.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AvatarBottomSheet(
        show: Boolean,
        onTakePhoto: () -> Unit,
        onPickImage: () -> Unit,
        onDismiss: () -> Unit
    ) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        if (show) {
            ModalBottomSheet(
                onDismissRequest = { onDismiss() },
                sheetState = sheetState,
                containerColor = Color.White,
                contentColor = Color.White,
                dragHandle = { }
            ) {
                // Two full-width tappable rows in fixed order: the first goes to onTakePhoto, the
                // second to onPickImage.
                Column(Modifier.fillMaxWidth()) {
                    Text("", Modifier.fillMaxWidth().padding(16.dp).noRippleClickable(onTakePhoto))
                    Text("", Modifier.fillMaxWidth().padding(16.dp).noRippleClickable(onPickImage))
                }
            }
        }
    }

    /**
     * Stateless single-line field: it shows text.value but never writes it. The caller's
     * onValueChange must update that state, or typed characters never appear. The visual
     * transformation only changes how the text is drawn, not the stored value.
     */
    @Composable
    fun InputField(
        text: MutableState<String>,
        hint: String,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        onValueChange: (String) -> Unit
    ) {
        val isFocused = remember { mutableStateOf(false) }
        BasicTextField(
            value = text.value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(40.dp)
                .onFocusChanged { isFocused.value = it.isFocused }
                .background(Color(0xFFF7F7F7), RoundedCornerShape(6.dp))
                .padding(start = 12.dp),
            textStyle = LocalTextStyle.current.copy(
                color = Color.Black.copy(alpha = 0.5f),
                fontSize = 12.sp
            ),
            singleLine = true,
            visualTransformation = visualTransformation,
            cursorBrush = SolidColor(Color.DarkGray),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // The hint is composed before innerTextField in the same Box, so the field's
                    // text and cursor draw on top of it. The hint disappears as soon as one
                    // character is typed.
                    if (text.value.isEmpty()) {
                        Text(hint, color = Color.Gray, fontSize = 12.sp)
                    }
                    innerTextField()
                }
            }
        )
    }

    /**
     * JvmName gives the function the JVM name SettingRow, while Kotlin callers keep using
     * SettingItem. It lays out a title, an optional value and an optional trailing composable in
     * one row. Taps reach onClick only when showArrow is true, so a row built with showArrow =
     * false, such as the user id row, ignores clicks.
     */
    @JvmName("SettingRow")
    @Composable
    fun SettingItem(
        title: String,
        value: String? = null,
        valueColor: Color = Color.Gray,
        showArrow: Boolean = true,
        verticalPadding: Dp = 16.dp,
        onClick: () -> Unit = {},
        trailing: (@Composable () -> Unit)? = null
    ) {
        RowLayout(
            Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 12.dp, vertical = verticalPadding)
                .noRippleClickable { if (showArrow) onClick() }
        ) {
            Text(title, color = Color(0xFF333333), fontSize = 14.sp)
            // A null value leaves out the value Text entirely. An empty string still composes an
            // empty Text.
            if (value != null) {
                Text(value, color = valueColor, fontSize = 13.sp)
            }
            trailing?.invoke()
        }
    }

    /**
     * JvmName exposes this as NotificationTip on the JVM. The switch only mirrors enabled and
     * never changes it. Any toggle opens this app's notification page in system settings, and the
     * new state comes back only through the ON_RESUME re-check in SettingScreen.
     */
    @Composable
    @JvmName("NotificationTip")
    fun NotificationSettingItem(enabled: Boolean) {
        RowLayout(Modifier.height(68.dp).padding(horizontal = 16.dp)) {
            Column {
                Text("", color = Color(0xFF333333), fontSize = 14.sp)
                Text(
                    "\u5efa\u8bae\u5f00\u542f\u6d88\u606f\u901a\u77e5\uff0c\u4ee5\u907f\u514d\u9519\u8fc7\u4f18\u60e0\u63d0\u9192\u4e0e\u91cd\u8981\u901a\u77e5",
                    color = Color.Gray,
                    fontSize = 12.sp
                )
            }
            // The new checked value is ignored; the tap only sends the user to the system page,
            // keyed by this activity's package name.
            Switch(checked = enabled, onCheckedChange = {
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                startActivity(intent)
            })
        }
    }

    /**
     * Every flag here is remembered, so it survives recomposition but is lost when the screen
     * leaves composition. Dialog visibility is driven entirely by these flags. Row values are read
     * straight from userViewModel.userInfo on each recomposition, so they update once a fetch
     * fills it.
     */
    @Composable
    fun SettingScreen(vm: SettingViewModel = viewModel()) {
        val showLogoutDialog = remember { mutableStateOf(false) }
        val showNicknameDialog = remember { mutableStateOf(false) }
        val showInviteDialog = remember { mutableStateOf(false) }
        val showUpdateDialog = remember { mutableStateOf(false) }
        val commonViewModel: CommonViewModel = viewModel()
        val isAvatarSheetVisible = remember { mutableStateOf(false) }
        var userViewModel: UserViewModel = viewModel()
        val inviteViewModel: InviteViewModel = viewModel()
        val safeContext = LocalContext.current
        val selectedImageUri = remember { mutableStateOf<Uri?>(null) }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Picks the image-read permission by API level. Example: SDK_INT 34 gives
        // READ_MEDIA_IMAGES, while SDK_INT 30 gives READ_EXTERNAL_STORAGE.
        val storagePermission = if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
        else "android.permission.READ_EXTERNAL_STORAGE"
        // Checked once, on first composition; the remember block keeps it from running again on
        // recomposition.
        val hasStoragePermission = remember {
            mutableStateOf(
                ContextCompat.checkSelfPermission(safeContext, storagePermission) == PackageManager.PERMISSION_GRANTED
            )
        }
        // Starting value for the notification switch; the resume observer below keeps it current
        // afterwards.
        val notificationEnabled = remember {
            mutableStateOf(NotificationManagerCompat.from(safeContext).areNotificationsEnabled())
        }
        // With the Unit key, the fetch runs once each time the screen enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            userViewModel.fetchUserInfo()
        }
        // Re-read the notification permission whenever the page comes back to the foreground
        DisposableEffect(Unit) {
            // Captures safeContext so each resume asks NotificationManagerCompat again and writes
            // the result into the switch state.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    notificationEnabled.value = NotificationManagerCompat.from(safeContext).areNotificationsEnabled()
                }
            }
            // A lifecycle that is already resumed replays events up to its current state to a new
            // observer. This screen therefore also gets an immediate ON_RESUME re-check.
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removing the observer when the effect leaves composition stops it from writing into
            // state that is no longer shown.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        // Initial camera permission state, read once on first composition.
        val hasCameraPermission = remember {
            mutableStateOf(
                ContextCompat.checkSelfPermission(safeContext, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
            )
        }
        // TakePicture writes the photo into the URI passed at launch. That URI is kept here so the
        // success callback can copy it into selectedImageUri.
        val pendingPhotoUri = remember { mutableStateOf<Uri?>(null) }
        // On success the pending URI becomes the selected image. On failure or cancel
        // selectedImageUri keeps its old value.
        val takePictureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                selectedImageUri.value = pendingPhotoUri.value
            }
        }
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            hasCameraPermission.value = granted
            if (granted) {
                pendingPhotoUri.value?.let { takePictureLauncher.launch(it) }
            }
        }
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            selectedImageUri.value = uri
        }
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            hasStoragePermission.value = granted
            if (granted) {
                pendingPhotoUri.value?.let { takePictureLauncher.launch(it) }
            }
        }
        // Phone-binding flow state: the tip dialog, the bind dialog, the help dialog, and the
        // platform type that tells the bind dialog which phone to pre-fill.
        val showBindPhoneTip = remember { mutableStateOf(false) }
        val showBindPhoneDialog = remember { mutableStateOf(false) }
        val showPhoneHelp = remember { mutableStateOf(false) }
        val platformType = remember { mutableStateOf("") }

        // Always composed, with visibility passed in as an argument, so PhoneHelpDialog itself
        // decides whether anything shows. Closing it only clears showPhoneHelp.
        PhoneHelpDialog(platformType.value, showPhoneHelp.value) { showPhoneHelp.value = false }

        // Shown when a phone row is tapped while userInfo is still null. Confirming clears the tip
        // flag and raises the bind flag in the same callback, so the two dialogs never show
        // together.
        if (showBindPhoneTip.value) {
            CommonDialog(
                "",
                "\u60a8\u9700\u8981\u7ed1\u5b9a\u624b\u673a\u53f7\u624d\u80fd\u4f7f\u7528\u5168\u90e8\u529f\u80fd\u54e6",
                "",
                "",
                {
                    showBindPhoneTip.value = false
                    showBindPhoneDialog.value = true
                },
                { showBindPhoneTip.value = false },
                { showBindPhoneTip.value = false }
            )
        }
        // Built again on every recomposition while visible: a fresh ShopInfo carries the platform
        // type, and the phone is read from the current userInfo, giving null if none is loaded.
        if (showBindPhoneDialog.value) {
            val info = ShopInfo()
            info.platformType = platformType.value
            // The platform type decides which stored number the dialog starts with: one value
            // selects elePhone, any other selects mtPhone.
            val phone = if (platformType.value == "") {
                userViewModel.userInfo?.elePhone
            } else {
                userViewModel.userInfo?.mtPhone
            }
            BindPhoneDialog(
                info,
                phone,
                title = "",
                confirmText = "",
                onHelp = { showPhoneHelp.value = true },
                onConfirm = {
                    showBindPhoneDialog.value = false
                    userViewModel.fetchUserInfo()
                },
                onDismiss = { showBindPhoneDialog.value = false }
            )
        }

        // The grey page keeps the title bar fixed at the top, while the inner column scrolls with
        // a remembered scroll state.
        Column(
            Modifier
                .fillMaxSize()
                .background(Color(0xFFF5F5F5), RectangleShape)
        ) {
            TitleBar(title = "", backgroundColor = Color.White)
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 13.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                VerticalSpacer(17.dp)
                Text(
                    "",
                    Modifier.noRippleClickable { },
                    color = Color(0xFF333333),
                    fontSize = 13.sp
                )
                VerticalSpacer(10.dp)
                Column(Modifier.background(Color.White, RoundedCornerShape(8.dp))) {
                    // Falls back to 0 while userInfo is null, so the row reads "0" until the first
                    // fetch finishes.
                    val userId = userViewModel.userInfo?.id ?: 0
                    SettingItem("", userId.toString(), showArrow = false)
                    DividerLine(Modifier.height(1.dp).padding(horizontal = 12.dp), Color(0xFFF5F5F5))
                    // The trailing slot holds AvatarPicker. Tapping the avatar opens the picker's
                    // own sheet, and the picker's onResult here does nothing.
                    SettingItem(
                        "",
                        verticalPadding = 6.dp,
                        onClick = { isAvatarSheetVisible.value = true },
                        trailing = { AvatarPicker(onResult = { }) }
                    )
                    DividerLine(Modifier.height(1.dp).padding(horizontal = 12.dp), Color(0xFFF5F5F5))
                    // A null nickname hides the value text; tapping the row opens the nickname
                    // dialog.
                    SettingItem(
                        "",
                        userViewModel.userInfo?.nickName,
                        Color.DarkGray,
                        onClick = { showNicknameDialog.value = true }
                    )
                    DividerLine(Modifier.height(1.dp).padding(horizontal = 12.dp), Color(0xFFF5F5F5))
                    // A null or empty inviteUserId both count as unbound.
                    val inviteUserId = userViewModel.userInfo?.inviteUserId
                    val notBound = inviteUserId.isNullOrEmpty()
                    val bound = !notBound
                    // The == true comparison treats a null permitBindingInvite, or a null
                    // userInfo, as not allowed.
                    val canBind = userViewModel.userInfo?.permitBindingInvite == true
                    Log.i(TAG, "SettingPage: bound = $bound, canBound = $canBind")
                    // Three cases. A bound user sees the inviter id. An unbound user who may bind
                    // gets the bindable text in DarkGray. An unbound user who may not bind sees
                    // prohibitBindingInviteReason, or nothing if it is null. Example: inviteUserId
                    // null and permitBindingInvite false show the reason in Gray.
                    val inviteText = if (!notBound) {
                        userViewModel.userInfo?.inviteUserId ?: ""
                    } else if (canBind) {
                        ""
                    } else {
                        userViewModel.userInfo?.prohibitBindingInviteReason ?: ""
                    }
                    val inviteColor = if (notBound && canBind) Color.DarkGray else Color.Gray
                    // Only an unbound user who is allowed to bind can open the invite dialog;
                    // every other tap on this row is ignored.
                    SettingItem(
                        "",
                        inviteText,
                        inviteColor,
                        onClick = {
                            if (!bound && canBind) {
                                showInviteDialog.value = true
                            }
                        }
                    )
                    DividerLine(Modifier.height(1.dp).padding(horizontal = 12.dp), Color(0xFFF5F5F5))
                    // Each phone row stores its platform type before raising a flag, because the
                    // bind dialog reads platformType when it composes. With no userInfo loaded
                    // yet, the tip dialog opens instead of the bind dialog.
                    SettingItem(
                        "\u7f8e\u56e2\u7ed1\u5b9a\u624b\u673a\u53f7",
                        userViewModel.userInfo?.mtPhone ?: "",
                        Color.DarkGray,
                        onClick = {
                            platformType.value = ""
                            if (userViewModel.userInfo == null) {
                                showBindPhoneTip.value = true
                            } else {
                                showBindPhoneDialog.value = true
                            }
                        },
                        trailing = { }
                    )
                    DividerLine(Modifier.height(1.dp).padding(horizontal = 12.dp), Color(0xFFF5F5F5))
                    // Same flow as the row above, showing elePhone and writing its own platform
                    // type before opening the tip or bind dialog.
                    SettingItem(
                        "",
                        userViewModel.userInfo?.elePhone ?: "",
                        Color.DarkGray,
                        onClick = {
                            platformType.value = ""
                            if (userViewModel.userInfo == null) {
                                showBindPhoneTip.value = true
                            } else {
                                showBindPhoneDialog.value = true
                            }
                        },
                        trailing = { }
                    )
                    DividerLine(Modifier.height(1.dp).padding(horizontal = 12.dp), Color(0xFFF5F5F5))
                    // NavigationAction2 is evaluated on every composition, and its result is
                    // passed as the row's click handler.
                    SettingItem("", "", onClick = NavigationAction2(safeContext, 17))
                }
                VerticalSpacer(18.dp)
                RowLayout(Modifier.fillMaxWidth()) {
                    Text("")
                }
                VerticalSpacer(13.dp)
                Column(Modifier.background(Color.White, RoundedCornerShape(8.dp))) {
                    // Reflects notificationEnabled, which the resume observer refreshes after the
                    // user comes back from system settings.
                    NotificationSettingItem(notificationEnabled.value)
                    DividerLine(Modifier.height(1.dp).padding(horizontal = 12.dp), Color(0xFFF5F5F5))
                    SettingItem("", onClick = NavigationAction2(safeContext, 13), trailing = { })
                    DividerLine(Modifier.height(1.dp).padding(horizontal = 12.dp), Color(0xFFF5F5F5))
                    SettingItem("", onClick = NavigationAction2(safeContext, 14))
                    DividerLine(Modifier.height(1.dp).padding(horizontal = 12.dp), Color(0xFFF5F5F5))
                    // Read again on every recomposition of this column. A lookup exception is
                    // printed and leaves versionName empty, and a null versionName also leaves it
                    // empty.
                    var versionName = ""
                    try {
                        val appContext = getAppContext()
                        val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
                        val name = packageInfo.versionName
                        if (name != null) {
                            versionName = name
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Each tap builds an UpdateCheckAction and invokes it at once, handing it vm
                    // and showUpdateDialog, the flag that composes VersionUpdateDialog below.
                    SettingItem(
                        "",
                        "" + versionName,
                        onClick = { UpdateCheckAction(vm, showUpdateDialog, 1).invoke() }
                    )
                    DividerLine(Modifier.height(1.dp).padding(horizontal = 12.dp), Color(0xFFF5F5F5))
                    SettingItem("", onClick = NavigationAction2(safeContext, 15))
                }
                VerticalSpacer(24.dp)
                // The button does not log out by itself; it only raises the confirmation flag.
                Button(
                    onClick = { showLogoutDialog.value = true },
                    modifier = Modifier
                        .padding(horizontal = 13.dp)
                        .fillMaxWidth()
                        .padding(16.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF2625))
                ) {
                    Text("")
                }

                // Confirming hides the dialog first and then calls logout with the screen's
                // context; cancel and dismiss only hide it.
                if (showLogoutDialog.value) {
                    CommonDialog(
                        "\u786e\u8ba4\u9000\u51fa\u767b\u5f55\uff1f",
                        "",
                        "",
                        "",
                        {
                            showLogoutDialog.value = false
                            userViewModel.logout(safeContext)
                        },
                        { showLogoutDialog.value = false },
                        { showLogoutDialog.value = false }
                    )
                }
                // The nickname buffer is remembered inside the if, so it is dropped when the
                // dialog closes and every opening starts blank.
                if (showNicknameDialog.value) {
                    val nickname = remember { mutableStateOf("") }
                    CommonContentDialog(
                        "",
                        {
                            InputField(nickname, "", onValueChange = { nickname.value = it })
                        },
                        "",
                        "",
                        {
                            // Sends the text exactly as typed, then closes the dialog.
                            userViewModel.updateNickname(nickname.value)
                            showNicknameDialog.value = false
                        },
                        { showNicknameDialog.value = false },
                        { showNicknameDialog.value = false }
                    )
                }
                // The invite code buffer is likewise scoped to the dialog and starts blank on each
                // opening.
                if (showInviteDialog.value) {
                    val inviteCode = remember { mutableStateOf("") }
                    CommonContentDialog(
                        "",
                        {
                            InputField(inviteCode, "", onValueChange = { inviteCode.value = it })
                        },
                        "",
                        "",
                        {
                            // Binding and the user-info refresh are both started from this one
                            // click, then the dialog closes.
                            inviteViewModel.bindInviteCode(inviteCode.value)
                            userViewModel.fetchUserInfo()
                            showInviteDialog.value = false
                        },
                        { showInviteDialog.value = false },
                        { showInviteDialog.value = false }
                    )
                }
                // A missing versionUpdate or reason shows empty text, and a null forceUpdate
                // counts as false. Cancel only hides the dialog; confirm hides it and starts
                // vm.downloadUpdate.
                if (showUpdateDialog.value) {
                    val updateReason = vm.versionUpdate.value?.updateReason ?: ""
                    val forceUpdate = vm.versionUpdate.value?.forceUpdate == true
                    VersionUpdateDialog(
                        "",
                        updateReason,
                        forceUpdate,
                        { showUpdateDialog.value = false },
                        {
                            showUpdateDialog.value = false
                            vm.downloadUpdate(safeContext)
                        }
                    )
                }
            }
        }
    }

    /**
     * Shows the current avatar and runs the whole change flow. A tap opens the bottom sheet. The
     * camera needs both camera and image-read permissions, while the gallery needs only
     * image-read. Missing permissions lead to a rationale dialog and then a system request, and
     * any denial then offers the app settings page. A captured or picked image is uploaded, with a
     * spinner in place of the avatar until a callback clears it.
     */
    @Composable
    fun AvatarPicker(userViewModel: UserViewModel = viewModel(), onResult: (String) -> Unit) {
        val context = LocalContext.current
        // Seeded once from userInfoState and remembered, so later changes to userInfoState do not
        // replace it. Only a successful upload writes a new URL here.
        val avatarUrl = remember {
            mutableStateOf<String?>(userInfoState.value?.avatar?.toImageUrl().toString())
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        val isUploading = remember { mutableStateOf(false) }
        val showPermissionSettingDialog = remember { mutableStateOf(false) }
        // The camera path asks for both permissions. Example: on SDK 33 or later this is CAMERA
        // plus READ_MEDIA_IMAGES.
        val cameraPermissions = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES")
        } else {
            arrayOf("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
        }
        val storagePermissions = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf("android.permission.READ_MEDIA_IMAGES")
        } else {
            arrayOf("android.permission.READ_EXTERNAL_STORAGE")
        }
        // True only when every permission in the array is granted at first composition.
        val hasAllPermissions = remember {
            mutableStateOf(cameraPermissions.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            })
        }
        val hasStoragePermissions = remember {
            mutableStateOf(storagePermissions.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            })
        }
        val showStorageRationale = remember { mutableStateOf(false) }
        val showCameraRationale = remember { mutableStateOf(false) }
        // Both flags are recomputed from the returned map, and a permission missing from the map
        // counts as denied. If any returned entry is denied, the settings dialog is raised.
        val permissionLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                val granted = result.values.all { it }
                hasAllPermissions.value = cameraPermissions.all { result[it] == true }
                hasStoragePermissions.value = storagePermissions.all { result[it] == true }
                if (!granted) {
                    showPermissionSettingDialog.value = true
                }
            }
        // Confirming the storage rationale requests only the image-read permission.
        if (showStorageRationale.value) {
            CommonDialog(
                title = "",
                content = "\u4e3a\u4e86\u6210\u529f\u4e0a\u4f20\u66f4\u65b0\u5934\u50cf,\u9700\u8981\u83b7\u53d6\u60a8\u7684\u5a92\u4f53\u5b58\u50a8\u6743\u9650",
                confirmText = "",
                onConfirm = {
                    showStorageRationale.value = false
                    permissionLauncher.launch(storagePermissions)
                },
                onDismiss = { showStorageRationale.value = false },
                onCancel = { showStorageRationale.value = false }
            )
        }
        // Confirming the camera rationale requests the full camera set, which includes image
        // reading.
        if (showCameraRationale.value) {
            CommonDialog(
                title = "",
                content = "\u4e3a\u4e86\u6210\u529f\u4e0a\u4f20\u66f4\u65b0\u5934\u50cf,\u9700\u8981\u83b7\u53d6\u60a8\u7684\u76f8\u673a\u548c\u5a92\u4f53\u5b58\u50a8\u6743\u9650",
                confirmText = "",
                onConfirm = {
                    showCameraRationale.value = false
                    permissionLauncher.launch(cameraPermissions)
                },
                onDismiss = { showCameraRationale.value = false },
                onCancel = { showCameraRationale.value = false }
            )
        }
        // Permissions may have been granted in the system settings, so re-check them on resume
        DisposableEffect(Unit) {
            // Uses the same all() checks as on first composition, so grants made in system
            // settings unlock the sheet actions on return.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    hasStoragePermissions.value = storagePermissions.all {
                        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                    }
                    hasAllPermissions.value = cameraPermissions.all {
                        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                    }
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        // The image to upload. The camera path sets it to a new MediaStore entry before launching,
        // and the gallery path sets it to the picked URI.
        var photoUri = remember { mutableStateOf<Uri?>(null) }
        // Read on every recomposition with an empty-string default; it is null only when
        // sharedPreferences itself is null.
        val uploadUrl = sharedPreferences?.getString("uploadUrl", "")
        println("---app--uploadUrl is " + uploadUrl)

        // Turns the spinner on first. It calls the view model only when both a URI and an upload
        // URL exist. Success stores the returned URL as the shown avatar and stops the spinner,
        // and failure only stops the spinner.
        fun uploadAvatar() {
            isUploading.value = true
            val uri = photoUri.value
            if (uri != null && uploadUrl != null) {
                userViewModel.uploadAvatar(
                    context,
                    uri,
                    uploadUrl,
                    { url ->
                        avatarUrl.value = url as String?
                        isUploading.value = false
                    },
                    { isUploading.value = false }
                )
            }
        }

        // Inserts a row into external MediaStore images named avatar_<currentTimeMillis>.jpg with
        // a JPEG MIME type, and returns its URI for the camera to write into. It returns null if
        // the insert fails.
        fun createImageUri(context: Context): Uri? {
            val values = ContentValues()
            values.put("_display_name", "avatar_" + System.currentTimeMillis() + ".jpg")
            values.put("mime_type", "image/jpeg")
            return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }

        // On success the photo is already in photoUri, so it is uploaded directly; a cancelled
        // capture uploads nothing.
        val takePictureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                uploadAvatar()
            }
        }
        // GetContent returns null when the user backs out, and only a real URI is stored and
        // uploaded.
        val pickImageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                photoUri.value = uri
                uploadAvatar()
            }
        }
        // Local sheet flag. Each sheet callback clears it before acting, so the sheet closes
        // before any dialog or system screen opens.
        val showSheet = remember { mutableStateOf(false) }
        AvatarBottomSheet(
            showSheet.value,
            onTakePhoto = {
                showSheet.value = false
                if (hasAllPermissions.value) {
                    // A fresh entry is made for each capture. The camera is launched only when the
                    // insert returned a URI, so a failed insert does nothing visible.
                    val uri = createImageUri(context)
                    photoUri.value = uri
                    if (uri != null) {
                        takePictureLauncher.launch(uri)
                    }
                } else {
                    // Without both permissions the camera rationale is shown, and its confirm
                    // button makes the actual request.
                    showCameraRationale.value = true
                }
            },
            onPickImage = {
                showSheet.value = false
                if (hasStoragePermissions.value) {
                    pickImageLauncher.launch("image/*")
                } else {
                    showStorageRationale.value = true
                }
            },
            onDismiss = { showSheet.value = false }
        )
        // Raised after a denied request. Confirming opens this app's details page in system
        // settings, addressed by a package: URI, and the resume observer picks up any change.
        if (showPermissionSettingDialog.value) {
            CommonDialog(
                title = "\u66f4\u6362\u5934\u50cf\u9700\u8981\u7533\u8bf7\u6743\u9650",
                content = "\u4e3a\u4e86\u6210\u529f\u66f4\u6362\u5934\u50cf,\u8bf7\u8df3\u8f6c\u5230\u8bbe\u7f6e\u9875\u5f00\u542f\u5a92\u4f53\u5b58\u50a8\u6743\u9650",
                confirmText = "",
                onConfirm = {
                    showPermissionSettingDialog.value = false
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                    )
                },
                onDismiss = { showPermissionSettingDialog.value = false },
                onCancel = { showPermissionSettingDialog.value = false }
            )
        }
        // The circular clip also bounds the tap area that opens the sheet.
        Box(
            Modifier
                .wrapContentSize()
                .clip(CircleShape)
                .noRippleClickable { showSheet.value = true },
            contentAlignment = Alignment.Center
        ) {
            // The spinner replaces the avatar while an upload runs. With no URL and no upload in
            // progress the box stays empty.
            if (isUploading.value) {
                CircularProgressIndicator(
                    Modifier.padding(end = 10.dp).size(20.dp),
                    color = Color(0xFFFF2423),
                    strokeWidth = 2.dp
                )
            } else if (avatarUrl.value != null) {
                NetworkImage(
                    Modifier.padding(end = 10.dp).size(36.dp).clip(CircleShape),
                    avatarUrl.value.toString(),
                    ContentScale.Crop
                )
            }
        }
    }

    companion object {
        /**
         * AvatarPicker's upload step as its launcher callbacks (SettingUploadCallback,
         * SettingImagePickedCallback) run it: the picked image in [uriStateRef], the upload flag
         * in [loadingState], the shown avatar url in [errorState].
         */
        @JvmStatic
        fun uploadAvatar(
            uriStateRef: Ref.ObjectRef<MutableState<Uri?>>,
            loadingState: MutableState<Boolean>,
            uploadUrl: String,
            viewModel: UserViewModel,
            context: Context,
            errorState: MutableState<String?>,
        ) {
            loadingState.value = true
            val uri = uriStateRef.element.value
            if (uri != null) {
                viewModel.uploadAvatar(
                    context,
                    uri,
                    uploadUrl,
                    { url ->
                        errorState.value = url as String?
                        loadingState.value = false
                    },
                    { loadingState.value = false }
                )
            }
        }

        /** AvatarPicker's createImageUri as its compiled permission callback (PermissionResultHandler) calls it. */
        @JvmStatic
        fun createAvatarUri(context: Context): Uri? {
            // Builds the same kind of MediaStore entry as createImageUri inside AvatarPicker,
            // using the same name pattern and MIME type, and returns null on a failed insert.
            val values = ContentValues()
            values.put("_display_name", "avatar_" + System.currentTimeMillis() + ".jpg")
            values.put("mime_type", "image/jpeg")
            return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }
    }

    /** The avatar picker as the compiled SettingLambda (kind 0) calls it; a null view model takes the default. */
    @Suppress("UNCHECKED_CAST")
    fun AvatarSection(userViewModel: UserViewModel?, onResult: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        androidx.compose.foundation.runComposable(composer) {
            if (userViewModel == null) AvatarPicker(onResult = onResult as (String) -> Unit)
            else AvatarPicker(userViewModel, onResult as (String) -> Unit)
        }

    /** The settings screen as the compiled SettingLambda calls it; a null view model takes the default. */
    fun SettingScreen(vm: SettingViewModel?, composer: androidx.compose.runtime.Composer, changed: Int) =
        androidx.compose.foundation.runComposable(composer) {
            if (vm == null) SettingScreen() else SettingScreen(vm)
        }
}
