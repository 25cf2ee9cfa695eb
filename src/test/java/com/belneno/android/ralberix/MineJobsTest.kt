/*
 * Drives the Mine tab's order and money flows end to end under Robolectric, tapping through the
 * app's own pages while reading and changing the test server's store directly. Each test signs in
 * first through the login page, then seeds orders, balances or shops on the server and opens the
 * page from the 我的 tab the way a user would. Order tests reach OrderActivity and its view model,
 * wait for the list to load, then act and check both the shown list and the server's record.
 * Withdrawal tests fill the invite-profit form and check the balance, the stored withdrawal and
 * the details page it opens.
 */
package com.belneno.android.ralberix

import android.content.Intent
import android.webkit.WebView
import android.os.SystemClock
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.util.ReflectionHelpers
import com.belneno.android.ralberix.activity.OrderActivity
import com.belneno.android.ralberix.activity.AliPayInfoActivity
import com.belneno.android.ralberix.activity.ExtractActivity
import com.belneno.android.ralberix.activity.HuoDongDetailActivity
import com.belneno.android.ralberix.activity.InviteProfitActivity
import com.belneno.android.ralberix.activity.MerchantActivity
import com.belneno.android.ralberix.activity.OrderWebViewActivity
import com.belneno.android.ralberix.activity.WithdrawalDetailsActivity
import com.belneno.android.ralberix.viewmodel.cancelOrder
import com.belneno.android.ralberix.viewmodel.deleteOrder
import com.belneno.android.ralberix.entity.Order as AppOrder
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PrefsHolder
import standin.server.Activity
import standin.server.Order
import standin.server.Shop
import standin.server.User
import state.LoadState

/**
 * waitFor that also runs a Compose frame the UI dispatcher asked for and the paused Choreographer did not
 * deliver (under Robolectric a requested frame is sometimes never fired, and the page would stop recomposing).
 */
private fun awaitFiringFrames(done: () -> Boolean) = waitFor {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    // Runs the dispatcher's private frame callback by reflection; doFrame takes nanoseconds, so
    // uptime in milliseconds is multiplied by 1,000,000 (for example 5 ms becomes 5,000,000 ns).
    ReflectionHelpers.getField<Choreographer.FrameCallback>(dispatcher, "dispatchCallback").doFrame(SystemClock.uptimeMillis() * 1_000_000)
    // Checked after the forced frame so the condition sees whatever that frame recomposed.
    done()
}

