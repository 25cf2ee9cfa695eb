/*
 * Draws one of many small Compose UI fragments, picked per instance by the integer kind: shop and
 * inventory rows, search history, score and distance tags, payment switches, permission rows, text
 * inputs, dialog buttons, amount rows and invite images. An instance is passed where a
 * three-argument composable lambda is expected. invoke gets the layout scope, the Composer and the
 * changed flags as a Number, casts the four untyped slots to what its kind needs, and then either
 * skips to the group end or draws. Click and input callbacks are cached with rememberedValue and
 * updateRememberedValue, and are rebuilt only when the inputs they capture report a change.
 * Containers are emitted inline with startReusableNode and endNode, and each startReplaceGroup has
 * a matching endReplaceGroup, so the order of these calls must stay as it is.
 */
package app.ui.compose
import com.belneno.android.ralberix.activity.suggestionSection
import com.belneno.android.ralberix.ui.page.maskAccountNumber
import com.belneno.android.ralberix.activity.WxInfoSubmitAction
import com.belneno.android.ralberix.activity.PermissionRequestAction
import com.belneno.android.ralberix.activity.payMethodItem
import com.belneno.android.ralberix.common.networkImage
import androidx.activity.compose.a
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.b
import androidx.compose.runtime.k
import androidx.compose.runtime.d
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.a
import androidx.compose.ui.graphics.e
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.b
import androidx.compose.ui.b

import android.content.Context
import android.graphics.Color

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.O0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.text.N0_2
import androidx.compose.material3.S1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.M_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.T0_2
import androidx.compose.ui.text.input.O_2
import androidx.compose.ui.unit.Density

import app.ui.cards.ComposableLayouts
import app.compose.ComposeNodeHelper
import app.ui.shape.Shapes
import app.ui.text.TextComposables
import app.ui.unit.DpWidth
import app.util.AppGlobals

import com.belneno.android.ralberix.activity.CouponSearchActivity
import com.belneno.android.ralberix.activity.DispatchLambda3
import com.belneno.android.ralberix.activity.AvatarPickerCallback
import com.belneno.android.ralberix.activity.PayActivity
import com.belneno.android.ralberix.activity.SearchActivity
import com.belneno.android.ralberix.activity.GuardedClickAction
import com.belneno.android.ralberix.activity.WXInfoActivity
import com.belneno.android.ralberix.activity.PaySwitchAction
import com.belneno.android.ralberix.activity.PhoneBindAction
import com.belneno.android.ralberix.activity.ClickAction
import com.belneno.android.ralberix.activity.StateUpdateAction
import com.belneno.android.ralberix.activity.TextFieldDecoration
import com.belneno.android.ralberix.activity.HintTextDecoration
import com.belneno.android.ralberix.activity.ContextAction
import app.ui.compose.PageSectionCompiledCalls as RalbeRixComposables
import com.belneno.android.ralberix.dialog.DismissAndInvokeAction
import com.belneno.android.ralberix.dialog.PlanDetailDialog
import com.belneno.android.ralberix.entity.CustomFangAn
import com.belneno.android.ralberix.entity.InviteConfigV2
import com.belneno.android.ralberix.entity.PayInfo
import com.belneno.android.ralberix.entity.ShopActivity
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.ui.dialog.ResetStateAction as StateToggleAction
import com.belneno.android.ralberix.ui.page.SizeChangeHandler
import com.belneno.android.ralberix.ui.page.isPlatformRewardTitle
import com.belneno.android.ralberix.viewmodel.FriendRewardRecord
import com.belneno.android.ralberix.viewmodel.StoresState
import com.belneno.android.ralberix.viewmodel.InviteUiState
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.viewmodel.StoreInfoViewModel

import kotlin.Function0
import kotlin.Function1
import kotlin.Function2
import kotlin.Function3

/**
 * Holds four untyped slots whose meaning depends on kind. The matching branch of invoke casts each
 * slot, so a slot of the wrong type fails with ClassCastException only when that branch is
 * composed. Kinds 0 to 17 each have their own branch. Any other value falls to the final else
 * branch, which reads primary as an account-type String and secondary as a UserViewModel.
 */
