/*
 * Shows a Compose screen for managing one shop, whose details StoreInfoViewModel loads by the id
 * passed in the launching intent. The name and address are shown as tappable rows, and saving and
 * deleting go through extension functions on the view model. Remembered boolean flags decide which
 * dialog is composed, and each dialog clears its own flag when confirmed or dismissed. Renaming
 * uses a content dialog, and the address comes either from typing or from a location picker whose
 * result goes to onAddressResult. Category and meal-time pick lists are built from getMtAndSc, and
 * save messages appear in a warning text dialog.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.saveShopInfo
import com.belneno.android.ralberix.viewmodel.deleteShop
import com.belneno.android.ralberix.viewmodel.selectMealTime
import com.belneno.android.ralberix.viewmodel.selectCategory
import com.belneno.android.ralberix.viewmodel.updateShopName
import com.belneno.android.ralberix.viewmodel.onAddressResult
import com.belneno.android.ralberix.viewmodel.loadShopInfo
import com.belneno.android.ralberix.activity.LocationActivity as LocationPickerActivity
import com.belneno.android.ralberix.dialog.ConfirmDialog2

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.O_2
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belneno.android.ralberix.common.ContentDialog
import com.belneno.android.ralberix.common.TextDialog
import com.belneno.android.ralberix.activity.ShopFilterCallback
import com.belneno.android.ralberix.viewmodel.StoreInfoViewModel
import app.dispatch.SwitchFunction
import com.belneno.android.ralberix.common.noRippleClickable
import widget.InputContainer
import widget.TitleBar

/**
 * initContent reads the shop id and hands it to renderScreen, which owns all dialog state; the two
 * render helpers are the input box used inside the rename dialog and the label-and-value row used
 * by the form.
 */
class ShopManage2Activity : BaseEventActivity() {

    /**
     * Draws a single-line grey input box that starts empty, shows hintLabel while nothing is typed
     * and reports every change through onValueChange.
     */
    @Composable
    fun renderInputBox(hintLabel: String, modifierExtension: SwitchFunction = O_2.d, onValueChange: (String) -> Unit) {
        val context = LocalContext.current
        // The text is held here rather than by the caller, so it starts as an empty string each
        // time the box enters composition, for example each time the rename dialog opens.
        val inputValue = remember { mutableStateOf("") }

        InputContainer(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(Color(0xFFF7F7F7), RoundedCornerShape(6.dp))
                .padding(horizontal = 12.dp),
        ) {
            // Each edit updates the local state first and then forwards the same string, so the
            // caller's copy matches what is on screen.
            BasicTextField(
                value = inputValue.value,
                onValueChange = {
                    inputValue.value = it
                    onValueChange(it)
                },
                singleLine = true,
                decorationBox = { innerTextField ->
                    if (inputValue.value.isEmpty()) {
                        Text(text = hintLabel)
                    }
                    innerTextField()
                },
            )
        }
    }

