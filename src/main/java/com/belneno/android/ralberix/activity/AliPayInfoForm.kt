/*
 * Builds a Compose form with three labelled inputs (real name, ID card number and Alipay account),
 * each drawn through activity.inputField with a light grey divider between fields. Every field
 * shows the value of a MutableState passed in by the caller and writes each edit back into it, so
 * the owner of those states sees the changes and recomposes. Two more MutableState flags set
 * whether the name and ID fields are read-only.
 */
package com.belneno.android.ralberix.activity

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import widgets.VerticalSpacer

/**
 * 支付宝信息表单组合项
 * 包含姓名、身份证号和支付宝账号输入框
 */
class AliPayInfoForm(
    val activity: AliPayInfoActivity,
    val realNameEditable: MutableState<Boolean>,
    val realName: MutableState<String?>,
    val idCardEditable: MutableState<Boolean>,
    val idCardNumber: MutableState<String?>,
    val alipayAccount: MutableState<String>
) {
    /**
     * Must be called during composition; each field reads its state again on every recomposition.
     */
    @Composable
    operator fun invoke(layout: ColumnScope) {
        
        Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp)) {
            // A null name is shown as an empty field, and readOnly takes realNameEditable.value as
            // it is, so true there locks the field; remember keeps one write-back lambda across
            // recompositions.
            activity.inputField(
                label = "真实姓名",
                value = realName.value ?: "",
                hint = "（绑定支付宝账号后，实名信息不可修改）",
                placeholder = "请输入姓名",
                readOnly = realNameEditable.value,
                onValueChange = remember { { value: String -> realName.value = value } },
            )
            
            // The spacer, divider and spacer give 4dp above and 7dp below a 1dp line, and the same
            // block is repeated before the account field.
            VerticalSpacer(4.dp)
            HorizontalDivider(
                modifier = Modifier
                    .alpha(0.8f)
                    .padding(horizontal = 12.dp),
                thickness = 1.dp,
                color = Color(AndroidColor.parseColor("#EDEDED"))
            )
            VerticalSpacer(7.dp)

            activity.inputField(
                label = "身份证号码",
                value = idCardNumber.value ?: "",
                placeholder = "请输入有效身份证号",
                readOnly = idCardEditable.value,
                onValueChange = remember { { value: String -> idCardNumber.value = value } },
            )
            
            VerticalSpacer(4.dp)
            HorizontalDivider(
                modifier = Modifier
                    .alpha(0.8f)
                    .padding(horizontal = 12.dp),
                thickness = 1.dp,
                color = Color(AndroidColor.parseColor("#EDEDED"))
            )
            VerticalSpacer(7.dp)

            // The account field is always editable, and its state is non-null, so it needs no
            // empty-string fallback.
            activity.inputField(
                label = "支付宝账号",
                value = alipayAccount.value,
                placeholder = "请输入你的支付宝账号",
                readOnly = false,
                onValueChange = remember { { value: String -> alipayAccount.value = value } }
            )
        }
    }
}
