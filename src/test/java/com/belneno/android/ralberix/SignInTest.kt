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
import org.robolectric.Robolectric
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
