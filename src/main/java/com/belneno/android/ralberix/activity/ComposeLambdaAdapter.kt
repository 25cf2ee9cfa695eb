/*
 * Supplies composable content for several screens through one Function3 object: the integer type
 * picks a branch of invoke, and target is cast to the object that branch reads, such as an
 * activity, view model, dialog, entity, list or callback. Compose calls invoke with a scope or
 * list item, the current Composer and an Int change mask. Each branch first uses that mask to
 * decide whether it may skip, then emits text, images, spacers and Box nodes. Click actions are
 * cached in the composition with rememberedValue and updateRememberedValue inside replace groups,
 * so every startReplaceGroup and startReusableNode must be closed by its matching end call in
 * reverse order of opening. A target of the wrong class for its type fails at the cast.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.thirdSummary
import com.belneno.android.ralberix.viewmodel.secondSummary
import com.belneno.android.ralberix.viewmodel.firstSummary
import com.belneno.android.ralberix.viewmodel.problems
import com.belneno.android.ralberix.viewmodel.problemCount
import com.belneno.android.ralberix.dialog.selected
import com.belneno.android.ralberix.activity.extractViewModel
import com.belneno.android.ralberix.common.networkImage
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.text.i
import androidx.compose.ui.text.h
import androidx.compose.ui.text.font.i
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.f
import androidx.compose.ui.text.d
import androidx.compose.ui.text.a
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.b
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.O0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.S1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.node.r_2
import androidx.compose.ui.text.J0_2
import androidx.compose.ui.text.T0_2
import callbacks.IndexedAction
import com.belneno.android.ralberix.common.ImageWidgets
import com.belneno.android.ralberix.dialog.PlatformPickerAction as OptionClickAction
import com.belneno.android.ralberix.dialog.DualModeDialog as OptionDialog
import com.belneno.android.ralberix.dialog.PlatformStoreDialog
import com.belneno.android.ralberix.entity.CategoryItem
import com.belneno.android.ralberix.entity.LeaderInfo
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.entity.MessageItem
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.entity.PayInfo
import com.belneno.android.ralberix.entity.PlateformStore
import com.belneno.android.ralberix.entity.ShopActivity
import com.belneno.android.ralberix.entity.ShopActivityQuota
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.entity.Station
import com.belneno.android.ralberix.ui.list.ListStatesKt
import com.belneno.android.ralberix.ui.page.ActivitySummary
import com.belneno.android.ralberix.ui.page.getPlatformIconRes
import com.belneno.android.ralberix.viewmodel.FeedbackState
import com.belneno.android.ralberix.viewmodel.MessageViewModel
import com.belneno.android.ralberix.viewmodel.SignUpViewModel as ShopProfileViewModel
import com.belneno.android.ralberix.viewmodel.UserAmount
import app.ui.compose.ShopComposables
import app.util.ClickableHelper
import java.util.Locale
import kotlinx.collections.immutable.PersistentList
import shapes.CommonShapes
import support.AppGlobals
import app.ui.cards.ComposableLayouts

/**
 * Composable content lambdas of several screens, selected by [type];
 * [target] is the object the selected lambda reads from.
 */
