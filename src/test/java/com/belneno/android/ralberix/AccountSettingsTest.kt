/*
 * Robolectric tests that drive the sign-in side pages, the messages pages and the settings side of
 * the mine page through their Compose semantics. They check results in the server's store, in
 * saved prefs, in toasts, dialogs and started intents. A test that needs an account signs in
 * through the login page first. It then opens pages by tapping from the main screen or by building
 * the activity directly, and waits with await, waitFor and settle until asynchronous work shows
 * up. The After hook dismisses leftover dialogs, so nothing that one test leaves showing carries
 * over.
 */
package com.belneno.android.ralberix

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.belneno.android.ralberix.activity.BindActivity
import org.robolectric.shadows.ShadowDialog
import com.belneno.android.ralberix.activity.AuthActivity
import com.belneno.android.ralberix.activity.KeFuActivity
import com.belneno.android.ralberix.activity.ModiPhoneNumActivity
import com.belneno.android.ralberix.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.robolectric.shadows.ShadowToast
import com.belneno.android.ralberix.activity.EnvironmentActivity
import com.belneno.android.ralberix.activity.FeedbackActivity
import com.belneno.android.ralberix.activity.MessageActivity
import com.belneno.android.ralberix.activity.NoticeActivity
import com.belneno.android.ralberix.activity.RuleActivity
import com.belneno.android.ralberix.activity.AccountAboutActivity
import com.belneno.android.ralberix.activity.PermissionsActivity
import com.belneno.android.ralberix.activity.PrivacyActivity
import com.belneno.android.ralberix.activity.ZhuxiaoActivity
import standin.server.Shop
import cn.jpush.android.service.JPushMessageReceiver
import com.belneno.jpush.CustomJPushReceiver
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.viewmodel.logout
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import com.belneno.android.ralberix.viewmodel.bindPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PrefsHolder
import java.time.Duration

/** Types [text] into the [index]th text field under [root], as the keyboard would. */
private fun typeInto(root: View, index: Int, text: String) {
    // This is recomputed on every call because the semantics tree changes as fields appear; only
    // nodes that offer SetText count, in tree order.
    fun fields() = ComposeTree(root).nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
    // Waits until at least index+1 fields exist, so a field drawn late is not missed; index 1
    // needs two fields.
    await { fields().size > index }
    // The whole text goes in one SetText call and replaces the field's value; the !! fails if the
    // node lists the action without a lambda.
    fields()[index].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    settle()
}

