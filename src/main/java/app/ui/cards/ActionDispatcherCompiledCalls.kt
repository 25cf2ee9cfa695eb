/*
 * Gives each screen composable an entry point that takes an explicit composer and change mask, so
 * ActionDispatcher can run the screen through runComposable with its own composer. Most wrappers
 * are extensions of a screen's activity and call that activity's composable. Three wrappers take a
 * view model and call a top-level screen instead. The last one draws the given content inside
 * showMeasuredFrame. A wrapper's name does not always match the composable it runs, so check the
 * body before renaming or reusing one.
 */
package app.ui.cards

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.f
import com.belneno.android.ralberix.activity.AccountLoginActivity
import com.belneno.android.ralberix.activity.AddShopActivity
import com.belneno.android.ralberix.activity.AliPayInfoActivity
import com.belneno.android.ralberix.activity.AuthActivity
import com.belneno.android.ralberix.activity.BindActivity
import com.belneno.android.ralberix.activity.CouponSearchActivity
import com.belneno.android.ralberix.activity.FabuByHandActivity
import com.belneno.android.ralberix.activity.FeedbackActivity
import com.belneno.android.ralberix.activity.KeFuActivity
import com.belneno.android.ralberix.activity.MessageActivity
import com.belneno.android.ralberix.activity.ModiPhoneNumActivity
import com.belneno.android.ralberix.activity.PrivacyActivity
import com.belneno.android.ralberix.activity.SearchActivity
import com.belneno.android.ralberix.activity.WXInfoActivity
import com.belneno.android.ralberix.viewmodel.AddShopViewModel
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel

// The screens that ActionDispatcher's composable kinds show, as its compiled calls name them: an
// explicit composer and $changed int. Each kind is the body of the screen's own setContent, so each
// runs that screen's composable with the caller's composer.

internal fun AccountLoginActivity.Content(composer: Composer, changed: Int) = runComposable(composer) { Content() }

/**
 * The full package name reaches the screen composable rather than this wrapper of the same name.
 * ChangePhoneNumContent and StoreManagementContent below do the same.
 */
internal fun ShopEntryContent(vm: AddShopViewModel, composer: Composer, changed: Int) =
    runComposable(composer) { com.belneno.android.ralberix.activity.ShopEntryContent(vm) }

internal fun AliPayInfoActivity.screenContent(composer: Composer, changed: Int) = runComposable(composer) { ScreenContent() }

internal fun SearchActivity.HeaderSection(composer: Composer, changed: Int) = runComposable(composer) { HeaderSection() }

/**
 * Runs the activity's ChatScreen composable, whatever the wrapper's name says.
 */
internal fun KeFuActivity.renderQuestionList(composer: Composer, changed: Int) = runComposable(composer) { ChatScreen() }

internal fun PrivacyActivity.PrivacyContent(composer: Composer, changed: Int) = runComposable(composer) { PrivacyContent() }

internal fun AuthActivity.authContent(composer: Composer, changed: Int) = runComposable(composer) { authContent() }

internal fun FeedbackActivity.FeedbackContent(composer: Composer, changed: Int) = runComposable(composer) { FeedbackContent() }

internal fun WXInfoActivity.AvatarNicknameContent(composer: Composer, changed: Int) =
    runComposable(composer) { AvatarNicknameContent() }

/**
 * Runs the activity's whole screen through showScreen.
 */
internal fun CouponSearchActivity.showDivider(composer: Composer, changed: Int) = runComposable(composer) { showScreen() }

/**
 * Runs the activity's RenderNotifyList composable.
 */
internal fun MessageActivity.renderNotifyList(composer: Composer, changed: Int) = runComposable(composer) { RenderNotifyList() }

internal fun FabuByHandActivity.showMoreSettings(composer: Composer, changed: Int) = runComposable(composer) { showMoreSettings() }

internal fun BindActivity.BindPhoneContent(composer: Composer, changed: Int) = runComposable(composer) { BindPhoneContent() }

internal fun ChangePhoneNumContent(viewModel: PhoneLoginViewModel, composer: Composer, changed: Int) =
    runComposable(composer) { com.belneno.android.ralberix.ui.settings.ChangePhoneNumContent(viewModel) }

internal fun AddShopActivity.AddShopContent(composer: Composer, changed: Int) = runComposable(composer) { AddShopContent() }

/**
 * Runs the activity's RenderPhoneEditor composable.
 */
internal fun ModiPhoneNumActivity.renderPhoneEditor(composer: Composer, changed: Int) = runComposable(composer) { RenderPhoneEditor() }

internal fun StoreManagementContent(viewModel: StoreManageViewModel, composer: Composer, changed: Int) =
    runComposable(composer) { com.belneno.android.ralberix.ui.page.StoreManagementContent(viewModel) }

/**
 * Inside showMeasuredFrame's slot, content is invoked with the composer current at that point and
 * a zero change mask.
 */
internal fun showMeasuredFrame(content: f, composer: Composer, changed: Int) =
    runComposable(composer) { showMeasuredFrame { content.invoke(androidx.compose.runtime.currentComposer, 0) } }
