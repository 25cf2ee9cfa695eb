/*
 * Keeps untyped constructor arguments in shared fields and casts them back in invoke, where kind
 * picks the meaning. Kinds 0 and 1 take a Step. Depending on its step uid, they either set
 * evaluateState to "ORDER" or leave it "EVALUATE". In the "ORDER" case they launch
 * OrderWebViewActivity with title, URL, shop name and order id. In the "EVALUATE" case they launch
 * the permission request or, once permission is held, the image picker. Kind 2 ignores the
 * argument, rebuilds the withdraw-page states from the same fields, and registers a
 * ProfitPageObserver on the lifecycle owner.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

import com.belneno.android.ralberix.activity.OrderWebViewActivity
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.entity.Step
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import com.belneno.android.ralberix.viewmodel.WithdrawViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel

/**
 * The field names match what kinds 0 and 1 store. Kind 2 fills the same slots with other types, so
 * each cast in invoke must follow the constructor that set the kind.
 */
class EvaluateStepHandler(
    val kind: Int,
    private val primaryLauncher: Any?,
    private val permissions: Any?,
    private val imageLauncher: Any?,
    private val owner: Any?,
    private val evaluateState: MutableState<*>,
    private val hasPermissionState: MutableState<*>,
    private val context: Any?,
    private val shopInfo: Any?,
    private val orderLauncher: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds kind 1, which decides by the uid of the step's single item rather than by the step's
     * own uid.
     */
    constructor(
        primaryLauncher: ManagedActivityResultLauncher<Array<String>, *>,
        permissions: Array<String>,
        imageLauncher: ManagedActivityResultLauncher<String, *>,
        owner: SignUpViewModel,
        evaluateState: MutableState<String?>,
        hasPermissionState: MutableState<Boolean>,
        context: Context,
        shopInfo: ShopInfo?,
        orderLauncher: ManagedActivityResultLauncher<Intent, *>,
    ) : this(
        1,
        primaryLauncher,
        permissions,
        imageLauncher,
        owner,
        evaluateState,
        hasPermissionState,
        context,
        shopInfo,
        orderLauncher
    )

    /**
     * Builds kind 2. The slot names do not match their contents here: primaryLauncher holds the
     * withdraw view model, imageLauncher a string, orderLauncher the user view model, and
     * permissions, context and shopInfo hold states. The else branch of invoke unpacks them in
     * this layout.
     */
    constructor(
        owner: LifecycleOwner,
        primaryLauncher: WithdrawViewModel,
        imageLauncher: String,
        orderLauncher: UserViewModel,
        evaluateState: MutableState<*>,
        hasPermissionState: MutableState<*>,
        permissions: MutableState<*>,
        context: MutableState<*>,
        shopInfo: MutableState<*>,
    ) : this(
        2,
        primaryLauncher,
        permissions,
        imageLauncher,
        owner,
        evaluateState,
        hasPermissionState,
        context,
        shopInfo,
        orderLauncher
    )


    /**
     * Builds kind 0 from the same types as the kind 1 constructor, reordered with the view model
     * first and hasPermissionState last, which is what keeps the two overloads apart.
     */
    constructor(
        owner: SignUpViewModel,
        primaryLauncher: ManagedActivityResultLauncher<Array<String>, *>,
        permissions: Array<String>,
        imageLauncher: ManagedActivityResultLauncher<String, *>,
        evaluateState: MutableState<String?>,
        context: Context,
        shopInfo: ShopInfo?,
        orderLauncher: ManagedActivityResultLauncher<Intent, *>,
        hasPermissionState: MutableState<Boolean>,


        ) : this(
        0,
        primaryLauncher,
        permissions,
        imageLauncher,
        owner,
        evaluateState,
        hasPermissionState,
        context,
        shopInfo,
        orderLauncher
    )

    /**
     * For kinds 0 and 1 the argument is a nullable Step and the result is Unit. Kind 2 ignores the
     * argument and returns what f gives back.
     */
    override fun invoke(t: Any?): Any? {
        when (kind) {
            0 -> {
                // A null step has a null uid, so it falls through to the evaluate branch.
                val stepList = t as Step?


                if (stepList?.shopActivityStepUid == "UPLOAD_CERTIFICATE_ORDER") {
                    (evaluateState as MutableState<String?>).value = "ORDER"

                    val viewModel = owner as SignUpViewModel
                    // Logs 0 when there is no detail or no order id.
                    println("hDongDetailViewModel.baomingDetail?.activityOrderId->${viewModel.getBaoMingDetail()?.activityOrderId ?: 0L}")
                    // The activity is launched only when an order id exists. Without one,
                    // evaluateState is still set to "ORDER" but nothing opens.
                    viewModel.getBaoMingDetail()?.activityOrderId?.let { orderId ->
                        // 评价操作中需要传递订单ID进行跳转。
                        val intent = Intent(context as Context, OrderWebViewActivity::class.java)
                        // Tolerates a null shop, like kind 1.
                        val shop = shopInfo as ShopInfo?
                        val platform = shop?.platformType
                        // "MEI_TUAN" maps to 美团 and "ELE" to 淘宝闪购. Any other platform, including a
                        // null shop, falls back to 京东.
                        intent.putExtra(
                            "title",
                            if (platform == "MEI_TUAN") "美团" else if (platform == "ELE") "淘宝闪购" else "京东",
                        )
                        // Uses the first route of the step itself. A missing route list gives the
                        // text "null", because toString is called on a nullable value.
                        intent.putExtra("evaluateUrl", stepList?.routeList?.get(0)?.routeUrl.toString())
                        intent.putExtra("shopName", shop?.shopName.toString())
                        intent.putExtra("orderId", orderId) // 传递订单ID
                        (orderLauncher as ManagedActivityResultLauncher<Intent, *>).launch(intent)
                    }
                } else {
                    (evaluateState as MutableState<String?>).value = "EVALUATE"

                    // combined two launcher
                    if (!(hasPermissionState.value as Boolean)) {
                        (primaryLauncher as ManagedActivityResultLauncher<Array<String>, *>).launch(permissions as Array<String>)
                    } else {
                        (imageLauncher as ManagedActivityResultLauncher<String, *>).launch("image/*")
                    }
                }
                return Unit
            }
            1 -> {
                // A null step makes kind 1 do nothing.
                val step = t as Step?
                if (step != null) {
                    val itemList = step.itemList
                    // Acts only when the step has exactly one item. A null list, an empty list or
                    // several items all leave the state untouched and launch nothing.
                    if (itemList != null && itemList.size == 1) {
                        val uid = step.itemList!![0].shopActivityStepUid
                        // Only this item uid opens the permission request or picker. Any other
                        // uid, including null, opens the order page.
                        if (uid == "UPLOAD_CERTIFICATE_EVALUATE") {
                            (evaluateState as MutableState<String?>).value = "EVALUATE"

                            // combined two launcher
                            if (!(hasPermissionState.value as Boolean)) {
                                (primaryLauncher as ManagedActivityResultLauncher<Array<String>, *>).launch(permissions as Array<String>)
                            } else {
                                (imageLauncher as ManagedActivityResultLauncher<String, *>).launch("image/*")
                            }
                        } else {

                            (owner as SignUpViewModel).getBaoMingDetail()?.let { detail ->
                                val activityOrderId = detail.activityOrderId
                                // 评价操作中需要传递订单ID进行跳转。
                                val intent = Intent(context as Context, OrderWebViewActivity::class.java)
                                // Uses the same platform-to-title mapping as kind 0.
                                val platform = (shopInfo as ShopInfo?)?.platformType
                                intent.putExtra(
                                    "title",
                                    if (platform == "MEI_TUAN") "美团" else if (platform == "ELE") "淘宝闪购" else "京东",
                                )
                                // Takes the URL from the first route of the single item, not from
                                // the step's own routes as kind 0 does.
                                intent.putExtra("evaluateUrl", step.itemList?.get(0)?.routeList?.get(0)?.routeUrl.toString())
                                intent.putExtra("shopName", (shopInfo as ShopInfo?)?.shopName.toString())
                                // Unlike kind 0, this puts the order id even when it is null,
                                // because only the detail itself is null-checked.
                                intent.putExtra("orderId", activityOrderId) // 传递订单ID
                                (orderLauncher as ManagedActivityResultLauncher<Intent, *>).launch(intent)
                            }
                        }
                    }
                }
                return Unit
            }


            else -> {
                // Unpacks the kind 2 slots in the layout set by the second constructor.
                val payViewModel = primaryLauncher as WithdrawViewModel
                val composeActivity = imageLauncher as String
                val bankCardIdState = shopInfo as MutableState<*>
                val userViewModel = orderLauncher as UserViewModel
                val payResultState = evaluateState
                val showConfirmPayState = hasPermissionState
                val passwordState = permissions as MutableState<*>
                val pendingWithdrawAmount = context as MutableState<*>

                // The observer holds the view models plus the result, confirm-dialog, password,
                // amount and bank card states, so it can update them while registered.
                val observer = ProfitPageObserver(
                    payViewModel,
                    composeActivity,
                    userViewModel,
                    payResultState,
                    showConfirmPayState,
                    passwordState,
                    pendingWithdrawAmount,
                    bankCardIdState
                )

                val lifecycleOwner = owner as LifecycleOwner
                // Registering here ties the observer to the owner's lifecycle events.
                lifecycleOwner.lifecycle.addObserver(observer)
                // Unlike kinds 0 and 1, returns f's result rather than Unit.
                return androidx.compose.animation.f(lifecycleOwner, 4, observer, pendingWithdrawAmount)
            }
        }
    }
}
