/*
 * Shows the merchant check-in flow as one scrolling Compose screen driven by AddShopViewModel's
 * addShopStateFlow. ShopEntryContent reads the shop's status and picks one of three bodies: the
 * submitted page for status 2, the approved page for status 3, or the editable form for any other
 * status or when there is no shop. A local showSuccess flag lets the submitted page's resubmit
 * button force the form. The form's onSubmit callback clears that flag, so the status decides the
 * page again. The form can also open a dialog with the attendant image, and it calls saveToGallery
 * once a storage permission request is granted.
 */
@file:JvmName("ShopCheckInScreens")
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.ActionFunction
import androidx.compose.runtime.MutableState

import android.graphics.Color
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.fastjson2.C0_2
import com.belneno.android.ralberix.common.UrlImage
import com.belneno.android.ralberix.ui.page.PermissionRequest
import com.belneno.android.ralberix.viewmodel.AddShopViewModel
import dialog.AppDialog
import kotlinx.coroutines.launch
import permission.PermissionHandler
import util.resolveUrl
import widget.CardRow
import widget.SpacerSize
import widget.TitleBar

/**
 * 商家入驻各阶段页面
 */
@Composable
fun ShopEntryContent(vm: AddShopViewModel) {
    // collectAsState recomposes this screen on every new state the view model emits, so a reloaded
    // shop switches the page with no extra wiring.
    val addShopState by vm.addShopStateFlow.collectAsState()
    //为true时不论审核状态都显示资料填写页
    val showSuccess = remember { mutableStateOf(false) }
    // The whole screen scrolls as one Column. The page functions below emit their cards straight
    // into it, so they rely on being called inside a Column like this one.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        TitleBar(title = "商家入驻", backgroundColor = ComposeColor.White)
        // Branches are checked in order. For example, status 2 with showSuccess false shows
        // SubmitSuccessPage. Pressing resubmit sets showSuccess to true, both status branches then
        // fail, and the form shows even though the status is still 2. A null shop or any status
        // other than 2 or 3 also falls through to the form.
        when {
            //已提交，等待审核
            !showSuccess.value && addShopState.shop?.status == 2 -> {
                SubmitSuccessPage(vm, onBack = { showSuccess.value = true })
            }

            //入驻成功
            !showSuccess.value && addShopState.shop?.status == 3 -> {
                CheckInSuccessPage(vm)
            }

            else -> {
                // Passing a reset of showSuccess as onSubmit hands control back to the status
                // branches once the form's submit runs its callback.
                ShopInfoForm(vm) { showSuccess.value = false }
            }
        }
    }
}

/**
 * Keeps shop name, contact name and phone in local state seeded from the current shop, and hands
 * them with the view model and the state holder to the submit button. It also owns the attendant
 * dialog and the permission flow for saving the image.
 */
