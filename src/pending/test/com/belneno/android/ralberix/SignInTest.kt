package com.belneno.android.ralberix

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import com.belneno.android.ralberix.activity.AccountLoginActivity
import app.dialogs.MessageDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PrefsHolder
import standin.server.StandInServer
import storage.PrefsUtil

/** Account sign-in through the login page's own request path (ServiceAPI, SignInterceptor) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer().start()
        PrefsUtil.putString("baseUrl", server.url)
        PrefsHolder.putBoolean("isAgree", true)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun accountLoginStoresTheSessionAndASecondLoginWithAnotherPasswordIsRefused() {
        val page = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        page.accountLogin(mutableStateOf("13800000001"), mutableStateOf("secret1"), mutableStateOf(true), mutableStateOf(false))
        waitFor { UserSession.tokenState.value != null }
        assertNotNull(PrefsHolder.getString("KEY_CORE_TOKEN", null))
        assertTrue(page.isFinishing)

        val again = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        again.accountLogin(mutableStateOf("13800000001"), mutableStateOf("wrong"), mutableStateOf(true), mutableStateOf(false))
        waitFor { ShadowDialog.getLatestDialog() is MessageDialog }
        assertEquals("账号或密码错误", (ShadowDialog.getLatestDialog() as MessageDialog).message.value)
    }

    @Test
    fun anUntickedAgreementRaisesThePromptAndSendsNothing() {
        val page = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        val error = mutableStateOf(false)
        page.accountLogin(mutableStateOf("13800000001"), mutableStateOf("secret1"), mutableStateOf(false), error)
        assertTrue(error.value)
        assertEquals(null, UserSession.tokenState.value)
    }
}

/** Runs the main looper until [done] holds (requests run on real threads), for at most 10 s. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
