/*
 * Builds a Compose page where chips pick up to three platforms and each selected one shows its own
 * section. The isMeituanSelected section collects up to three typed links, and the taobao and jd
 * sections collect up to three picked images each. Picking images needs a media-read permission.
 * It is checked on first composition and on every resume, requested on tap when missing, and
 * routed to the app settings page once the system stops prompting. Submit passes
 * ShopManageViewModel.addShops only the lists of selected sections and shows a loading dialog. Its
 * callbacks then either reset the form and show a success dialog or show the real-name prompt.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.loadUserInfo

import androidx.activity.ComponentActivity
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.belneno.android.ralberix.common.ConfirmDialog
import com.belneno.android.ralberix.viewmodel.ShopManageViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import dialog.LoadingDialog
import uikit.GuideImageDialog
import com.belneno.android.ralberix.common.noRippleClickable
import uikit.rememberUriPainter
import widgets.CardBox
import widgets.ResImage
import widgets.TitleBar
import widgets.VerticalSpacer


/**
 * Both view models are activity-scoped through viewModels(): shopViewModel performs the
 * submission, and platformViewModel is reloaded in onResume.
 */
class AddShopActivity : BaseActivity() {
    val shopViewModel: ShopManageViewModel by viewModels()
    val platformViewModel: UserViewModel by viewModels()