/** Sign-in side jobs other than account login, and the settings-side jobs of the mine page. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // a fixed order: screens that need the clock to redraw come first
class AccountSettingsTest : AppTest() {
    /**
     * Before every test isAgree is stored as true, so each test starts with the same flag whatever
     * the previous one left.
     */
    @Before
    fun agreed() = PrefsHolder.putBoolean("isAgree", true)

    /** Closes the dialogs left showing (spinners) and lets the looper drain, so no frame is left pending for the next test. */
    @After
    fun quiet() {
        // Only dialogs still showing are dismissed; the shown-dialogs list also keeps ones that
        // are already closed.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        settle()
    }

    /** Signs in through the account login page, as SignInTest does. */
    private fun login(account: String = "13800000001") {
        // The default account is the one the other tests look up; a test that needs a distinct
        // user passes its own account.
        signInThroughTheLoginPage(account)
        ShadowDialog.getLatestDialog()?.dismiss() // the login page's "正在登录..." spinner, left showing as the page closes
    }

    /**
     * Reads every text drawn in the activity's window, starting from its decor view.
     */
    private fun texts(activity: android.app.Activity) = ComposeTree(activity.window.decorView).texts()

    /** The messages page, as the 我的 tab's 消息 entry opens it. */
    private fun messagesPage(): MessageActivity {
        // Opens the main screen on its mine tab; startedFrom then yields the activity that the tap
        // launched, typed by the return type.
        val mine = openMainScreen("我的")
        ComposeTree(mine.window.decorView).click("消息")
        return startedFrom(mine)
    }

    @Test
    fun logOutFromTheSettingsEndsTheSessionHereAndOnTheServer() {
        login()
        val settings = settingsPage()
        // the confirm button of the settings page's "确认退出登录？" dialog
        ViewModelProvider(settings)[UserViewModel::class.java].logout(settings)
        // Logout runs asynchronously, so the test waits for the session's token state to turn null
        // before it reads prefs.
        waitFor { UserSession.tokenState.value == null }
        assertNull(PrefsHolder.getString("KEY_CORE_TOKEN", null))
        // An empty session store shows that the logout call reached the server, not just the local
        // session.
        assertTrue(server.store.sessions.isEmpty())
        // The page finishes in the logout callback, after the session is cleared, so this check
        // comes last.
        await { settings.isFinishing }
    }

    @Test
    fun submittedFeedbackReachesTheServerWithTheChosenType() {
        login()
        val mine = openMainScreen("我的")
        ComposeTree(mine.window.decorView).click("意见反馈")
        val page = startedFrom<FeedbackActivity>(mine)
        // The feedback types come from the server, so the test waits for this one to be drawn
        // before tapping it.
        await { "提现问题" in texts(page) }
        ComposeTree(page.window.decorView).click("提现问题")
        settle()
        typeInto(page.window.decorView, 0, "提现一直没到账")
        ComposeTree(page.window.decorView).click("提交")
        await { server.store.feedback.isNotEmpty() }
        // single() fails if the submit sent no feedback entry or more than one.
        val sent = server.store.feedback.single()
        assertEquals("提现一直没到账", sent["content"])
        assertEquals("3", sent["feedbackCode"]) // the code the server gave 提现问题
        await { page.isFinishing }
    }

    @Test
    fun serviceNoticesOpenFromTheMessagesPageAndListTheServersMessages() {
        login()
        val messages = messagesPage()
        ComposeTree(messages.window.decorView).click("服务通知")
        val notices = startedFrom<NoticeActivity>(messages)
        await { "欢迎使用" in texts(notices) }
        assertTrue("服务通知" in texts(notices))
    }

    @Test
    fun aPushNotificationOpenedWithoutExtrasOpensTheNotices() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The receiver is called directly with an opened-notification intent that carries no
        // extras.
        CustomJPushReceiver().onReceive(app, android.content.Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED))
        val opened = shadowOf(app).nextStartedActivity
        // The intent is read from the shadow without being started; only its target class and its
        // type extra are checked.
        assertEquals(NoticeActivity::class.java.name, opened?.component?.className)
        assertEquals("2", opened.getStringExtra("type"))
    }

    @Test
    fun storageGrantedFromTheAvatarPickersPromptOpensNoSettingsPrompt() {
        login()
        val settings = settingsPage()
        // The user id is drawn on the settings page and serves as the anchor for the avatar tap.
        val userId = UserSession.userInfoState.value!!.id.toString()
        await { userId in texts(settings) }
        ComposeTree(settings.window.decorView).clickBeside(userId, 2) // the avatar
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ComposeTree(ShadowDialog.getLatestDialog().window!!.decorView)
        sheet.nodes().filter { SemanticsActions.OnClick in it.config }.maxBy { it.boundsInRoot.top }
            .config[SemanticsActions.OnClick].action!!() // its second entry: pick an image
        // settle runs inside the wait so that the prompt dialog can be drawn between checks.
        waitFor { settle(); "为了成功上传更新头像,需要获取您的媒体存储权限" in ComposeTree(ShadowDialog.getLatestDialog().window!!.decorView).texts() }
        ComposeTree(ShadowDialog.getLatestDialog().window!!.decorView).clickBeside("取消", 1) // go on to the request
        settle()
        // lastRequestedPermission holds the request code and the permission names the activity
        // asked for.
        val request = shadowOf(settings).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        // The grant is made in the shadow before the callback, so any permission check inside the
        // result handler already sees it as granted.
        shadowOf(settings.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        // The result is delivered by hand with the same request code and a single granted entry.
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        settle()
        // The test passes when no showing dialog has the text about needing a permission to change
        // the avatar.
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing && "更换头像需要申请权限" in ComposeTree(it.window!!.decorView).texts() })
    }

    @Test
    fun bindingAPhoneWithItsSmsCodeSavesItToTheAccount() {
        // A separate account name lets the final check pick this user out of the store's users.
        login("bindtester")
        val page = Robolectric.buildActivity(BindActivity::class.java).setup().get()
        val root = page.window.decorView
        // The page asks for a captcha on start; the test waits for exactly one before reading its
        // answer from the store.
        await { server.store.captchas.size == 1 }
        typeInto(root, 0, "13900000002")
        typeInto(root, 1, server.store.captchas.values.single())
        ComposeTree(root).click("获取验证码")
        settle()
        // The SMS code is requested only after the number and captcha are typed, and it is looked
        // up by the new number.
        await { server.store.smsCodes["13900000002"] != null }
        // the 绑定 button (with the agreement ticked) sends the number and its SMS code
        ViewModelProvider(page)[PhoneLoginViewModel::class.java].bindPhone(page, "13900000002", server.store.smsCodes["13900000002"]!!)
        await { page.isFinishing }
        // single with a predicate fails if no user, or more than one, has this account.
        assertEquals("13900000002", server.store.users.values.single { it.account == "bindtester" }.phone)
    }

    @Test
    fun theTestHostChosenInTheEnvironmentSwitchSetsIsReleaseFalse() {
        val mine = openMainScreen("我的")
        // The test is signed out here, so the header's signed-out text is the anchor; offset -1
        // taps the node before it.
        repeat(11) { ComposeTree(mine.window.decorView).clickBeside("您还未登录/注册哦", -1) } // the header's avatar, tapped fast
        val page = startedFrom<EnvironmentActivity>(mine)
        settle()
        // The page starts on the release environment, so choosing the test host is a real change.
        assertTrue("当前环境：正式环境" in texts(page))
        typeInto(page.window.decorView, 0, "HOST_3")
        ComposeTree(page.window.decorView).click("确定")
        settle()
        // With the default true, the assert fails both when the key is missing and when it stays
        // true.
        assertEquals(false, PrefsHolder.get("isRelease", true))
        // After the switch, the page starts the main screen again.
        assertEquals(MainActivity::class.java.name, nextPage(page)?.component?.className)
    }

    @Test
    fun aRulesPageShowsTheServersScoreRuleText() {
        login()
        val me = server.store.users.values.single()
        // The shop is owned by the signed-in user and is stored before the main screen opens, so
        // the header can load it.
        Shop(server.store.nextId(), me.id, "我的小店", 31.23, 121.47, "MEI_TUAN", 1).also { server.store.shops[it.id] = it }
        val mine = openMainScreen("我的")
        await { "信誉分:100" in texts(mine) } // a shop owner's header shows the credit score
        ComposeTree(mine.window.decorView).click("信誉分:100")
        val page = startedFrom<RuleActivity>(mine)
        // Depth-first search for the first WebView in the view tree; null if the page has none.
        fun web(v: View): WebView? = v as? WebView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        // The rule text is loaded as data rather than from a url, so the shadow's last
        // loadDataWithBaseURL data is searched.
        await { web(page.window.decorView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }?.contains("规则：报名后2小时内下单") == true }
        assertTrue("信誉分规则" in texts(page))
    }

    @Test
    fun theSettingsPageShowsTheSignedInUsersIdAndNicknameAndItsRowsOpenTheirPages() {
        login()
        val user = server.store.users.values.single()
        val settings = settingsPage()
        // All three texts must be drawn before any row is found by its offset from the label.
        await { texts(settings).containsAll(listOf(user.id.toString(), user.nickName, "美团绑定手机号")) }
        // the rows show no label: after the Meituan phone row come the Ele one, account and security,
        // the notification switch, permissions, privacy, the version and feedback
        for ((row, page) in listOf(4 to PermissionsActivity::class, 5 to PrivacyActivity::class, 7 to FeedbackActivity::class)) {
            // nextPage reads the started intent without building the page, so each row can be
            // tapped in turn on the same settings page.
            ComposeTree(settings.window.decorView).clickBeside("美团绑定手机号", row)
            assertEquals(page.java.name, nextPage(settings)?.component?.className)
        }
        // Offset 2 is built as a real page because the test goes on inside it.
        ComposeTree(settings.window.decorView).clickBeside("美团绑定手机号", 2)
        val account = startedFrom<AccountAboutActivity>(settings)
        ComposeTree(account.window.decorView).click("注销账号")
        assertEquals(ZhuxiaoActivity::class.java.name, nextPage(account)?.component?.className)
    }

    @Test
    fun theVersionRowSaysNoNewVersionAndOpensNoUpdateDialogWhenTheServerHasNone() {
        login()
        val settings = settingsPage()
        await { "美团绑定手机号" in texts(settings) }
        ComposeTree(settings.window.decorView).clickBeside("美团绑定手机号", 6) // the version row
        // A toast is the only sign of the version check's answer.
        await { ShadowToast.getTextOfLatestToast() == "暂时没有发现新版本" }
        // No showing dialog at all also rules out an update dialog or a spinner left open.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun realNameAuthSendsTheNameAndIdCardAndShowsTheServersAnswer() {
        login()
        val page = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // The page is built directly instead of reached by a tap; settle lets its fields be drawn
        // before typing.
        settle()
        typeInto(page.window.decorView, 0, "张三")
        typeInto(page.window.decorView, 1, "11010119900307001X")
        ComposeTree(page.window.decorView).click("认证")
        await { ShadowToast.getTextOfLatestToast() == "认证成功" }
        val user = server.store.users.values.single()
        // Name and ID number are compared as a pair, so a failure shows both.
        assertEquals("张三" to "11010119900307001X", user.realName to user.idCardNumber)
    }

    @Test
    fun changingThePhoneWithItsSmsCodeSavesTheNewNumber() {
        login()
        val account = accountAndSecurityPage()
        ComposeTree(account.window.decorView).click("手机号")
        val page = startedFrom<ModiPhoneNumActivity>(account)
        val root = page.window.decorView
        // As in the binding test, the captcha answer is read from the server's store.
        await { server.store.captchas.size == 1 }
        typeInto(root, 0, "13900000003")
        typeInto(root, 1, server.store.captchas.values.single())
        ComposeTree(root).click("获取验证码")
        await { server.store.smsCodes["13900000003"] != null }
        // The SMS code goes into the third text field, after the number and the captcha.
        typeInto(root, 2, server.store.smsCodes["13900000003"]!!)
        ComposeTree(root).click("完成")
        // The number counts as saved once the store's only user has it.
        await { server.store.users.values.single().phone == "13900000003" }
    }

    @Test
    fun aQuestionSentInTheCustomerServiceChatIsAnswered() {
        login()
        val messages = messagesPage()
        ComposeTree(messages.window.decorView).click("联系客服")
        val page = startedFrom<KeFuActivity>(messages)
        settle()
        typeInto(page.window.decorView, 0, "提现多久到账")
        ComposeTree(page.window.decorView).click("发送")
        // The answer is awaited as text on the chat page.
        await { "支付宝即时到账，微信需在微信内确认收款。" in texts(page) }
        // The single consult holds two messages: the question and its answer.
        assertEquals(2, server.store.consults.values.single().size)
    }

    @Test
    fun aLoginDialogOfTheMinePageSignsInWithWeChatsAnswer() {
        // Built without signing in, so the mine tab shows the signed-out state.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        settle()
        ComposeTree(main.window.decorView).click("我的")
        await { "全部" in texts(main) }
        ComposeTree(main.window.decorView).click("全部") // the orders need an account: signed out, the tap asks for a login
        await { "微信登录" in texts(main) }
        // Null means the tap started no page; the login is asked for in a dialog on the main
        // screen.
        assertNull(nextPage(main))
        // The auth response is handed to the callback activity by hand, with error code 0 and a
        // fixed code.
        Robolectric.buildActivity(WXEntryActivity::class.java).get().onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code-1" })
        await { UserSession.tokenState.value != null }
        // A non-empty openId shows that the account was made from the auth answer.
        assertTrue(server.store.users.values.single().openId.isNotEmpty())
        // The dialog's success action reloads the main screen's data for the account, the coupons among it.
        await { main.locationViewModel.coupons.value.items.isNotEmpty() }
        controller.pause().stop().destroy() // the main screen's own work ends with it
    }
}
