/*
 * Renders one of six Compose bodies through a single `Function3` whose `invoke` takes a receiver,
 * a `Composer` and a changed-flags integer. The secondary constructors each fix `tag` and place
 * their arguments into the generic slots `first` to `fifth`. `invoke` uses `tag` to pick a branch,
 * which casts those slots back to the types that branch expects. Branches that hand out callbacks
 * keep them in the composer's remembered slots and rebuild one only when its keys change or the
 * slot holds `emptySlot`. `invoke` always returns `Unit`.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.dialog.ConfirmButton
import androidx.compose.material3.o
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.text.font.i
import androidx.compose.ui.text.a
import androidx.compose.ui.graphics.e
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.b
import androidx.compose.ui.b

import android.content.Context
import android.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.VisualTransformation
import com.belneno.android.ralberix.dialog.LinkClickHandler
import com.belneno.android.ralberix.dialog.PrivacyDialog
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.entity.OrderStatistics
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.ui.page.OrderCard
import com.belneno.android.ralberix.viewmodel.LocationViewModel as EnvironmentViewModel
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import com.belneno.android.ralberix.viewmodel.SignUpViewModel as OrderActionViewModel
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2 as OrderListViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import components.TextFieldDecoration
import extensions.ModifierExt
import extensions.SizeExt
import handlers.FocusCallback
import theme.AppTheme
import widgets.Spacers

/**
 * Shared composable lambda body; [tag] selects which content is rendered
 * and how the captured values are interpreted.
 */
