/*
 * Renders one of several screens chosen by kind. Each branch casts receiver and argument to the
 * types it expects, so a ScreenContent must be built with a matching triple or invoke throws
 * ClassCastException; for example, BaseComposeActivity passes (0, the activity, its content).
 * Several branches keep callbacks in the composer's remembered slots and replace them only when
 * their inputs change. Others chain into ContentLambda kinds so that activity locals, theme,
 * background layout and style are layered around the content. Each branch honors the changed-flags
 * skip check, and every call returns Unit.
 */
package ralberix.compose
import com.belneno.android.ralberix.ui.list.ListScreen
import androidx.compose.runtime.a
import androidx.compose.runtime.L
import androidx.compose.runtime.C
import androidx.compose.ui.b

import android.view.View
import androidx.compose.material3.T1_2
import androidx.compose.material3.V1_2
import androidx.compose.material3.h0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.f
import androidx.compose.runtime.internal.g
import androidx.compose.runtime.k0_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.L_2
import app.locals.ActivityLocals
import pager.PagerPageCountProvider
import app.theme.ThemeConfig
import app.views.ViewFactoryLambda
import cn.jiguang.ab.r_2
import com.belneno.android.ralberix.activity.ComposeLambdaAdapter
import com.belneno.android.ralberix.activity.SelectShopModeSuspendLambda
import com.belneno.android.ralberix.activity.ShopManage2Activity
import com.belneno.android.ralberix.activity.StyledBaseActivity
import com.belneno.android.ralberix.entity.WithDrawOrderBean
import com.belneno.android.ralberix.ui.list.ListStatesKt
import com.belneno.android.ralberix.ui.list.PagedItemList
import com.belneno.android.ralberix.ui.profit.ProfitDetailComposables
import com.belneno.android.ralberix.ui.profit.WithDrawListRefreshAction
import com.belneno.android.ralberix.viewmodel.MessageViewModel
import com.belneno.android.ralberix.viewmodel.ShopDetailViewModel
import com.belneno.baseui.activity.ContainerActivity

/**
 * Screen-level composable content; [kind] selects which screen is rendered from
 * [receiver] and [argument].
 */