class ComposeLambdaAdapter(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * p1 is the branch's scope or item, p2 the Composer and p3 the Int change mask; p3 is read
     * through Number so any boxed numeric type is accepted. Every branch casts p1, p2 and target
     * with as, so a mismatched pairing of type and target throws ClassCastException before
     * anything is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Values 0 to 18 each have their own branch; any other value, including negatives, falls
        // to the else branch, which expects a MechantActivity or a null target.
        when (type) {
            // Question progress "current/total" between two icons
            0 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When bits 2 and 4 of the mask are both clear, the caller gave no verdict on
                // scope, so the composer is asked: 4 is or-ed in when scope changed, 2 when it did
                // not.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // 0x13 is 19, the bits 16, 2 and 1. The branch skips only when bits 16 and 2 are
                // set, bit 1 is clear and the composer is skipping. Example: a mask of 16 with an
                // unchanged scope becomes 18, and 18 and 19 is 18, so the group is skipped; with a
                // changed scope it becomes 20, and 20 and 19 is 16, so the content is emitted
                // again.
                if ((changed and 0x13) == 18 && composer.skipping) { composer.skipToGroupEnd(); return }
                // Only the three bits about scope are kept, so the weightSpacer calls receive the
                // scope verdict computed above and none of the caller's other bits.
                val scopeChanged = changed and 0xe
                ComposableLayouts.weightSpacer(scope, null, composer, scopeChanged)
                ComposableLayouts.icon(2131689592, 0, 2, composer, null)
                val gap = 3f
                ComposableLayouts.hSpacer(gap, null, composer, 6)
                // target must be the AnswerQuestionActivity whose questionViewModel supplies both
                // the current index and the question list.
                val `this$0` = target as AnswerQuestionActivity
                val builder = androidx.compose.ui.text.d_2()
                val token = builder.h(J0_2(w_2.c(Color.parseColor("#000000")),
                        0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
                try {
                    // currentIndex is zero-based, so it is shown plus one: index 0 of 10 questions
                    // gives 1, and the whole text reads 1/10.
                    builder.d((`this$0`.questionViewModel().currentIndex.value + 1).toString())
                } finally {
                    builder.f(token)
                }
                // Appended after builder.f(token), outside the span opened with the parsed color,
                // so only the index number carries that span's settings.
                builder.d("/" + `this$0`.questionViewModel().questions.size)
                val text = builder.i()
                val size = android.support.v4.media.session.b_2.C(17)
                S1_2.c(text, null, w_2.c(Color.parseColor("#878991")), size, null,
                        androidx.compose.ui.text.font.l_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, null, composer, 199680, 0, 262098)
                // The spacer, icon and weightSpacer mirror the ones before the text in reverse
                // order, putting the same gap and icon on both sides of the count.
                ComposableLayouts.hSpacer(gap, null, composer, 6)
                ComposableLayouts.icon(2131689592, 0, 2, composer, null)
                ComposableLayouts.weightSpacer(scope, null, composer, scopeChanged)
            }
            // Three progress items of the leader application
            1 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // 0x11 is 17, the bits 16 and 1: the branch skips when bit 16 is set, bit 1 is
                // clear and the composer is skipping. No scope bits are tested because this branch
                // never reads scope.
                if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd(); return }
                val base = androidx.compose.ui.m_2.b
                val itemSize = 10f
                val mod = O0_2.l(base, itemSize, itemSize)
                val borderColor = w_2.c(Color.parseColor("#5F5F5F"))
                val borderWidth = 1f
                // Each iconText click action lives in its own replace group with a distinct key,
                // so the three remembered slots stay apart. An IndexedAction(16) is built only
                // when the slot holds the same object as m_2.a, which happens on first
                // composition, and is reused afterwards because nothing it is built from can
                // change.
                composer.startReplaceGroup(-1043219456)
                var value1 = composer.rememberedValue()
                val empty = androidx.compose.runtime.m_2.a
                if (value1 === empty) {
                    value1 = IndexedAction(16)
                    composer.updateRememberedValue(value1)
                }
                composer.endReplaceGroup()
                iconText(base, mod, 2131689735, "0人", borderColor, borderWidth,
                        value1 as Function0<Unit>, composer, 1772598, 0)
                val mod1 = O0_2.l(base, itemSize, itemSize)
                val info: LeaderInfo? = (target as ChiefApplyActivity).chiefViewModel().leaderInfo()
                // Integer division halves the target number and rounds down: a targetNum of 7
                // shows 3人, 8 shows 4人, and a missing leaderInfo or targetNum shows 0人.
                val halfText = "${(info?.targetNum ?: 0) / 2}人"
                val borderColor1 = w_2.c(Color.parseColor("#5F5F5F"))
                // Same remember step as above under a different key, so this call site keeps its
                // own slot.
                composer.startReplaceGroup(-1043203168)
                var value2 = composer.rememberedValue()
                if (value2 === empty) {
                    value2 = IndexedAction(16)
                    composer.updateRememberedValue(value2)
                }
                composer.endReplaceGroup()
                iconText(base, mod1, 2131689735, halfText, borderColor1, borderWidth,
                        value2 as Function0<Unit>, composer, 1769526, 0)
                val mod2 = O0_2.l(base, itemSize, itemSize)
                val borderColor2 = w_2.c(Color.parseColor("#5F5F5F"))
                composer.startReplaceGroup(-1043188480)
                var value3 = composer.rememberedValue()
                if (value3 === empty) {
                    value3 = IndexedAction(16)
                    composer.updateRememberedValue(value3)
                }
                composer.endReplaceGroup()
                iconText(base, mod2, 2131689735, "成功", borderColor2, borderWidth,
                        value3 as Function0<Unit>, composer, 1772598, 0)
            }
            // Refund amount button text
            2 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd(); return }
                // refundAmount.value is cast to a nullable Double and put into the template as it
                // is, with no rounding or number formatting.
                val amount = (target as ExtractActivity).extractViewModel().refundAmount.value as Double?
                S1_2.b("退款金额￥${amount}元", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        T0_2.a(composer.L(S1_2.a) as T0_2,
                                androidx.compose.ui.graphics.s_2.d, android.support.v4.media.session.b_2.C(16),
                                androidx.compose.ui.text.font.l_2.h, null, null, 0L, 0, 0L, null, null, 16777208),
                        composer, 0, 0, 65534)
            }
            // Category icon with its title
            3 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same skip test as branch 1; the column scope is never read, so its bits are not
                // checked.
                if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd(); return }
                val item = target as CategoryItem
                val icon = item.icon
                // A null icon gives a null url, and roundedImage then has only the placeholder
                // painter to show; otherwise ClickableHelper.imageUrl builds the address from the
                // icon value.
                val url = if (icon != null) ClickableHelper.imageUrl(icon) else null
                val placeholder = android.support.v4.media.session.b_2.G(2131689517, 0, composer)
                ClickableHelper.roundedImage(url, "Rounded Image",
                        androidx.compose.ui.draw.f.b(O0_2.k(androidx.compose.ui.m_2.b, 37f), CommonShapes.round),
                        placeholder, androidx.compose.ui.layout.l_2.a, composer, 48, 6)
                val title = item.title
                // A missing title is passed as an empty string, so the S1_2.b call still runs and
                // the composition keeps the same shape for every item.
                S1_2.b(title ?: "", null, androidx.compose.ui.graphics.s_2.b,
                        android.support.v4.media.session.b_2.C(11), null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 3456, 0, 131058)
            }
            // Station row with title and address
            4 -> {
                val station = p1 as Station
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // With bit 8 set the station is compared with changedInstance, otherwise with
                // composer.changed; either way 4 records a change and 2 records none.
                if ((changed and 6) == 0) {
                    changed = changed or
                            if (if ((changed and 8) == 0) composer.changed(station) else composer.changedInstance(station)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) { composer.skipToGroupEnd(); return }
                // Null title or address become empty strings before they reach stationItem.
                val title = station.title ?: ""
                val address = station.address ?: ""
                composer.startReplaceGroup(-2057435444)
                // The remembered LocationSelectAction captures both the activity and the station,
                // so it has to be rebuilt when either of them changes.
                val `this$0` = target as LocationActivity
                val activityChanged = composer.changedInstance(`this$0`)
                // The station counts as changed if its mask bits read 4, or if bit 8 is set and
                // changedInstance reports a new instance; the activity's own check is or-ed in.
                // Example: station bits of 2 with the same activity keep the stored action, while
                // a new station object under bit 8 forces a new one.
                val changed1 = ((changed and 0xe) == 4 || (changed and 8) != 0 && composer.changedInstance(station)) or
                        activityChanged
                var value1 = composer.rememberedValue()
                // A new action is also built on first composition, when the slot still holds the
                // same object as m_2.a.
                if (changed1 || value1 === androidx.compose.runtime.m_2.a) {
                    value1 = LocationSelectAction(`this$0`, station)
                    composer.updateRememberedValue(value1)
                }
                composer.endReplaceGroup()
                (target as LocationActivity).stationItem(title, address, value1 as Function0<Unit>, composer, 0)
            }
            // Web page of the "evaluateUrl" extra
            5 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Same verdict step as branch 0, here for the paddingValues parameter, which feeds
                // the Box modifier built below.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) { composer.skipToGroupEnd(); return }
                val mod = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.b_2.p(androidx.compose.ui.m_2.b, paddingValues))
                // The lines down to composer.endNode() emit one Box node: create it on first insert or
                // reuse the node, then set its measure policy, composition locals and modifier.
                // Every r() here needs the matching H() below.
                val box = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
                val i1 = composer.D()
                val locals = composer.currentCompositionLocalMap
                val mod1 = androidx.compose.ui.p_2.c(composer, mod)
                val factory = r_2.b
                if (composer.applier == null) { androidx.compose.runtime.c_2.k() }
                // Between startReusableNode and endNode the Box is either created through factory
                // on first insertion or reused on later passes; everything emitted before endNode
                // becomes the Box's content.
                composer.startReusableNode()
                if (composer.inserting) { composer.createNode(factory) } else { composer.useNode() }
                androidx.compose.runtime.c_2.s(composer, box, r_2.f)
                androidx.compose.runtime.c_2.s(composer, locals, r_2.e)
                val mod2 = r_2.g
                // applyKeyHash runs only when inserting or when the remembered value no longer
                // equals i1, so an unchanged i1 adds no work on recomposition.
                if (composer.inserting || composer.rememberedValue() != i1) { AppGlobals.applyKeyHash(i1, composer, i1, mod2) }
                androidx.compose.runtime.c_2.s(composer, mod1, r_2.d)
                val activity = target as MeiTuanH5Activity
                // A missing evaluateUrl extra leaves the Box empty; the replace group is opened
                // and closed either way, so the slot layout is the same whether or not webContent
                // runs.
                val url = activity.intent.getStringExtra("evaluateUrl")
                composer.startReplaceGroup(-1532404639)
                if (url != null) {
                    activity.webContent(url, composer, 0)
                }
                composer.endReplaceGroup()
                // endNode closes the Box opened by startReusableNode; it follows endReplaceGroup
                // so the groups close in reverse order and the web content stays inside the Box.
                composer.endNode()
            }
            // Message list item
            6 -> {
                val messageItem = p1 as MessageItem
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Same item check as the station branch: identity comparison when bit 8 is set,
                // composer.changed otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or
                            if (if ((changed and 8) == 0) composer.changed(messageItem) else composer.changedInstance(messageItem)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) { composer.skipToGroupEnd(); return }
                val vm = target as MessageViewModel
                // Only the three item bits of the mask are forwarded, or-ed with 0 for the view
                // model, so messageItem receives the verdict already computed for the item.
                MessageComponents.messageItem(messageItem, vm, composer, changed and 0xe or 0)
            }
            // Check result: number of problems found and the first one
            7 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd(); return }
                ComposableLayouts.vSpacer(16f, null, composer, 6)
                ComposableLayouts.icon(2131689767, 0, 2, composer, null)
                ComposableLayouts.vSpacer(24f, null, composer, 6)
                val feedbackState = target as FeedbackState
                // problemCount.value is read as a nullable Int. Only a count of exactly 0 shows
                // the no-problem text; a null count takes the else branch together with positive
                // counts.
                val value = feedbackState.problemCount.value as Int?
                if (value != null && value == 0) {
                    // The two outcomes use replace groups with different keys, so when the count
                    // moves between 0 and non-zero the old group's content is replaced by the new
                    // one's.
                    composer.startReplaceGroup(192740418)
                    val size = android.support.v4.media.session.b_2.C(16)
                    S1_2.b("未发现问题", null, w_2.d(4278190080L), size, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 3462, 0, 131058)
                    composer.endReplaceGroup()
                }
                else {
                    composer.startReplaceGroup(192886242)
                    // The count is read again from the state and concatenated as is; for 3 the
                    // message carries the number 3 between the two fixed phrases.
                    val summary = "发现以下" + (feedbackState.problemCount.value as Int?) + "种问题"
                    val size = android.support.v4.media.session.b_2.C(16)
                    S1_2.b(summary, null, androidx.compose.ui.graphics.s_2.b, size, null,
                            androidx.compose.ui.text.font.l_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 200064, 0, 131026)
                    // Only the first entry of problems is displayed; a null list, or a null first
                    // entry, skips the second S1_2.b call.
                    val problems = feedbackState.problems.value as List<*>?
                    val firstItem = if (problems != null) problems[0] as String? else null
                    if (firstItem != null) {
                        val size1 = android.support.v4.media.session.b_2.C(14)
                        S1_2.b(firstItem, null, w_2.d(4294912810L), size1, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 3456, 0, 131058)
                    }
                    composer.endReplaceGroup()
                }
                // This spacer sits outside both groups, so it is emitted for every outcome.
                ComposableLayouts.vSpacer(28f, null, composer, 6)
            }
            // Clickable platform store tile with a divider
            8 -> {
                val store = p1 as PlateformStore
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or
                            if (if ((changed and 8) == 0) composer.changed(store) else composer.changedInstance(store)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) { composer.skipToGroupEnd(); return }
                val mod = O0_2.h(O0_2.e(androidx.compose.ui.m_2.b, 1f), 50f, 100f)
                composer.startReplaceGroup(209421942)
                // target here is a callback that the remembered action captures together with the
                // store; composer.changed on it means a different callback replaces the cached
                // action.
                val lambda = target as Function1<*, *>
                val lambdaChanged = composer.changed(lambda)
                // Same store-change rule as the station branch, or-ed with the callback check;
                // either kind of change, or an empty slot, rebuilds the action.
                val changed1 = ((changed and 0xe) == 4 || (changed and 8) != 0 && composer.changedInstance(store)) or
                        lambdaChanged
                var value1 = composer.rememberedValue()
                if (changed1 || value1 === androidx.compose.runtime.m_2.a) {
                    value1 = coil3.d_2(28, lambda, store)
                    composer.updateRememberedValue(value1)
                }
                composer.endReplaceGroup()
                // The cached action goes to ClickableHelper.clickable together with mod, and the
                // returned modifier is the one the Box below is built with.
                val mod1 = ClickableHelper.clickable(mod, value1 as Function0<Unit>, composer, 6)
                val box = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.e, false)
                val i1 = composer.D()
                val locals = composer.currentCompositionLocalMap
                val mod2 = androidx.compose.ui.p_2.c(composer, mod1)
                val factory = r_2.b
                if (composer.applier == null) { androidx.compose.runtime.c_2.k() }
                composer.startReusableNode()
                if (composer.inserting) { composer.createNode(factory) } else { composer.useNode() }
                androidx.compose.runtime.c_2.s(composer, box, r_2.f)
                androidx.compose.runtime.c_2.s(composer, locals, r_2.e)
                val mod3 = r_2.g
                if (composer.inserting || composer.rememberedValue() != i1) { AppGlobals.applyKeyHash(i1, composer, i1, mod3) }
                androidx.compose.runtime.c_2.s(composer, mod2, r_2.d)
                // store.name is passed through toString, so the S1_2.b call always receives a
                // String whatever the field's declared type.
                S1_2.b(store.name.toString(), null, w_2.c(Color.parseColor("#666666")),
                        android.support.v4.media.session.b_2.C(13), null, null, null, 0L, null,
                        androidx.compose.ui.text.style.k_2(3), 0L, 0, false, 0, 0, null, null, composer,
                        3072, 0, 130546)
                // endNode closes the Box before the last call, so that call is emitted next to the
                // tile rather than inside it.
                composer.endNode()
                androidx.compose.material3.j1_2.e(null, 0.5f,
                        androidx.compose.ui.graphics.s_2.c(0.3f, androidx.compose.ui.graphics.s_2.c), composer,
                        432, 1)
            }
            // Web page of the "evaluateUrl" extra
            9 -> {
                // Same skip test, node sequence and optional web content as branch 5; only the
                // target class, WebViewActivity, and the replace group key differ.
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) { composer.skipToGroupEnd(); return }
                val mod = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.b_2.p(androidx.compose.ui.m_2.b, paddingValues))
                val box = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
                val i1 = composer.D()
                val locals = composer.currentCompositionLocalMap
                val mod1 = androidx.compose.ui.p_2.c(composer, mod)
                val factory = r_2.b
                if (composer.applier == null) { androidx.compose.runtime.c_2.k() }
                composer.startReusableNode()
                if (composer.inserting) { composer.createNode(factory) } else { composer.useNode() }
                androidx.compose.runtime.c_2.s(composer, box, r_2.f)
                androidx.compose.runtime.c_2.s(composer, locals, r_2.e)
                val mod2 = r_2.g
                if (composer.inserting || composer.rememberedValue() != i1) { AppGlobals.applyKeyHash(i1, composer, i1, mod2) }
                androidx.compose.runtime.c_2.s(composer, mod1, r_2.d)
                val activity = target as WebViewActivity
                val url = activity.intent.getStringExtra("evaluateUrl")
                composer.startReplaceGroup(-353759340)
                if (url != null) {
                    activity.webContent(url, composer, 0)
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
            // Name of the dialog's selected platform store
            10 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd(); return }
                // The dialog's selected value is cast to a nullable PlateformStore and its name
                // converted with toString for display.
                val targetPlatform = (target as PlatformStoreDialog).selected as PlateformStore?
                val name = targetPlatform?.name.toString()
                val size = android.support.v4.media.session.b_2.C(18)
                val bold = androidx.compose.ui.text.font.l_2.h
                S1_2.b(name, null, w_2.d(4279900698L), size, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 200064, 0, 131026)
            }
            // Three clickable option images and a bottom image
            11 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd(); return }
                val mod = androidx.compose.ui.m_2.b
                composer.startReplaceGroup(621417410)
                // All four option actions capture the same dialog and differ only by their index,
                // 0 to 3; each is rebuilt on first composition or when changedInstance reports a
                // different dialog object.
                val `this$0` = target as OptionDialog
                val changed1 = composer.changedInstance(`this$0`)
                var value1 = composer.rememberedValue()
                val empty = androidx.compose.runtime.m_2.a
                if (changed1 || value1 === empty) {
                    value1 = OptionClickAction(`this$0`, 0)
                    composer.updateRememberedValue(value1)
                }
                composer.endReplaceGroup()
                val mod1 = ClickableHelper.clickable(mod, value1 as Function0<Unit>, composer, 6)
                // center, factory, setPolicy, setLocals, mod3 and setModifier are taken once and
                // reused by all three Boxes below.
                val center = androidx.compose.ui.c_2.e
                val box = androidx.compose.foundation.layout.p_2.d(center, false)
                val i1 = composer.D()
                val locals = composer.currentCompositionLocalMap
                val mod2 = androidx.compose.ui.p_2.c(composer, mod1)
                val factory = r_2.b
                if (composer.applier == null) { androidx.compose.runtime.c_2.k() }
                composer.startReusableNode()
                if (composer.inserting) { composer.createNode(factory) } else { composer.useNode() }
                val setPolicy = r_2.f
                androidx.compose.runtime.c_2.s(composer, box, setPolicy)
                val setLocals = r_2.e
                androidx.compose.runtime.c_2.s(composer, locals, setLocals)
                val mod3 = r_2.g
                if (composer.inserting || composer.rememberedValue() != i1) { AppGlobals.applyKeyHash(i1, composer, i1, mod3) }
                val setModifier = r_2.d
                androidx.compose.runtime.c_2.s(composer, mod2, setModifier)
                val fit = androidx.compose.ui.layout.l_2.f
                // The three option images share this 254 by 60.5 size, so the stacked boxes line
                // up.
                val width = 254f
                val height = 60.5f
                ComposableLayouts.image(2131689673, O0_2.l(mod, width, height), fit, composer, 432, 0)
                composer.endNode()
                // gap separates the first three images; a larger spacer of 30 comes before the
                // fourth.
                val gap = 7f
                ComposableLayouts.vSpacer(gap, null, composer, 6)
                composer.startReplaceGroup(621434205)
                val changed2 = composer.changedInstance(`this$0`)
                var value2 = composer.rememberedValue()
                if (changed2 || value2 === empty) {
                    value2 = OptionClickAction(`this$0`, 1)
                    composer.updateRememberedValue(value2)
                }
                composer.endReplaceGroup()
                val mod4 = ClickableHelper.clickable(mod, value2 as Function0<Unit>, composer, 6)
                val box2 = androidx.compose.foundation.layout.p_2.d(center, false)
                // Each Box reads its own value from composer.D() and its own composition locals
                // even though the setters are shared.
                val i2 = composer.D()
                val locals2 = composer.currentCompositionLocalMap
                val mod5 = androidx.compose.ui.p_2.c(composer, mod4)
                if (composer.applier == null) { androidx.compose.runtime.c_2.k() }
                composer.startReusableNode()
                if (composer.inserting) { composer.createNode(factory) } else { composer.useNode() }
                androidx.compose.runtime.c_2.s(composer, box2, setPolicy)
                androidx.compose.runtime.c_2.s(composer, locals2, setLocals)
                if (composer.inserting || composer.rememberedValue() != i2) { AppGlobals.applyKeyHash(i2, composer, i2, mod3) }
                androidx.compose.runtime.c_2.s(composer, mod5, setModifier)
                ComposableLayouts.image(2131689670, O0_2.l(mod, width, height), fit, composer, 432, 0)
                composer.endNode()
                ComposableLayouts.vSpacer(gap, null, composer, 6)
                composer.startReplaceGroup(621450716)
                val changed3 = composer.changedInstance(`this$0`)
                var value3 = composer.rememberedValue()
                if (changed3 || value3 === empty) {
                    value3 = OptionClickAction(`this$0`, 2)
                    composer.updateRememberedValue(value3)
                }
                composer.endReplaceGroup()
                val mod6 = ClickableHelper.clickable(mod, value3 as Function0<Unit>, composer, 6)
                val box3 = androidx.compose.foundation.layout.p_2.d(center, false)
                val i3 = composer.D()
                val locals3 = composer.currentCompositionLocalMap
                val mod7 = androidx.compose.ui.p_2.c(composer, mod6)
                if (composer.applier == null) { androidx.compose.runtime.c_2.k() }
                composer.startReusableNode()
                if (composer.inserting) { composer.createNode(factory) } else { composer.useNode() }
                androidx.compose.runtime.c_2.s(composer, box3, setPolicy)
                androidx.compose.runtime.c_2.s(composer, locals3, setLocals)
                if (composer.inserting || composer.rememberedValue() != i3) { AppGlobals.applyKeyHash(i3, composer, i3, mod3) }
                androidx.compose.runtime.c_2.s(composer, mod7, setModifier)
                ComposableLayouts.image(2131689672, O0_2.l(mod, width, height), fit, composer, 432, 0)
                composer.endNode()
                ComposableLayouts.vSpacer(30f, null, composer, 6)
                composer.startReplaceGroup(621466107)
                val changed4 = composer.changedInstance(`this$0`)
                var value4 = composer.rememberedValue()
                if (changed4 || value4 === empty) {
                    value4 = OptionClickAction(`this$0`, 3)
                    composer.updateRememberedValue(value4)
                }
                composer.endReplaceGroup()
                val mod8 = ClickableHelper.clickable(mod, value4 as Function0<Unit>, composer, 6)
                // The fourth clickable image is not wrapped in a Box; its clickable modifier goes
                // straight to ComposableLayouts.image, with 4 as the last argument instead of 0.
                ComposableLayouts.image(2131689501, mod8, null, composer, 0, 4)
            }
            // Settlement amount label with the payment channel icon
            12 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd(); return }
                S1_2.b("结算金额", null, w_2.c(Color.parseColor("#111111")),
                        android.support.v4.media.session.b_2.C(14), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3078, 0, 131058)
                // A null PayInfo or a null tripartiteTradeType shows only the label, with no Box
                // emitted.
                val payInfo = target as PayInfo?
                val tripartite = payInfo?.tripartiteTradeType
                if (tripartite != null) {
                    val mod = O0_2.e(androidx.compose.ui.m_2.b, 1f)
                    val box = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.f, false)
                    val i1 = composer.D()
                    val locals = composer.currentCompositionLocalMap
                    val mod1 = androidx.compose.ui.p_2.c(composer, mod)
                    val factory = r_2.b
                    if (composer.applier == null) { androidx.compose.runtime.c_2.k() }
                    composer.startReusableNode()
                    if (composer.inserting) { composer.createNode(factory) } else { composer.useNode() }
                    androidx.compose.runtime.c_2.s(composer, box, r_2.f)
                    androidx.compose.runtime.c_2.s(composer, locals, r_2.e)
                    val mod2 = r_2.g
                    if (composer.inserting || composer.rememberedValue() != i1) { AppGlobals.applyKeyHash(i1, composer, i1, mod2) }
                    androidx.compose.runtime.c_2.s(composer, mod1, r_2.d)
                    composer.startReplaceGroup(-934781420)
                    // The Box is emitted for any non-null trade type, but an image appears only
                    // for ALI_PAY or WECHAT_PAY: WECHAT_PAY selects the first resource id, ALI_PAY
                    // the second. Any other value leaves the Box empty.
                    if ("ALI_PAY" == tripartite || "WECHAT_PAY" == tripartite) {
                        ComposableLayouts.image(if ("WECHAT_PAY" == tripartite) 2131689726 else 2131689730, null,
                                null, composer, 0, 6)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
            }
            // Footer below a non-empty list
            13 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd(); return }
                // The footer appears only when the list exists and has at least one element; a
                // null or empty list emits nothing.
                val list = target as PersistentList<*>?
                if (list != null && !list.isEmpty()) {
                    ListStatesKt.noMoreFooter("暂无更多，看看其他的吧", composer, 0)
                }
            }
            // "My activities" title with its summary
            14 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd(); return }
                val size = android.support.v4.media.session.b_2.C(16)
                S1_2.b("我的活动", null, w_2.d(4278190080L), size, null, androidx.compose.ui.text.font.l_2.h,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026)
                ComposableLayouts.hSpacer(2f, null, composer, 6)
                // target is the SignUpViewModel imported under the ShopProfileViewModel alias;
                // each of its three summary states must hold a non-null String, and they are
                // passed to summaryRow in order.
                val viewModel = target as ShopProfileViewModel
                ActivitySummary.summaryRow(viewModel.firstSummary.value as String,
                        viewModel.secondSummary.value as String, viewModel.thirdSummary.value as String, composer, 0)
            }
            // Rebate rule text of the shop's first activity
            15 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd(); return }
                val titleSize = android.support.v4.media.session.b_2.C(12)
                S1_2.b("返利规则", null, w_2.c(Color.parseColor("#999999")), titleSize, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058)
                // activity stays null unless both shopInfo and its activity list exist; only the
                // first activity of the list is used.
                var activity: ShopActivity? = null
                ComposableLayouts.hSpacer(11f, null, composer, 6)
                val shopInfo = target as ShopInfo?
                if (shopInfo != null) {
                    val shopActivityList = shopInfo.shopActivityList
                    if (shopActivityList != null) {
                        // An empty list is treated like a missing activity
                        activity = shopActivityList.firstOrNull()
                    }
                }
                // A present activity with rebateRate true gets the percentage text; a missing
                // activity, or rebateRate false, gets the threshold text, with 0 shown for absent
                // amounts.
                if (activity != null && activity.rebateRate) {
                    // Each variant opens an outer replace group and an inner one around the text
                    // building; the inner group ends before the S1_2.c call and the outer one
                    // after it, so both pairs close in reverse order of opening.
                    composer.startReplaceGroup(1171192349)
                    composer.startReplaceGroup(1907225662)
                    val builder = androidx.compose.ui.text.d_2()
                    val size = android.support.v4.media.session.b_2.C(14)
                    val color = w_2.d(4278190080L)
                    val token = builder.h(J0_2(color, size, null, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, 65532))
                    try {
                        builder.d("实付金额的")
                    } finally {
                        builder.f(token)
                    }
                    val size1 = android.support.v4.media.session.b_2.C(14)
                    val color1 = w_2.d(4294909983L)
                    val token1 = builder.h(J0_2(color1, size1, null, null, null, null, null, 0L, null, null, null,
                            0L, null, null, 65532))
                    try {
                        val rebateMoneyRate = activity.rebateMoneyRate
                        // Locale.CHINA fixes the decimal point, and %.1f rounds to one decimal
                        // before the literal percent sign: a rate of 5 shows 5.0%, 12.345 shows
                        // 12.3%, and a null rate shows 0.0%.
                        builder.d(String.format(Locale.CHINA, "%.1f%%", rebateMoneyRate ?: 0.0))
                    } finally {
                        builder.f(token1)
                    }
                    val size2 = android.support.v4.media.session.b_2.C(13)
                    val color2 = w_2.d(4281545523L)
                    val token2 = builder.h(J0_2(color2, size2, null, null, null, null, null, 0L, null, null, null,
                            0L, null, null, 65532))
                    try {
                        builder.d("，最高返利")
                    } finally {
                        builder.f(token2)
                    }
                    val size3 = android.support.v4.media.session.b_2.C(13)
                    val color3 = w_2.d(4294909983L)
                    val token3 = builder.h(J0_2(color3, size3, null, null, null, null, null, 0L, null, null, null,
                            0L, null, null, 65532))
                    try {
                        // A missing estimateRebateMoney shows the currency sign followed by 0;
                        // otherwise the value is put into the string as it is.
                        builder.d("￥${activity.estimateRebateMoney ?: "0"}")
                    } finally {
                        builder.f(token3)
                    }
                    // builder.i() is called only after every span has been closed by f with its
                    // own token.
                    val annotated = builder.i()
                    composer.endReplaceGroup()
                    val size4 = android.support.v4.media.session.b_2.C(14)
                    S1_2.c(annotated, null, w_2.c(Color.parseColor("#111111")), size4, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, null, composer, 3072, 0, 262130)
                    composer.endReplaceGroup()
                }
                else {
                    composer.startReplaceGroup(1171623063)
                    composer.startReplaceGroup(-1568423843)
                    // The threshold variant builds four spans in the order the text reads: a fixed
                    // phrase, the required amount, a fixed word and the estimated rebate, each
                    // with its own token.
                    val builder2 = androidx.compose.ui.text.d_2()
                    val size5 = android.support.v4.media.session.b_2.C(14)
                    val color5 = w_2.d(4278190080L)
                    val token4 = builder2.h(J0_2(color5, size5, null, null, null, null, null, 0L, null, null, null,
                            0L, null, null, 65532))
                    try {
                        builder2.d("满实付金额返利，满")
                    } finally {
                        builder2.f(token4)
                    }
                    val size6 = android.support.v4.media.session.b_2.C(14)
                    val color6 = w_2.d(4294909983L)
                    val token5 = builder2.h(J0_2(color6, size6, null, null, null, null, null, 0L, null, null, null,
                            0L, null, null, 65532))
                    try {
                        // activity can be null in this branch, so both amounts fall back to 0
                        // through the safe call.
                        builder2.d("￥${activity?.requireMoney ?: "0"}")
                    } finally {
                        builder2.f(token5)
                    }
                    val size7 = android.support.v4.media.session.b_2.C(14)
                    val color7 = w_2.d(4278190080L)
                    val token6 = builder2.h(J0_2(color7, size7, null, null, null, null, null, 0L, null, null, null,
                            0L, null, null, 65532))
                    try {
                        builder2.d("返")
                    } finally {
                        builder2.f(token6)
                    }
                    val size8 = android.support.v4.media.session.b_2.C(14)
                    val color8 = w_2.d(4294909983L)
                    val token7 = builder2.h(J0_2(color8, size8, null, null, null, null, null, 0L, null, null, null,
                            0L, null, null, 65532))
                    try {
                        val estimate = activity?.estimateRebateMoney ?: "0"
                        builder2.d("￥$estimate")
                    } finally {
                        builder2.f(token7)
                    }
                    val annotated2 = builder2.i()
                    composer.endReplaceGroup()
                    val size9 = android.support.v4.media.session.b_2.C(14)
                    S1_2.c(annotated2, null, w_2.c(Color.parseColor("#111111")), size9, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, null, composer, 3072, 0, 262130)
                    composer.endReplaceGroup()
                }
            }
            // Avatar, nickname and amount of a user
            16 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Same scope verdict and skip test as branch 0.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) { composer.skipToGroupEnd(); return }
                val base = androidx.compose.ui.m_2.b
                val mod = androidx.compose.ui.draw.f.b(O0_2.k(base, 40f), CommonShapes.round)
                val crop = androidx.compose.ui.layout.l_2.f
                val user = target as UserAmount
                val avatar = user.avatar
                val avatarUrl = if (avatar != null) ClickableHelper.imageUrl(avatar) else null
                // A null avatar becomes an empty string, because networkImage is given a non-null
                // url argument.
                networkImage(mod, avatarUrl ?: "", crop, 0, composer, 384, 8)
                val gap = 8f
                ComposableLayouts.hSpacer(gap, null, composer, 6)
                val rowMod = scope.a(base, 1f)
                val box = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
                val i2 = composer.D()
                val locals = composer.currentCompositionLocalMap
                val rowMod1 = androidx.compose.ui.p_2.c(composer, rowMod)
                val factory = r_2.b
                if (composer.applier == null) { androidx.compose.runtime.c_2.k() }
                composer.startReusableNode()
                if (composer.inserting) { composer.createNode(factory) } else { composer.useNode() }
                androidx.compose.runtime.c_2.s(composer, box, r_2.f)
                androidx.compose.runtime.c_2.s(composer, locals, r_2.e)
                val mod1 = r_2.g
                if (composer.inserting || composer.rememberedValue() != i2) { AppGlobals.applyKeyHash(i2, composer, i2, mod1) }
                androidx.compose.runtime.c_2.s(composer, rowMod1, r_2.d)
                // A missing nickname is shown as an empty string inside its Box.
                val text = user.nickName ?: ""
                val localTextStyle = S1_2.a
                val textStyle = T0_2.a(composer.L(localTextStyle) as T0_2, w_2.c(Color.parseColor("#333333")),
                        android.support.v4.media.session.b_2.C(14), androidx.compose.ui.text.font.l_2.h, null, null,
                        0L, 0, 0L, null, null, 16777208)
                S1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle,
                        composer, 0, 3120, 55294)
                composer.endNode()
                ComposableLayouts.hSpacer(gap, null, composer, 6)
                // The amount goes through ShopComposables.formatAmount and uses the nickname's
                // color and size, differing only in the l_2 constant passed for the font.
                S1_2.b(ShopComposables.formatAmount(user.amount), null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        T0_2.a(composer.L(localTextStyle) as T0_2, w_2.c(Color.parseColor("#333333")),
                                android.support.v4.media.session.b_2.C(14), androidx.compose.ui.text.font.l_2.i,
                                null, null, 0L, 0, 0L, null, null, 16777208),
                        composer, 0, 0, 65534)
            }
            // Order shop name with the platform icon
            17 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) { composer.skipToGroupEnd(); return }
                val base = androidx.compose.ui.m_2.b
                val rowMod = scope.a(base, 1f)
                val box = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.d, false)
                val i1 = composer.D()
                val locals = composer.currentCompositionLocalMap
                val rowMod1 = androidx.compose.ui.p_2.c(composer, rowMod)
                val factory = r_2.b
                if (composer.applier == null) { androidx.compose.runtime.c_2.k() }
                composer.startReusableNode()
                if (composer.inserting) { composer.createNode(factory) } else { composer.useNode() }
                androidx.compose.runtime.c_2.s(composer, box, r_2.f)
                androidx.compose.runtime.c_2.s(composer, locals, r_2.e)
                val mod = r_2.g
                if (composer.inserting || composer.rememberedValue() != i1) { AppGlobals.applyKeyHash(i1, composer, i1, mod) }
                androidx.compose.runtime.c_2.s(composer, rowMod1, r_2.d)
                val order = target as Order
                val shopName = order.shopName ?: ""
                S1_2.b(shopName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        T0_2.a(composer.L(S1_2.a) as T0_2, 0L, android.support.v4.media.session.b_2.C(14), null,
                                androidx.compose.ui.text.font.j_2(0), null, 0L, 0, 0L, null, null, 16777205),
                        composer, 0, 3120, 55294)
                composer.endNode()
                val platformType = order.platformType
                // JD and ELE each map to their own icon resource; every other value, including
                // null, gets the third resource.
                val iconRes = if (platformType == "JD") {
                    2131689607
                }
                else {
                    if (platformType == "ELE") 2131689798
                    else 2131689624
                }
                androidx.compose.foundation.s_2.b(android.support.v4.media.session.b_2.G(iconRes, 0, composer), null,
                        O0_2.k(base, 12.5f), null, null, 0f, null, composer, 432, 120)
            }
            // Quota shop name with the platform icon
            18 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) { composer.skipToGroupEnd(); return }
                // Unlike the order branch, the icon resource comes from getPlatformIconRes, and a
                // null platformType is passed to it as an empty string.
                val quota = target as ShopActivityQuota
                val shopName = quota.shopName ?: ""
                val textStyle = T0_2.a(composer.L(S1_2.a) as T0_2, 0L, android.support.v4.media.session.b_2.C(14),
                        null, androidx.compose.ui.text.font.j_2(0), null, 0L, 0, 0L, null, null, 16777205)
                val base = androidx.compose.ui.m_2.b
                S1_2.b(shopName, scope.a(base, 1f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                        null, textStyle, composer, 0, 3072, 57340)
                val platformType = quota.platformType
                ComposableLayouts.icon(getPlatformIconRes(platformType ?: ""), 48, 0, composer,
                        O0_2.k(base, 14f))
            }
            // Evaluation type of a merchant activity with the platform icon
            else -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd(); return }
                // ONLY_DINE is checked first, then IMG_TEXT_EVALUATE; a null activity or any other
                // type gets the third label, and the platform icon then receives an empty string.
                val activity = target as MechantActivity?
                val label = if (activity?.type == "ONLY_DINE") {
                    "无需评价"
                }
                else {
                    if (activity?.type == "IMG_TEXT_EVALUATE") "图文评价"
                    else "文字评价"
                }
                val size = android.support.v4.media.session.b_2.C(12)
                S1_2.b(label, null, w_2.c(Color.parseColor("#6C6C6C")), size, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                ComposableLayouts.hSpacer(6f, null, composer, 6)
                val platformType = activity?.platformType ?: ""
                ComposableLayouts.icon(getPlatformIconRes(platformType), 0, 2, composer, null)
            }
        }
    }

}
