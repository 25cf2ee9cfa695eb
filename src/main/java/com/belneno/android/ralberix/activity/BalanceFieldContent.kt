/*
 * Supplies composable bodies chosen by variant. Variants 0 to 3 wrap a text field's
 * innerTextField, and every other value draws a withdrawal balance row. Variants 0 to 3 read key
 * for the field's current value and, only while its text is empty, emit name through S1_2.b before
 * running innerTextField. Variant 0 opens no layout node, while variants 1 to 3 open one first.
 * The remaining branch uses name as a withdraw type to pick a label and a balance from
 * AppState.userinfo, and hands name and key to a remembered DeferredAction that serves as the
 * click handler.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.foundation.layout.c
import androidx.compose.ui.text.e
import androidx.compose.ui.text.input.a
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.text.i
import androidx.compose.ui.text.h
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.f
import androidx.compose.ui.text.d
import androidx.compose.ui.text.a
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.AppState
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.ui.page.WithdrawTypes
import modifiers.ClickModifiers
import helpers.ComposeHelpers
import shapes.CornerShapes

/**
 * Kotlin calls this as a three-argument function, so callers must pass the types each branch casts
 * to, or a ClassCastException is thrown.
 */
class BalanceFieldContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 to 3 are the text-field wrappers, and any other value is the
     * balance row.
     */
    @JvmField
    val variant: Int

    /**
     * Variants 0 to 3 read its value as a CharSequence, a String or a z_2, depending on the
     * variant. The balance row only passes it on to DeferredAction.
     */
    @JvmField
    val key: MutableState<*>

    /**
     * Variants 0 to 3 draw this text while the field's text is empty. In the balance row it is the
     * withdraw type tested by WithdrawTypes.
     */
    @JvmField
    val name: String

    /**
     * Both constructors store the same three fields and differ only in the order of the first two
     * parameters. Those parameters have different types, so either call order resolves without
     * ambiguity.
     */
    constructor(key: MutableState<*>, name: String, variant: Int) {
        this.variant = variant
        this.key = key
        this.name = name
    }

    constructor(name: String, key: MutableState<*>, variant: Int) {
        this.variant = variant
        this.name = name
        this.key = key
    }

    /**
     * p1 is innerTextField, which the balance row never reads. p2 is the Composer and p3 holds the
     * changed flags as an Int.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These values are shared across branches: fieldAlignment by variants 1 and 2,
        // buttonAlignment by variant 3 and the withdraw button, and baseModifier as the root of
        // each modifier chain built here.
        val fieldAlignment = androidx.compose.ui.c_2.d
        val buttonAlignment = androidx.compose.ui.c_2.e
        val baseModifier = androidx.compose.ui.m_2.b
        val state = this.key
        // Variants 0 to 3 handle the flags the same way. They differ in the layout node, the group
        // key, the cast applied to state.value and the arguments passed to S1_2.b.
        when (this.variant) {
            0 -> {
                val innerTextField = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                // When the caller left the bits for innerTextField unset (the value and 6 is 0),
                // the composer fills them in: 4 if the lambda instance changed since the last
                // composition, 2 if it did not.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (!composer.changedInstance(innerTextField)) 2 else 4
                }
                // Example: an incoming 16 with an unchanged lambda becomes 18, and 18 and 0x13 is
                // 18, so a skipping composer skips the body. With a changed lambda it becomes 20,
                // and 20 and 0x13 is 16, so the body runs.
                if ((intValue and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The replace group brackets the optional S1_2.b call, so composition stays
                    // aligned whether or not that call was emitted on the previous pass.
                    composer.startReplaceGroup(-2093339862)
                    // The cast requires state.value to be a CharSequence. Any non-empty text skips
                    // the name call entirely.
                    if ((state.value as CharSequence).length == 0) {
                        val color = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#9D9D9D"))
                        val fontSize = android.support.v4.media.session.b_2.C(15)
                        androidx.compose.material3.S1_2.b(
                            this.name, null, color, fontSize, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
                        )
                    }
                    composer.endReplaceGroup()
                    // Masking with 0xe keeps bits 1 to 3 of the flags; for example, 18 becomes 2.
                    // innerTextField runs after name, so it is emitted second.
                    innerTextField.invoke(composer, intValue and 0xe)
                }
                return Unit
            }
            1 -> {
                val innerTextField = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (!composer.changedInstance(innerTextField)) 2 else 4
                }
                if ((intValue and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike variant 0, this variant wraps everything in a layout node built from
                    // O0_2.c(baseModifier, 1.0f) and fieldAlignment.
                    val modifier = androidx.compose.foundation.layout.O0_2.c(baseModifier, 1.0f)
                    val policy = androidx.compose.foundation.layout.p_2.d(fieldAlignment, false)
                    // This is read before the node opens, so it can be compared with the
                    // remembered value further down.
                    val keyHash = composer.D()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.r_2.b
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                    }
                    // A new node is created only while inserting and the existing one is reused
                    // afterwards; the c_2.s setters that follow run on both paths.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, policy, androidx.compose.ui.node.r_2.f)
                    androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
                    val setKeyHash = androidx.compose.ui.node.r_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
                    composer.startReplaceGroup(958911562)
                    if ((state.value as CharSequence).length == 0) {
                        val color = androidx.compose.ui.graphics.w_2.d(4288848546L)
                        val fontSize = android.support.v4.media.session.b_2.C(14)
                        androidx.compose.material3.S1_2.b(
                            this.name, null, color, fontSize, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
                        )
                    }
                    composer.endReplaceGroup()
                    // No endNode follows in this branch, so the node opened above relies on
                    // ComposeHelpers.invokeAndEndNode, which also receives innerTextField and the
                    // flags masked with 0xe.
                    ComposeHelpers.invokeAndEndNode(innerTextField, composer, intValue and 0xe)
                }
                return Unit
            }
            // This matches variant 1 except for its group key and the cast of state.value to
            // String, so key must hold a String or the cast throws.
            2 -> {
                val innerTextField = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (!composer.changedInstance(innerTextField)) 2 else 4
                }
                if ((intValue and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.O0_2.c(baseModifier, 1.0f)
                    val policy = androidx.compose.foundation.layout.p_2.d(fieldAlignment, false)
                    val keyHash = composer.D()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.r_2.b
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, policy, androidx.compose.ui.node.r_2.f)
                    androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
                    val setKeyHash = androidx.compose.ui.node.r_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
                    composer.startReplaceGroup(938049895)
                    if ((state.value as String).length == 0) {
                        val color = androidx.compose.ui.graphics.w_2.d(4288848546L)
                        val fontSize = android.support.v4.media.session.b_2.C(14)
                        androidx.compose.material3.S1_2.b(
                            this.name, null, color, fontSize, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
                        )
                    }
                    composer.endReplaceGroup()
                    ComposeHelpers.invokeAndEndNode(innerTextField, composer, intValue and 0xe)
                }
                return Unit
            }
            // This is like variant 1 but lays out on the bare baseModifier with buttonAlignment,
            // reads key as a z_2 and passes 13 to b_2.C instead of 14.
            3 -> {
                val innerTextField = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (!composer.changedInstance(innerTextField)) 2 else 4
                }
                if ((intValue and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val policy = androidx.compose.foundation.layout.p_2.d(buttonAlignment, false)
                    val keyHash = composer.D()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, baseModifier)
                    val nodeFactory = androidx.compose.ui.node.r_2.b
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, policy, androidx.compose.ui.node.r_2.f)
                    androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
                    val setKeyHash = androidx.compose.ui.node.r_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
                    composer.startReplaceGroup(-969804968)
                    // text of the current TextFieldValue
                    if ((state.value as androidx.compose.ui.text.input.z_2).a.e.length == 0) {
                        val color = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666"))
                        val fontSize = android.support.v4.media.session.b_2.C(13)
                        androidx.compose.material3.S1_2.b(
                            this.name, null, color, fontSize, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
                        )
                    }
                    composer.endReplaceGroup()
                    ComposeHelpers.invokeAndEndNode(innerTextField, composer, intValue and 0xe)
                }
                return Unit
            }
            else -> {
                // Any variant other than 0 to 3 lands here. p1 is never read, so no flags are
                // added for it. A skipping composer skips only when (p3 and 0x11) equals 16: for
                // example, 16 and 18 skip, but 17 does not.
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val type = this.name
                    // isIncome is tested first, so a type that passes both checks gets the
                    // earnings label ("my withdrawable earnings:"). Otherwise the label is "my
                    // invite reward:" for invite types and "my withdrawable balance:" by default.
                    val label = if (WithdrawTypes.isIncome(type)) {
                        "我的可提收益："
                    } else if (WithdrawTypes.isInvite(type)) {
                        "我的邀请奖励："
                    } else {
                        "我的可提现余额："
                    }
                    // The label, amount and button styles each start from what composer.L returns
                    // for S1_2.a. Each then overrides the color and size through T0_2.a.
                    val localTextStyle = androidx.compose.material3.S1_2.a
                    val labelBaseStyle = composer.L(localTextStyle) as androidx.compose.ui.text.T0_2
                    val labelFontSize = android.support.v4.media.session.b_2.C(14)
                    androidx.compose.material3.S1_2.b(
                        label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null,
                        androidx.compose.ui.text.T0_2.a(
                            labelBaseStyle,
                            androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")), labelFontSize,
                            null, null, null, 0L, 0, 0L, null, null, 16777212
                        ),
                        composer, 0, 0, 65534
                    )
                    // builder.d("￥") runs before builder.h, so only the amount appended afterwards
                    // lies between h and f(styleIndex), which takes the index that h returned.
                    val builder = androidx.compose.ui.text.d_2()
                    builder.d("￥")
                    val styleIndex = builder.h(
                        androidx.compose.ui.text.J0_2(
                            0L, android.support.v4.media.session.b_2.C(16),
                            null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65533
                        )
                    )
                    // The finally block makes builder.f(styleIndex) run even if reading the
                    // balance throws, keeping it paired with the earlier h call.
                    try {
                        val amount: String
                        // Each type reads a different Userinfo field: balance for income,
                        // inviteBalance for invite, and shopBalance otherwise.
                        if (WithdrawTypes.isIncome(type)) {
                            // If AppState.userinfo holds null, the safe call yields null and
                            // toString() produces the text "null", which is shown after the ￥.
                            val value = AppState.userinfo.value as Userinfo?
                            amount = (value?.balance).toString()
                        } else {
                            val balance: Float?
                            if (WithdrawTypes.isInvite(type)) {
                                val value = AppState.userinfo.value as Userinfo?
                                balance = value?.inviteBalance
                            } else {
                                val value = AppState.userinfo.value as Userinfo?
                                balance = value?.shopBalance
                            }
                            // A null balance, or a null userinfo, also becomes "null". A present
                            // Float prints through Float.toString; for example, 12.5 becomes
                            // "12.5".
                            amount = balance.toString()
                        }
                        builder.d(amount)
                    } finally {
                        builder.f(styleIndex)
                    }
                    // amountText goes to S1_2.c, whereas the label and button texts go to S1_2.b.
                    val amountText = builder.i()
                    val amountBaseStyle = composer.L(localTextStyle) as androidx.compose.ui.text.T0_2
                    val amountFontSize = android.support.v4.media.session.b_2.C(14)
                    val fontWeight = androidx.compose.ui.text.font.l_2.h
                    androidx.compose.material3.S1_2.c(
                        amountText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null,
                        androidx.compose.ui.text.T0_2.a(
                            amountBaseStyle,
                            androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF2625")), amountFontSize,
                            fontWeight, null, null, 0L, 0, 0L, null, null, 16777208
                        ),
                        composer, 0, 0, 131070
                    )
                    // This is the outer node for the withdraw button, built from
                    // O0_2.e(baseModifier, 1.0f) with alignment c_2.a. It is closed by the second
                    // endNode at the end of this branch.
                    val boxModifier = androidx.compose.foundation.layout.O0_2.e(baseModifier, 1.0f)
                    val policy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
                    val keyHash = composer.D()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, boxModifier)
                    val nodeFactory = androidx.compose.ui.node.r_2.b
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The setters are held in locals because the inner node below reuses them.
                    val setMeasurePolicy = androidx.compose.ui.node.r_2.f
                    androidx.compose.runtime.c_2.s(composer, policy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.r_2.e
                    androidx.compose.runtime.c_2.s(composer, localMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.r_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.r_2.d
                    androidx.compose.runtime.c_2.s(composer, materialized, setModifier)
                    // The button chain starts from baseModifier with c_2.f, passes 21.0f to
                    // O0_2.g, and passes 3.0f and 11 among the b_2.u arguments.
                    val buttonModifier = androidx.compose.foundation.layout.b_2.u(
                        androidx.compose.foundation.layout.O0_2.g(
                            androidx.compose.foundation.layout.u_2.a.c(baseModifier, androidx.compose.ui.c_2.f),
                            21.0f
                        ),
                        0.0f, 0.0f, 3.0f, 0.0f, 11
                    )
                    val borderColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF3735"))
                    // 10.5 is half of the 21.0f passed to O0_2.g. The same value is reused as the
                    // second argument to b_2.s for the button text.
                    val cornerRadius = 10.5.toFloat()
                    val borderedModifier = androidx.compose.foundation.y_2.a(
                        buttonModifier, 1.0f, borderColor, CornerShapes.rounded(cornerRadius)
                    )
                    // The inner node repeats the opening sequence with its own key hash and its
                    // bordered modifier, reusing nodeFactory and the setters captured for the
                    // outer node.
                    val buttonPolicy = androidx.compose.foundation.layout.p_2.d(buttonAlignment, false)
                    val buttonKeyHash = composer.D()
                    val buttonLocalMap = composer.currentCompositionLocalMap
                    val buttonMaterialized = androidx.compose.ui.p_2.c(composer, borderedModifier)
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, buttonPolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.s(composer, buttonLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, buttonMaterialized, setModifier)
                    val buttonBaseStyle = composer.L(localTextStyle) as androidx.compose.ui.text.T0_2
                    val buttonFontSize = android.support.v4.media.session.b_2.C(13)
                    val buttonStyle = androidx.compose.ui.text.T0_2.a(
                        buttonBaseStyle,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF3735")), buttonFontSize,
                        null, null, null, 0L, 3, 0L, null, null, 16744444
                    )
                    val textModifier = androidx.compose.foundation.layout.b_2.s(baseModifier, cornerRadius, 0.0f, 2)
                    composer.startReplaceGroup(728062322)
                    // The handler is rebuilt only when type changes or the slot holds m_2.a. A
                    // different key alone keeps the DeferredAction built earlier, along with the
                    // state it captured.
                    val changed = composer.changed(type)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === androidx.compose.runtime.m_2.a) {
                        remembered = DeferredAction(11, type, state)
                        composer.updateRememberedValue(remembered)
                    }
                    // The unchecked cast requires the remembered DeferredAction to be a
                    // Function0<Unit>.
                    val onClick = remembered as Function0<Unit>
                    composer.endReplaceGroup()
                    // "全部提现" ("withdraw all") is drawn with the #FF3735 style, and
                    // ClickModifiers.clickable attaches onClick to textModifier.
                    androidx.compose.material3.S1_2.b(
                        "全部提现",
                        ClickModifiers.clickable(textModifier, onClick, composer, 6),
                        0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, buttonStyle, composer, 6, 0, 65532
                    )
                    // The inner bordered node closes first and then the outer box, in reverse
                    // order of opening. Dropping either call would leave the composer's node
                    // starts and ends unbalanced.
                    composer.endNode()
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
