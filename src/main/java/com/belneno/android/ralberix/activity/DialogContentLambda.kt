/*
 * Renders one of three dialog or sheet bodies from a single class. Each constructor stores the
 * states and objects for one body and fixes a type code, and invoke branches on that code to
 * compose it. Type 0 shows two text lines and a capturable attendant image with a pointer handler.
 * Type 1 shows a label beside a numeric single-line field, and type 2 shows a withdraw
 * confirmation dialog. Fields that belong to the other two types stay null for the life of the
 * instance.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.ui.graphics.e

import android.content.Context
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.common.NetworkImage
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.ui.page.StateLambda
import com.belneno.android.ralberix.ui.page.WithDrawConfirmationDialog
import com.belneno.android.ralberix.viewmodel.AttendantUiState
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.CaptureController
import kotlinx.coroutines.CoroutineScope
import util.toImageUrl
import app.ui.cards.ComposableLayouts

class DialogContentLambda {
    /**
     * Set once by a constructor to 0, 1 or 2. Only the fields of the matching group are non-null,
     * so the !! assertions in each invoke branch hold only for the constructor that chose this
     * value.
     */
    private val type: Int

    // type 0: attendant QR code content
    private var captureController: CaptureController? = null
    private var coroutineScope: CoroutineScope? = null
    private var context: Context? = null
    private var longPressState: MutableState<Boolean>? = null
    private var saveState: MutableState<Boolean>? = null
    private var attendantState: MutableState<AttendantUiState>? = null

    // type 1: labelled input row
    private var label: AnnotatedString? = null
    private var activity: MechantActivity? = null
    private var inputState: MutableState<String>? = null
    private var lockedState: MutableState<Boolean>? = null
    private var amountState: MutableDoubleState? = null
    private var extraState: MutableState<*>? = null

    // type 2: bottom sheet content
    private var order: Order? = null
    private var productDescription: String? = null
    private var title: String? = null
    private var orderListViewModel: OrderListViewModel2? = null
    private var signUpViewModel: SignUpViewModel? = null
    private var sheetState: MutableState<Boolean>? = null

    /**
     * Type 0 keeps the controller, scope and context used to build the image's pointer handler. It
     * also keeps the two Boolean states handed to that handler and the state whose attendant
     * supplies the image URL.
     */
    constructor(captureController: CaptureController, coroutineScope: CoroutineScope, context: Context, longPressState: MutableState<Boolean>, saveState: MutableState<Boolean>, attendantState: MutableState<AttendantUiState>) {
        this.type = 0
        this.captureController = captureController
        this.coroutineScope = coroutineScope
        this.context = context
        this.longPressState = longPressState
        this.saveState = saveState
        this.attendantState = attendantState
    }

    /**
     * Type 1 shows the label as given. The input and locked states drive the field's value and
     * enabled flag, and the activity, input, amount and extra states go to the value-change
     * dispatcher.
     */
    constructor(label: AnnotatedString, activity: MechantActivity, inputState: MutableState<String>, lockedState: MutableState<Boolean>, amountState: MutableDoubleState, extraState: MutableState<*>) {
        this.type = 1
        this.label = label
        this.activity = activity
        this.inputState = inputState
        this.lockedState = lockedState
        this.amountState = amountState
        this.extraState = extraState
    }

    /**
     * Type 2 passes everything except the sheet state straight to the confirmation dialog; the
     * sheet state is wrapped into its dismiss callback.
     */
    constructor(order: Order, productDescription: String, title: String, orderListViewModel: OrderListViewModel2, signUpViewModel: SignUpViewModel, sheetState: MutableState<Boolean>) {
        this.type = 2
        this.order = order
        this.productDescription = productDescription
        this.title = title
        this.orderListViewModel = orderListViewModel
        this.signUpViewModel = signUpViewModel
        this.sheetState = sheetState
    }

    @Composable
    operator fun invoke(scope: Any) {
        // There is no else branch, because the constructors only ever set 0, 1 or 2.
        when(type) {
            0 -> {
                ComposableLayouts.SpacerHeight(20)
                Text(
                    text = "\u6dfb\u52a0\u5ba2\u670d",
                    style = LocalTextStyle.current.copy(color = Color.Black, fontSize = 15.sp),
                )
                ComposableLayouts.SpacerHeight(14)
                Text(
                    text = "\u957f\u6309\u4fdd\u5b58\u4e8c\u7ef4\u7801\uff0c\u6dfb\u52a0\u4f60\u7684\u4e13\u5c5e\u8fd0\u8425\u987e\u95ee\uff0c1\u5bf91\u5e2e\u4f60\u5b8c\u6210\u914d\u7f6e",
                    modifier = Modifier.padding(horizontal = 34.dp),
                    style = (LocalTextStyle.current.copy(color = Color.Black, fontSize = 12.sp, textAlign = TextAlign.Center)),
                )
                ComposableLayouts.SpacerHeight(22)
                // The image is 142 dp and capturable by the stored controller, the same controller
                // given to the pointer handler. A null attendant or URL leaves the image with an
                // empty string as its URL.
                NetworkImage(
                    modifier = Modifier.capturable(controller = captureController!!).size(142.dp).pointerInput(
                        key1 = Unit, 
                        block = remember(coroutineScope, captureController, context) {
                            // The handler is remembered with the scope, controller and context as
                            // keys, so it is rebuilt only when one of those changes. The Boolean
                            // states are not keys, so new state objects passed later would not
                            // reach an existing handler.
                            PointerGestureHandler(coroutineScope!!, captureController!!, context!!, longPressState!!, saveState!!)
                        }
                    ),
                    url = attendantState!!.value.attendant?.attendantUrl?.toImageUrl() ?: "",
                    scale = androidx.compose.ui.layout.l_2.f
                )
                ComposableLayouts.SpacerHeight(30)
            }
            1 -> {
                Text(
                    text = label!!, 
                    color = Color.Black, 
                    fontSize = 15.sp,
                )
                ComposableLayouts.SpacerWidth(17)
                BasicTextField(
                    value = inputState!!.value,
                    onValueChange = remember(activity) {
                        // This is keyed only on activity. While activity stays the same, the first
                        // dispatcher is reused and keeps the input, amount and extra states it was
                        // built with.
                        LambdaDispatcher(activity!!, inputState!!, amountState!!, extraState!!, 9) as (String) -> Unit
                    },
                    modifier = Modifier.height(30.dp).fillMaxWidth(1f).background(Color(AndroidColor.parseColor("#F7F7F7")), RoundedCornerShape(4)),
                    enabled = !lockedState!!.value,
                    textStyle = (LocalTextStyle.current.copy(
                        color = if (!lockedState!!.value) {
                            // While editable, the entered text is drawn in #FF2625.
                            Color(AndroidColor.parseColor("#FF2625"))
                        } else {
                            // While locked, the field is disabled, since enabled is the negation
                            // of the same state, and its text is drawn in #999999.
                            Color(AndroidColor.parseColor("#999999"))
                        }, fontSize = 15.sp, textAlign = TextAlign.Center,
                    )),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    cursorBrush = SolidColor(Color(androidx.compose.ui.graphics.s_2.e.toULong())),
                    decorationBox = { innerTextField -> TextFieldDecoration(inputState!!, 14)(innerTextField) },
                )
            }
            2 -> {
                // It is remembered without keys, so it is created once at this point in the
                // composition and keeps the first sheet state it received.
                val onDismiss = remember { StateLambda(sheetState!!, 14) }
                WithDrawConfirmationDialog(
                    order = order!!, 
                    productDescription = productDescription!!, 
                    title = title!!, 
                    orderListViewModel = orderListViewModel!!, 
                    viewModel = signUpViewModel!!, 
                    onDismiss = onDismiss
                )
            }
        }
    }
}
