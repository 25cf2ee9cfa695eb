package com.belneno.android.ralberix

import android.os.SystemClock
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.util.ReflectionHelpers
import com.belneno.android.ralberix.activity.OrderActivity
import com.belneno.android.ralberix.activity.ProfitActivity
import com.belneno.android.ralberix.activity.AliPayInfoActivity
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import com.belneno.android.ralberix.viewmodel.updateAliPayInfo
import com.belneno.android.ralberix.activity.WithdrawalDetailsActivity
import com.belneno.android.ralberix.viewmodel.WithdrawViewModel
import com.belneno.android.ralberix.viewmodel.withdraw
import com.belneno.android.ralberix.viewmodel.cancelOrder
import com.belneno.android.ralberix.viewmodel.deleteOrder
import com.belneno.android.ralberix.entity.Order as AppOrder
import androidx.lifecycle.ViewModelProvider
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PrefsHolder
import standin.server.Order
import standin.server.User

/**
 * waitFor that also runs a Compose frame the UI dispatcher asked for and the paused Choreographer did not
 * deliver (under Robolectric a requested frame is sometimes never fired, and the page would stop recomposing).
 */
private fun awaitFiringFrames(done: () -> Boolean) = waitFor {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    ReflectionHelpers.getField<Choreographer.FrameCallback>(dispatcher, "dispatchCallback").doFrame(SystemClock.uptimeMillis() * 1_000_000)
    done()
}

/** The Mine tab's order and money jobs, each through the app's own page or handler against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest : AppTest() {
    private lateinit var me: User

    @Before
    fun signIn() {
        PrefsHolder.putBoolean("isAgree", true)
        signInThroughTheLoginPage()
        me = server.store.users.values.first { it.account == "13800000001" }
    }

    /** A sign-up of the user on the server, at the first seeded shop (老街面馆). */
    private fun signUp(status: Int = 1): Order {
        val act = server.store.activities.values.first()
        return Order(server.store.nextId(), me.id, act, server.store.shops[act.shopId]!!, "FIXED").also {
            it.status = status
            server.store.orders[it.id] = it
        }
    }

    /** The order page (OrderActivity) and the orders its "全部" tab holds (OrderListViewModel2). */
    private fun orderPage(): OrderActivity = Robolectric.buildActivity(OrderActivity::class.java).setup().get()

    private fun OrderActivity.shown(): List<AppOrder> = viewModel.getUiState("").value.items.map { it as AppOrder }

    @Test
    fun aSignUpOnTheServerShowsInTheOrderList() {
        val order = signUp()
        val page = orderPage()
        awaitFiringFrames { page.shown().isNotEmpty() }
        val shown = page.shown().single()
        assertEquals(order.orderNum, shown.orderNum)
        assertEquals("老街面馆", shown.shopName)
    }

    @Test
    fun cancellingASignUpFromItsCardCancelsItOnTheServer() {
        val order = signUp()
        val page = orderPage()
        awaitFiringFrames { page.shown().isNotEmpty() }
        page.viewModel.cancelOrder(page.shown().single(), "", "")
        awaitFiringFrames { page.shown().singleOrNull()?.status == 8 }
        assertEquals(8, order.status)
    }

    @Test
    fun deletingACancelledOrderRemovesIt() {
        val order = signUp(status = 8)
        val page = orderPage()
        awaitFiringFrames { page.shown().isNotEmpty() }
        page.viewModel.deleteOrder(page.shown().single(), "", "")
        awaitFiringFrames { page.shown().isEmpty() }
        assertFalse(server.store.orders.containsKey(order.id))
    }

    /** The "我的收益" page and the WithdrawViewModel its withdraw form uses, WeChat picked. */
    private fun withdrawPage(): Pair<ProfitActivity, WithdrawViewModel> {
        val page = Robolectric.buildActivity(ProfitActivity::class.java).setup().get()
        return page to ViewModelProvider(page)[WithdrawViewModel::class.java].also { it.count = 1 }
    }

    @Test
    fun aWithdrawalLowersTheBalanceAndOpensItsDetails() {
        me.balance = 3.0
        val (page, withdraw) = withdrawPage()
        withdraw.withdraw(page, "我的收益", "1.5")
        awaitFiringFrames { shadowOf(page).peekNextStartedActivity() != null }
        val details = shadowOf(page).nextStartedActivity
        assertEquals(WithdrawalDetailsActivity::class.java.name, details.component?.className)
        val made = server.store.withdrawals.values.single()
        assertEquals(made.id.toString(), details.getStringExtra("id"))
        assertEquals(1.5, me.balance, 1e-9)
    }

    @Test
    fun aWithdrawalOverTheBalanceShowsTheServersRefusal() {
        me.balance = 3.0
        val (page, withdraw) = withdrawPage()
        withdraw.withdraw(page, "我的收益", "100")
        awaitFiringFrames { ShadowToast.getTextOfLatestToast() == "余额不足" }
        assertEquals(3.0, me.balance, 1e-9)
        assertTrue(server.store.withdrawals.isEmpty())
    }

    @Test
    fun submittingTheAlipayFormBindsTheAccountAndClosesThePage() {
        val page = Robolectric.buildActivity(AliPayInfoActivity::class.java).setup().get()
        val form = ViewModelProvider(page)[PhoneLoginViewModel::class.java]
        form.updateAliPayInfo(page, "张三", "", "zs@example.com", "") { page.finish() }
        awaitFiringFrames { page.isFinishing }
        assertEquals("zs@example.com", me.aliPayAccount)
        assertEquals("张三", me.realName)
    }
}