/** The Mine tab's order and money jobs, each reached from the 我的 tab by taps, through the app's own page or handler against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest : AppTest() {
    private lateinit var me: User

    @Before
    fun signIn() {
        PrefsHolder.putBoolean("isAgree", true)
        signInThroughTheLoginPage()
        // Read back from the server store after sign-in, so the tests change the very record the
        // server answers from; first throws if no user has that account.
        me = server.store.users.values.first { it.account == "13800000001" }
    }

    /** A sign-up of the user on the server, at the first seeded shop (老街面馆) or the given activity. */
    private fun signUp(status: Int = 1, act: Activity = server.store.activities.values.first()): Order {
        // The shop is looked up by the activity's shopId and !! fails the test at once if the
        // store lacks it; the order is stored under its own new id.
        return Order(server.store.nextId(), me.id, act, server.store.shops[act.shopId]!!, "FIXED").also {
            it.status = status
            server.store.orders[it.id] = it
        }
    }

    /** The order page (OrderActivity) as the 我的 tab's order card opens it on [entry]'s tab. */
    private fun orderPage(entry: String = "全部"): OrderActivity {
        val mine = openMainScreen("我的")
        ComposeTree(mine.window.decorView).click(entry)
        return startedFrom(mine)
    }

    /** The orders its tab of [status] holds (OrderListViewModel2; "" is 全部). */
    private fun OrderActivity.shown(status: String = ""): List<AppOrder> = viewModel.getUiState(status).value.items.map { it as AppOrder }

    /**
     * Waits until the tab of [status] lists orders and the page's first loads (on resume, then on its tab) are done: a
     * reload asked for while one is under way is dropped, so a job taken earlier would be listed from the older load.
     */
    private fun OrderActivity.awaitListed(status: String = "") {
        settle()
        // Both parts are needed: items alone could come from a load still running, and a finished
        // load alone could be an empty one.
        awaitFiringFrames { viewModel.getUiState(status).value.let { it.items.isNotEmpty() && it.loadState != LoadState.LOADING } }
    }

    @Test
    fun aSignUpOnTheServerShowsInTheOrderListAndItsOrderStepOpensThePlatformsOrderPage() {
        // 一点甜's activity asks for the order screenshot alone: its upload step is a single item.
        val order = signUp(act = server.store.activities.values.single { it.type == "ONLY_DINE" && server.store.shops[it.shopId]!!.name == "一点甜" })
        val page = orderPage("未完成")
        // The 未完成 entry opens the tab keyed "1", the same status signUp gives by default.
        page.awaitListed("1")
        val shown = page.shown("1").single()
        assertEquals(order.orderNum, shown.orderNum)
        assertEquals("一点甜", shown.shopName)
        // the card's action goes on to the activity's page, where the order's steps are taken
        awaitFiringFrames { "去下单" in ComposeTree(page.window.decorView).texts() }
        ComposeTree(page.window.decorView).click("去下单")
        val detail = startedFrom<HuoDongDetailActivity>(page)
        assertEquals(order.activity.id.toString(), detail.intent.getStringExtra("activityId"))
        val steps = ComposeTree(detail.window.decorView)
        await { "订单截图" in steps.texts() && "一点甜" in steps.texts() } // the steps, and the shop they are taken for
        // the step's item opens the platform's order page, to take the screenshot from
        steps.click("订单截图")
        val web = startedFrom<OrderWebViewActivity>(detail)
        settle()
        // The web view loads the server's order page for this order, for example id 42 gives the
        // server url followed by order/page?id=42.
        assertEquals(server.url + "order/page?id=${order.id}", shadowOf(views(web.window.decorView).filterIsInstance<WebView>().single()).lastLoadedUrl)
        assertEquals(listOf("一点甜", "淘宝闪购"), ComposeTree(web.window.decorView).texts()) // the shop and its platform
    }

    @Test
    fun cancellingASignUpFromItsCardCancelsItOnTheServer() {
        val order = signUp()
        val page = orderPage()
        page.awaitListed()
        // Called on the view model directly with the card's own order; the two strings are passed
        // empty.
        page.viewModel.cancelOrder(page.shown().single(), "", "")
        // Status 8 must reach the listed card, showing the page reloaded after the server call.
        awaitFiringFrames { page.shown().singleOrNull()?.status == 8 }
        assertEquals(8, order.status)
    }

    @Test
    fun deletingACancelledOrderRemovesIt() {
        // Seeded already at status 8, the cancelled state, so deletion is offered for it.
        val order = signUp(status = 8)
        val page = orderPage()
        page.awaitListed()
        page.viewModel.deleteOrder(page.shown().single(), "", "")
        // The list empties only after a reload, and the server map must no longer hold the order's
        // id.
        awaitFiringFrames { page.shown().isEmpty() }
        assertFalse(server.store.orders.containsKey(order.id))
    }

    /** The withdraw form of the rebate balance ("我的收益"), as the 我的 tab's 邀请收益 entry opens it, once its channels have loaded. */
    private fun withdrawForm(): Pair<InviteProfitActivity, ComposeTree> {
        val mine = openMainScreen("我的")
        ComposeTree(mine.window.decorView).click("邀请收益")
        val page = startedFrom<InviteProfitActivity>(mine)
        val form = ComposeTree(page.window.decorView)
        // Waits for the WeChat channel, which only appears once the channels have loaded.
        await { "提现至微信" in form.texts() }
        return page to form
    }

    /** Picks WeChat on the form (which wants the real name the server holds) and withdraws [money]. */
    private fun ComposeTree.withdrawToWeChat(money: String) {
        click("提现至微信")
        // The real name the server holds is shown before any amount is typed.
        await { "提现实名：张三" in texts() }
        // The amount goes in the form's first text field.
        typeInto(0, money)
        click("立即提现")
    }

    @Test
    fun aWithdrawalLowersTheBalanceAndOpensItsDetails() {
        me.balance = 3.0
        me.realName = "张三"
        val (page, form) = withdrawForm()
        form.withdrawToWeChat("1.5")
        var details: Intent? = null
        // The intent is kept in a variable so the one the loop found is the one asserted after it.
        awaitFiringFrames { details = nextPage(page); details != null }
        assertEquals(WithdrawalDetailsActivity::class.java.name, details!!.component?.className)
        val made = server.store.withdrawals.values.single()
        assertEquals(made.id.toString(), details!!.getStringExtra("id"))
        assertEquals("BALANCE" to "WECHAT_PAY", made.assetAccountType to made.tradeType)
        // 3.0 minus the withdrawn 1.5 leaves 1.5; the 1e-9 delta allows for double rounding.
        assertEquals(1.5, me.balance, 1e-9)
    }

    @Test
    fun aWithdrawalOverTheBalanceShowsTheServersRefusal() {
        me.balance = 3.0
        me.realName = "张三"
        val (_, form) = withdrawForm()
        form.withdrawToWeChat("100")
        // 100 is over the 3.0 balance, so the server refuses and its message is shown as a toast.
        awaitFiringFrames { ShadowToast.getTextOfLatestToast() == "余额不足" }
        // The refusal leaves the balance at 3.0 and stores no withdrawal.
        assertEquals(3.0, me.balance, 1e-9)
        assertTrue(server.store.withdrawals.isEmpty())
    }

    @Test
    fun theEarningsCardOpensTheInviteProfitPageUnderEachTitle() {
        val mine = openMainScreen("我的")
        ComposeTree(mine.window.decorView).click("邀请收益")
        // The same InviteProfitActivity opens under different titles, so the title extra tells the
        // two entries apart.
        assertEquals("我的收益", nextPage(mine)!!.getStringExtra("title"))
        ComposeTree(mine.window.decorView).click("平台奖励")
        val page = startedFrom<InviteProfitActivity>(mine)
        await { "平台奖励" in ComposeTree(page.window.decorView).texts() }
    }

    @Test
    fun aShopOwnersMinePageOpensTheMerchantPageAndTheShopBalancesWithdrawal() {
        // A shop owned by the signed-in user, which is what makes the Mine page offer the merchant
        // entry.
        Shop(server.store.nextId(), me.id, "我的小店", 31.23, 121.47, "MEI_TUAN", 1).also { server.store.shops[it.id] = it }
        val mine = openMainScreen("我的")
        val tree = ComposeTree(mine.window.decorView)
        await { "商家入驻" in tree.texts() } // shopEntry, once the page has reloaded the user
        tree.click("商家入驻")
        val merchant = nextPage(mine)!!
        // The -1 default tells a missing pageIndex apart from 0, and the pair checks class and
        // page in one assertion.
        assertEquals(MerchantActivity::class.java.name to 0, merchant.component?.className to merchant.getIntExtra("pageIndex", -1))
        tree.click("提现")
        val withdraw = ComposeTree(startedFrom<ExtractActivity>(mine).window.decorView)
        await { withdraw.texts().containsAll(listOf("余额提现", "商家余额", "立即提现")) } // no refund to list: the withdraw form alone
    }

    @Test
    fun submittingTheAlipayFormBindsTheAccountAndClosesThePage() {
        val (page, form) = withdrawForm()
        form.click("绑定支付宝") // the form's Alipay option, while no account is bound
        val alipay = startedFrom<AliPayInfoActivity>(page)
        val fields = ComposeTree(alipay.window.decorView)
        fields.typeInto(0, "张三")
        fields.typeInto(2, "zs@example.com")
        fields.click("提交")
        // The page closes itself once the server has accepted the binding.
        awaitFiringFrames { alipay.isFinishing }
        assertEquals("zs@example.com", me.aliPayAccount)
        assertEquals("张三", me.realName)
        // The account is shown masked, with only its last character left visible.
        await { "（*************m）" in form.texts() } // the form reloads the user and shows the account
    }
}
