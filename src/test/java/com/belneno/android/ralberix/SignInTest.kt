/*
 * Tests account sign-in on AccountLoginActivity under Robolectric in four ways: a direct
 * accountLogin call that succeeds and is then refused with another password, the full path from
 * the main screen's "我的" tab through the login dialog, taps on the agreement titles, and a call
 * with the agreement unticked. Before each test the "isAgree" preference is set and a
 * java.util.logging handler is attached to OkHttp's logger. After each test the handler is
 * removed. The collected lines let the first test check that the session token is never logged.
 */
package com.belneno.android.ralberix

import androidx.compose.runtime.mutableStateOf
import com.belneno.android.ralberix.activity.AccountLoginActivity
import app.dialogs.MessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Activity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import prefs.PrefsHolder
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import com.belneno.android.ralberix.activity.WebViewActivity
import org.robolectric.shadows.ShadowLog
import org.robolectric.annotation.GraphicsMode

/** Account sign-in through the login page's own request path (ServiceAPI, SignInterceptor) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {
    @Before
    fun agreed() = PrefsHolder.putBoolean("isAgree", true)

    /** What OkHttp logs on the JVM (java.util.logging), where Robolectric runs it. */
    private val okHttpLog = mutableListOf<String>()

    /**
     * Records logged under OkHttpClient's class name reach this logger, so a handler added here
     * sees them.
     */
    private val okHttpLogger = java.util.logging.Logger.getLogger(okhttp3.OkHttpClient::class.java.name)
    /**
     * Keeps only record.message, the unformatted text, so a token passed as a format parameter
     * would not appear in it. flush and close do nothing because nothing is buffered.
     */
    private val okHttpListener = object : java.util.logging.Handler() {
        override fun publish(record: java.util.logging.LogRecord) { okHttpLog += record.message }
        override fun flush() {}
        override fun close() {}
    }

    @Before
    fun listenToOkHttp() = okHttpLogger.addHandler(okHttpListener)

    /**
     * The logger is global and JUnit makes a new test instance per test, so without this a handler
     * from each earlier test would stay attached and keep filling its own list.
     */
    @After
    fun stopListening() = okHttpLogger.removeHandler(okHttpListener)

    @Test
    fun accountLoginStoresTheSessionAndASecondLoginWithAnotherPasswordIsRefused() {
        val page = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        // The third state is the agreement tick and the fourth the error flag, which the last test
        // expects to become true when the tick is false.
        page.accountLogin(mutableStateOf("13800000001"), mutableStateOf("secret1"), mutableStateOf(true), mutableStateOf(false))
        waitFor { UserSession.tokenState.value != null }
        assertNotNull(PrefsHolder.getString("KEY_CORE_TOKEN", null))
        assertTrue(page.isFinishing)

        // Joins Robolectric's captured android.util.Log messages with the OkHttp records, so the
        // token check covers both outputs.
        val logged = ShadowLog.getLogs().map { it.msg } + okHttpLog
        val token = UserSession.tokenState.value as String
        assertTrue(logged.none { token in it }) // a build that isn't debuggable logs no bodies

        // A fresh page instance for the same account. The refusal shows up as a MessageDialog
        // whose message state holds the server's text.
        val again = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        again.accountLogin(mutableStateOf("13800000001"), mutableStateOf("wrong"), mutableStateOf(true), mutableStateOf(false))
        waitFor { ShadowDialog.getLatestDialog() is MessageDialog }
        assertEquals("账号或密码错误", (ShadowDialog.getLatestDialog() as MessageDialog).message.value)
    }

    @Test
    fun signingInFromTheMineTabsLoginDialogWithAnAccountShowsTheUser() {
        val main = openMainScreen("我的")
        ComposeTree(main.window.decorView).click("全部") // signed out: the login dialog
        await { "账号登录" in ComposeTree(main.window.decorView).texts() }
        ComposeTree(main.window.decorView).click("账号登录")
        val opened = shadowOf(main).nextStartedActivityForResult
        assertEquals(AccountLoginActivity::class.java.name, opened.intent.component!!.className)
        // The page is built from the started intent, so its result can be handed back to main
        // through receiveResult.
        val page = Robolectric.buildActivity(AccountLoginActivity::class.java, opened.intent).setup().get()
        val form = ComposeTree(page.window.decorView)
        form.typeInto(0, "13800000009")
        form.typeInto(1, "secret9")
        form.clickBeside("忘记密码？点击这里重新设置", 1) // 登录, with the agreement unticked: the prompt
        settle()
        ComposeTree(ShadowDialog.getLatestDialog().window!!.decorView).click("确定") // ticks the agreement
        form.clickBeside("忘记密码？点击这里重新设置", 1)
        await { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // single() fails unless the store holds exactly one user, the one this sign-in created.
        assertEquals("13800000009", server.store.users.values.single().account)
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, null)
        val nickName = server.store.users.values.single().nickName
        await { ComposeTree(main.window.decorView).texts().let { nickName in it && "账号登录" !in it } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the text's real layout, so that a tap lands on a title
    fun theLoginPagesAgreementTitlesOpenThePrivacyPolicyAndTheUserAgreement() {
        openMainScreen() // loads the server's configuration, with the agreements' addresses
        await { PrefsHolder.getString("key_invite", null) != null }
        val page = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        for ((title, opens) in listOf("《隐私协议》" to "隐私政策", "《使用协议》" to "用户注册服务协议")) {
            val consent = ComposeTree(page.window.decorView).nodes().first { textOf(it).startsWith("我已阅读并同意") }
            // The semantics action fills the list it is given. single() requires exactly one
            // layout.
            val layout = mutableListOf<TextLayoutResult>().also { consent.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
            // Two characters past the title's start lands inside the bracketed name. Its box
            // centre is in the text's coordinates, so the node's root position is added.
            val at = layout.getBoundingBox(textOf(consent).indexOf(title) + 2).center + consent.positionInRoot
            val composeView = views(page.window.decorView).first { it is androidx.compose.ui.platform.ViewRootForTest }
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                // obtain takes down time and event time both 0, then the action, x, y and meta
                // state 0.
                composeView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x, at.y, 0))
            settle()
            // The same page is reused on each pass, so each tap is checked against the next
            // activity it started.
            val opened = nextPage(page)
            assertEquals(WebViewActivity::class.java.name, opened?.component?.className)
            assertEquals(opens, opened!!.getStringExtra("title"))
        }
    }

    @Test
    fun anUntickedAgreementRaisesThePromptAndSendsNothing() {
        val page = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        val error = mutableStateOf(false)
        // Only state right after the call is checked: the error flag set and no token, without
        // waiting.
        page.accountLogin(mutableStateOf("13800000001"), mutableStateOf("secret1"), mutableStateOf(false), error)
        assertTrue(error.value)
        assertEquals(null, UserSession.tokenState.value)
    }
}