    /**
     * Reports the uri itself, not its position, to onClick and onRemove, so callers locate it in
     * their list by value.
     */
    @Composable
    fun ImageThumbnail(
        uri: Uri,
        onClick: (Uri) -> Unit,
        onRemove: (Uri) -> Unit
    ) {
        Box {
            val painter = rememberUriPainter(uri)
            Image(
                painter = painter,
                contentDescription = "Selected Image $uri",
                modifier = Modifier
                    .size(87.5.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .noRippleClickable { onClick(uri) },
                contentScale = ContentScale.Crop
            )
            // Delete bar along the bottom edge of the thumbnail
            Box(
                modifier = Modifier
                    .noRippleClickable { onRemove(uri) }
                    .align(Alignment.BottomCenter)
                    .width(87.5.dp)
                    .background(
                        ComposeColor(Color.parseColor("#3A3A3A")),
                        RoundedCornerShape(bottomEnd = 6.dp, bottomStart = 6.dp)
                    )
                    .padding(vertical = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                // The close icon is only drawn; removal comes from the noRippleClickable on the
                // enclosing bar, which spans the full 87.5 dp thumbnail width plus its 4 dp
                // vertical padding.
                CardBox {
                    Icon(Icons.Default.Close, contentDescription = null, tint = ComposeColor.White)
                }
            }
        }
    }

    /**
     * A selected chip fills with the solid colour and drops its border to 0 dp; an unselected one
     * is transparent with a 1 dp outline, and the text colour flips to match.
     */
    @Composable
    fun PlatformChip(
        label: String,
        selected: Boolean,
        onClick: () -> Unit
    ) {
        CardBox(
            modifier = Modifier
                .background(
                    if (selected) {
                        ComposeColor(Color.parseColor("#FF4441"))
                    } else {
                        ComposeColor.Transparent
                    },
                    RoundedCornerShape(7.dp)
                )
                .border(
                    if (selected) 0.dp else 1.dp,
                    ComposeColor(Color.parseColor("#FE8987")),
                    RoundedCornerShape(7.dp)
                )
                .padding(horizontal = 12.dp, vertical = 4.dp)
                .noRippleClickable { onClick() }
        ) {
            Text(
                text = label,
                color = if (selected) ComposeColor.White else ComposeColor(Color.parseColor("#FE8987"))
            )
        }
    }

    /**
     * Runs on every resume, including the return from the settings page or AuthActivity; the empty
     * callback means only the view model's own state changes.
     */
    override fun onResume() {
        super.onResume()
        platformViewModel.loadUserInfo {}
    }

    /**
     * Sets AddShopContent as the activity's UI; init renders the same composable.
     */
    override fun initContent() {
        setContent {
            AddShopContent()
        }
    }

    /**
     * Stateless: the caller owns url and updates it through onUrlChange, and singleLine keeps each
     * link on one line beside its close icon.
     */
    @Composable
    fun ShopLinkItem(
        url: String,
        onRemove: () -> Unit,
        onUrlChange: (String) -> Unit,
    ) {
        CardBox(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth()
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                BasicTextField(
                    value = url,
                    onValueChange = onUrlChange,
                    modifier = Modifier.weight(1f),
                    singleLine = true
                )
                Icon(
                    Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.noRippleClickable(onRemove)
                )
            }
        }
    }

    /** The page; ScreenContent kind 5. */
    @Composable
    fun init() {
        AddShopContent()
    }

    @Composable
    fun AddShopContent() {
        // Only isMeituanSelected starts true, and meituanLinks starts with one blank entry, so the
        // page opens with a single empty link field.
        val isJdSelected = remember { mutableStateOf(false) }
        val isTaobaoSelected = remember { mutableStateOf(false) }
        val isMeituanSelected = remember { mutableStateOf(true) }
        val meituanLinks = remember { mutableStateListOf("") }
        // remember keeps one LoadingDialog across recompositions, so the show in the submit click
        // and the dismiss in its callbacks act on the same instance.
        val loadingDialog = remember {
            mutableStateOf(LoadingDialog(this, "正在添加", ComposeColor.White))
        }
        val context = LocalContext.current
        val activity = LocalActivity.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // From API 33 (TIRAMISU) reading pictures needs READ_MEDIA_IMAGES, and older versions use
        // READ_EXTERNAL_STORAGE; either way the array holds one permission.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        var showPermissionAlertDialog by remember { mutableStateOf(false) }
        var showAddSuccessDialog by remember { mutableStateOf(false) }
        var showAnchorLimitDialog by remember { mutableStateOf(false) }
        // Computed once on first composition; after that, the request result and the resume
        // observer keep it current.
        val permissionsGranted = remember {
            mutableStateOf(permissions.all {
                ActivityCompat.checkSelfPermission(
                    context,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            })
        }
        // permissionsGranted becomes true only if every entry in the result map is true; all on an
        // empty map also yields true.
        val permissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            permissionsGranted.value = result.values.all { it }
            // After a denial, a false shouldShowRequestPermissionRationale for every permission
            // means the system dialog will not appear again, so the settings dialog is offered
            // instead; a null activity skips this.
            if (!permissionsGranted.value && activity != null &&
                permissions.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            ) {
                showPermissionAlertDialog = true
            }
        }
        // Re-check the permissions whenever the page is resumed, e.g. after returning from the settings page
        DisposableEffect(Unit) {
            // Keyed on Unit, the effect registers one observer for the composable's lifetime, and
            // each ON_RESUME recomputes the grant state with the same rule as the initial check.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    permissionsGranted.value = permissions.all {
                        ActivityCompat.checkSelfPermission(
                            context,
                            it
                        ) == PackageManager.PERMISSION_GRANTED
                    }
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removing the observer on dispose stops it from writing into the state of a
            // composable that has left composition.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        // Each guide flag is set by the info icon in its section and cleared by the callback of
        // its GuideImageDialog.
        var showMeituanDialog by remember { mutableStateOf(false) }
        var showTaobaoDialog by remember { mutableStateOf(false) }
        var showJdDialog by remember { mutableStateOf(false) }
        // Uri lists for the two image sections; additions stop at three per list through the size
        // checks below and the take in addImageLauncher.
        val jdImages = remember { mutableStateListOf<Uri>() }
        val taobaoImages = remember { mutableStateListOf<Uri>() }
        // The position of the thumbnail to replace is stored before its picker opens and read back
        // in that picker's callback.
        val jdReplaceIndex = remember { mutableIntStateOf(0) }
        val taobaoReplaceIndex = remember { mutableIntStateOf(0) }
        // Which list newly picked images go to: 0 for Taobao, 1 for JD
        val uploadTarget = remember { mutableIntStateOf(0) }
        // GetContent gives null when the user backs out, which keeps the old image; the indices
        // check ignores a result whose slot no longer exists, e.g. index 2 after the list shrank
        // to two items.
        val jdReplaceLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri != null && jdReplaceIndex.intValue in jdImages.indices) {
                    jdImages[jdReplaceIndex.intValue] = uri
                }
            }
        val taobaoReplaceLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri != null && taobaoReplaceIndex.intValue in taobaoImages.indices) {
                    taobaoImages[taobaoReplaceIndex.intValue] = uri
                }
            }
        // take keeps each list at three or fewer: with one image present and four picked, 3 - 1 =
        // 2 are added. coerceAtLeast(0) stops a negative count, for which take throws
        // IllegalArgumentException.
        val addImageLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
                val target = if (uploadTarget.intValue == 0) taobaoImages else jdImages
                target.addAll(uris.take((3 - target.size).coerceAtLeast(0)))
            }

        // Confirm opens this package's app details page in the system settings; coming back fires
        // ON_RESUME, which re-reads the grant state.
        if (showPermissionAlertDialog) {
            ConfirmDialog(
                title = "上传图片需要申请权限",
                content = "为了成功上传图片,请跳转到设置页开启媒体存储权限",
                label = "去开启",
                onConfirm = {
                    showPermissionAlertDialog = false
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", packageName, null)
                        )
                    )
                },
                onCancel = { showPermissionAlertDialog = false },
                onDismiss = { showPermissionAlertDialog = false })
        }

        // The form was already cleared in onSuccess, so both buttons, including the add-again one,
        // only close the dialog.
        if (showAddSuccessDialog) {
            ConfirmDialog(
                title = "添加成功",
                content = "您的店铺添加成功，您可以在“全部店铺”管理您的店铺",
                label = "确认",
                cancelLabel = "再次添加",
                onConfirm = { showAddSuccessDialog = false },
                onCancel = { showAddSuccessDialog = false },
                onDismiss = { showAddSuccessDialog = false })
        }
        // Confirm starts AuthActivity and finishes this page; LocalActivity can be null, and then
        // this page stays open beneath it.
        if (showAnchorLimitDialog) {
            ConfirmDialog(
                title = "实名认证",
                content = "您的店铺数量已达（3个），根据运营规则，若想继续添加您需要实名认证。",
                label = "实名认证",
                cancelLabel = "取消",
                onConfirm = {
                    showAnchorLimitDialog = false
                    context.startActivity(Intent(context, AuthActivity::class.java))
                    activity?.finish()
                },
                onCancel = { showAnchorLimitDialog = false },
                onDismiss = { showAnchorLimitDialog = false })
        }
        // Each call receives its section's flag and clears it in the callback, so whether the
        // guide is open is decided here.
        GuideImageDialog(showMeituanDialog, false, 2131689625) {
            showMeituanDialog = false
        }
        GuideImageDialog(showTaobaoDialog, false, 2131689567) {
            showTaobaoDialog = false
        }
        GuideImageDialog(showJdDialog, false, 2131689608) {
            showJdDialog = false
        }

        // The column scrolls vertically because three sections, each with up to three entries, can
        // exceed the screen height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            TitleBar("添加店铺", backgroundColor = ComposeColor.White)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 13.dp, top = 10.dp, end = 13.dp)
                    .background(ComposeColor(Color.parseColor("#FCE8E6")), RoundedCornerShape(8.dp))
            ) {
                VerticalSpacer(10.5.dp)
                Text(
                    "选择您经营的平台：",
                    modifier = Modifier.padding(start = 12.dp),
                    color = ComposeColor.Black,
                    fontSize = 14.sp
                )
                VerticalSpacer(11.dp)
                Row(modifier = Modifier.padding(start = 12.dp, bottom = 18.dp)) {
                    // Re-adding a blank entry when meituanLinks is empty means that reselecting
                    // the section after its last link was removed shows a fresh field.
                    PlatformChip(
                        label = "美团外卖",
                        selected = isMeituanSelected.value,
                        onClick = {
                            isMeituanSelected.value = !isMeituanSelected.value
                            if (meituanLinks.isEmpty()) {
                                meituanLinks.add("")
                            }
                        },
                    )
                    Spacer(modifier = Modifier.width(13.dp))
                    // The other two chips only flip their flag; their image lists are kept while
                    // hidden, and submit sends a list only while its flag is true.
                    PlatformChip(
                        label = "淘宝闪购",
                        selected = isTaobaoSelected.value,
                        onClick = {
                            isTaobaoSelected.value = !isTaobaoSelected.value
                        }
                    )
                    Spacer(modifier = Modifier.width(13.dp))
                    PlatformChip(
                        label = "京东秒送",
                        selected = isJdSelected.value,
                        onClick = { isJdSelected.value = !isJdSelected.value },
                    )
                }
            }

            // This section and the two below are composed only while their flag is true; hiding a
            // section leaves its list as it is.
            if (isMeituanSelected.value) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 13.dp, top = 10.dp, end = 13.dp)
                        .background(ComposeColor.White, RoundedCornerShape(8.dp))
                ) {
                    Box(
                        modifier = Modifier
                            .padding(start = 12.dp, top = 18.dp, end = 12.dp)
                            .fillMaxWidth()
                    ) {
                        Text("美团店铺推广链接", color = ComposeColor.Black, fontSize = 15.sp)
                        Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                            CardBox(modifier = Modifier.noRippleClickable { showMeituanDialog = true }) {
                                Icon(Icons.Default.Info, contentDescription = null)
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(13.dp))
                    HorizontalDivider(
                        modifier = Modifier
                            .alpha(0.8f)
                            .padding(horizontal = 12.dp),
                        thickness = 1.dp,
                        color = ComposeColor(Color.parseColor("#EDEDED"))
                    )
                    VerticalSpacer(20.dp)
                    // The callbacks capture the index i from this composition pass, so removal and
                    // edits target the row that was drawn at that position.
                    meituanLinks.forEachIndexed { i, link ->
                        ShopLinkItem(
                            url = link,
                            onRemove = {
                                meituanLinks.removeAt(i)
                                if (meituanLinks.isEmpty()) {
                                    // Removing the last link also deselects the section, which
                                    // hides it until its chip is tapped again.
                                    isMeituanSelected.value = false
                                }
                            },
                            onUrlChange = { meituanLinks[i] = it })
                        // Adds a spacer between link rows only, not after the last one.
                        if (i < meituanLinks.size - 1) {
                            VerticalSpacer(20.dp)
                        }
                    }
                    VerticalSpacer(20.dp)
                    // The add-link tile appears only while there are fewer than three links, and
                    // its label shows the next number, size + 1: with one link it reads 2.
                    if (meituanLinks.size < 3) {
                        Box(
                            modifier = Modifier
                                .padding(start = 13.dp)
                                .background(ComposeColor.White, RoundedCornerShape(6.dp))
                                .border(
                                    1.dp,
                                    ComposeColor(Color.parseColor("#EEECEC")),
                                    RoundedCornerShape(6.dp)
                                )
                                .padding(10.dp)
                                .noRippleClickable { meituanLinks.add("") },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                "添加第${meituanLinks.size + 1}个美团店铺",
                                color = ComposeColor(Color.parseColor("#A2A2A2"))
                            )
                        }
                        VerticalSpacer(20.dp)
                    }
                }
            }
            if (isTaobaoSelected.value) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 13.dp, top = 10.dp, end = 13.dp)
                        .background(ComposeColor.White, RoundedCornerShape(8.dp))
                ) {
                    Box(
                        modifier = Modifier
                            .padding(start = 12.dp, top = 18.dp, end = 12.dp)
                            .fillMaxWidth()
                    ) {
                        Text("淘宝闪购店铺推广码", color = ComposeColor.Black, fontSize = 15.sp)
                        Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                            CardBox(modifier = Modifier.noRippleClickable { showTaobaoDialog = true }) {
                                Icon(Icons.Default.Info, contentDescription = null)
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    HorizontalDivider(
                        modifier = Modifier
                            .alpha(0.8f)
                            .padding(horizontal = 12.dp),
                        thickness = 1.dp,
                        color = ComposeColor(Color.parseColor("#EDEDED"))
                    )
                    VerticalSpacer(20.dp)
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .fillMaxWidth()
                    ) {
                        // Logs each uri and draws its thumbnail; tapping one opens a picker to
                        // replace it, or raises the permission request when access is missing.
                        if (taobaoImages.isNotEmpty()) {
                            taobaoImages.forEach { uri ->
                                Log.i(TAG, "AddShopContent: uri = $uri")
                                ImageThumbnail(
                                    uri,
                                    onClick = { clicked ->
                                        if (permissionsGranted.value) {
                                            // indexOf returns the first equal uri, so if the same
                                            // uri is in the list twice, the first copy is
                                            // replaced.
                                            taobaoReplaceIndex.intValue = taobaoImages.indexOf(clicked)
                                            taobaoReplaceLauncher.launch("image/*")
                                        } else {
                                            // Without the permission, a tap only raises the
                                            // request; the user taps again once it is granted.
                                            permissionLauncher.launch(permissions)
                                        }
                                    },
                                    onRemove = { taobaoImages.remove(it) }
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                            }
                        }
                        // The upload tile is drawn only while the list holds fewer than three
                        // images, and its caption numbers the next one.
                        if (taobaoImages.size < 3) {
                            Spacer(modifier = Modifier.width(8.dp))
                            Box(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .noRippleClickable {
                                        if (permissionsGranted.value) {
                                            // uploadTarget must be set before the launch, because
                                            // the shared addImageLauncher reads it in its callback
                                            // to pick taobaoImages.
                                            uploadTarget.intValue = 0
                                            addImageLauncher.launch("image/*")
                                        } else {
                                            permissionLauncher.launch(permissions)
                                        }
                                    }
                            ) {
                                // The tile draws a fixed drawable with the caption laid over its
                                // bottom edge.
                                ResImage(2131689719)
                                Text(
                                    "上传第${taobaoImages.size + 1}个推广码",
                                    modifier = Modifier
                                        .align(Alignment.BottomCenter)
                                        .padding(bottom = 8.dp),
                                    style = LocalTextStyle.current.copy(
                                        color = ComposeColor(Color.parseColor("#505050")),
                                        fontSize = 10.sp
                                    )
                                )
                            }
                        }
                    }
                    VerticalSpacer(20.dp)
                }
            }
            if (isJdSelected.value) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 13.dp, top = 10.dp, end = 13.dp)
                        .background(ComposeColor.White, RoundedCornerShape(8.dp))
                ) {
                    Box(
                        modifier = Modifier
                            .padding(start = 12.dp, top = 18.dp, end = 12.dp)
                            .fillMaxWidth()
                    ) {
                        Text("京东店铺截图", color = ComposeColor.Black, fontSize = 15.sp)
                        Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                            CardBox(modifier = Modifier.noRippleClickable { showJdDialog = true }) {
                                Icon(Icons.Default.Info, contentDescription = null)
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(13.dp))
                    HorizontalDivider(
                        modifier = Modifier
                            .alpha(0.8f)
                            .padding(horizontal = 12.dp),
                        thickness = 1.dp,
                        color = ComposeColor(Color.parseColor("#EDEDED"))
                    )
                    VerticalSpacer(20.dp)
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .fillMaxWidth()
                    ) {
                        if (jdImages.isNotEmpty()) {
                            jdImages.forEach { uri ->
                                Log.i(TAG, "AddShopContent: jd uri = $uri")
                                ImageThumbnail(
                                    uri,
                                    onClick = { clicked ->
                                        if (permissionsGranted.value) {
                                            // Same replace flow as the taobao section, using
                                            // jdReplaceIndex and jdReplaceLauncher.
                                            jdReplaceIndex.intValue = jdImages.indexOf(clicked)
                                            jdReplaceLauncher.launch("image/*")
                                        } else {
                                            permissionLauncher.launch(permissions)
                                        }
                                    },
                                    onRemove = { jdImages.remove(it) }
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                            }
                        }
                        if (jdImages.size < 3) {
                            Spacer(modifier = Modifier.width(8.dp))
                            Box(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .noRippleClickable {
                                        if (permissionsGranted.value) {
                                            // Target 1 routes the picked images into jdImages.
                                            uploadTarget.intValue = 1
                                            addImageLauncher.launch("image/*")
                                        } else {
                                            permissionLauncher.launch(permissions)
                                        }
                                    }
                            ) {
                                ResImage(2131689719)
                                Text(
                                    "上传第${jdImages.size + 1}个截图",
                                    modifier = Modifier
                                        .align(Alignment.BottomCenter)
                                        .padding(bottom = 8.dp),
                                    style = LocalTextStyle.current.copy(
                                        color = ComposeColor(Color.parseColor("#505050")),
                                        fontSize = 11.sp
                                    )
                                )
                            }
                        }
                    }
                    VerticalSpacer(20.dp)
                }
            }
            // The footer states the three-per-platform rule that the size checks above enforce.
            VerticalSpacer(6.dp)
            Text(
                "每个平台最多同时上传3个店铺",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = LocalTextStyle.current.copy(
                    color = ComposeColor(Color.parseColor("#BEBEBE")),
                    fontSize = 12.sp
                )
            )
            Spacer(modifier = Modifier.height(54.dp))
            Box(modifier = Modifier.padding(horizontal = 12.dp)) {
                // Links that are empty after trim are dropped, but the kept ones are not trimmed,
                // e.g. ["", " a "] gives [" a "].
                val validMeituanLinks = meituanLinks.filter { it.trim().isNotEmpty() }
                // The button is enabled once any list has content: a non-blank link or at least
                // one image.
                val canSubmit =
                    validMeituanLinks.isNotEmpty() || jdImages.isNotEmpty() || taobaoImages.isNotEmpty()
                // Each list is sent only while its chip is selected, and toList copies the image
                // lists, so later edits to the state lists do not reach the request. onSuccess
                // dismisses the loader, leaves one blank link and empties both image lists before
                // showing the success dialog. onNeedRealName dismisses the loader and shows the
                // real-name dialog, and the selection flags stay as they were.
                Button(
                    onClick = {
                        loadingDialog.value.show()
                        shopViewModel.addShops(
                            context = context,
                            meituanLinks = if (isMeituanSelected.value) validMeituanLinks else emptyList(),
                            taobaoImages = if (isTaobaoSelected.value) taobaoImages.toList() else emptyList(),
                            jdImages = if (isJdSelected.value) jdImages.toList() else emptyList(),
                            onSuccess = {
                                loadingDialog.value.dismiss()
                                meituanLinks.clear()
                                meituanLinks.add("")
                                taobaoImages.clear()
                                jdImages.clear()
                                showAddSuccessDialog = true
                            },
                            onNeedRealName = {
                                loadingDialog.value.dismiss()
                                showAnchorLimitDialog = true
                            }
                        )
                    },
                    modifier = Modifier
                        .alpha(if (canSubmit) 1.0f else 0.5f)
                        .background(
                            Brush.linearGradient(
                                listOf(
                                    ComposeColor(Color.parseColor("#FF4A47")),
                                    ComposeColor(Color.parseColor("#FF2423"))
                                )
                            ),
                            RoundedCornerShape(22.5.dp)
                        )
                        .fillMaxWidth(),
                    enabled = canSubmit
                ) {
                    // Label only; whether the button responds and its 0.5 alpha both come from
                    // canSubmit.
                    Text("提交", color = ComposeColor.White)
                }
            }
            VerticalSpacer(20.dp)
        }
    }
}