    /**
     * Draws one label-and-value row in which both the row and the text field call onClick, so a
     * tap anywhere on the row triggers the same action.
     */
    @Composable
    fun renderLabeledField(
        flag: Boolean,
        inputValue: String,
        onValueChange: (String) -> Unit,
        hintLabel: String,
        displayText: String,
        onClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 13.dp, top = 10.dp, end = 13.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
                .noRippleClickable { onClick() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = hintLabel,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
                color = Color.Black,
                fontSize = 15.sp,
            )
            // With flag true the field takes no typing, so the keyboard never calls onValueChange
            // and the row can only be used through onClick.
            BasicTextField(
                value = inputValue,
                onValueChange = onValueChange,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.5.dp)
                    .noRippleClickable { onClick() },
                readOnly = flag,
                textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.End),
                singleLine = true,
                cursorBrush = SolidColor(Color.Red),
                // 输入为空时显示当前值作为提示
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterEnd) {
                        // For example, if inputValue is empty and displayText is the stored
                        // address, the stored address is shown until the user types, and then the
                        // typed text replaces it.
                        if (inputValue.isEmpty()) {
                            Text(text = displayText)
                        }
                        innerTextField()
                    }
                },
            )
        }
    }

    override fun initContent() {
        // The extra is cast to Int? below, so a missing extra passes null to the screen, while a
        // non-Int value makes the cast throw when setContent runs.
        val shopId = intent.getSerializableExtra("shopId")

        setContent {
            renderScreen(shopId as Int?)
        }
    }

    @Composable
    fun renderScreen(idNumber: Int?) {
        // viewModel() scopes the model to this activity, so the same instance serves every
        // recomposition of the screen.
        val viewModel2: StoreInfoViewModel = viewModel()

        // Keyed on Unit, the load runs once when the screen first enters composition and is not
        // repeated on recomposition.
        LaunchedEffect(Unit) {
            viewModel2.loadShopInfo(idNumber)
        }

        // The launcher must be registered during composition; it is launched from the address row,
        // and whatever the picker returns goes unchanged to onAddressResult.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel2.onAddressResult(result)
        }
        val context = LocalContext.current

        // 使用remember保存状态
        val showModifyDialog = remember { mutableStateOf(false) }
        val showMealPeriodDialog = remember { mutableStateOf(false) }
        val showSubcategoryDialog = remember { mutableStateOf(false) }
        val removeWarningDialog = remember { mutableStateOf(false) }
        // This flag and informationText work together: saveShopInfo's callback fills the text and
        // then raises the flag, which composes the warning dialog below.
        val isAlertDialogVisible = remember { mutableStateOf(false) }
        val informationText = remember { mutableStateOf("") }

        if (isAlertDialogVisible.value) {
            TextDialog(
                title = "警告",
                text = informationText.value,
                onConfirm = { isAlertDialogVisible.value = false },
                onConfirmThen = { isAlertDialogVisible.value = false },
                onDismissThen = { isAlertDialogVisible.value = false },
            )
        }

        if (showModifyDialog.value) {
            // Because it is remembered inside the if block, the typed name is dropped when the
            // dialog closes, and the next rename starts empty.
            val shopNameValue = remember { mutableStateOf("") }
            // If the user confirms without typing, updateShopName receives an empty string.
            val modifyAction = {
                viewModel2.updateShopName(context, shopNameValue.value)
                showModifyDialog.value = false
            }

            ContentDialog(
                title = "修改名称",
                content = {
                    renderInputBox(hintLabel = "店铺名称", onValueChange = { shopNameValue.value = it })
                },
                onConfirm = modifyAction,
                onConfirmThen = { showModifyDialog.value = false },
                onDismissThen = { showModifyDialog.value = false }
            )
        }

        // 显示管理店铺分类的对话框
        if (showSubcategoryDialog.value) {
            // 获取当前店铺分类列表
            val arrayListOfTimes = viewModel2.getMtAndSc()?.shopCategoryVOList?.map {
                it.name.toString() // 获取每个分类的名字
            }?.let { ArrayList(it) }

            // When getMtAndSc or its list is null, no pick list is shown.
            if (arrayListOfTimes != null) {
                // ConfirmDialog2 is an imperative dialog, so it is shown from an effect. The
                // effect runs once per time the flag turns true, because it leaves composition
                // when the flag goes false and restarts when the flag is raised again.
                LaunchedEffect(Unit) {
                    ConfirmDialog2(
                        context, "店铺分类", arrayListOfTimes,
                        {
                            showSubcategoryDialog.value = false
                        },
                        { selectCategory ->
                            viewModel2.selectCategory(selectCategory as String)
                            // The flag is cleared after the selection is passed on, which removes
                            // the effect so a later tap can show the list again.
                            showSubcategoryDialog.value = false
                        }
                    ).show()
                }
            }
        }

        // 显示就餐时间的对话框
        if (showMealPeriodDialog.value) {
            // 获取当前店铺用餐时段列表
            val arrayListOfTimes = viewModel2.getMtAndSc()?.shopMealTimeListVO?.map {
                it.chineseName.toString() // 获取每个餐期的名字
            }?.let { ArrayList(it) }

            if (arrayListOfTimes != null) {
                // This follows the same once-per-opening pattern as the category list, fed by the
                // meal-time entries' Chinese names.
                LaunchedEffect(Unit) {
                    ConfirmDialog2(
                        context, "用餐时段", arrayListOfTimes, {
                            showMealPeriodDialog.value = false
                        }, { mealTime ->
                            viewModel2.selectMealTime(mealTime as String)
                            showMealPeriodDialog.value = false
                        }
                    ).show()
                }
            }
        }

        // 是否显示删除店铺的对话框
        if (removeWarningDialog.value) {
            // Confirming calls deleteShop with the composable's context before the flag is
            // cleared; dismissing only clears the flag.
            TextDialog(
                title = "警告",
                text = "一旦删除您只能重新申请店铺，以往的数据也无法找回。",
                onConfirm = {
                    viewModel2.deleteShop(context)
                    removeWarningDialog.value = false
                },
                onConfirmThen = { removeWarningDialog.value = false },
                onDismissThen = { removeWarningDialog.value = false },
            )
        }

        // The name row is read-only, so shopName stays an empty string, and that row always shows
        // the view model's current name as its placeholder.
        val shopName = remember { mutableStateOf("") }
        val shopAddress = remember { mutableStateOf("") }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // 店铺信息
            TitleBar(
                title = "管理店铺",
                backgroundColor = Color.White,
            ) {
                Text(
                    text = "删除店铺",
                    modifier = Modifier.noRippleClickable { removeWarningDialog.value = true },
                )
            }
            renderLabeledField(
                true, shopName.value,
                { shopName.value = it }, "店铺名称", viewModel2.getStoreInfo()?.name ?: ""
            ) {
                // Tapping the name row opens the rename dialog instead of editing in place.
                showModifyDialog.value = true
            }
            // The address row is editable in place and also opens the location picker on tap; the
            // picked result reaches the view model through onAddressResult, not through
            // shopAddress, and typed text is copied into the view model's address for the save.
            renderLabeledField(
                false, shopAddress.value,
                {
                    shopAddress.value = it
                    // If the store info has not loaded yet, getStoreInfo is null and only the
                    // local text changes, so typing done before the load finishes is not copied
                    // into the view model.
                    viewModel2.getStoreInfo()?.let { info -> viewModel2.storeInfo.value = info.copy(address = it) }
                }, "店铺地址", viewModel2.getStoreInfo()?.address ?: ""
            ) {
                // A picked address reaches the screen only after onAddressResult updates the view
                // model, because the row's placeholder is read from getStoreInfo.
                launcher.launch(Intent(context, LocationPickerActivity::class.java))
            }

            Spacer(modifier = Modifier.height(87.5.dp))

            // Saving is handed entirely to saveShopInfo, and any message it reports through the
            // callback reopens the warning dialog with that text.
            Box(modifier = Modifier.padding(horizontal = 12.dp)) {
                // 底部按钮
                Button(
                    onClick = {
                        viewModel2.saveShopInfo(context) { message ->
                            informationText.value = message
                            // The text is set before the flag is raised, so the dialog is composed
                            // with the new message.
                            isAlertDialogVisible.value = true
                        }
                    },
                    modifier = Modifier
                        .background(
                            Brush.linearGradient(
                                listOf(
                                    Color(android.graphics.Color.parseColor("#FF4A47")),
                                    Color(android.graphics.Color.parseColor("#FF2423")),
                                )
                            ),
                            RoundedCornerShape(22.5.dp),
                        )
                        .fillMaxWidth(),
                ) {
                    Text(text = "保存")
                }
            }

            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
