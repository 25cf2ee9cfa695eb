/*
 * Tests sign-in through AccountLoginActivity against the test server. One test logs in directly
 * and then tries again with a wrong password to see the server's refusal in a MessageDialog;
 * another goes from the Mine tab's login dialog through the account form, including the agreement
 * prompt, and checks the Mine tab shows the new user once the result comes back. The last test
 * shows an unticked agreement only sets the error state and never creates a session.
 */
package com.belneno.android.ralberix

import androidx.compose.runtime.mutableStateOf
import com.belneno.android.ralberix.activity.AccountLoginActivity
import app.dialogs.MessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Activity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import prefs.PrefsHolder

/** Account sign-in through the login page's own request path (ServiceAPI, SignInterceptor) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {
    @Before
    fun agreed() = PrefsHolder.putBoolean("isAgree", true)

    @Test
    fun accountLoginStoresTheSessionAndASecondLoginWithAnotherPasswordIsRefused() {
        val page = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        // Passed as account, password, the agreement flag and the error state; the agreement is
        // ticked here.
        page.accountLogin(mutableStateOf("13800000001"), mutableStateOf("secret1"), mutableStateOf(true), mutableStateOf(false))
        waitFor { UserSession.tokenState.value != null }
        // The session token is also saved in preferences, not only held in memory.
        assertNotNull(PrefsHolder.getString("KEY_CORE_TOKEN", null))
        assertTrue(page.isFinishing)

        val again = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        again.accountLogin(mutableStateOf("13800000001"), mutableStateOf("wrong"), mutableStateOf(true), mutableStateOf(false))
        waitFor { ShadowDialog.getLatestDialog() is MessageDialog }
        // The server's refusal text reaches the dialog's message.
        assertEquals("账号或密码错误", (ShadowDialog.getLatestDialog() as MessageDialog).message.value)
    }

    @Test
    fun signingInFromTheMineTabsLoginDialogWithAnAccountShowsTheUser() {
        val main = openMainScreen("我的")
        ComposeTree(main.window.decorView).click("全部") // signed out: the login dialog
        await { "账号登录" in ComposeTree(main.window.decorView).texts() }
        ComposeTree(main.window.decorView).click("账号登录")
        // The login page is started for a result, so it is built by hand from that intent.
        val opened = shadowOf(main).nextStartedActivityForResult
        assertEquals(AccountLoginActivity::class.java.name, opened.intent.component!!.className)
        val page = Robolectric.buildActivity(AccountLoginActivity::class.java, opened.intent).setup().get()
        val form = ComposeTree(page.window.decorView)
        form.typeInto(0, "13800000009")
        form.typeInto(1, "secret9")
        form.clickBeside("忘记密码？点击这里重新设置", 1) // 登录, with the agreement unticked: the prompt
        settle()
        // Confirming the prompt ticks the agreement, so the second tap below actually submits.
        ComposeTree(ShadowDialog.getLatestDialog().window!!.decorView).click("确定") // ticks the agreement
        form.clickBeside("忘记密码？点击这里重新设置", 1)
        await { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The sign-in registered this new account: it is the only user on the server.
        assertEquals("13800000009", server.store.users.values.single().account)
        // Handing the result back makes the Mine tab reload and show the user.
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, null)
        val nickName = server.store.users.values.single().nickName
        await { ComposeTree(main.window.decorView).texts().let { nickName in it && "账号登录" !in it } }
    }

    @Test
    fun anUntickedAgreementRaisesThePromptAndSendsNothing() {
        val page = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        val error = mutableStateOf(false)
        page.accountLogin(mutableStateOf("13800000001"), mutableStateOf("secret1"), mutableStateOf(false), error)
        // The error flag is set at once, before any request.
        assertTrue(error.value)
        // No token means no sign-in happened.
        assertEquals(null, UserSession.tokenState.value)
    }
}