class PageSectionLambda(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Sets kind to 8 and reorders the arguments. value becomes secondary, content becomes tertiary
     * and placeholder becomes quaternary. This matches how branch 8 reads them: secondary as the
     * shown text, tertiary as a Function2 drawn inside the box, quaternary as the fallback label
     * and primary as the icon click.
     */
    constructor(onIconClick: Function0<*>, value: String, placeholder: String, content: Function2<*, *, *>) :
        this(onIconClick, value, content, placeholder, 8)

    /**
     * Called by the composition with the scope, the Composer and the changed flags. Branches 10 to
     * 17 hand the same three raw arguments to private helpers. Every other branch draws inline and
     * then returns.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        // boxAlignment, empty and companion are read once and shared by the branches. empty is
        // compared by identity with composer.rememberedValue() to find a cache slot that has never
        // been filled.
        val boxAlignment = androidx.compose.ui.c_2.f
        val empty = androidx.compose.runtime.m_2.a
        val companion = androidx.compose.ui.m_2.b
        // kind selects which composable body this instance renders
        when (kind) {
            // Branch 0, RowScope: an inventory counter, a spacer and the inventory text, then a
            // full-width box holding hallButton. primary must be a ShopActivity, secondary a
            // ShopInfo, and tertiary and quaternary two composable slots handed on to hallButton.
            0 -> {
                val scope = scopeArg as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skip test for branches that do not track the scope. Bit 0x10 set with bit 0x1
                // clear means the caller saw no change. For example, changed = 16 gives 16 and
                // 0x11 = 16, so a skipping composer reuses the earlier output. changed = 17 gives
                // 17, so the body runs.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = O0_2.n(companion, 70f)
                    val activity = primary as ShopActivity
                    ShopComposables.counterRow(activity.inventory, activity.totalInventory, 6, composer, modifier)
                    ComposableLayouts.horizontalSpacer(8.5f, null, composer, 6)
                    // activityStable is 0, so the flags passed to inventoryText work out to (0 shl
                    // 3) or 6 = 6.
                    val activityStable = 0
                    ShopComposables.inventoryText(activity, composer, (activityStable shl 3) or 6)
                    val boxModifier = androidx.compose.foundation.layout.b_2.u(
                        O0_2.e(companion, 1.0f), 0.0f, 0.0f, 2f, 0.0f, 11,
                    )
                    val policy = androidx.compose.foundation.layout.p_2.d(boxAlignment, false)
                    // The node sequence reads keyHash and the current CompositionLocal map before
                    // the node is opened. It then materializes boxModifier against this composer,
                    // so the modifier sees the locals in scope at this point.
                    val keyHash = composer.D()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, boxModifier)
                    val nodeFactory = androidx.compose.ui.node.r_2.b
                    // With no applier, the c_2.k call runs and a NullPointerException is thrown,
                    // so no node is opened and nothing after this point runs.
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    // startReusableNode opens the node. On first composition (inserting) a node is
                    // created from nodeFactory, otherwise the existing one is reused. A matching
                    // endNode must follow the children, or later siblings end up nested inside
                    // this node.
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    // Writes the policy and then the local map into the node through c_2.s, each
                    // paired with its own r_2 value. The modifier is written last, after the key
                    // hash.
                    androidx.compose.runtime.c_2.s(composer, policy, androidx.compose.ui.node.r_2.f)
                    androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
                    val setKeyHash = androidx.compose.ui.node.r_2.g
                    // The key hash is written only on insert or when the remembered value differs
                    // from keyHash, so an unchanged node is not rewritten on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
                    // changedFlags evaluates to 6, because both shifted terms are 0.
                    val changedFlags = (0 shl 3) or 6 or (activityStable shl 6)
                    ShopComposables.hallButton(
                        secondary as ShopInfo, activity,
                        tertiary as Function2<Composer, Int, Unit>,
                        quaternary as Function2<Composer, Int, Unit>,
                        composer, changedFlags,
                    )
                    // Closes the box opened above; hallButton is its only child.
                    composer.endNode()
                }
                return
            }
            // Branch 1, LazyItemScope: a 22f spacer, the history section and then the suggestion
            // section. primary must be a CouponSearchActivity. The history section receives
            // secondary (a snapshot list of Strings), tertiary (a String callback) and quaternary
            // (a no-argument callback).
            1 -> {
                val scope = scopeArg as LazyItemScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposableLayouts.verticalSpacer(22f, null, composer, 6)
                    val onClear = quaternary as Function0<Unit>
                    (primary as CouponSearchActivity).historySection(
                        secondary as androidx.compose.runtime.snapshots.x_2<String>,
                        tertiary as Function1<String, Unit>,
                        onClear,
                        composer, 0,
                    )
                    (primary as CouponSearchActivity).suggestionSection(composer, 0)
                }
                return
            }
            // Branch 2, RowScope: an optional score, a distance text and two tinted tags. primary
            // is the score text, secondary the distance text, tertiary the first tag's label and
            // quaternary a return-type code mapped to the second tag's label.
            2 -> {
                val scope = scopeArg as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val scoreText = primary as String
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The score falls back to 0 when the text is empty or when toFloat throws. For
                    // example, "4.8" gives 4.8, while "abc" prints a stack trace and gives 0. A
                    // score of 0 hides the score text and the separator.
                    var parseFloat: Float
                    try {
                        parseFloat = if (scoreText.length != 0) scoreText.toFloat() else 0.0f
                    } catch (e: Exception) {
                        e.printStackTrace()
                        parseFloat = 0.0f
                    }
                    // The replace group wraps the conditional score text, so showing or hiding it
                    // does not shift the slots of what follows. endReplaceGroup must run on both
                    // paths.
                    composer.startReplaceGroup(241851935)
                    // Appends 分 to the raw score string, not to the parsed float, so "4.80" is
                    // shown as 4.80分.
                    if (parseFloat != 0.0f) {
                        S1_2.b(
                            scoreText + "分", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            T0_2.a(
                                composer.L(S1_2.a) as T0_2,
                                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF4B4B")),
                                android.support.v4.media.session.b_2.C(12), androidx.compose.ui.text.font.l_2.h,
                                null, null, 0L, 0, 0L, null, null, 16777208,
                            ),
                            composer, 0, 0, 65534,
                        )
                    }
                    composer.endReplaceGroup()
                    // Filled in by the return-type mapping below. Any code other than the three
                    // listed leaves it empty, and the second tag is then drawn with empty text.
                    var returnTypeText = ""
                    // The " | " separator appears only when a score was shown, and every 距离 in the
                    // distance text is removed. Score 4.8 with "距离1.2km" gives " | 1.2km"; score 0
                    // with the same text gives "1.2km".
                    val distanceText = (if (parseFloat == 0.0f) "" else " | ") +
                        (secondary as String).replace("距离", "")
                    val textStyleLocal = S1_2.a
                    val baseStyle = composer.L(textStyleLocal) as T0_2
                    val smallSize = android.support.v4.media.session.b_2.C(12)
                    S1_2.b(
                        distanceText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        T0_2.a(
                            baseStyle, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999")), smallSize,
                            null, null, null, 0L, 0, 0L, null, null, 16777212,
                        ),
                        composer, 0, 0, 65534,
                    )
                    // gap sets the spacers before each tag and the corner radius of both tag
                    // backgrounds.
                    val gap = 4f
                    ComposableLayouts.horizontalSpacer(gap, null, composer, 6)
                    // The first tag's background takes the same #FF4B4B color as the score text,
                    // passed with 0.1f to s_2.c, on a rounded shape of radius gap.
                    val tagBackground = androidx.compose.foundation.s_2.f(
                        companion,
                        androidx.compose.ui.graphics.s_2.c(
                            0.1f, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF4B4B")),
                        ),
                        Shapes.rounded(gap),
                    )
                    // horizontalPadding and verticalPadding are shared by both tags so they keep
                    // the same insets.
                    val horizontalPadding = 5.5f
                    val verticalPadding = 2f
                    val tagModifier = androidx.compose.foundation.layout.b_2.r(
                        tagBackground, horizontalPadding, verticalPadding,
                    )
                    // tagAlignment is used for both tag boxes, while the branch-0 and branch-8
                    // boxes use boxAlignment.
                    val tagAlignment = androidx.compose.ui.c_2.e
                    val policy = androidx.compose.foundation.layout.p_2.d(tagAlignment, false)
                    val keyHash = composer.D()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, tagModifier)
                    val nodeFactory = androidx.compose.ui.node.r_2.b
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    val setPolicy = androidx.compose.ui.node.r_2.f
                    androidx.compose.runtime.c_2.s(composer, policy, setPolicy)
                    val setLocalMap = androidx.compose.ui.node.r_2.e
                    androidx.compose.runtime.c_2.s(composer, localMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.r_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.r_2.d
                    androidx.compose.runtime.c_2.s(composer, materialized, setModifier)
                    val tagStyleBase = composer.L(textStyleLocal) as T0_2
                    val tagSize = android.support.v4.media.session.b_2.C(11)
                    val tagStyle = T0_2.a(
                        tagStyleBase, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF4B4B")), tagSize,
                        null, null, null, 0L, 0, 0L, null, null, 16777212,
                    )
                    S1_2.b(
                        tertiary as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        tagStyle, composer, 0, 0, 65534,
                    )
                    // Closes the first tag's box. The second tag below repeats the same node
                    // sequence with its own policy, key hash, local map and modifier.
                    composer.endNode()
                    ComposableLayouts.horizontalSpacer(gap, null, composer, 6)
                    // The second tag uses the same background pattern as the first with #C4860F
                    // instead of #FF4B4B.
                    val typeModifier = androidx.compose.foundation.layout.b_2.r(
                        androidx.compose.foundation.s_2.f(
                            companion,
                            androidx.compose.ui.graphics.s_2.c(
                                0.1f, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#C4860F")),
                            ),
                            Shapes.rounded(gap),
                        ),
                        horizontalPadding, verticalPadding,
                    )
                    // The second tag reuses nodeFactory and the setter values taken for the first
                    // tag. Only its policy, key hash, local map and materialized modifier are read
                    // fresh.
                    val typePolicy = androidx.compose.foundation.layout.p_2.d(tagAlignment, false)
                    val typeKeyHash = composer.D()
                    val typeLocalMap = composer.currentCompositionLocalMap
                    val typeMaterialized = androidx.compose.ui.p_2.c(composer, typeModifier)
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    androidx.compose.runtime.c_2.s(composer, typePolicy, setPolicy)
                    androidx.compose.runtime.c_2.s(composer, typeLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != typeKeyHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(typeKeyHash, composer, typeKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, typeMaterialized, setModifier)
                    val returnType = quaternary as String
                    // Maps the return-type code to its label with an exact, case-sensitive match.
                    // For example, "EVALUATE" gives 评价即返, and "evaluate" leaves the text empty.
                    when (returnType) {
                        "PERSONAL" -> returnTypeText = "人员审核"
                        "EVALUATE" -> returnTypeText = "评价即返"
                        "FOOD_ARRIVE" -> returnTypeText = "餐到即返"
                    }
                    val typeStyleBase = composer.L(textStyleLocal) as T0_2
                    val typeSize = android.support.v4.media.session.b_2.C(11)
                    S1_2.b(
                        returnTypeText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        T0_2.a(
                            typeStyleBase, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#C4860F")), typeSize,
                            null, null, null, 0L, 0, 0L, null, null, 16777212,
                        ),
                        composer, 0, 0, 65534,
                    )
                    // Closes the second tag's box.
                    composer.endNode()
                }
                return
            }
            // Branch 3, RowScope: two payment options side by side. secondary and quaternary are
            // the selection states read for the two options, and tertiary is a third state. All
            // three are handed together to each PaySwitchAction.
            3 -> {
                val scope = scopeArg as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val wechatState = secondary as MutableState<Boolean>
                    val wechatSelected = wechatState.value
                    composer.startReplaceGroup(761823839)
                    // This callback is created only while its slot still holds empty and is never
                    // rebuilt. It keeps the state objects captured on first composition even if
                    // new ones are passed in later.
                    var onWechatClick = composer.rememberedValue()
                    val payState = tertiary as MutableState<Boolean>
                    val alipayState = quaternary as MutableState<Boolean>
                    if (onWechatClick === empty) {
                        onWechatClick = PaySwitchAction(payState, wechatState, alipayState, 0)
                        composer.updateRememberedValue(onWechatClick)
                    }
                    composer.endReplaceGroup()
                    (primary as PayActivity).payMethodItem(
                        "微信", wechatSelected, onWechatClick as Function0<Unit>, composer, 390,
                    )
                    ComposableLayouts.horizontalSpacer(50f, null, composer, 6)
                    val alipaySelected = alipayState.value
                    composer.startReplaceGroup(761836252)
                    var onAlipayClick = composer.rememberedValue()
                    if (onAlipayClick === empty) {
                        // Built the same way as the first callback. Only the last PaySwitchAction
                        // argument differs: 1 here, 0 above. Both payMethodItem calls use flags
                        // 390.
                        onAlipayClick = PaySwitchAction(payState, wechatState, alipayState, 1)
                        composer.updateRememberedValue(onAlipayClick)
                    }
                    composer.endReplaceGroup()
                    (primary as PayActivity).payMethodItem(
                        "支付宝", alipaySelected, onAlipayClick as Function0<Unit>, composer, 390,
                    )
                }
                return
            }
            // Branch 4, ColumnScope: one clickable row per (label, permission) pair in primary.
            // Each row has the label at the start and a status button placed in a nested box.
            4 -> {
                val scope = scopeArg as ColumnScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // primary must be a List of Pairs whose two components are Strings. A
                    // non-String component fails the cast when its row is composed.
                    for (item in primary as List<Pair<*, *>>) {
                        val label = item.component1() as String
                        val permission = item.component2() as String
                        // The grant flag is looked up by label, not by permission. A missing entry
                        // or a null value counts as not granted, because of the == true
                        // comparison.
                        val granted = (secondary as androidx.compose.runtime.snapshots.A_2<String, Boolean>)
                            .get(label) == true
                        val context = composer.L(LocalContext) as Context
                        val rowModifier = androidx.compose.foundation.layout.b_2.s(
                            O0_2.e(companion, 1.0f), 12f, 0.0f, 2,
                        )
                        composer.startReplaceGroup(-538474705)
                        val contextChanged = composer.changedInstance(context)
                        var onRowClick = composer.rememberedValue()
                        // The row click is rebuilt whenever the Context instance changes.
                        // ContextAction receives that context and the constant 11.
                        if (contextChanged || onRowClick === empty) {
                            onRowClick = ContextAction(context, 11)
                            composer.updateRememberedValue(onRowClick)
                        }
                        composer.endReplaceGroup()
                        val clickableRow = AppGlobals.clickableNoIndication(
                            rowModifier, onRowClick as Function0<Unit>, composer, 6,
                        )
                        // Outer box for the row. The label is drawn first, then a child box placed
                        // through boxScope.c with boxAlignment. Both boxes are opened here and
                        // closed by the two endNode calls at the end of the iteration.
                        val policy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.d, false)
                        val keyHash = composer.D()
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = androidx.compose.ui.p_2.c(composer, clickableRow)
                        val nodeFactory = androidx.compose.ui.node.r_2.b
                        if (composer.applier == null) {
                            androidx.compose.runtime.c_2.k()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                        val setPolicy = androidx.compose.ui.node.r_2.f
                        androidx.compose.runtime.c_2.s(composer, policy, setPolicy)
                        val setLocalMap = androidx.compose.ui.node.r_2.e
                        androidx.compose.runtime.c_2.s(composer, localMap, setLocalMap)
                        val setKeyHash = androidx.compose.ui.node.r_2.g
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            ComposeNodeHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        val setModifier = androidx.compose.ui.node.r_2.d
                        androidx.compose.runtime.c_2.s(composer, materialized, setModifier)
                        val boxScope = androidx.compose.foundation.layout.u_2.a
                        val labelSize = android.support.v4.media.session.b_2.C(15)
                        val labelColor = androidx.compose.ui.graphics.s_2.b
                        S1_2.b(
                            label, androidx.compose.foundation.layout.b_2.s(companion, 0.0f, 20f, 1), labelColor,
                            labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            3504, 0, 131056,
                        )
                        val alignedModifier = boxScope.c(companion, boxAlignment)
                        val statusPolicy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
                        val statusKeyHash = composer.D()
                        val statusLocalMap = composer.currentCompositionLocalMap
                        val statusMaterialized = androidx.compose.ui.p_2.c(composer, alignedModifier)
                        if (composer.applier == null) {
                            androidx.compose.runtime.c_2.k()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                        androidx.compose.runtime.c_2.s(composer, statusPolicy, setPolicy)
                        androidx.compose.runtime.c_2.s(composer, statusLocalMap, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != statusKeyHash) {
                            ComposeNodeHelper.updateCompositeKeyHash(statusKeyHash, composer, statusKeyHash, setKeyHash)
                        }
                        androidx.compose.runtime.c_2.s(composer, statusMaterialized, setModifier)
                        // The status text depends only on granted: 已开启 when granted, 去设置
                        // otherwise.
                        val statusText = if (granted) "已开启" else "去设置"
                        val statusSize = android.support.v4.media.session.b_2.C(13)
                        val statusColor = androidx.compose.ui.graphics.w_2.d(4287137928L)
                        composer.startReplaceGroup(-930216632)
                        // The status callback is rebuilt when granted, label, the launcher
                        // instance or permission changes. A change in the grant map therefore also
                        // replaces the granted value the callback captured.
                        val keyChanged = composer.changed(granted) or composer.changed(label)
                        val launcher = tertiary as androidx.activity.compose.p_2<*, *>
                        val anyChanged = keyChanged or composer.changedInstance(launcher) or composer.changed(permission)
                        var onStatusClick = composer.rememberedValue()
                        // PermissionRequestAction captures granted, label, the launcher cast with
                        // a String input type, permission, and the String state held in
                        // quaternary.
                        if (anyChanged || onStatusClick === empty) {
                            val dialogState = quaternary as MutableState<String>
                            onStatusClick = PermissionRequestAction(granted, label, launcher as androidx.activity.compose.p_2<String, *>, permission, dialogState)
                            composer.updateRememberedValue(onStatusClick)
                        }
                        composer.endReplaceGroup()
                        // The icon resource, color and size are the same for every row; only
                        // statusText and onStatusClick vary. The flags are 3456 and 16.
                        RalbeRixComposables.iconTextButton(
                            2131689478, statusText, statusColor, statusSize, 0.0f,
                            onStatusClick as Function0<Unit>, composer, 3456, 16,
                        )
                        // Closes the inner status box, then the outer row box, in that order.
                        // Dropping either one would nest the next row inside this one.
                        composer.endNode()
                        composer.endNode()
                    }
                }
                return
            }
            // Branch 5 has the same layout as branch 1 but calls the sections on a SearchActivity
            // in primary instead of a CouponSearchActivity.
            5 -> {
                val scope = scopeArg as LazyItemScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposableLayouts.verticalSpacer(22f, null, composer, 6)
                    val onClear = quaternary as Function0<Unit>
                    (primary as SearchActivity).historySection(
                        secondary as androidx.compose.runtime.snapshots.x_2<String>,
                        tertiary as Function1<String, Unit>,
                        onClear,
                        composer, 0,
                    )
                    (primary as SearchActivity).suggestionSection(composer, 0)
                }
                return
            }
            // Branch 6, RowScope: one clickable image. Its click runs a StateUpdateAction over the
            // StoreInfoViewModel and the three MutableState slots, with 8 as the last argument.
            6 -> {
                val scope = scopeArg as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val painter = android.support.v4.media.session.b_2.G(2131689559, 0, composer)
                    val contentScale = androidx.compose.ui.layout.l_2.a
                    composer.startReplaceGroup(-266772038)
                    val viewModel = primary as StoreInfoViewModel
                    // Only the view model is checked for change. If the three states are replaced
                    // while the view model stays the same, the cached action keeps the old states.
                    val viewModelChanged = composer.changed(viewModel)
                    var onClick = composer.rememberedValue()
                    if (viewModelChanged || onClick === empty) {
                        val firstState = tertiary as MutableState<*>
                        val secondState = quaternary as MutableState<*>
                        val visibleState = secondary as MutableState<*>
                        onClick = StateUpdateAction(
                            viewModel as Any, visibleState as Any, firstState as Any, secondState as Any, 8,
                        )
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    androidx.compose.foundation.s_2.b(
                        painter, "", AppGlobals.clickableNoIndication(companion, onClick as Function0<Unit>, composer, 6),
                        null, contentScale, 0.0f, null, composer, 24624, 104,
                    )
                }
                return
            }
            // Branch 7, RowScope: a one-line text field with a hint decoration, followed by a
            // length counter. primary is the text-change callback, secondary a Context, tertiary
            // the text state and quaternary the hint.
            7 -> {
                val scope = scopeArg as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skip test that also tracks the scope. If the caller did not say whether the
                // scope changed (bits 0x6 clear), the scope is checked and 4 (changed) or 2 (same)
                // is OR-ed in. For example, changed = 16 with an unchanged scope gives dirty = 18,
                // and 18 and 0x13 = 18 skips. With a changed scope, dirty = 20 and 20 and 0x13 =
                // 16, so the body runs.
                val dirty = if ((6 and changed) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val textState = tertiary as MutableState<String>
                    val value = textState.value
                    // The field modifier comes from scope.a(companion, 1.0f), so it depends on the
                    // RowScope passed in. This is why the branch tracks scope changes.
                    val modifier = O0_2.g(scope.a(companion, 1.0f), 40f)
                    val style = T0_2.a(
                        composer.L(S1_2.a) as T0_2,
                        androidx.compose.ui.graphics.s_2.c(0.5f, androidx.compose.ui.graphics.s_2.b),
                        android.support.v4.media.session.b_2.C(12),
                        null, null, null, 0L, 0, 0L, null, null, 16777212,
                    )
                    val cursorColor = androidx.compose.ui.graphics.s_2.e
                    val cursorBrush = M_2(cursorColor)
                    composer.startReplaceGroup(1064093600)
                    // composer.changed(20) checks the constant 20, the same number shown in the
                    // counter suffix. It takes part in the rebuild check together with the
                    // callback and the Context.
                    val limitChanged = composer.changed(20)
                    val onTextChange = primary as Function1<String, Unit>
                    val callbackChanged = limitChanged or composer.changed(onTextChange)
                    val context = secondary as Context
                    val anyChanged = callbackChanged or composer.changedInstance(context)
                    var onValueChange = composer.rememberedValue()
                    // DispatchLambda3 receives the callback, the constant 9, the context and the
                    // text state. The text state is captured but not part of the change check.
                    if (anyChanged || onValueChange === empty) {
                        onValueChange = DispatchLambda3(onTextChange, 9, context, textState)
                        composer.updateRememberedValue(onValueChange)
                    }
                    composer.endReplaceGroup()
                    val hint = quaternary as String
                    // The decoration is a composable lambda built from HintTextDecoration over the
                    // hint and the same text state, under a fixed integer key.
                    val decoration = androidx.compose.runtime.internal.g.e(
                        -2085938093, HintTextDecoration(hint, textState, 2), composer,
                    )
                    androidx.compose.foundation.text.t_2.b(
                        value, onValueChange as Function1<String, Unit>,
                        modifier, false, false, style, null, null, true, 0, 0,
                        O_2.d, null, null, cursorBrush, decoration, composer, 100663296, 221184, 14040,
                    )
                    // The counter reads textState.value again and shows its length over 20. For
                    // example, "abc" is shown as 3/20.
                    S1_2.b(
                        textState.value.length.toString() + "/20", null, androidx.compose.ui.graphics.s_2.c,
                        android.support.v4.media.session.b_2.C(12), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3456, 0, 131058,
                    )
                }
                return
            }
            // Branch 8, reached through the secondary constructor: a box that holds a placeholder
            // (only while the value is empty) plus the caller's content, then a spacer and a
            // clickable icon.
            8 -> {
                val scope = scopeArg as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Same scope-tracking skip test as branch 7, needed because the box modifier comes
                // from scope.a.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = scope.a(companion, 1.0f)
                    val policy = androidx.compose.foundation.layout.p_2.d(boxAlignment, false)
                    val keyHash = composer.D()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.r_2.b
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    androidx.compose.runtime.c_2.s(composer, policy, androidx.compose.ui.node.r_2.f)
                    androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
                    val setKeyHash = androidx.compose.ui.node.r_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
                    composer.startReplaceGroup(881133647)
                    // The placeholder in quaternary is drawn only while the value string is empty.
                    // The caller's content in tertiary is drawn in both cases, after any
                    // placeholder.
                    if ((secondary as String).length == 0) {
                        val hintColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666"))
                        val hintSize = android.support.v4.media.session.b_2.C(14)
                        S1_2.b(
                            quaternary as String, null, hintColor, hintSize, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 3072, 0, 131058,
                        )
                        // The extra element built from O0_2.n(companion, 9.5f) belongs to the
                        // empty-value path and sits inside the replace group, so it comes and goes
                        // with the placeholder.
                        androidx.compose.foundation.layout.b_2.b(composer, O0_2.n(companion, 9.5f))
                    }
                    composer.endReplaceGroup()
                    (tertiary as Function2<Composer, Int, Unit>).invoke(composer, 0)
                    // Closes the box, so the spacer and icon below are row children, not box
                    // children.
                    composer.endNode()
                    ComposableLayouts.horizontalSpacer(8.5f, null, composer, 6)
                    val painter = android.support.v4.media.session.b_2.G(2131689478, 0, composer)
                    composer.startReplaceGroup(190676438)
                    val onIconClick = primary as Function0<Unit>
                    val callbackChanged = composer.changed(onIconClick)
                    var onClick = composer.rememberedValue()
                    // The icon click wraps primary in ClickAction with 10. It is rebuilt whenever
                    // the function instance in primary changes.
                    if (callbackChanged || onClick === empty) {
                        onClick = ClickAction(onIconClick, 10)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    androidx.compose.foundation.s_2.b(
                        painter, null, AppGlobals.clickableNoIndication(companion, onClick as Function0<Unit>, composer, 6),
                        null, null, 0.0f, null, composer, 48, 120,
                    )
                }
                return
            }
            // Branch 9, RowScope: a button whose color, label and action depend on whether the
            // text in tertiary is empty.
            9 -> {
                val scope = scopeArg as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // filled is true for any non-empty text, whitespace included, so " " counts as
                    // filled. It picks #10C865 over #ECECEC for the background.
                    val filled = (tertiary as MutableState<String>).value.length > 0
                    val modifier = androidx.compose.foundation.s_2.f(
                        companion,
                        if (filled) androidx.compose.ui.graphics.w_2.c(Color.parseColor("#10C865"))
                        else androidx.compose.ui.graphics.w_2.c(Color.parseColor("#ECECEC")),
                        Shapes.rounded(3.5f),
                    )
                    composer.startReplaceGroup(274589829)
                    // The action is rebuilt when filled flips or the WXInfoActivity or Context
                    // instance changes, so the cached WxInfoSubmitAction always holds the current
                    // filled value.
                    val anyChanged = composer.changed(filled) or composer.changedInstance(primary as WXInfoActivity) or
                        composer.changedInstance(secondary as Context)
                    var onClick = composer.rememberedValue()
                    if (anyChanged || onClick === empty) {
                        val dialogState = quaternary as MutableState<android.net.Uri?>
                        val activity = primary as WXInfoActivity
                        val context = secondary as Context
                        val textState = tertiary as MutableState<String>
                        onClick = WxInfoSubmitAction(filled, dialogState, activity, context, textState)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    // buttonModifier stacks the click onto the colored background modifier, then
                    // passes the result to b_2.r with 11.5f and 3f.
                    val buttonModifier = androidx.compose.foundation.layout.b_2.r(
                        AppGlobals.clickableNoIndication(modifier, onClick as Function0<Unit>, composer, 0),
                        11.5f, 3f,
                    )
                    val policy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
                    val keyHash = composer.D()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, buttonModifier)
                    val nodeFactory = androidx.compose.ui.node.r_2.b
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    androidx.compose.runtime.c_2.s(composer, policy, androidx.compose.ui.node.r_2.f)
                    androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
                    val setKeyHash = androidx.compose.ui.node.r_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
                    // Label and color follow filled: 完成 with the s_2.d color when filled, 取消 in
                    // #999999 otherwise.
                    val label = if (filled) "完成" else "取消"
                    val labelSize = android.support.v4.media.session.b_2.C(13)
                    S1_2.b(
                        label, null,
                        if (filled) androidx.compose.ui.graphics.s_2.d
                        else androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999")),
                        labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        3072, 0, 131058,
                    )
                    composer.endNode()
                }
                return
            }
            // Branches 10 to 17 live in private functions. Each one receives the raw arguments and
            // does its own casting and skip check.
            10 -> {
                this.renderPickerItem(scopeArg, composerArg, changedArg)
                return
            }
            11 -> {
                this.renderActionButtons(scopeArg, composerArg, changedArg)
                return
            }
            12 -> {
                this.renderHintRow(scopeArg, composerArg, changedArg)
                return
            }
            13 -> {
                this.renderAmountRow(scopeArg, composerArg, changedArg)
                return
            }
            14 -> {
                this.renderAmountInput(scopeArg, composerArg, changedArg)
                return
            }
            15 -> {
                this.renderRequirementRow(scopeArg, composerArg, changedArg)
                return
            }
            16 -> {
                this.renderFriendInfo(scopeArg, composerArg, changedArg)
                return
            }
            17 -> {
                this.renderInviteQrCodes(scopeArg, composerArg, changedArg)
                return
            }
            else -> {
                // Fallback branch for any kind outside 0 to 17, RowScope: a tappable name text and
                // an optional indicator image. primary is an account-type String, secondary a
                // UserViewModel, and tertiary and quaternary two states passed to the click
                // action.
                val scope = scopeArg as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val accountType = primary as String
                    // isPlatformRewardTitle decides which field gates the name text. Below, it
                    // also decides whether the indicator needs an extra check.
                    val needsIdCard = isPlatformRewardTitle(accountType)
                    var userText = "点击输入真实姓名"
                    val user = secondary as UserViewModel
                    // When needsIdCard is true, the masked name is shown only if idCardNumber is
                    // non-empty; otherwise the check is on realName itself. Both paths pass
                    // realName to maskAccountNumber, and the prompt 点击输入真实姓名 stays when the
                    // checked field is null or empty.
                    if (needsIdCard) {
                        val idCardNumber = user.userInfo?.idCardNumber
                        if (idCardNumber != null && idCardNumber.length != 0) {
                            userText = maskAccountNumber(user.userInfo?.realName)
                        }
                    } else {
                        val realName = user.userInfo?.realName
                        if (realName != null && realName.length != 0) {
                            userText = maskAccountNumber(user.userInfo?.realName)
                        }
                    }
                    val textStyle = T0_2.a(
                        composer.L(S1_2.a) as T0_2,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999")),
                        android.support.v4.media.session.b_2.C(13),
                        null, null, null, 0L, 0, 0L, null, null, 16777212,
                    )
                    // The click is rebuilt when the UserViewModel instance or the account type
                    // changes. StateUpdateAction receives the user, the account type, tertiary,
                    // quaternary and 18.
                    composer.startReplaceGroup(728570562)
                    val anyChanged = composer.changedInstance(user) or composer.changed(accountType)
                    var onClick = composer.rememberedValue()
                    if (anyChanged || onClick === empty) {
                        val firstState = tertiary as MutableState<*>
                        val secondState = quaternary as MutableState<*>
                        onClick = StateUpdateAction(user as Any, accountType as Any, firstState as Any, secondState as Any, 18)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    S1_2.b(
                        userText, AppGlobals.clickableNoIndication(companion, onClick as Function0<Unit>, composer, 6),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer,
                        0, 0, 65532,
                    )
                    // The indicator is considered only while idCardNumber is null or empty; once a
                    // card number exists, no image is drawn.
                    val cardNumber = user.userInfo?.idCardNumber
                    if (cardNumber == null || cardNumber.length == 0) {
                        val idCardRequired = isPlatformRewardTitle(accountType)
                        val contentScale = androidx.compose.ui.layout.l_2.f
                        // With isPlatformRewardTitle true, the image is always drawn here.
                        // Otherwise it is drawn only when the withdrawal total is zero, so 12.5
                        // hides it. The two paths use different replace-group keys, so switching
                        // between them replaces the content instead of reusing it.
                        if (idCardRequired) {
                            composer.startReplaceGroup(1111765010)
                            ComposableLayouts.resourceImage(
                                2131689478, O0_2.l(companion, 6.5f, 11.5f), contentScale, composer, 432, 0,
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1112127462)
                            val userinfo: Userinfo? = user.userInfo
                            // A null userInfo or a null totalWithdrawalMoney falls back to 0.0f,
                            // which shows the image.
                            val floatValue = userinfo?.totalWithdrawalMoney ?: 0.0f
                            if (floatValue == 0.0f) {
                                ComposableLayouts.resourceImage(
                                    2131689478, O0_2.l(companion, 6.5f, 11.5f), contentScale, composer, 432, 0,
                                )
                            }
                            composer.endReplaceGroup()
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Branch 10, LazyGridItemScope: one clickable image. primary and tertiary are two
     * activity-result launchers, secondary an array of permission Strings and quaternary a Boolean
     * state, all captured by AvatarPickerCallback with 1.
     */
    private fun renderPickerItem(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        val scope = scopeArg as LazyGridItemScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val painter = android.support.v4.media.session.b_2.G(2131689536, 0, composer)
            val contentScale = androidx.compose.ui.layout.l_2.a
            val companion = androidx.compose.ui.m_2.b
            composer.startReplaceGroup(-1954099478)
            val permissionLauncher = primary as androidx.activity.compose.p_2<*, *>
            val launcherChanged = composer.changedInstance(permissionLauncher)
            val permissions = secondary as Array<String>
            val permissionsChanged = launcherChanged or composer.changedInstance(permissions)
            val pickerLauncher = tertiary as androidx.activity.compose.p_2<*, *>
            val anyChanged = permissionsChanged or composer.changedInstance(pickerLauncher)
            var onClick = composer.rememberedValue()
            // Rebuilt when either launcher or the permission array instance changes. The Boolean
            // state is not checked, so a new state object alone does not refresh the callback.
            if (anyChanged || onClick === androidx.compose.runtime.m_2.a) {
                val callback = AvatarPickerCallback(
                    permissionLauncher, permissions, pickerLauncher, quaternary as MutableState<Boolean>, 1,
                )
                composer.updateRememberedValue(callback)
                onClick = callback
            }
            val function0 = onClick as Function0<Unit>
            composer.endReplaceGroup()
            // Here the click is attached with s_2.j and the callback, instead of
            // AppGlobals.clickableNoIndication as in most branches.
            androidx.compose.foundation.s_2.b(
                painter, null,
                androidx.compose.foundation.s_2.j(companion, false, null, null, function0, 7),
                null, contentScale, 0.0f, null, composer, 24624, 104,
            )
        }
    }

    /**
     * Branch 11, RowScope: cancel and confirm texts split by a thin divider. primary is the
     * PlanDetailDialog, secondary the stores selection state, tertiary the CustomFangAn plan and
     * quaternary an int state.
     */
    private fun renderActionButtons(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        val scope = scopeArg as RowScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Same scope-tracking skip test as branch 7, needed because both texts take their
        // modifiers from scope.a.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = androidx.compose.ui.m_2.b
            val modifier = scope.a(companion, 1.0f)
            composer.startReplaceGroup(902105746)
            val dialog = primary as PlanDetailDialog
            val dialogChanged = composer.changedInstance(dialog)
            var onCancel = composer.rememberedValue()
            val empty = androidx.compose.runtime.m_2.a
            // Cancel is rebuilt only when the dialog instance changes. DismissAndInvokeAction
            // receives the dialog and 1.
            if (dialogChanged || onCancel === empty) {
                onCancel = DismissAndInvokeAction(dialog, 1)
                composer.updateRememberedValue(onCancel)
            }
            val function0 = onCancel as Function0<Unit>
            composer.endReplaceGroup()
            S1_2.b(
                "取消", AppGlobals.clickableNoIndication(modifier, function0, composer, 0),
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999")),
                android.support.v4.media.session.b_2.C(15), null, null, null, 0L, null,
                androidx.compose.ui.text.style.k_2(3), 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 130544,
            )
            // The divider between the two texts is built from O0_2.n(companion, 1f) with color
            // #EAEAEA.
            val dividerModifier = O0_2.n(companion, 1f)
            ComposableLayouts.divider(
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#EAEAEA")), dividerModifier, composer, 48,
            )
            val confirmModifier = scope.a(companion, 1.0f)
            composer.startReplaceGroup(902126505)
            val storesState = secondary as MutableState<StoresState>
            // Confirm is rebuilt when the stores state, the dialog or the plan changes. The int
            // state in quaternary is captured but not checked.
            val stateChanged = composer.changed(storesState) or composer.changedInstance(dialog)
            val plan = tertiary as CustomFangAn
            val anyChanged = stateChanged or composer.changedInstance(plan)
            var onConfirm = composer.rememberedValue()
            if (anyChanged || onConfirm === empty) {
                onConfirm = StateUpdateAction(dialog, plan, storesState, quaternary as MutableIntState)
                composer.updateRememberedValue(onConfirm)
            }
            val function02 = onConfirm as Function0<Unit>
            composer.endReplaceGroup()
            val clickableConfirm = AppGlobals.clickableNoIndication(confirmModifier, function02, composer, 0)
            // nothingSelected is true only when all three flags are false. It changes only the
            // confirm color, #999999 instead of #FF201F, and the click stays attached in both
            // cases. For example, storeSelected true with the other two false gives #FF201F.
            val nothingSelected = storesState.value.storeSelected == false &&
                storesState.value.platformSelected == false &&
                storesState.value.shopSelected == false
            S1_2.b(
                "确认发布", clickableConfirm,
                androidx.compose.ui.graphics.w_2.c(
                    if (nothingSelected) Color.parseColor("#999999") else Color.parseColor("#FF201F"),
                ),
                android.support.v4.media.session.b_2.C(15), null, null, null, 0L, null,
                androidx.compose.ui.text.style.k_2(3), 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 130544,
            )
        }
    }

    /**
     * Branch 12, RowScope: a title followed by up to three icons, one for each non-empty list in
     * secondary, tertiary and quaternary.
     */
    private fun renderHintRow(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        val scope = scopeArg as RowScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The title comes from the element of a Ref.ObjectRef, which must be a String. A null
            // or non-String element fails the cast.
            val title = (primary as kotlin.jvm.internal.Ref.ObjectRef<*>).element as String
            val titleSize = android.support.v4.media.session.b_2.C(18)
            val bold = androidx.compose.ui.text.font.l_2.h
            S1_2.b(
                title, null, androidx.compose.ui.graphics.w_2.d(4279900698L), titleSize, null, bold, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026,
            )
            val gap = 5f
            ComposableLayouts.horizontalSpacer(gap, null, composer, 6)
            composer.startReplaceGroup(-945193669)
            // The first icon uses the spacer that follows the title, while the second and third
            // add their own spacer, so a 5f gap comes before each icon shown. For example, lists
            // with 1, 0 and 2 items show the first and third icons.
            if (!(secondary as ArrayList<*>).isEmpty()) {
                ComposableLayouts.iconImage(2131689624, 0, 2, composer, null)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-945190636)
            if (!(tertiary as ArrayList<*>).isEmpty()) {
                ComposableLayouts.horizontalSpacer(gap, null, composer, 6)
                ComposableLayouts.iconImage(2131689798, 0, 2, composer, null)
            }
            composer.endReplaceGroup()
            if (!(quaternary as ArrayList<*>).isEmpty()) {
                ComposableLayouts.horizontalSpacer(gap, null, composer, 6)
                ComposableLayouts.iconImage(2131689607, 0, 2, composer, null)
            }
        }
    }

    /**
     * Branch 13, RowScope: a title with an optional 待支付 suffix, a spend-and-return line, and a
     * payment-channel icon when a trade type is known.
     */
    private fun renderAmountRow(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        val scope = scopeArg as RowScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The suffix is added only when b_2.n returns true for the secondary state; otherwise
            // the title is 补充名额 alone.
            S1_2.b(
                "补充名额" +
                    (if (!android.support.v4.media.session.b_2.n(secondary as MutableState<*>)) "" else "待支付"),
                null, androidx.compose.ui.graphics.s_2.b, android.support.v4.media.session.b_2.C(18), null,
                androidx.compose.ui.text.font.l_2.h, null, android.support.v4.media.session.b_2.C(0), null, null,
                0L, 0, false, 0, 0, null, null, composer, 12782976, 0, 130898,
            )
            ComposableLayouts.horizontalSpacer(10f, null, composer, 6)
            // The line joins 满￥, the value from b() on the tertiary MutableDoubleState, 返￥, and
            // the value from b() on the quaternary one, in #FF2524.
            S1_2.b(
                "满￥" + (tertiary as MutableDoubleState).b() + "返￥" + (quaternary as MutableDoubleState).b(),
                null, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF2524")),
                android.support.v4.media.session.b_2.C(15), null, null, null,
                android.support.v4.media.session.b_2.C(0), null, null, 0L, 0, false, 0, 0, null, null, composer,
                12585984, 0, 130930,
            )
            // A null PayInfo or a null tripartiteTradeType skips the icon box entirely.
            val payInfo = primary as PayInfo?
            val tradeType = payInfo?.tripartiteTradeType
            if (tradeType != null) {
                val modifier = O0_2.e(androidx.compose.ui.m_2.b, 1.0f)
                val policy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
                val keyHash = composer.D()
                val localMap = composer.currentCompositionLocalMap
                val materialized = androidx.compose.ui.p_2.c(composer, modifier)
                val nodeFactory = androidx.compose.ui.node.r_2.b
                if (composer.applier == null) {
                    androidx.compose.runtime.c_2.k()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                androidx.compose.runtime.c_2.s(composer, policy, androidx.compose.ui.node.r_2.f)
                androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
                val setKeyHash = androidx.compose.ui.node.r_2.g
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeNodeHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
                composer.startReplaceGroup(90338991)
                // Any non-null trade type emits the full-width box, but an image is drawn only for
                // ALI_PAY or WECHAT_PAY. WECHAT_PAY picks 2131689726 and ALI_PAY picks 2131689730;
                // any other type leaves the box empty.
                if ("ALI_PAY" == tradeType || "WECHAT_PAY" == tradeType) {
                    ComposableLayouts.resourceImage(
                        if ("WECHAT_PAY" == tradeType) 2131689726 else 2131689730, null, null, composer, 0, 6,
                    )
                }
                composer.endReplaceGroup()
                // Closes the icon box. It is opened only on the non-null path, so this endNode
                // must stay inside the same if.
                composer.endNode()
            }
        }
    }

    /**
     * Branch 14, RowScope: a label and a text field whose editing and color depend on the state in
     * secondary. primary holds the text, tertiary an int state and quaternary a Boolean state.
     */
    private fun renderAmountInput(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        val scope = scopeArg as RowScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Same scope-tracking skip test as branch 7; the label and the field both take modifiers
        // from scope.a with 2.0f.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val labelSize = android.support.v4.media.session.b_2.C(15)
            val black = androidx.compose.ui.graphics.s_2.b
            val companion = androidx.compose.ui.m_2.b
            S1_2.b(
                "补充名额数量", scope.a(companion, 2.0f), black, labelSize, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056,
            )
            ComposableLayouts.horizontalSpacer(17f, null, composer, 6)
            val textState = primary as MutableState<String>
            val text = textState.value
            val payingState = secondary as MutableState<Boolean>
            // enabled is the negation of b_2.n on the secondary state and is passed as the fourth
            // argument to t_2.b.
            val enabled = !android.support.v4.media.session.b_2.n(payingState)
            val modifier = androidx.compose.foundation.s_2.f(
                scope.a(O0_2.g(companion, 30f), 2.0f),
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#F7F7F7")),
                Shapes.rounded(4f),
            )
            val keyboardOptions = N0_2(3, 123)
            // The text color reads payingState.value directly: #FF2625 while it is false, #999999
            // while it is true.
            val textStyle = T0_2.a(
                composer.L(S1_2.a) as T0_2,
                if (!payingState.value) {
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF2625"))
                } else {
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999"))
                },
                android.support.v4.media.session.b_2.C(15), null, null, null, 0L, 3, 0L, null, null, 16744444,
            )
            val brush = M_2(androidx.compose.ui.graphics.s_2.e)
            composer.startReplaceGroup(-1774373664)
            var onValueChange = composer.rememberedValue()
            // onValueChange is created once and never rebuilt, so it keeps the text, int and
            // Boolean states from first composition.
            if (onValueChange === androidx.compose.runtime.m_2.a) {
                onValueChange = DispatchLambda3(
                    textState, tertiary as MutableIntState, quaternary as MutableState<Boolean>,
                )
                composer.updateRememberedValue(onValueChange)
            }
            val function1 = onValueChange as Function1<String, Unit>
            composer.endReplaceGroup()
            // The decoration wraps TextFieldDecoration over the same text state, under a fixed
            // key.
            androidx.compose.foundation.text.t_2.b(
                text, function1, modifier, enabled, false, textStyle, keyboardOptions, null, true, 0,
                0, null, null, null, brush,
                androidx.compose.runtime.internal.g.e(-1418206468, TextFieldDecoration(textState, 13), composer),
                composer, 102236208, 221184, 16016,
            )
        }
    }

    /**
     * Branch 15, RowScope: a 要求 label that reports its size, a clickable icon that toggles a
     * Boolean state, and a styled body text from secondary.
     */
    private fun renderRequirementRow(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        val scope = scopeArg as RowScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val labelSize = android.support.v4.media.session.b_2.C(12)
            val grey = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999"))
            val companion = androidx.compose.ui.m_2.b
            composer.startReplaceGroup(1457624397)
            val density = primary as Density
            val densityChanged = composer.changed(density)
            var onPositioned = composer.rememberedValue()
            val empty = androidx.compose.runtime.m_2.a
            // SizeChangeHandler writes into the DpWidth state in tertiary. It is rebuilt when the
            // Density changes, so the handler never keeps an old Density.
            if (densityChanged || onPositioned === empty) {
                onPositioned = SizeChangeHandler(density, tertiary as MutableState<DpWidth>, 1)
                composer.updateRememberedValue(onPositioned)
            }
            val function1 = onPositioned as Function1<Any?, Unit>
            composer.endReplaceGroup()
            // The handler is passed with companion to u_2.m, and the result becomes the label's
            // modifier, so the width reported belongs to the 要求 label.
            S1_2.b(
                "要求", androidx.compose.ui.layout.u_2.m(companion, function1), grey, labelSize, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131056,
            )
            ComposableLayouts.horizontalSpacer(4.5f, null, composer, 6)
            val contentScale = androidx.compose.ui.layout.l_2.f
            val iconModifier = O0_2.k(companion, 13.5f)
            composer.startReplaceGroup(1457638829)
            var onIconClick = composer.rememberedValue()
            // The toggle is cached once with StateToggleAction over quaternary and 25. A new state
            // object passed later is not picked up.
            if (onIconClick === empty) {
                onIconClick = StateToggleAction(quaternary as MutableState<Boolean>, 25)
                composer.updateRememberedValue(onIconClick)
            }
            val function0 = onIconClick as Function0<Unit>
            composer.endReplaceGroup()
            ComposableLayouts.resourceImage(
                2131689717, AppGlobals.clickableNoIndication(iconModifier, function0, composer, 54),
                contentScale, composer, 384, 0,
            )
            ComposableLayouts.horizontalSpacer(20f, null, composer, 6)
            val textStyle = T0_2.a(
                composer.L(S1_2.a) as T0_2,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#111111")), 0L, null, null, null, 0L, 0, 0L,
                null, null, 16777214,
            )
            // The body text is secondary, drawn through TextComposables.styledText with the base
            // style recolored to #111111.
            TextComposables.styledText(
                null, secondary as String, null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                null, null, textStyle, null, composer, 0, 0, 786429,
            )
        }
    }

    /**
     * Branch 16, RowScope: a friend's nickname and ID side by side, where the nickname's width is
     * limited by the room the ID leaves.
     */
    private fun renderFriendInfo(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        val scope = scopeArg as RowScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val record = primary as FriendRewardRecord
            val friendNickName = record.friendNickName
            // A null nickname is shown as an empty string.
            val friendName = friendNickName ?: ""
            val textStyleLocal = S1_2.a
            val baseStyle = composer.L(textStyleLocal) as T0_2
            val nameColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#333333"))
            val nameSize = android.support.v4.media.session.b_2.C(14)
            val bold = androidx.compose.ui.text.font.l_2.h
            val nameStyle = T0_2.a(
                baseStyle, nameColor, nameSize, bold, null, null, 0L, 0, 0L, null, null, 16777208,
            )
            val companion = androidx.compose.ui.m_2.b
            // The nickname's limit is rowWidth minus the ID width stored in quaternary; for
            // example, 200 and 80 give 120. The ID width is written by the handler on the ID text
            // below, so the limit uses the last recorded width and changes when that state
            // changes.
            val rowWidth = (tertiary as MutableState<DpWidth>).value.value
            val idWidthState = quaternary as MutableState<DpWidth>
            S1_2.b(
                friendName, O0_2.o(companion, Float.NaN, rowWidth - idWidthState.value.value), 0L, 0L, null, null,
                null, 0L, null, null, 0L, 2, false, 1, 0, null, nameStyle, composer, 0, 3120, 55292,
            )
            val idText = "（ID:" + record.friendId + "）"
            val idStyle = T0_2.a(
                composer.L(textStyleLocal) as T0_2,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")),
                android.support.v4.media.session.b_2.C(13), bold, null, null, 0L, 0, 0L, null, null, 16777208,
            )
            composer.startReplaceGroup(-2109310317)
            val density = secondary as Density
            val densityChanged = composer.changed(density)
            var onSizeChanged = composer.rememberedValue()
            // The handler is rebuilt on a Density change. It records the ID text's size into
            // idWidthState, the same state read above for the nickname's limit.
            if (densityChanged || onSizeChanged === androidx.compose.runtime.m_2.a) {
                onSizeChanged = SizeChangeHandler(density, idWidthState, 4)
                composer.updateRememberedValue(onSizeChanged)
            }
            val function1 = onSizeChanged as Function1<Any?, Unit>
            composer.endReplaceGroup()
            S1_2.b(
                idText, androidx.compose.ui.layout.u_2.m(companion, function1), 0L, 0L, null, null, null, 0L,
                null, null, 0L, 2, false, 1, 0, null, idStyle, composer, 0, 3120, 55292,
            )
        }
    }

    /**
     * Branch 17, RowScope: two network images from the invite configuration, a QR code and a
     * friend button. Each is clickable through its own GuardedClickAction.
     */
    private fun renderInviteQrCodes(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        val scope = scopeArg as RowScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = androidx.compose.ui.m_2.b
            val modifier = O0_2.g(O0_2.n(companion, 87.5f), 53f)
            composer.startReplaceGroup(-1983592478)
            val guard = primary as Function0<Unit>
            val guardChanged = composer.changed(guard)
            var onQrCodeClick = composer.rememberedValue()
            val empty = androidx.compose.runtime.m_2.a
            // Both actions wrap the same guard function and are rebuilt when it changes. The QR
            // action uses the secondary Boolean state with 5; the button action further down uses
            // quaternary with 6.
            if (guardChanged || onQrCodeClick === empty) {
                onQrCodeClick = GuardedClickAction(guard, secondary as MutableState<Boolean>, 5)
                composer.updateRememberedValue(onQrCodeClick)
            }
            val function0 = onQrCodeClick as Function0<Unit>
            composer.endReplaceGroup()
            val qrCodeModifier = AppGlobals.clickableNoIndication(modifier, function0, composer, 6)
            val inviteState: State<InviteUiState> = tertiary as MutableState<InviteUiState>
            val config: InviteConfigV2? = inviteState.value.inviteConfig
            // If the config or its QR field is null, the URL is empty; otherwise the field is
            // expanded with AppGlobals.fullImageUrl.
            val qrCodeUrl = config?.invitationQrCodeImage?.let { AppGlobals.fullImageUrl(it) } ?: ""
            val contentScale = androidx.compose.ui.layout.l_2.f
            networkImage(qrCodeModifier, qrCodeUrl, contentScale, 0, composer, 384, 8)
            ComposableLayouts.horizontalSpacer(5.5f, null, composer, 6)
            val buttonModifier = O0_2.e(companion, 1.0f)
            composer.startReplaceGroup(-1983541760)
            val guardChangedAgain = composer.changed(guard)
            var onButtonClick = composer.rememberedValue()
            if (guardChangedAgain || onButtonClick === empty) {
                onButtonClick = GuardedClickAction(guard, quaternary as MutableState<Boolean>, 6)
                composer.updateRememberedValue(onButtonClick)
            }
            val function02 = onButtonClick as Function0<Unit>
            composer.endReplaceGroup()
            val clickableButton = O0_2.g(
                AppGlobals.clickableNoIndication(buttonModifier, function02, composer, 6), 51f,
            )
            // The config is read again from the state for the button image, with the same
            // empty-string fallback when it or friendButtonImage is null.
            val buttonConfig: InviteConfigV2? = inviteState.value.inviteConfig
            val buttonUrl = buttonConfig?.friendButtonImage?.let { AppGlobals.fullImageUrl(it) } ?: ""
            networkImage(clickableButton, buttonUrl, contentScale, 0, composer, 384, 8)
        }
    }
}