class ComposeLambda private constructor(
    @JvmField val tag: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes tag 1 with slots first=activity, second=state, third=context,
     * fourth=environmentViewModel, fifth=userViewModel; branch 1 reads them back in exactly this
     * layout.
     */
    constructor(
        context: Context, state: MutableState<*>, activity: EnvironmentActivity,
        environmentViewModel: EnvironmentViewModel, userViewModel: PhoneLoginViewModel
    ) : this(1, activity, state, context, environmentViewModel, userViewModel)

    /**
     * Fixes tag 3 with slots first=onCancel, second=state, third=onConfirm, fourth=shopInfo,
     * fifth=otherState; shopInfo may be null and branch 3 casts it as nullable.
     */
    constructor(
        state: MutableState<*>, otherState: MutableState<*>, shopInfo: ShopInfo?,
        onCancel: Function0<*>, onConfirm: Function2<*, *, *>
    ) : this(3, onCancel, state, onConfirm, shopInfo, otherState)

    /**
     * Fixes tag 0 with slots first=focusRequester, second=state, third=theme,
     * fourth=visualTransformation, fifth=placeholder.
     */
    constructor(
        state: MutableState<*>, focusRequester: androidx.compose.ui.focus.v_2, theme: AppTheme,
        visualTransformation: VisualTransformation, placeholder: String
    ) : this(0, focusRequester, state, theme, visualTransformation, placeholder)

    /**
     * Fixes tag 2 with slots first=onLinkClick, second=content, third=theme, fourth=dialog,
     * fifth=onResult.
     */
    constructor(
        theme: AppTheme, content: androidx.compose.ui.text.g, onLinkClick: Function0<*>,
        dialog: PrivacyDialog, onResult: Function1<*, *>
    ) : this(2, onLinkClick, content, theme, dialog, onResult)

    /**
     * Takes the tag from its argument, so it serves both branch 4 and the else branch:
     * second=otherText, fifth=text, and the value parameters fill first, third and fourth. With
     * tag 4 these slots must hold OrderStatistics, OrderListViewModel and OrderActionViewModel,
     * and with any tag from 5 upward they must hold a Function1, a String and the trailing
     * content, or the casts in invoke throw ClassCastException.
     */
    constructor(text: String, otherText: String, value1: Any?, value2: Any?, value3: Any?, tag: Int) :
        this(tag, value1, otherText, value2, value3, text)

    /**
     * Each branch casts the slots and the receiver to the types its constructor stored, so a tag
     * paired with slots of other types fails at the first cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        // `companion` is the base modifier that branches 1, 2, 3 and else build their modifier
        // chains on.
        val companion = androidx.compose.ui.m_2.b
        // `emptySlot` is the sentinel that `rememberedValue` returns for a slot that has never
        // been written; comparing by identity tells first composition apart from a stored
        // callback.
        val emptySlot = androidx.compose.runtime.m_2.a
        when (tag) {
            0 -> {
                val scope = receiver as RowScope
                val composer = rawComposer as Composer
                // `changed` is a var because branch 0 adds the receiver's own bits to it before
                // the skip test.
                var changed = (rawChanged as Number).toInt()
                // If neither bit in 6 is set, the receiver's state is unknown, so 4 is added when
                // `composer.changed(scope)` reports a change and 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.changed(scope)) 2 else 4
                }
                // The body is skipped only when the masked flags equal 18 and the composer allows
                // skipping; for example, changed=2 after the fill gives 2 and 0x13 = 2, not 18, so
                // the content runs.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Spacers.horizontalSpace(18, null, composer, 6)
                    val state = second as MutableState<*>
                    val value = state.value as String
                    // The focus requester in `first` goes through `d_2.k` and then `scope.a` with
                    // 1.0f, giving the base that the focus callback below is attached to.
                    val modifier = scope.a(androidx.compose.ui.focus.d_2.k(first as androidx.compose.ui.focus.v_2), 1.0f)
                    // The group key is constant, so this remembered slot stays at the same
                    // position across recompositions; `FocusCallback(14)` has no keys and is built
                    // only once.
                    composer.startReplaceGroup(-1405234369)
                    var focusCallback = composer.rememberedValue()
                    if (focusCallback === emptySlot) {
                        focusCallback = FocusCallback(14)
                        composer.updateRememberedValue(focusCallback)
                    }
                    val function = focusCallback as Function1<*, *>
                    composer.endReplaceGroup()
                    val focusModifier = androidx.compose.ui.focus.d_2.u(modifier, function)
                    // The base text style is read from the composer with `L` and then copied with
                    // the theme colour `o` and a 15 size.
                    val baseStyle = composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2
                    val theme = third as AppTheme
                    val colors = theme.colors
                    val fontSize = android.support.v4.media.session.b_2.C(15)
                    val textStyle = androidx.compose.ui.text.T0_2.a(
                        baseStyle, colors.o, fontSize, null, null,
                        null, 0L, 0, 0L, null, null, 16777212
                    )
                    val cursorColor = theme.colors.o
                    val cursorBrush = androidx.compose.ui.graphics.M_2(cursorColor)
                    // This callback is keyed on the state instance: if another `MutableState` is
                    // passed, a new `StateLambdas(state, 2)` replaces the stored one, so edits
                    // never go to a stale state.
                    composer.startReplaceGroup(-1405242284)
                    val stateChanged = composer.changed(state)
                    var onValueChange = composer.rememberedValue()
                    if (stateChanged || onValueChange === emptySlot) {
                        onValueChange = StateLambdas(state, 2)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val valueCallback = onValueChange as (String) -> Unit
                    composer.endReplaceGroup()
                    // `fifth` holds the placeholder and is handed, together with the same state,
                    // to the decoration lambda, which can then read the current text.
                    val placeholder = fifth as String
                    val decoration = androidx.compose.runtime.internal.g.e(
                        -38331541,
                        PlaceholderLambdas(state, placeholder, 0), composer
                    )
                    // The field shows `state.value`, sends edits through `valueCallback`, and
                    // applies the `VisualTransformation` stored in `fourth`.
                    androidx.compose.foundation.text.t_2.b(
                        value, valueCallback, focusModifier, false, false, textStyle, null,
                        null, true, 0, 0, fourth as VisualTransformation, null, null, cursorBrush, decoration, composer, 100663296,
                        196608, 14040
                    )
                    // Only the bits in 0xe, the receiver's own flags, are passed on to the
                    // trailing icon, so it gets the scope status worked out above.
                    InputSingletons.trailingIcon.invoke(scope, composer, changed and 0xe)
                    Spacers.horizontalSpace(10, null, composer, 6)
                }
            }
            // Branch 1 ignores the receiver, so it does not check the scope bits and tests only
            // 0x11 against 16 before skipping.
            1 -> {
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.O0_2.n(companion, 200f)
                    (first as EnvironmentActivity).EnvironmentSelector(modifier, second as MutableState<*>, null, null, composer, 3510)
                    // The click action is rebuilt when the context, either view model or the
                    // activity changes, because `UiActionCallback` captures all of them and the
                    // shared state.
                    composer.startReplaceGroup(-1224061325)
                    val contextChanged = composer.changedInstance(third as Context)
                    val environmentViewModel = fourth as EnvironmentViewModel
                    val viewModelChanged = contextChanged or composer.changedInstance(environmentViewModel)
                    val userViewModel = fifth as PhoneLoginViewModel
                    val anyChanged = viewModelChanged or composer.changed(userViewModel) or composer.changed(first as EnvironmentActivity)
                    var onClick = composer.rememberedValue()
                    if (anyChanged || onClick === emptySlot) {
                        val context = third as Context
                        val state = second as MutableState<*>
                        val activity = first as EnvironmentActivity
                        val action = UiActionCallback(context, state, userViewModel, environmentViewModel, activity, 2)
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    val function = onClick as () -> Unit
                    composer.endReplaceGroup()
                    // The action is passed to the `j1_2.i` button along with
                    // `EnvironmentSingletons.confirmText`.
                    androidx.compose.material3.j1_2.i(
                        function, null, false, null, null, null, null, null, null,
                        EnvironmentSingletons.confirmText, composer, 805306368, 510
                    )
                }
            }
            // Branch 2 lays out, from top to bottom, a title, scrollable linked body text, a
            // confirm button and a clickable exit text, with `gap` between each.
            2 -> {
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val theme = third as AppTheme
                    val colors = theme.colors
                    val bold = androidx.compose.ui.text.font.l_2.i
                    val titleSize = android.support.v4.media.session.b_2.C(18)
                    // The title uses theme colour `o`, size 18 and the font weight from `l_2.i`.
                    androidx.compose.material3.S1_2.b(
                        "\u6e29\u99a8\u63d0\u793a", null, colors.o, titleSize, null, bold, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026
                    )
                    val gap = 15f
                    Spacers.verticalSpace(gap, null, composer, 6)
                    val baseStyle = composer.L(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2
                    val bodyColors = theme.colors
                    val lineHeight = android.support.v4.media.session.b_2.C(25)
                    val fontSize = android.support.v4.media.session.b_2.C(14)
                    // The body style differs from branch 0 by a 14 size and a 25 line height.
                    val textStyle = androidx.compose.ui.text.T0_2.a(
                        baseStyle, bodyColors.o, fontSize, null, null,
                        null, 0L, 0, lineHeight, null, null, 16646140
                    )
                    // `s_2.p` receives the result of `s_2.o(composer)` and true, giving the
                    // modifier used by the body text.
                    val modifier = androidx.compose.foundation.s_2.p(
                        companion,
                        androidx.compose.foundation.s_2.o(composer), true
                    )
                    // The text click handler is keyed on both the annotated content and
                    // `onLinkClick`, since `LinkClickHandler` captures both.
                    composer.startReplaceGroup(212809290)
                    val content = second as androidx.compose.ui.text.g
                    val contentChanged = composer.changed(content)
                    val onLinkClick = first as Function0<Unit>
                    val linkChanged = contentChanged or composer.changed(onLinkClick)
                    var onTextClick = composer.rememberedValue()
                    if (linkChanged || onTextClick === emptySlot) {
                        onTextClick = LinkClickHandler(content, onLinkClick, 0)
                        composer.updateRememberedValue(onTextClick)
                    }
                    val textClick = onTextClick as (Int) -> Unit
                    composer.endReplaceGroup()
                    // `textClick` receives an Int, so the text call passes the clicked position to
                    // `LinkClickHandler`.
                    androidx.compose.foundation.text.a0_2.e(
                        content, modifier, textStyle, false, 0, 0, null, textClick,
                        composer, 0, 120
                    )
                    Spacers.verticalSpace(gap, null, composer, 6)
                    val buttonSize = SizeExt.dpSize(150, 35)
                    // Agree and exit both wrap the same `onResult`, with codes 3 and 4
                    // respectively; each is kept in its own remembered group, so a change to
                    // `onResult` rebuilds both independently.
                    composer.startReplaceGroup(212817504)
                    val onResult = fifth as Function1<*, *>
                    val agreeChanged = composer.changed(onResult)
                    var onAgree = composer.rememberedValue()
                    if (agreeChanged || onAgree === emptySlot) {
                        onAgree = ViewModelCallbackAdapter(3, onResult)
                        composer.updateRememberedValue(onAgree)
                    }
                    val agreeClick = onAgree as () -> Unit
                    composer.endReplaceGroup()
                    (fourth as PrivacyDialog)
                        .ConfirmButton("\u540c\u610f\u5e76\u7ee7\u7eed", buttonSize, agreeClick, composer, 54)
                    Spacers.verticalSpace(gap, null, composer, 6)
                    // The exit colour comes from `bodyColors.o` with factor 0.8f through `s_2.c`.
                    val exitColor = androidx.compose.ui.graphics.s_2.c(0.8f, bodyColors.o)
                    composer.startReplaceGroup(212825609)
                    val exitChanged = composer.changed(onResult)
                    var onExit = composer.rememberedValue()
                    if (exitChanged || onExit === emptySlot) {
                        onExit = ViewModelCallbackAdapter(4, onResult)
                        composer.updateRememberedValue(onExit)
                    }
                    val exitClick = onExit as () -> Unit
                    composer.endReplaceGroup()
                    // The exit label gets its click from `s_2.j` with `exitClick`, so tapping the
                    // text runs the code-4 adapter.
                    androidx.compose.material3.S1_2.b(
                        "\u9000\u51fa",
                        androidx.compose.foundation.s_2.j(companion, false, null, null, exitClick, 7), exitColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131064
                    )
                }
            }
            // Branch 3 draws two equal slots in a row, cancel and confirm, separated by a 27
            // spacer; each slot is a hand-built layout node holding centred text.
            3 -> {
                val scope = receiver as RowScope
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                // The receiver-bit fill is inlined here: `composer.changed(scope)` is called only
                // when neither bit in 6 is already set.
                if ((((if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x13) == 18)
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // The cancel chain applies `scope.a` with 1.0f, then a 1f border with corner
                    // 21f, a white background with the same corner, and 10f vertical padding.
                    val cancelWeight = scope.a(companion, 1.0f)
                    val borderColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#EEEEEE"))
                    val corner = 21f
                    val bordered = androidx.compose.foundation.y_2.a(cancelWeight, 1f, borderColor, o.d_2.a(corner))
                    val white = androidx.compose.ui.graphics.s_2.d
                    val withBackground = androidx.compose.foundation.s_2.f(bordered, white, o.d_2.a(corner))
                    val vertical = 10f
                    val padded = androidx.compose.foundation.layout.b_2.s(withBackground, 0.0f, vertical, 1)
                    // The cancel callback is keyed only on `onCancel` and wraps it in
                    // `ClickAction(onCancel, 28)`.
                    composer.startReplaceGroup(1003709947)
                    val onCancel = first as Function0<*>
                    val cancelChanged = composer.changed(onCancel)
                    var cancelCallback = composer.rememberedValue()
                    if (cancelChanged || cancelCallback === emptySlot) {
                        cancelCallback = ClickAction(onCancel, 28)
                        composer.updateRememberedValue(cancelCallback)
                    }
                    val cancelClick = cancelCallback as () -> Unit
                    composer.endReplaceGroup()
                    val cancelModifier = ModifierExt.noRippleClickable(padded, cancelClick, composer, 0)
                    val center = androidx.compose.ui.c_2.e
                    // `p_2.d` receives the `c_2.e` alignment and false, giving the measure policy
                    // for the cancel node; the confirm node gets its own one later in the same
                    // way.
                    val policy = androidx.compose.foundation.layout.p_2.d(center, false)
                    // The key hash and local map are read before the node opens and are then
                    // written onto it.
                    val keyHash = composer.D()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, cancelModifier)
                    val nodeFactory = androidx.compose.ui.node.r_2.b
                    // `c_2.k` is called only when the composer has no applier, before any node
                    // work starts.
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                    }
                    // On first insertion a new node comes from `nodeFactory`; on recomposition the
                    // existing node is reused, so both paths must then set the same properties in
                    // the same order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.r_2.f
                    // The measure policy, local map and modifier are set through `c_2.s` with the
                    // matching setters; the key hash is written only when inserting or when the
                    // remembered value differs from `keyHash`.
                    androidx.compose.runtime.c_2.s(composer, policy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.r_2.e
                    androidx.compose.runtime.c_2.s(composer, localMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.r_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        C.a_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.r_2.d
                    androidx.compose.runtime.c_2.s(composer, materialized, setModifier)
                    val cancelTextSize = android.support.v4.media.session.b_2.C(15)
                    androidx.compose.material3.S1_2.b(
                        "\u53d6\u6d88\u4fee\u6539", null,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#868686")), cancelTextSize, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058
                    )
                    // `endNode` must match the `startReusableNode` above; the text call before it
                    // is what places the label inside this node.
                    composer.endNode()
                    Spacers.horizontalSpace(27, null, composer, 6)
                    val confirmWeight = scope.a(companion, 1.0f)
                    // The two colours from `w_2.d` become a two-stop list that `D2.d_2.r` turns
                    // into the confirm slot's background.
                    val startColor = androidx.compose.ui.graphics.w_2.d(2969520711L)
                    val endColor = androidx.compose.ui.graphics.w_2.d(4294911011L)
                    val gradientColors = listOf(
                        androidx.compose.ui.graphics.s_2(startColor),
                        androidx.compose.ui.graphics.s_2(endColor)
                    )
                    val confirmPadded = androidx.compose.foundation.layout.b_2.s(
                        androidx.compose.foundation.s_2.e(
                            confirmWeight,
                            D2.d_2.r(gradientColors), o.d_2.a(corner), 4
                        ), 0.0f, vertical, 1
                    )
                    // The confirm callback is keyed on `onConfirm` and `shopInfo`, and
                    // `changedInstance` copes with a null shop. The two states are not keys, so
                    // the ones captured when the callback was first built stay in use until one of
                    // those keys changes.
                    composer.startReplaceGroup(1003736139)
                    val onConfirm = third as Function2<*, *, *>
                    val confirmChanged = composer.changed(onConfirm)
                    val shopInfo = fourth as ShopInfo?
                    val confirmOrInfoChanged = confirmChanged or composer.changedInstance(shopInfo)
                    var confirmCallback = composer.rememberedValue()
                    if (confirmOrInfoChanged || confirmCallback === emptySlot) {
                        val state = second as MutableState<*>
                        val otherState = fifth as MutableState<*>
                        confirmCallback = ShopEditLambdas(onConfirm, shopInfo, state, otherState, 12)
                        composer.updateRememberedValue(confirmCallback)
                    }
                    val confirmClick = confirmCallback as () -> Unit
                    composer.endReplaceGroup()
                    val confirmModifier = ModifierExt.noRippleClickable(confirmPadded, confirmClick, composer, 0)
                    // The confirm node repeats the cancel node steps and reuses `nodeFactory` and
                    // the same property setters.
                    val confirmPolicy = androidx.compose.foundation.layout.p_2.d(center, false)
                    val confirmKeyHash = composer.D()
                    val confirmLocalMap = composer.currentCompositionLocalMap
                    val confirmMaterialized = androidx.compose.ui.p_2.c(composer, confirmModifier)
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, confirmPolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.s(composer, confirmLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != confirmKeyHash) {
                        C.a_2.v(confirmKeyHash, composer, confirmKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, confirmMaterialized, setModifier)
                    androidx.compose.material3.S1_2.b(
                        "\u786e\u8ba4\u4fee\u6539", null, white,
                        android.support.v4.media.session.b_2.C(15), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3462, 0, 131058
                    )
                    composer.endNode()
                }
            }
            // Branch 4 renders one order, with the order as the receiver.
            4 -> {
                val order = receiver as Order
                val composer = rawComposer as Composer
                var changed = (rawChanged as Number).toInt()
                if ((changed and 6) == 0) {
                    // Bit 8 in `changed` chooses how the order is compared: `composer.changed`
                    // when it is clear, `changedInstance` when it is set.
                    changed = changed or if (if ((changed and 8) == 0) composer.changed(order) else composer.changedInstance(order)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The movable group is keyed by `orderNum`, so the card's composition state
                    // stays with the same order if the list moves it.
                    composer.startMovableGroup(300876084, order.orderNum)
                    // Only the order's bits in 0xe are kept and 0xc00 is added; for example,
                    // changed & 0xe = 4 gives 0xc04, and with 0x40000 added the card receives
                    // 0x40c04.
                    val orderFlags = (changed and 0xe) or (0 or 0xc00)
                    val flags = (0 shl 12) or orderFlags
                    val actionViewModel = fourth as OrderActionViewModel
                    val label = fifth as String
                    val statistics = first as OrderStatistics
                    // `second` supplies the card's third argument and the true flag is fixed;
                    // statistics, list view model and action view model come from `first`, `third`
                    // and `fourth`.
                    OrderCard(
                        order, label, second as String, true, statistics,
                        third as OrderListViewModel, actionViewModel, composer, flags or 0x40000
                    )
                    composer.endMovableGroup()
                }
            }
            else -> {
                val scope = receiver as RowScope
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if ((((if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x13) == 18)
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-360985370)
                    // The label is drawn only when `fifth` is non-empty; the replace group around
                    // it keeps the slot layout the same whether the label appears or not.
                    if ((fifth as String).length > 0) {
                        val labelSize = android.support.v4.media.session.b_2.C(15)
                        val black = androidx.compose.ui.graphics.s_2.b
                        val vertical = 16f
                        // `b_2.t` receives 12f, 16f, 2f and 16f, giving the modifier the label is
                        // drawn with.
                        val labelModifier = androidx.compose.foundation.layout.b_2.t(companion, 12f, vertical, 2f, vertical)
                        androidx.compose.material3.S1_2.b(
                            fifth as String, labelModifier, black, labelSize, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056
                        )
                    }
                    composer.endReplaceGroup()
                    // The keyboard options come from `N0_2(3, 123)`.
                    val keyboardOptions = androidx.compose.foundation.text.N0_2(3, 123)
                    // The field modifier starts from `O0_2.e` with 1.0f on `companion`, then
                    // applies `scope.a` with 1.0f, then `O0_2.b` with 1.0f, then `b_2.u` with a
                    // 10.5f first value and 0f for the rest.
                    val fieldModifier = androidx.compose.foundation.layout.b_2.u(
                        androidx.compose.foundation.layout.O0_2.b(
                            scope.a(
                                androidx.compose.foundation.layout.O0_2.e(companion, 1.0f), 1.0f
                            ), 1.0f
                        ), 10.5f, 0.0f, 0.0f, 0.0f, 14
                    )
                    val cursorColor = androidx.compose.ui.graphics.s_2.e
                    val cursorBrush = androidx.compose.ui.graphics.M_2(cursorColor)
                    // The change callback is keyed on `first`, and `ValueChangeLambdas(12, ...)`
                    // wraps it so that the field can send its new text to it.
                    composer.startReplaceGroup(-360973761)
                    val onValueChange = first as Function1<*, *>
                    val callbackChanged = composer.changed(onValueChange)
                    var valueCallback = composer.rememberedValue()
                    if (callbackChanged || valueCallback === emptySlot) {
                        valueCallback = ValueChangeLambdas(12, onValueChange)
                        composer.updateRememberedValue(valueCallback)
                    }
                    val function = valueCallback as (String) -> Unit
                    composer.endReplaceGroup()
                    // The decoration gets the current text, the hint from `third` and the trailing
                    // content from `fourth`.
                    val trailing = fourth as androidx.compose.runtime.internal.f
                    val hint = third as String
                    val text = second as String
                    val decoration = androidx.compose.runtime.internal.g.e(
                        855365222,
                        TextFieldDecoration(text, 26, hint, trailing), composer
                    )
                    // The field shows `second` as a fixed value, so what it displays changes only
                    // when this lambda is rebuilt with new text.
                    androidx.compose.foundation.text.t_2.b(
                        second as String, function, fieldModifier, false, false, null, keyboardOptions,
                        null, true, 0, 0, null, null, null, cursorBrush, decoration, composer, 102236160, 221184, 16056
                    )
                }
            }
        }
        // Every branch, skipped or not, reaches this point, so callers always get `Unit`.
        return Unit
    }
}