@Composable
fun ShopInfoForm(vm: AddShopViewModel, onSubmit: () -> Unit) {
    // Kept as a holder rather than only a delegate, because the holder object itself is passed to
    // ActionFunction below.
    val addShopStateHolder = vm.addShopStateFlow.collectAsState()
    // The three text states below read this value only on first composition. remember has no key,
    // so a shop that arrives later in the flow does not refill fields that were already created.
    val addShopState by addShopStateHolder
    //店名部分
    val shopNameText = remember { mutableStateOf(addShopState.shop?.shopName ?: "") }
    //名字部分
    val nameText = remember { mutableStateOf(addShopState.shop?.contactName ?: "") }
    //电话部分
    val phoneText = remember { mutableStateOf(addShopState.shop?.contactNumber ?: "") }
    //客服弹窗是否显示
    val needUpload = remember { mutableStateOf(false) }
    //是否正在申请存储权限
    val needGallery = remember { mutableStateOf(false) }
    // This scope is tied to this composable and runs saveToGallery as a coroutine from the
    // permission callback, which is not itself a coroutine.
    val scope = rememberCoroutineScope()
    val captureController = C0_2.A()
    val context = LocalContext.current
    //android13起图片读取权限单独申请
    val permissions = listOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
        else "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    // On grant, both the permission request and the attendant dialog are closed before saving
    // starts. On denial only the request flag is cleared, so the dialog stays open and the user
    // can tap save again.
    val permissionRequest = PermissionRequest(permissions, onPermissionsGranted = {
        needUpload.value = false
        needGallery.value = false
        scope.launch { captureController.saveToGallery(context) }
    }, onPermissionsDenied = {
        needGallery.value = false
    })
    // PermissionHandler is in the tree only while needGallery is true. Each callback sets the flag
    // back to false, which removes the handler on the next recomposition.
    if (needGallery.value) {
        PermissionHandler(permissionRequest)
    }
    // The contact row opens this dialog. Dismissing it clears only needUpload and leaves
    // needGallery as it is.
    if (needUpload.value) {
        AppDialog(onDismissRequest = { needUpload.value = false }) {
            // Falls back to an empty string when there is no shop or no attendantUrl. Otherwise
            // the stored value goes through resolveUrl before UrlImage gets it.
            val url = addShopState.shop?.attendantUrl?.let { resolveUrl(it) } ?: ""
            UrlImage(modifier = Modifier.size(142.dp), url = url, scale = ContentScale.Fit)
            // This button does not save anything itself. It only raises needGallery, and the save
            // happens in the grant callback above.
            Button(onClick = { needGallery.value = true }) {
                Text("保存图片")
            }
        }
    }
    SpacerSize(10.dp)
    // Modifier order matters here. The outer padding makes the side margin, shadow and clip give
    // the 10dp rounded card, background fills it, and the inner padding insets the content. Moving
    // the first padding after background would paint the margin white.
    CardRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .shadow(15.dp, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .background(ComposeColor.White, RectangleShape)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        // The whole label is the tap target that sets needUpload, which shows the attendant dialog
        // above.
        Text("联系专属客服", modifier = Modifier.clickable { needUpload.value = true })
    }
    SpacerSize(17.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .shadow(15.dp, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .background(ComposeColor.White, RectangleShape)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        SpacerSize(8.dp)
        // Every field label is built the same way: a red asterisk span followed by the field name
        // in black 15sp.
        Text(
            buildAnnotatedString {
                // The red asterisk marks the field as required; the submit handler checks it.
                withStyle(SpanStyle(color = ComposeColor(Color.parseColor("#FF2423")))) {
                    append("*")
                }
                append("商家门店名称")
            },
            style = LocalTextStyle.current.copy(color = ComposeColor.Black, fontSize = 15.sp)
        )
        SpacerSize(8.dp)
        // This is a bare BasicTextField. decorationBox centers the text vertically in the 40dp
        // row, and the start padding keeps it 12dp from the edge of the gray rounded background.
        BasicTextField(
            value = shopNameText.value,
            onValueChange = { shopNameText.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(ComposeColor(0xFFF7F7F7), RoundedCornerShape(6.dp))
                .padding(start = 12.dp),
            textStyle = LocalTextStyle.current.copy(
                color = ComposeColor.Black.copy(alpha = 0.5f),
                fontSize = 15.sp
            ),
            singleLine = true,
            cursorBrush = SolidColor(ComposeColor.Red),
            decorationBox = { innerTextField ->
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
                    innerTextField()
                }
            }
        )
        SpacerSize(16.dp)
        Text(
            buildAnnotatedString {
                withStyle(SpanStyle(color = ComposeColor(Color.parseColor("#FF2423")))) {
                    append("*")
                }
                append("联系人姓名")
            },
            style = LocalTextStyle.current.copy(color = ComposeColor.Black, fontSize = 15.sp)
        )
        SpacerSize(8.dp)
        // Same layout as the shop name field, bound to nameText.
        BasicTextField(
            value = nameText.value,
            onValueChange = { nameText.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(ComposeColor(0xFFF7F7F7), RoundedCornerShape(6.dp))
                .padding(start = 12.dp),
            textStyle = LocalTextStyle.current.copy(
                color = ComposeColor.Black.copy(alpha = 0.5f),
                fontSize = 15.sp
            ),
            singleLine = true,
            cursorBrush = SolidColor(ComposeColor.Red),
            decorationBox = { innerTextField ->
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
                    innerTextField()
                }
            }
        )
        SpacerSize(16.dp)
        Text(
            buildAnnotatedString {
                withStyle(SpanStyle(color = ComposeColor(Color.parseColor("#FF2423")))) {
                    append("*")
                }
                append("联系电话")
            },
            style = LocalTextStyle.current.copy(color = ComposeColor.Black, fontSize = 15.sp)
        )
        SpacerSize(8.dp)
        // Bound to phoneText. singleLine only blocks line breaks; no keyboard type or input filter
        // limits the characters, so any checks are left to the submit step.
        BasicTextField(
            value = phoneText.value,
            onValueChange = { phoneText.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(ComposeColor(0xFFF7F7F7), RoundedCornerShape(6.dp))
                .padding(start = 12.dp),
            textStyle = LocalTextStyle.current.copy(
                color = ComposeColor.Black.copy(alpha = 0.5f),
                fontSize = 15.sp
            ),
            singleLine = true,
            cursorBrush = SolidColor(ComposeColor.Red),
            decorationBox = { innerTextField ->
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
                    innerTextField()
                }
            }
        )
        SpacerSize(15.dp)
    }
    // The submit (ActionFunction kind 1) checks the three fields, then adds the check-in
    // (addForBackend) or modifies the one under review (modifyForBackend) and reloads it before
    // onSubmit runs.
    SpacerSize(37.dp)
    //提交部分
    Button(
        onClick = ActionFunction(vm, shopNameText, nameText, phoneText, addShopStateHolder as MutableState<*>, onSubmit),
        modifier = Modifier
            .padding(horizontal = 13.dp)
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
        Text("提交")
    }
}

/**
 * Shows the submitted shop's name and phone from the flow, together with the attendant image. Its
 * only action is onBack, which ShopEntryContent uses to reopen the form.
 */
@Composable
fun SubmitSuccessPage(vm: AddShopViewModel, onBack: () -> Unit) {
    val addShopState by vm.addShopStateFlow.collectAsState()
    SpacerSize(10.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .shadow(15.dp, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .background(ComposeColor.White, RectangleShape)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        SpacerSize(12.dp)
        Text(
            "提交成功！",
            style = LocalTextStyle.current.copy(
                color = ComposeColor(Color.parseColor("#FF2423")),
                fontSize = 18.sp
            )
        )
        SpacerSize(12.dp)
        Text(
            "我们的客服会在1-3个工作日内联系您，如需加快审核可扫码添加专属客服",
            modifier = Modifier.padding(horizontal = 22.dp),
            style = LocalTextStyle.current.copy(
                color = ComposeColor.Black,
                fontSize = 12.sp,
                lineHeight = 20.sp
            )
        )
        SpacerSize(20.dp)
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // Uses the same empty-string fallback and resolveUrl step as the attendant dialog in
            // the form.
            val url = addShopState.shop?.attendantUrl?.let { resolveUrl(it) } ?: ""
            UrlImage(modifier = Modifier.size(142.dp), url = url, scale = ContentScale.Fit)
        }
        SpacerSize(20.dp)
        // The tap only calls onBack and does not touch the view model. The shop status stays at 2
        // until a new submit reloads it.
        Button(
            onClick = { onBack() },
            modifier = Modifier
                .padding(horizontal = 13.dp)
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
            Text("重新提交")
        }
        SpacerSize(18.dp)
    }
    SpacerSize(10.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .shadow(15.dp, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .background(ComposeColor.White, RectangleShape)
            .padding(horizontal = 14.dp, vertical = 10.dp)
    ) {
        // Only the shop name and contact phone are listed here. Each row is shown empty when no
        // shop is loaded.
        CardRow(modifier = Modifier.fillMaxWidth()) {
            Text(addShopState.shop?.shopName ?: "")
        }
        SpacerSize(10.dp)
        CardRow(modifier = Modifier.fillMaxWidth()) {
            Text(addShopState.shop?.contactNumber ?: "")
        }
    }
}

/**
 * 显示通过页面
 */
@Composable
fun CheckInSuccessPage(vm: AddShopViewModel) {
    val addShopState by vm.addShopStateFlow.collectAsState()
    SpacerSize(10.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .shadow(15.dp, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .background(ComposeColor.White, RectangleShape)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        SpacerSize(14.dp)
        Text(
            "入驻成功！",
            style = LocalTextStyle.current.copy(
                color = ComposeColor(Color.parseColor("#FF2524")),
                fontSize = 18.sp
            )
        )
        SpacerSize(14.dp)
        Text(
            "还有其他店铺要入驻？专属客服一对一帮您入驻",
            modifier = Modifier.padding(horizontal = 22.dp),
            style = LocalTextStyle.current.copy(color = ComposeColor.Black, fontSize = 12.sp)
        )
        SpacerSize(30.dp)
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // Uses the same empty-string fallback when the shop or its attendantUrl is missing.
            val url = addShopState.shop?.attendantUrl?.let { resolveUrl(it) } ?: ""
            UrlImage(modifier = Modifier.size(142.dp), url = url, scale = ContentScale.Fit)
        }
        SpacerSize(32.dp)
    }
}
