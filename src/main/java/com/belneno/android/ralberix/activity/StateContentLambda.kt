/*
 * Builds composable bodies (rows, columns, text-field decorations and list items) behind one
 * three-argument function, and the index picks which body runs. invoke routes on the index: some
 * bodies sit inline in the when, and the rest are private helpers. Every body casts p1 to its
 * scope, inner text field or list element, p2 to the Composer and p3 to the changed-flag integer,
 * and then returns Unit. All bodies share the one state, so its value must have the type each body
 * casts to: String, CharSequence, PullUpListState, InviteRewardStats or AttendantUiState. Input
 * bodies cache callbacks over that same state in the composer. The daily limit row nests another
 * instance with index 11 as its field decoration. The file-level suppressions let the code reach
 * members Kotlin would reject as invisible, and the opt-ins accept internal Compose and UI APIs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package com.belneno.android.ralberix.activity
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.a
import androidx.compose.runtime.k
import androidx.compose.ui.text.font.i
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.a
import androidx.compose.ui.graphics.e
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.b

import android.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import modifiers.ClickModifiers
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.entity.Shop2Model
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.ui.page.InputComponents
import com.belneno.android.ralberix.ui.page.PageTexts
import com.belneno.android.ralberix.ui.page.RecordItems
import com.belneno.android.ralberix.viewmodel.AttendantUiState
import com.belneno.android.ralberix.viewmodel.BalanceRecord
import com.belneno.android.ralberix.viewmodel.FriendRewardRecord
import com.belneno.android.ralberix.viewmodel.InviteRewardStats
import com.belneno.android.ralberix.viewmodel.MonthlySummary
import com.belneno.android.ralberix.viewmodel.PullUpListState
import util.Formats
import util.StateActionLambda
import widgets.CommonViews

/**
 * Composable content lambdas (rows, columns, text field decorations and list items) that read or
 * write a single [MutableState]; [index] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class StateContentLambda(
    @JvmField val state: MutableState<*>,
    @JvmField val index: Int
) : Function3<Any?, Any?, Any?, Any?> {

    // Multi-line appeal reason field with a placeholder and a "n/200" counter.
    private fun appealReasonField(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p1 must be a two-argument function that takes the composer and a flags integer, because
        // that is how it is invoked at the end of this body.
        val innerTextField = p1 as Function2<Any?, Any?, Any?>
        val composer = p2 as Composer
        // p3 arrives boxed; converting through Number lets any numeric boxing work, and the result
        // is treated as a bit set.
        val changed = (p3 as Number).toInt()
        // Only when the caller left the two low bits of this slot at zero (changed and 6 == 0)
        // does the composer decide: 4 if innerTextField is a new instance, 2 if not. Example:
        // changed 0 with the same field gives dirty 2; changed 16 with the same field gives 18.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(innerTextField)) 4 else 2) else changed
        // Mask 0x13 keeps bits 1, 2 and 16, and only 18 (bits 2 and 16) permits skipping. Dirty 18
        // skips when the composer allows it; dirty 20 (field changed) masks to 16 and recomposes;
        // dirty 2 masks to 2 and also recomposes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            // On skip, the previously emitted two-box tree is kept as it is, and none of the node
            // or text calls below run.
            composer.skipToGroupEnd()
        } else {
            // Both boxes start from the bare Modifier, so the outer padding does not flow into the
            // inner box's chain.
            val base = Modifier
            // horizontalPadding is passed in two positions, so changing it moves both sides
            // together; 15f and 0.0f are the other values, with 8 passed last.
            val horizontalPadding = 20f
            val modifier = androidx.compose.foundation.layout.b_2.u(base, horizontalPadding, 15f, horizontalPadding, 0.0f, 8)
            val alignment = androidx.compose.ui.c_2.a
            val measurePolicy = androidx.compose.foundation.layout.p_2.d(alignment, false)
            // The key hash and composition locals are read before the node opens, so they describe
            // the position of the outer box.
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // The modifier is materialized against the composer before the node exists; the result
            // is applied only after the node has been created or reused.
            val materialized = androidx.compose.ui.p_2.c(composer, modifier)
            val constructor = ComposeUiNode.Constructor
            // With no applier, the body calls c_2.k and then throws NullPointerException, so no
            // node is started.
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            // startReusableNode opens the outer node. On first insertion a node is built from
            // ComposeUiNode.Constructor; otherwise the existing one is reused through useNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // The measure policy and then the composition locals are each handed over with their
            // matching ComposeUiNode setter; the modifier follows only after the key hash step.
            androidx.compose.runtime.c_2.s(composer, measurePolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            androidx.compose.runtime.c_2.s(composer, localMap, setCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash step runs on insertion, or when the remembered value no longer equals
            // compoundKeyHash, so an unchanged position does not repeat it.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                C.a_2.v(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            androidx.compose.runtime.c_2.s(composer, materialized, setModifier)
            // The inner box chain is built from 1.0f and 120.45f, the #F7F7F7 colour with a 6f
            // shape, then 11.5f and 18f, and it is the only place in this body where the grey
            // background is set.
            val innerModifier = androidx.compose.foundation.layout.b_2.r(
                androidx.compose.foundation.s_2.f(
                    androidx.compose.foundation.layout.O0_2.g(androidx.compose.foundation.layout.O0_2.e(base, 1.0f), 120.45f),
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#F7F7F7")), o.d_2.a(6f)
                ),
                11.5f, 18f
            )
            // The inner box reads its own key hash and locals after the outer node opened, so they
            // belong to the nested position, not the outer one.
            val innerMeasurePolicy = androidx.compose.foundation.layout.p_2.d(alignment, false)
            val innerKeyHash = composer.compoundKeyHash
            val innerLocalMap = composer.currentCompositionLocalMap
            val innerMaterialized = androidx.compose.ui.p_2.c(composer, innerModifier)
            // Same applier guard as for the outer box; failing here would leave the outer node
            // open.
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            // This second node nests inside the first, which is why two endNode calls close this
            // body.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, innerMeasurePolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, innerLocalMap, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                C.a_2.v(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, innerMaterialized, setModifier)
            // boxScope is only used to derive the counter's modifier below.
            val boxScope = androidx.compose.foundation.layout.u_2.a
            // The replace group wraps the optional placeholder so the composer can add or drop it
            // when the value flips between empty and non-empty.
            composer.startReplaceGroup(-1954167873)
            // The shared state must hold a String here; any other value type makes the casts below
            // throw ClassCastException.
            val textState: State<*> = this.state
            // The placeholder appears only at length 0, so a single typed character removes it.
            if ((textState.value as String).length == 0) {
                // The placeholder style is the consumed composition-local style with the #999999
                // colour and the value built from 14 layered on top.
                val style = composer.consume(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2
                val fontSize = android.support.v4.media.session.b_2.C(14)
                androidx.compose.material3.S1_2.b(
                    "\u8bf7\u8f93\u516510\u5b57\u4ee5\u4e0a\u7684\u7533\u8bc9\u7406\u7531",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.T0_2.a(
                        style,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999")), fontSize, null, null, null, 0L, 0,
                        0L, null, null, 16777212
                    ), composer, 6, 0, 65534
                )
            }
            composer.endReplaceGroup()
            // The counter is rebuilt from the current length on every recomposition: 37 characters
            // give "37/200", and an empty value gives "0/200". The text itself is not shortened in
            // this body.
            val counter = (textState.value as String).length.toString() + "/200"
            val fontSize = android.support.v4.media.session.b_2.C(14)
            val counterColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#949494"))
            // Unlike the placeholder, the counter is drawn on every pass and gets its own modifier
            // derived from boxScope with c_2.i.
            androidx.compose.material3.S1_2.b(
                counter, boxScope.c(base, androidx.compose.ui.c_2.i), counterColor, fontSize, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056
            )
            // The real field is drawn last inside the inner box and receives only its own slot
            // bits (dirty and 0xe). Example: dirty 20 gives 4, and dirty 18 gives 2.
            innerTextField.invoke(composer, dirty and 0xe)
            // Closes the inner box, and the next call closes the outer box, matching the two
            // startReusableNode calls in reverse order.
            composer.endNode()
            composer.endNode()
        }
        // Every path returns Unit, the skipped path included.
        return Unit
    }

    // "Daily limit" row with a numeric quota input.
    private fun dailyLimitRow(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The row scope is the argument the skip check compares, and it also supplies the modifier
        // call for the input.
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Same skip rule as the decorations, but the change test is composer.changed on the scope.
        // Example: changed 16 with an unchanged scope becomes 18 and may skip; a changed scope
        // gives 20 and the row recomposes.
        if (((if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fontSize = android.support.v4.media.session.b_2.C(15)
            // The label is fixed text in a fixed colour, and only the input below depends on the
            // state.
            androidx.compose.material3.S1_2.b(
                "\u6bcf\u65e5\u4e0a\u9650\u540d\u989d", null,
                androidx.compose.ui.graphics.s_2.b, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 3462, 0, 131058
            )
            // A horizontal space of 17 separates the label from the input.
            CommonViews.horizontalSpace(17, null, composer, 6)
            val quotaState = this.state
            // The quota is held as a String, so the field edits raw text; a value of another type
            // fails this cast.
            val value = quotaState.value as String
            // The input background combines the scope-derived modifier, built from 30f and 2.0f,
            // with #F7F7F7 and a 4f shape.
            val modifier = androidx.compose.foundation.s_2.f(
                scope.a(androidx.compose.foundation.layout.O0_2.g(Modifier, 30f), 2.0f),
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#F7F7F7")), o.d_2.a(4f)
            )
            // The keyboard options are rebuilt from 3 and 123 on every pass and are not cached
            // like the callback.
            val keyboardOptions = androidx.compose.foundation.text.N0_2(3, 123)
            // The typed text is drawn in #FF2625 at the value built from 15, over the consumed
            // base style, with 3 and the mask 16744444 passed along.
            val textStyle = androidx.compose.ui.text.T0_2.a(
                composer.consume(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF2625")),
                android.support.v4.media.session.b_2.C(15), null, null, null, 0L, 3, 0L, null, null, 16744444
            )
            // The cursor brush is also created on every recomposition.
            val cursorBrush = androidx.compose.ui.graphics.M_2(androidx.compose.ui.graphics.s_2.e)
            // The replace group gives the cached callback a stable slot across recompositions.
            composer.startReplaceGroup(931249444)
            var onValueChange = composer.rememberedValue()
            // Composer.Empty means nothing is cached yet. A StateChangeLambda over quotaState and
            // 7 is then made once and stored, and later passes reuse it without a key, so it stays
            // bound to the state captured first.
            if (onValueChange === Composer.Empty) {
                onValueChange = StateChangeLambda(quotaState, 7)
                composer.updateRememberedValue(onValueChange)
            }
            // The cached value is cast back to a one-argument function, which is the shape the
            // text field expects for value changes.
            val onValueChangeFunction = onValueChange as Function1<Any?, Any?>
            composer.endReplaceGroup()
            // The field gets the text, cached callback, modifier, style, keyboard options and
            // cursor brush. Its decoration is a new instance over the same state with index 11,
            // passed through g.e with key 529344446 and the composer.
            androidx.compose.foundation.text.t_2.b(
                value, onValueChangeFunction, modifier, false, false, textStyle, keyboardOptions, null, true, 0, 0,
                null, null, null, cursorBrush,
                androidx.compose.runtime.internal.g.e(529344446, StateContentLambda(quotaState, 11), composer),
                composer, 102236208, 221184, 16024
            )
        }
        return Unit
    }

    // Quota field decoration: placeholder while the text is empty.
    private fun quotaField(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The contract is the same as for the other decorations: p1 is the inner field, p2 the
        // composer and p3 the flags.
        val innerTextField = p1 as Function2<Any?, Any?, Any?>
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Example: changed 16 with an unchanged field gives 18, which may skip; a new field
        // instance gives 20, which masks to 16 and runs the body.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(innerTextField)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only one box is opened here, with no inner background box, so the placeholder and
            // field share a single container.
            val alignment = androidx.compose.ui.c_2.e
            val base = Modifier
            val measurePolicy = androidx.compose.foundation.layout.p_2.d(alignment, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // The box is materialized from the bare Modifier, so it adds no size, padding or
            // background of its own.
            val materialized = androidx.compose.ui.p_2.c(composer, base)
            val constructor = ComposeUiNode.Constructor
            // As in every body that opens a node, a missing applier ends in NullPointerException
            // after c_2.k.
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            // Insertion builds a fresh node, and later passes reuse the existing one through
            // useNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is handed over only on insertion or when the remembered value differs
            // from compoundKeyHash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                C.a_2.v(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, materialized, ComposeUiNode.SetModifier)
            // Each decoration uses its own group key around its optional placeholder.
            composer.startReplaceGroup(90446813)
            // The placeholder in #A2A2A2 appears only while the quota text is empty.
            if ((this.state.value as String).length == 0) {
                androidx.compose.material3.S1_2.b(
                    "\u8bf7\u8f93\u5165\u540d\u989d", null,
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#A2A2A2")),
                    android.support.v4.media.session.b_2.C(15), null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 3078, 0, 131058
                )
            }
            composer.endReplaceGroup()
            // The inner field is passed to C.a_2.C after the placeholder, together with only its
            // slot bits (dirty and 0xe).
            C.a_2.C(innerTextField, composer, dirty and 0xe)
        }
        return Unit
    }

    // Amount field decoration: placeholder while the text is empty.
    private fun amountField(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Mirrors quotaField with its own placeholder string and group key; both cast the state
        // value to String.
        val innerTextField = p1 as Function2<Any?, Any?, Any?>
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(innerTextField)) 4 else 2) else changed
        // The same skip rule as quotaField: only 18 after masking with 0x13 allows skipping.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val alignment = androidx.compose.ui.c_2.e
            val base = Modifier
            // The measure policy is built from c_2.e with false, the same inputs quotaField uses.
            val measurePolicy = androidx.compose.foundation.layout.p_2.d(alignment, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.p_2.c(composer, base)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // This key hash step also runs on first insertion, so a new node always receives it.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                C.a_2.v(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, materialized, ComposeUiNode.SetModifier)
            composer.startReplaceGroup(-863577384)
            // The placeholder depends only on emptiness: a value of "0" hides it like any other
            // text.
            if ((this.state.value as String).length == 0) {
                androidx.compose.material3.S1_2.b(
                    "\u8bf7\u8f93\u5165\u91d1\u989d", null,
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#A2A2A2")),
                    android.support.v4.media.session.b_2.C(15), null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 3078, 0, 131058
                )
            }
            composer.endReplaceGroup()
            // The field follows the placeholder in the same box and gets its slot bits (dirty and
            // 0xe).
            C.a_2.C(innerTextField, composer, dirty and 0xe)
        }
        return Unit
    }

    // List item followed by a divider unless it is the last item.
    private fun monthlySummaryRow(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p1 is the list element being drawn; any other element type fails this cast.
        val item = p1 as MonthlySummary
        val composer = p2 as Composer
        // There is no skip check in this body: the item is always drawn, and only the flag bits
        // for the item slot (changed and 0xe) are passed on.
        val changed = (p3 as Number).toInt()
        RecordItems.monthlySummaryItem(item, composer, changed and 0xe)
        // The state holds the whole paged list, which lets each row compare itself with the last
        // element.
        val listState: State<*> = this.state
        // The last element is read by index, so the list must hold at least the item being drawn.
        // The comparison uses MonthlySummary equality, so an earlier item equal to the last also
        // gets no divider. Example: items A, B, C give dividers after A and B only.
        if ((listState.value as PullUpListState).items[(listState.value as PullUpListState).items.lastIndex] as MonthlySummary != item) {
            // The divider is built from 1.0f, 1f, 12f and 0.0f with #F1F1F1 and w_2.a, and it
            // follows the item in the caller's layout.
            androidx.compose.foundation.layout.p_2.a(
                androidx.compose.foundation.s_2.f(
                    androidx.compose.foundation.layout.b_2.s(
                        androidx.compose.foundation.layout.O0_2.g(androidx.compose.foundation.layout.O0_2.e(Modifier, 1.0f), 1f),
                        12f, 0.0f, 2
                    ),
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#F1F1F1")),
                    androidx.compose.ui.graphics.w_2.a
                ), composer, 0
            )
        }
        return Unit
    }

    /**
     * Statistics column showing the valid friend total in large red text above its label. The
     * number comes from the InviteRewardStats held in the state.
     */
    private fun validFriendsColumn(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Columns use mask 0x11 and skip only on 16: changed 16 may skip, while 17 always
        // recomposes. The scope is never compared, so the decision rests on the caller's bits
        // alone.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The total is shown through plain toString with no grouping or units; for example 12
            // becomes "12".
            val count = (state.value as InviteRewardStats).totalValidFriends.toString()
            // The number and the label each consume the same composition local separately and
            // override its colour and size.
            val textStyleLocal = androidx.compose.material3.S1_2.a
            // The number uses #FF0000 with the value built from 21 and l_2.i, and mask 16777208
            // differs from the label's 16777212.
            androidx.compose.material3.S1_2.b(
                count, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null,
                androidx.compose.ui.text.T0_2.a(
                    composer.consume(textStyleLocal) as androidx.compose.ui.text.T0_2,
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF0000")),
                    android.support.v4.media.session.b_2.C(21), androidx.compose.ui.text.font.l_2.i, null, null, 0L, 0,
                    0L, null, null, 16777208
                ), composer, 0, 0, 65534
            )
            // A vertical space of 10 separates the number from its label.
            CommonViews.verticalSpace(10, null, composer, 6)
            // The label is fixed text in #AA584F at 14, so only the number above reflects the
            // state.
            androidx.compose.material3.S1_2.b(
                "\u7d2f\u8ba1\u6709\u6548\u597d\u53cb", null, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null,
                androidx.compose.ui.text.T0_2.a(
                    composer.consume(textStyleLocal) as androidx.compose.ui.text.T0_2,
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#AA584F")),
                    android.support.v4.media.session.b_2.C(14), null, null, null, 0L, 0, 0L, null, null, 16777212
                ),
                composer, 6, 0, 65534
            )
        }
        return Unit
    }

    /**
     * Same layout as validFriendsColumn, but it shows totalInviteFriends under a different fixed
     * label.
     */
    private fun invitedFriendsColumn(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Same skip rule as the other statistics columns.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The value comes from totalInviteFriends through toString, so a state holding
            // anything other than InviteRewardStats fails here.
            val count = (state.value as InviteRewardStats).totalInviteFriends.toString()
            val textStyleLocal = androidx.compose.material3.S1_2.a
            androidx.compose.material3.S1_2.b(
                count, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null,
                androidx.compose.ui.text.T0_2.a(
                    composer.consume(textStyleLocal) as androidx.compose.ui.text.T0_2,
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF0000")),
                    android.support.v4.media.session.b_2.C(21), androidx.compose.ui.text.font.l_2.i, null, null, 0L, 0,
                    0L, null, null, 16777208
                ), composer, 0, 0, 65534
            )
            CommonViews.verticalSpace(10, null, composer, 6)
            androidx.compose.material3.S1_2.b(
                "\u7d2f\u8ba1\u9080\u8bf7\u597d\u53cb", null, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null,
                androidx.compose.ui.text.T0_2.a(
                    composer.consume(textStyleLocal) as androidx.compose.ui.text.T0_2,
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#AA584F")),
                    android.support.v4.media.session.b_2.C(14), null, null, null, 0L, 0, 0L, null, null, 16777212
                ),
                composer, 6, 0, 65534
            )
        }
        return Unit
    }

    /**
     * Same layout again, but the value is totalReward formatted by Formats.formatAmount instead of
     * toString.
     */
    private fun totalRewardColumn(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skips only on 16 after masking with 0x11, like its two siblings.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // All amount formatting is delegated to Formats.formatAmount, so the displayed form
            // changes only through that method.
            val reward = Formats.formatAmount((state.value as InviteRewardStats).totalReward)
            val textStyleLocal = androidx.compose.material3.S1_2.a
            androidx.compose.material3.S1_2.b(
                reward, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null,
                androidx.compose.ui.text.T0_2.a(
                    composer.consume(textStyleLocal) as androidx.compose.ui.text.T0_2,
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF0000")),
                    android.support.v4.media.session.b_2.C(21), androidx.compose.ui.text.font.l_2.i, null, null, 0L, 0,
                    0L, null, null, 16777208
                ), composer, 0, 0, 65534
            )
            CommonViews.verticalSpace(10, null, composer, 6)
            androidx.compose.material3.S1_2.b(
                "\u7d2f\u8ba1\u6536\u76ca(\u5143)", null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null,
                androidx.compose.ui.text.T0_2.a(
                    composer.consume(textStyleLocal) as androidx.compose.ui.text.T0_2,
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#AA584F")),
                    android.support.v4.media.session.b_2.C(14), null, null, null, 0L, 0, 0L, null, null, 16777212
                ),
                composer, 6, 0, 65534
            )
        }
        return Unit
    }

    // List item followed by a divider unless it is the last item.
    private fun friendRewardRow(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p1 is the reward record for this row; elements of another type fail the cast.
        val item = p1 as FriendRewardRecord
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The record is drawn first with only its slot bits, and the divider below is added after
        // it.
        RecordItems.friendRewardRecordItem(item, composer, changed and 0xe)
        val listState: State<*> = this.state
        // Same last-element rule as the monthly rows: the list must contain this item, and
        // equality decides, so a record equal to the last one also gets no divider.
        if ((listState.value as PullUpListState).items[(listState.value as PullUpListState).items.lastIndex] as FriendRewardRecord != item) {
            androidx.compose.foundation.layout.p_2.a(
                androidx.compose.foundation.s_2.f(
                    androidx.compose.foundation.layout.b_2.s(
                        androidx.compose.foundation.layout.O0_2.g(androidx.compose.foundation.layout.O0_2.e(Modifier, 1.0f), 1f),
                        12f, 0.0f, 2
                    ),
                    androidx.compose.ui.graphics.w_2.c(Color.parseColor("#F1F1F1")),
                    androidx.compose.ui.graphics.w_2.a
                ), composer, 0
            )
        }
        return Unit
    }

    // Real-name dialog content: hint depends on whether a real name is already bound.
    private fun realNameColumn(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The column scope only arrives through p1; the skip decision below does not look at it.
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skips only when masking the flags with 0x11 gives 16 and the composer allows skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The bound name comes from UserSession.userInfoState, not from this instance's state,
            // and a null user is handled like a user without a name.
            val userInfo = UserSession.userInfoState.value as Userinfo?
            val realName: String?
            if (userInfo != null) {
                realName = userInfo.realName
            } else {
                realName = null
            }
            // The first message is chosen only when realName is non-null with length above 0; a
            // null user, null name or empty name all select the second. The text is drawn in the
            // colour from w_2.d at 14, with 3 passed in the style.
            androidx.compose.material3.S1_2.b(
                if (realName != null && realName.length != 0)
                    "\u4f60\u7684\u59d3\u540d\u9700\u8981\u4e0e\u60a8\u7684\u63d0\u73b0\u8d26\u53f7\u6240\u7ed1\u5b9a\u7684\u59d3\u540d\u4e00\u81f4\u624d\u80fd\u6210\u529f\u63d0\u73b0\u54e6~"
                else "\u4e3a\u4e86\u786e\u8ba4\u662f\u4f60\u672c\u4eba\u64cd\u4f5c\uff0c\u4fdd\u62a4\u8d44\u91d1\u4e0d\u88ab\u5192\u7528\u9700\u8981\u5148\u7ed1\u5b9a\u771f\u5b9e\u59d3\u540d\u54e6\uff5e",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                androidx.compose.ui.text.T0_2.a(
                    composer.consume(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                    androidx.compose.ui.graphics.w_2.d(4279900698L), android.support.v4.media.session.b_2.C(14), null,
                    null, null, 0L, 3, 0L, null, null, 16744444
                ), composer, 0, 0, 65534
            )
            // A vertical space of 20 separates the hint from the input.
            CommonViews.verticalSpace(20, null, composer, 6)
            // The instance's state holds the name being typed, which is separate from the bound
            // name read above.
            val nameState = this.state
            val value = nameState.value as String
            val modifier = androidx.compose.foundation.layout.O0_2.e(Modifier, 1.0f)
            composer.startReplaceGroup(-268469106)
            var onValueChange = composer.rememberedValue()
            // A StateChangeLambda over nameState and 25 is created on the first pass only and then
            // reused from the composer.
            if (onValueChange === Composer.Empty) {
                onValueChange = StateChangeLambda(nameState, 25)
                composer.updateRememberedValue(onValueChange)
            }
            val onValueChangeFunction = onValueChange as Function1<Any?, Any?>
            composer.endReplaceGroup()
            // The input fills the width modifier built from 1.0f and gets the cached callback,
            // with false and 27648 passed as its remaining arguments.
            InputComponents.textInput(value, false, modifier, onValueChangeFunction, composer, 27648)
        }
        return Unit
    }

    /**
     * invoke only routes on index; the shared values below are read by the inline branches, while
     * the helper methods fetch their own.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The alignments, boxScope and base Modifier are read once here and reused by several
        // branches.
        val centerAlignment = androidx.compose.ui.c_2.e
        val boxScope = androidx.compose.foundation.layout.u_2.a
        val centerStartAlignment = androidx.compose.ui.c_2.d
        val base = Modifier
        // changedFlag is the 4 that branches OR into the flags when their argument changed; 2 is
        // used when it did not.
        val changedFlag = 4
        // Every branch evaluates to this Unit, whether it drew or skipped.
        val result = Unit
        val textState = this.state
        // Indices 0 to 21 have fixed bodies, and any other value, negatives included, falls to the
        // else branch.
        return when (this.index) {
            0 -> {
                // Customer service hint row with an "add customer service" button.
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Row skip rule: if the caller left the slot bits at 0, the scope is compared and
                // adds 4 or 2. Example: changed 16 with an unchanged scope becomes 18 and may
                // skip.
                if (((if ((changed and 6) == 0) changed or (if (!composer.changed(scope)) 2 else changedFlag) else changed) and 0x13) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // The icon resource and the spacing are fixed, and only the button's click
                    // action touches the state.
                    CommonViews.resourceImage(2131689634, null, null, composer, 0, 6)
                    CommonViews.horizontalSpace(12, null, composer, 6)
                    val textColor = androidx.compose.ui.graphics.s_2.b
                    // The help label takes its modifier from scope.a with 1.0f and is drawn at
                    // 12.0f.
                    PageTexts.labelText(
                        "\u5982\u6709\u95ee\u9898\u53ef\u4ee5\u968f\u65f6\u8054\u7cfb\u5ba2\u670d\u8fdb\u884c\u54a8\u8be2",
                        scope.a(base, 1.0f), textColor, 12.0f, composer, 3462
                    )
                    // The button modifier combines 1f, #FF2423 and a 20f shape, then 8f and 6f;
                    // the button text below uses the same colour.
                    val modifier = androidx.compose.foundation.layout.b_2.r(
                        androidx.compose.foundation.y_2.a(
                            base,
                            1f, androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF2423")), o.d_2.a(20f)
                        ), 8f, 6f
                    )
                    // The replace group gives the cached click action a stable slot.
                    composer.startReplaceGroup(-1482491457)
                    var onClick = composer.rememberedValue()
                    // A StateActionLambda over the shared state and 9 is made on the first pass
                    // and then reused.
                    if (onClick === Composer.Empty) {
                        onClick = StateActionLambda(textState, 9)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickFunction = onClick as Function0<Any?>
                    composer.endReplaceGroup()
                    // The click is attached after the border and padding, and the result becomes
                    // the button box's modifier.
                    val clickableModifier = ClickModifiers.clickable(modifier, onClickFunction, composer, 48)
                    // The button box is measured from the centre alignment with false.
                    val measurePolicy = androidx.compose.foundation.layout.p_2.d(centerAlignment, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, clickableModifier)
                    val constructor = ComposeUiNode.Constructor
                    // A missing applier ends the row here with NullPointerException after c_2.k.
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.c_2.s(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is passed only on insertion or when the remembered value
                    // differs.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        C.a_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, materialized, ComposeUiNode.SetModifier)
                    // The button text is fixed and drawn at 11 in #FF2423.
                    androidx.compose.material3.S1_2.b(
                        "\u6dfb\u52a0\u5ba2\u670d", null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.T0_2.a(
                            composer.consume(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2,
                            androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF2423")),
                            android.support.v4.media.session.b_2.C(11), null, null, null, 0L, 0, 0L, null, null,
                            16777212
                        ), composer, 6, 0, 65534
                    )
                    // Closes only the button box; the following spacer of 10 belongs to the row.
                    composer.endNode()
                    CommonViews.horizontalSpace(10, null, composer, 6)
                }
                result
            }
            1 -> {
                // Shop name field decoration.
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // The flags are updated only when the caller left the slot bits at 0. Example:
                // changed 16 with a new innerTextField instance becomes 20, so the body runs.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.changedInstance(innerTextField)) 2 else changedFlag)
                }
                // Skips when the masked flags equal 18 and the composer allows it.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The box modifier is O0_2.c with 1.0f on the bare Modifier.
                    val modifier = androidx.compose.foundation.layout.O0_2.c(base, 1.0f)
                    // The box is measured from the centre-start alignment with false.
                    val measurePolicy = androidx.compose.foundation.layout.p_2.d(centerStartAlignment, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    // Without an applier this branch throws NullPointerException after c_2.k.
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.c_2.s(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is handed over only on insertion or when it changed.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        C.a_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, materialized, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(-2137989270)
                    // The placeholder in #706E6E appears only while the text is empty; the state
                    // must hold a String.
                    if ((textState.value as String).length == 0) {
                        androidx.compose.material3.S1_2.b(
                            "\u8bf7\u8f93\u5165\u95e8\u5e97\u540d\u79f0", null,
                            androidx.compose.ui.graphics.w_2.c(Color.parseColor("#706E6E")),
                            android.support.v4.media.session.b_2.C(15), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 3078, 0, 131058
                        )
                    }
                    composer.endReplaceGroup()
                    // The field is passed on after the placeholder, with only its slot bits
                    // (changed and 0xe).
                    C.a_2.C(innerTextField, composer, changed and 0xe)
                }
                result
            }
            2 -> {
                // Contact name field decoration.
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.changedInstance(innerTextField)) 2 else changedFlag)
                }
                // Skips only on 18 after masking with 0x13.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.O0_2.c(base, 1.0f)
                    val measurePolicy = androidx.compose.foundation.layout.p_2.d(centerStartAlignment, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.c_2.s(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        C.a_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, materialized, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(-2137935701)
                    // Shows the placeholder only for an empty value.
                    if ((textState.value as String).length == 0) {
                        androidx.compose.material3.S1_2.b(
                            "\u8bf7\u8f93\u5165\u8054\u7cfb\u4eba\u59d3\u540d", null,
                            androidx.compose.ui.graphics.w_2.c(Color.parseColor("#706E6E")),
                            android.support.v4.media.session.b_2.C(15), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 3078, 0, 131058
                        )
                    }
                    composer.endReplaceGroup()
                    // The inner field follows the placeholder, with its slot bits only.
                    C.a_2.C(innerTextField, composer, changed and 0xe)
                }
                result
            }
            3 -> {
                // Contact phone field decoration.
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.changedInstance(innerTextField)) 2 else changedFlag)
                }
                // The same skip test as indices 1 and 2.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.O0_2.c(base, 1.0f)
                    val measurePolicy = androidx.compose.foundation.layout.p_2.d(centerStartAlignment, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.c_2.s(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        C.a_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, materialized, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(-2137879992)
                    // The placeholder is tied to emptiness, not to the digits typed.
                    if ((textState.value as String).length == 0) {
                        androidx.compose.material3.S1_2.b(
                            "\u8bf7\u8f93\u5165\u8054\u7cfb\u4eba\u7535\u8bdd", null,
                            androidx.compose.ui.graphics.w_2.c(Color.parseColor("#706E6E")),
                            android.support.v4.media.session.b_2.C(15), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 3078, 0, 131058
                        )
                    }
                    composer.endReplaceGroup()
                    // The field is passed on with its slot bits only.
                    C.a_2.C(innerTextField, composer, changed and 0xe)
                }
                result
            }
            4 -> {
                // Shop name row.
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The row scope is compared only when the caller left the slot bits at 0, as in
                // index 0.
                if (((if ((changed and 6) == 0) changed or (if (!composer.changed(scope)) 2 else changedFlag) else changed) and 0x13) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // The label and the value both consume this composition local and draw at 15
                    // in #706E6E.
                    val textStyleLocal = androidx.compose.material3.S1_2.a
                    androidx.compose.material3.S1_2.b(
                        "\u95e8\u5e97\u540d\u79f0", null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.T0_2.a(
                            composer.consume(textStyleLocal) as androidx.compose.ui.text.T0_2,
                            androidx.compose.ui.graphics.w_2.c(Color.parseColor("#706E6E")),
                            android.support.v4.media.session.b_2.C(15), null, null, null, 0L, 0, 0L, null, null,
                            16777212
                        ), composer, 6, 0, 65534
                    )
                    // A horizontal space of 10 separates the label from the value.
                    CommonViews.horizontalSpace(10, null, composer, 6)
                    // The shop may be null, and then the name is null too.
                    val shop: Shop2Model? = (textState.value as AttendantUiState).shop
                    val shopName: String?
                    if (shop != null) {
                        shopName = shop.shopName
                    } else {
                        shopName = null
                    }
                    // A missing shop or name becomes "", so the row shows an empty value rather
                    // than the text null.
                    val text = if (shopName == null) "" else shopName
                    // The value style passes 6 and mask 16744444, unlike the label's 0 and
                    // 16777212.
                    val textStyle = androidx.compose.ui.text.T0_2.a(
                        composer.consume(textStyleLocal) as androidx.compose.ui.text.T0_2,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#706E6E")),
                        android.support.v4.media.session.b_2.C(15), null, null, null, 0L, 6, 0L, null, null,
                        16744444
                    )
                    // The value takes its modifier from scope.a with 1.0f and passes 2, false and
                    // 1 in positions the label leaves at defaults.
                    androidx.compose.material3.S1_2.b(
                        text, scope.a(base, 1.0f), 0L, 0L, null, null, null, 0L, null, null,
                        0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120, 55292
                    )
                }
                result
            }
            5 -> {
                // Contact phone row.
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The same row skip rule as index 4.
                if (((if ((changed and 6) == 0) changed or (if (!composer.changed(scope)) 2 else changedFlag) else changed) and 0x13) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val textStyleLocal = androidx.compose.material3.S1_2.a
                    // The label is fixed text drawn at 15 in #706E6E.
                    androidx.compose.material3.S1_2.b(
                        "\u8054\u7cfb\u4eba\u624b\u673a\u53f7", null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.T0_2.a(
                            composer.consume(textStyleLocal) as androidx.compose.ui.text.T0_2,
                            androidx.compose.ui.graphics.w_2.c(Color.parseColor("#706E6E")),
                            android.support.v4.media.session.b_2.C(15), null, null, null, 0L, 0, 0L, null, null,
                            16777212
                        ), composer, 6, 0, 65534
                    )
                    CommonViews.horizontalSpace(10, null, composer, 6)
                    // The same shop lookup as index 4; here contactNumber is read.
                    val shop: Shop2Model? = (textState.value as AttendantUiState).shop
                    val contactNumber: String?
                    if (shop != null) {
                        contactNumber = shop.contactNumber
                    } else {
                        contactNumber = null
                    }
                    // A missing shop or number becomes "" before InputComponents.formatPhone, so
                    // that method never receives null from this row.
                    val text = InputComponents.formatPhone(if (contactNumber == null) "" else contactNumber)
                    val textStyle = androidx.compose.ui.text.T0_2.a(
                        composer.consume(textStyleLocal) as androidx.compose.ui.text.T0_2,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#706E6E")),
                        android.support.v4.media.session.b_2.C(15), null, null, null, 0L, 6, 0L, null, null,
                        16744444
                    )
                    // The formatted number gets the same modifier and extra arguments as the shop
                    // name in index 4.
                    androidx.compose.material3.S1_2.b(
                        text, scope.a(base, 1.0f), 0L, 0L, null, null, null, 0L, null, null,
                        0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120, 55292
                    )
                }
                result
            }
            6 -> {
                // Command field decoration without a wrapping box.
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Standard slot check: 4 for a new innerTextField instance, 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.changedInstance(innerTextField)) 2 else changedFlag)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-191441873)
                    // The value is cast to CharSequence rather than String, so any CharSequence
                    // state works here.
                    if ((textState.value as CharSequence).length == 0) {
                        // The placeholder is drawn at 14 in the colour from w_2.d, with 3456 as
                        // its flags.
                        androidx.compose.material3.S1_2.b(
                            "\u8bf7\u8f93\u5165\u6307\u4ee4", null,
                            androidx.compose.ui.graphics.w_2.d(4284243302L),
                            android.support.v4.media.session.b_2.C(14), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 3456, 0, 131058
                        )
                    }
                    composer.endReplaceGroup()
                    // The field is invoked directly after the placeholder, with its slot bits.
                    innerTextField.invoke(composer, changed and 0xe)
                }
                result
            }
            7 -> {
                // Dialog content with a single text input.
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when masking the flags with 0x11 gives 16 and the composer is
                // skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The shared state must hold the current String value here.
                    val value = textState.value as String
                    val modifier = androidx.compose.foundation.layout.O0_2.e(base, 1.0f)
                    composer.startReplaceGroup(-992755)
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        // StateUpdateLambda needs the state typed as MutableState<Any?>; the cast
                        // is unchecked, and the lambda is built with 18 on the first pass only.
                        onValueChange = StateUpdateLambda(textState as MutableState<Any?>, 18)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val onValueChangeFunction = onValueChange as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    // The input gets the full-width modifier and the cached callback, with false
                    // and 27648 as its other arguments.
                    InputComponents.textInput(
                        value, false, modifier, onValueChangeFunction, composer,
                        27648
                    )
                }
                result
            }
            8 -> {
                // Multi-line feedback field with a placeholder and a "n/400" counter.
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.changedInstance(innerTextField)) 2 else changedFlag)
                }
                // The same skip rule as the other decorations.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fieldBase = Modifier
                    val horizontalPadding = 12.5f
                    // horizontalPadding fills two positions, so both sides change together; 15f,
                    // 0.0f and 8 complete the call.
                    val modifier = androidx.compose.foundation.layout.b_2.u(fieldBase, horizontalPadding, 15f, horizontalPadding, 0.0f, 8)
                    val alignment = androidx.compose.ui.c_2.a
                    val measurePolicy = androidx.compose.foundation.layout.p_2.d(alignment, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    // A missing applier throws NullPointerException before the outer node opens.
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    androidx.compose.runtime.c_2.s(composer, measurePolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    androidx.compose.runtime.c_2.s(composer, localMap, setCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        C.a_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    androidx.compose.runtime.c_2.s(composer, materialized, setModifier)
                    // The inner chain restarts from fieldBase, so the outer padding is not
                    // repeated inside.
                    val innerModifier = androidx.compose.foundation.layout.b_2.r(
                        androidx.compose.foundation.s_2.f(
                            androidx.compose.foundation.layout.O0_2.g(androidx.compose.foundation.layout.O0_2.e(fieldBase, 1.0f), 148f),
                            androidx.compose.ui.graphics.s_2.d, o.d_2.a(8f)
                        ), 11.5f, 18f
                    )
                    val innerMeasurePolicy = androidx.compose.foundation.layout.p_2.d(alignment, false)
                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocalMap = composer.currentCompositionLocalMap
                    val innerMaterialized = androidx.compose.ui.p_2.c(composer, innerModifier)
                    // The same guard is applied before the nested node.
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    // The nested node is opened inside the outer one; both are closed at the end
                    // of this branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, innerMeasurePolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.s(composer, innerLocalMap, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        C.a_2.v(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, innerMaterialized, setModifier)
                    composer.startReplaceGroup(1865454915)
                    // The placeholder shows only while the description is empty.
                    if ((textState.value as String).length == 0) {
                        val style = composer.consume(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2
                        val fontSize = android.support.v4.media.session.b_2.C(14)
                        androidx.compose.material3.S1_2.b(
                            "\u8bf7\u5b8c\u6574\u7684\u63cf\u8ff0\u60a8\u7684\u95ee\u9898\uff08\u6700\u5c11\u8f93\u516510\u4e2a\u5b57\uff09",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            androidx.compose.ui.text.T0_2.a(
                                style,
                                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999")), fontSize, null, null,
                                null, 0L, 0, 0L, null, null, 16777212
                            ), composer, 6, 0, 65534
                        )
                    }
                    composer.endReplaceGroup()
                    // The counter always shows the current length: 150 characters give "150/400",
                    // and an empty value gives "0/400".
                    val counter = (textState.value as String).length.toString() + "/400"
                    val fontSize = android.support.v4.media.session.b_2.C(14)
                    val counterColor = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#949494"))
                    // The counter's modifier comes from boxScope with c_2.i, like the appeal
                    // counter.
                    androidx.compose.material3.S1_2.b(
                        counter, boxScope.c(fieldBase, androidx.compose.ui.c_2.i), counterColor, fontSize, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056
                    )
                    // The field is drawn last in the inner box, with its slot bits.
                    innerTextField.invoke(composer, changed and 0xe)
                    // Two endNode calls close the inner box and then the outer box.
                    composer.endNode()
                    composer.endNode()
                }
                result
            }
            9 -> {
                // WeChat info field decoration.
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.changedInstance(innerTextField)) 2 else changedFlag)
                }
                // Skips only when the masked flags equal 18.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This box uses O0_2.e where indices 1 to 3 use O0_2.c, both with 1.0f.
                    val modifier = androidx.compose.foundation.layout.O0_2.e(base, 1.0f)
                    val measurePolicy = androidx.compose.foundation.layout.p_2.d(centerStartAlignment, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    // A missing applier ends in NullPointerException after c_2.k.
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.c_2.s(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        C.a_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, materialized, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(990748882)
                    // The placeholder appears only for an empty String value.
                    if ((textState.value as String).length == 0) {
                        val style = composer.consume(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2
                        val fontSize = android.support.v4.media.session.b_2.C(14)
                        androidx.compose.material3.S1_2.b(
                            "\u672a\u586b\u5199", null, 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null,
                            androidx.compose.ui.text.T0_2.a(
                                style,
                                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#999999")), fontSize, null, null,
                                null, 0L, 0, 0L, null, null, 16777212
                            ), composer, 6, 0, 65534
                        )
                    }
                    composer.endReplaceGroup()
                    // The field is handed on with its slot bits after the placeholder.
                    C.a_2.C(innerTextField, composer, changed and 0xe)
                }
                result
            }
            // Index 10 is handled in its own method; the method's result is returned as is.
            10 -> appealReasonField(p1, p2, p3)
            11 -> {
                // Quota field decoration used by the daily limit row.
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.changedInstance(innerTextField)) 2 else changedFlag)
                }
                // The same skip test as the other decorations.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The box uses the centre alignment and the bare Modifier.
                    val measurePolicy = androidx.compose.foundation.layout.p_2.d(centerAlignment, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, base)
                    val constructor = ComposeUiNode.Constructor
                    // A missing applier throws NullPointerException here.
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.c_2.s(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        C.a_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, materialized, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(-327313794)
                    // The placeholder in #A2A2A2 shows while the quota text is empty.
                    if ((textState.value as String).length == 0) {
                        androidx.compose.material3.S1_2.b(
                            "\u8bf7\u8f93\u5165\u540d\u989d", null,
                            androidx.compose.ui.graphics.w_2.c(Color.parseColor("#A2A2A2")),
                            android.support.v4.media.session.b_2.C(15), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 3078, 0, 131058
                        )
                    }
                    composer.endReplaceGroup()
                    // The field is passed on with its slot bits after the placeholder.
                    C.a_2.C(innerTextField, composer, changed and 0xe)
                }
                result
            }
            // Indices 12 to 14 and 16 to 21 delegate to the private helpers, while 15 stays
            // inline.
            12 -> dailyLimitRow(p1, p2, p3)
            13 -> quotaField(p1, p2, p3)
            14 -> amountField(p1, p2, p3)
            15 -> {
                // List item followed by a divider unless it is the last item.
                val item = p1 as BalanceRecord
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The record is always drawn; there is no skip check for list rows.
                RecordItems.balanceRecordItem(item, composer, changed and 0xe)
                // The last element is read by index, so the list must hold this record. Equality
                // decides, so a record equal to the last one also gets no divider.
                if ((textState.value as PullUpListState).items[(textState.value as PullUpListState).items.lastIndex] as BalanceRecord != item) {
                    // The divider is built from the same values as in the monthly and reward rows.
                    androidx.compose.foundation.layout.p_2.a(
                        androidx.compose.foundation.s_2.f(
                            androidx.compose.foundation.layout.b_2.s(
                                androidx.compose.foundation.layout.O0_2.g(androidx.compose.foundation.layout.O0_2.e(base, 1.0f), 1f),
                                12f, 0.0f, 2
                            ),
                            androidx.compose.ui.graphics.w_2.c(Color.parseColor("#F1F1F1")),
                            androidx.compose.ui.graphics.w_2.a
                        ), composer, 0
                    )
                }
                result
            }
            16 -> monthlySummaryRow(p1, p2, p3)
            17 -> validFriendsColumn(p1, p2, p3)
            18 -> invitedFriendsColumn(p1, p2, p3)
            19 -> totalRewardColumn(p1, p2, p3)
            20 -> friendRewardRow(p1, p2, p3)
            21 -> realNameColumn(p1, p2, p3)
            else -> {
                // Amount field decoration with a "0.00" placeholder and an underline.
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.changedInstance(innerTextField)) 2 else changedFlag)
                }
                // Skips only on 18 after masking with 0x13.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The box modifier starts from 30f and 1.0f, then takes 0.0f, 0.0f, 12f, 0.0f
                    // and 11.
                    val modifier = androidx.compose.foundation.layout.b_2.u(
                        androidx.compose.foundation.layout.O0_2.e(androidx.compose.foundation.layout.O0_2.g(base, 30f), 1.0f),
                        0.0f, 0.0f, 12f, 0.0f, 11
                    )
                    val measurePolicy = androidx.compose.foundation.layout.p_2.d(centerStartAlignment, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.p_2.c(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    // A missing applier throws NullPointerException after c_2.k.
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.c_2.s(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        C.a_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, materialized, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(-387047838)
                    // The placeholder shows only while the amount text is empty; any typed
                    // character, "0" included, hides it.
                    if ((textState.value as String).length == 0) {
                        val style = composer.consume(androidx.compose.material3.S1_2.a) as androidx.compose.ui.text.T0_2
                        val fontSize = android.support.v4.media.session.b_2.C(21)
                        // The placeholder uses the value built from 21, the colour from w_2.d and
                        // l_2.h, with mask 16777208.
                        androidx.compose.material3.S1_2.b(
                            "0.00", null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null,
                            androidx.compose.ui.text.T0_2.a(
                                style,
                                androidx.compose.ui.graphics.w_2.d(2573624934L), fontSize,
                                androidx.compose.ui.text.font.l_2.h, null, null, 0L, 0, 0L, null, null, 16777208
                            ),
                            composer, 6, 0, 65534
                        )
                    }
                    composer.endReplaceGroup()
                    // The field is drawn before the underline, so the line comes after it in the
                    // box.
                    innerTextField.invoke(composer, changed and 0xe)
                    // The underline is j1_2.e with 1f and #EDEDED; its modifier comes from
                    // boxScope with c_2.g and then goes through draw.f.a with 0.8f.
                    androidx.compose.material3.j1_2.e(
                        androidx.compose.ui.draw.f.a(boxScope.c(base, androidx.compose.ui.c_2.g), 0.8f), 1f,
                        androidx.compose.ui.graphics.w_2.c(Color.parseColor("#EDEDED")), composer, 48, 0
                    )
                    // One node was opened in this branch, so one endNode closes it.
                    composer.endNode()
                }
                result
            }
        }
    }
}