class ScreenContent(@JvmField val kind: Int, @JvmField val receiver: Any?, @JvmField val argument: Any?) :
    Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        // In every branch, flags whose low two bits are 2 skip the group on a skipping composer:
        // for example, 6 and 3 gives 2, so the group is skipped, while 0 renders.
        when (this.kind) {
            0 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Provides the activity as LocalActivity and then nests ContentLambda kind 1,
                    // so the content is themed and can read the activity from the composition.
                    androidx.compose.runtime.c_2.a(
                        ActivityLocals.LocalActivity.a(this.receiver as BaseComposeActivity),
                        g.e(-1263897579, ContentLambda(argument as f, 1), composer),
                        composer,
                        56
                    )
                }
            }
            1 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1206408888)
                    val view = this.receiver as View
                    // changedInstance compares by identity, so a new ViewFactoryLambda is stored
                    // only when a different view or activity object arrives, or when the slot
                    // holds the same object as m_2.a. Otherwise the remembered factory is reused.
                    val changed = composer.changedInstance(view)
                    val activity = argument as ContainerActivity
                    val invalid = changed or composer.changedInstance(activity)
                    var factory = composer.rememberedValue()
                    if (invalid || factory === m_2.a) {
                        factory = ViewFactoryLambda(2, view, activity)
                        composer.updateRememberedValue(factory)
                    }
                    val function = factory as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    L_2.a(function, null, null, composer, 0, 6)
                }
            }
            2 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Applies the ThemeConfig's color scheme around ContentLambda kind 2, so the
                    // content is drawn inside that kind's full-size background node.
                    h0.a(
                        (this.receiver as ThemeConfig).colorScheme, null, composer.L(V1_2.a) as T1_2,
                        g.e(-2086685119, ContentLambda(argument as f, 2), composer), composer, 3072, 2
                    )
                }
            }
            3 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1531589974)
                    val viewModel = this.receiver as MessageViewModel
                    // Unlike branch 1, this uses changed, which compares by equality, so an equal
                    // but distinct text string keeps the remembered SelectShopModeSuspendLambda.
                    val changed = composer.changed(viewModel)
                    val text = argument as String
                    val invalid = changed or composer.changed(text)
                    var action = composer.rememberedValue()
                    if (invalid || action === m_2.a) {
                        action = SelectShopModeSuspendLambda(viewModel, text, null)
                        composer.updateRememberedValue(action)
                    }
                    val function = action as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    // The list screen receives the view model, the remembered action and, as one
                    // of its content slots, a ComposeLambdaAdapter kind 6 over the same view
                    // model.
                    ListStatesKt.ListScreen(
                        viewModel, function, null, null, g.e(680727572, ComposeLambdaAdapter(viewModel, 6), composer),
                        null, null, null, null, false, composer, 24576
                    )
                }
            }
            4 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The argument must be a boxed Int; it goes straight to the
                    // ShopManage2Activity receiver's renderScreen with flags 0.
                    val integer = argument as Int
                    (this.receiver as ShopManage2Activity).renderScreen(integer, composer, 0)
                }
            }
            5 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Follows the same pattern as kind 0 for a StyledBaseActivity, but nests
                    // ContentLambda kind 4, so the chain of kind 4 then kind 3 supplies
                    // AppStyle.DEFAULT and passes it to StyledContentLambda.
                    androidx.compose.runtime.c_2.a(
                        ActivityLocals.LocalActivity.a(this.receiver as StyledBaseActivity),
                        g.e(-82622429, ContentLambda(argument as f, 4), composer),
                        composer,
                        56
                    )
                }
            }
            else -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 6 and any other value render a paged item list from a
                    // ShopDetailViewModel. getUiState is read three times, so the items, load
                    // state and hasMore each come from whatever state that call returns.
                    val viewModel = this.receiver as ShopDetailViewModel
                    val list = kotlinx.collections.immutable.a_2.a(viewModel.getUiState().datas)
                    val loadState = viewModel.getUiState().loadState
                    val refreshing = viewModel.getUiState().hasMore
                    composer.startReplaceGroup(-458913002)
                    val changed = composer.changedInstance(viewModel)
                    var action = composer.rememberedValue()
                    val empty: k0_2 = m_2.a
                    // The refresh action is rebuilt only when a different view model instance
                    // arrives, or when the slot holds the same object as m_2.a.
                    if (changed || action === empty) {
                        action = WithDrawListRefreshAction(viewModel, null)
                        composer.updateRememberedValue(action)
                    }
                    val function = action as Function1<Any?, Any?>
                    // Unlike the action, this provider has no inputs; a new
                    // PagerPageCountProvider(16) is stored only when the value r_2.f returns for
                    // key -458910014 is the same object as m_2.a.
                    var provider = r_2.f(composer, -458910014)
                    if (provider === empty) {
                        provider = PagerPageCountProvider(16)
                        composer.updateRememberedValue(provider)
                    }
                    val function1 = provider as Function0<Any?>
                    composer.endReplaceGroup()
                    val itemContent: f = ProfitDetailComposables.detailComposable
                    val padding = 13f
                    val modifier: Modifier = androidx.compose.foundation.layout.b_2.u(
                        androidx.compose.ui.m_2.b, padding, 7f, padding, 0.0f, 8
                    )
                    // The fixed flags for the other parameters; the bean's stability bits (its
                    // compiler-generated `$stable`, which Kotlin source can't read) are 0.
                    val flags = 0xdb6000
                    // The argument is cast to androidx.compose.foundation.lazy.L_2 here, so this
                    // kind expects that object as its argument; the remembered action is passed on
                    // as a suspend function.
                    PagedItemList(
                        list, loadState, refreshing, function as suspend () -> Unit, function1, itemContent, modifier,
                        argument as androidx.compose.foundation.lazy.L_2, null, composer, flags, 1024
                    )
                }
            }
        }
        return Unit
    }
}
