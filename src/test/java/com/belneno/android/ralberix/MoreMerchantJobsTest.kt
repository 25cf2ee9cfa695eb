/*
 * Covers further merchant screens and two app-wide jobs against the same test server: shop
 * management lists and edits, the shop balance refund, the push registration id sent during
 * startup, and the local urge records. Sign-in is not run before each test. Tests call signIn
 * themselves, and the push test skips it and starts MainActivity without signing in. ownShop seeds
 * shops with a chosen status. openShopManagement builds the management page from the intent that
 * the merchant page started for a result.
 */
package com.belneno.android.ralberix

import com.belneno.android.ralberix.activity.ShopManageActivity
import com.belneno.android.ralberix.activity.ShopManage2Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.PrefsHolder
import standin.server.PayOrder
import standin.server.Shop
import com.belneno.android.ralberix.activity.ExtractActivity
import kotlinx.coroutines.Dispatchers
import com.belneno.android.ralberix.viewmodel.loadUrgeStatusSuspend
import kotlinx.coroutines.runBlocking
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.database.OrderUrgeDao
import java.time.format.DateTimeFormatter
import java.time.LocalDateTime
import standin.server.Order
import com.belneno.android.ralberix.activity.OrderActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.os.Looper
import cn.jpush.android.api.JPushInterface
import android.content.Context
import android.Manifest
import org.robolectric.RuntimeEnvironment
import android.content.Intent
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog

/**
 * More jobs: shop management (both screens) and the shop balance refund, from the merchant page;
 * the push registration id sent at start, the local urge database.
 */
@RunWith(RobolectricTestRunner::class)
class MoreMerchantJobsTest : AppTest() {
    /**
     * This is a getter, so each access reads the current store user and sees balances the server
     * has changed.
     */
    private val me get() = server.store.users.values.first { it.account == "13800000001" }

    private fun signIn() {
        PrefsHolder.putBoolean("isAgree", true)
        signInThroughTheLoginPage()
    }

    /**
     * status defaults to 1. Passing 0 seeds a shop that the management page lists only under 审核中,
     * as the first test shows.
     */
    private fun ownShop(name: String, status: Int = 1): Shop =
        Shop(server.store.nextId(), me.id, name, 31.23, 121.47, "MEI_TUAN", 1).also { it.status = status; server.store.shops[it.id] = it }

    /** The shop management page, from the merchant page's 管理全部店铺 (started for its result). */
    private fun openShopManagement(): ShopManageActivity {
        val merchant = openMerchantActivity()
        await { "管理全部店铺" in ComposeTree(merchant.window.decorView).texts() }
        ComposeTree(merchant.window.decorView).click("管理全部店铺")
        // The management page is started for a result, so it is built by hand from the captured
        // intent.
        return Robolectric.buildActivity(ShopManageActivity::class.java, shadowOf(merchant).nextStartedActivityForResult.intent).setup().get()
    }

    @Test
    fun theShopManagePageListsOwnShopsByStatusAndDeletesOneOnTheServer() {
        signIn()
        ownShop("测试小馆")
        val waiting = ownShop("审核小馆", 0)
        val page = openShopManagement()
        val tree = ComposeTree(page.window.decorView)
        await { "测试小馆" in tree.texts() }
        // Only shops of the selected status are listed, so the status-0 shop is hidden on the
        // first tab.
        assertFalse("审核小馆" in tree.texts())

        tree.click("审核中")
        await { "审核小馆" in tree.texts() && "测试小馆" !in tree.texts() }
        tree.click("删除店铺")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The delete confirmation is a separate dialog, and its own tree holds the 确认 button.
        ComposeTree(ShadowDialog.getLatestDialog().window!!.decorView).click("确认")
        // deleted is a flag on the store's shop object, so the object stays and only the flag
        // changes.
        await { waiting.deleted && "审核小馆" !in tree.texts() } // deleted on the server and the list reloaded
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theStoreManageScreenShowsTheShopAndARenameAndATypedAddressReachTheServer() {
        signIn()
        val shop = ownShop("测试小馆")
        val manage = openShopManagement()
        await { "测试小馆" in ComposeTree(manage.window.decorView).texts() }
        ComposeTree(manage.window.decorView).click("测试小馆") // an approved shop opens its own page
        val page = startedFrom<ShopManage2Activity>(manage)
        val tree = ComposeTree(page.window.decorView)
        // The test expects the page to show an address built from the shop's id, such as 示例路<id>号.
        await { tree.texts().containsAll(listOf("测试小馆", "示例路${shop.id}号")) }

        tree.click("测试小馆")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ComposeTree(ShadowDialog.getLatestDialog().window!!.decorView)
        dialog.typeInto(0, "新名小馆")
        dialog.click("确定")
        // Both the store's shop and the screen must carry the new name: the rename was sent, and
        // the page shows the result.
        await { shop.name == "新名小馆" && "新名小馆" in tree.texts() }

        // Counts the nodes that accept SetText. The last one, index fields - 1, is the address
        // row; with 3 fields it is index 2.
        val fields = tree.nodes().count { it.config.getOrNull(SemanticsActions.SetText) != null }
        tree.typeInto(fields - 1, "新街100号") // the address row, typed into in place
        tree.click("保存")
        await { shop.address == "新街100号" }
    }

    @Test
    fun theShopBalanceRefundPageShowsTheBalanceAndThePaidRechargesAndTakesAnAmountBack() {
        signIn()
        ownShop("测试小馆")
        me.shopBalance = 88.0
        me.aliPayAccount = "13800000001" // the shop balance goes back through Alipay
        // A paid recharge of 50.0 (status 1) that the refund page lists by its out-trade number.
        val paid = PayOrder(server.store.nextId(), me.id, "RECHARGE_ACTIVITY", "PB1", 50.0, "WECHAT_PAY").also {
            it.status = 1; server.store.payOrders[it.id] = it
        }
        val merchant = openMerchantActivity()
        await { "提取余额" in ComposeTree(merchant.window.decorView).texts() }
        ComposeTree(merchant.window.decorView).click("提取余额")
        val page = startedFrom<ExtractActivity>(merchant)
        val tree = ComposeTree(page.window.decorView)
        // 88.0 is the balance and 50.0 the recharge amount. All three texts must show before the
        // row's button is tapped.
        await { tree.texts().containsAll(listOf("88.0", paid.outTradeNo, "50.0")) }

        tree.clickBeside(paid.outTradeNo, 1) // the page's unlabelled take-back button
        val shown = ShadowDialog.getShownDialogs().size
        // The count was read after the tap had already shown the input dialog, so shown - 1 lets
        // dialogAfter accept that dialog.
        val input = dialogAfter(shown - 1)
        input.typeInto(0, "20")
        input.click("确定")
        // Taking 20 back from 88.0 leaves 68.0, and the page moves on to the withdrawal details
        // page.
        waitFor { nextPage(page)?.component?.className?.endsWith("WithdrawalDetailsActivity") == true }
        assertEquals(68.0, me.shopBalance, 0.001)
        settle()
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theHallListTheAppLoadsAtStartSendsThisDevicesPushRegistrationId() {
        PrefsHolder.putBoolean("isAgree", true)
        val app = RuntimeEnvironment.getApplication()
        // The location permission, and a latitude, longitude and name in the standin_location
        // preferences, are set before MainActivity starts, so its first hall-list load runs with
        // them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        app.getSharedPreferences("standin_location", Context.MODE_PRIVATE).edit()
            .putString("latitude", "31.2304").putString("longitude", "121.4737").putString("name", "人民广场").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each poll advances the main looper by 100 ms, letting startup work posted to it run
        // before the hall items are checked.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); main.homeViewModel.filterState.value.items.isNotEmpty() }

        val id = JPushInterface.getRegistrationID(app)
        assertTrue(id.isNotEmpty())
        // The set must hold exactly this one id, so the app sent its own registration id and no
        // other.
        assertEquals(setOf(id), server.store.pushIds)
    }

    @Test
    fun anUrgeOfAnOrderLongUnderReviewIsStoredInTheLocalDatabaseAndReadBackAsUrged() {
        signIn()
        // Takes the first activity already in the store, so this test relies on data the store
        // starts with.
        val act = server.store.activities.values.first()
        val order = Order(server.store.nextId(), me.id, act, server.store.shops[act.shopId]!!, "FIXED").also {
            it.status = 4 // under the merchant's review for 25 hours
            // The order was placed 25 hours ago, in the yyyy-MM-dd HH:mm:ss format, so the order
            // list offers 催审 for it.
            it.placeOrderTime = LocalDateTime.now().minusHours(25).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            server.store.orders[it.id] = it
        }
        // A not yet urged record of the order (status 0), through the app's own DAO.
        runBlocking { (OrderListViewModel2().orderUrgeDao.dao as OrderUrgeDao).insertUrge(order.orderNum, 0) }
        val mine = openMainScreen("我的")
        ComposeTree(mine.window.decorView).click("全部")
        val page = startedFrom<OrderActivity>(mine)
        val tree = ComposeTree(page.window.decorView)
        await { "催审" in tree.texts() }

        tree.click("催审")
        // Both the toast and the view model's urge list must change; the list must show status 1
        // for some order.
        waitFor { ShadowToast.getTextOfLatestToast() == "催审成功." && page.viewModel.urgeState.value.urgeStatusList.any { it.status == 1 } }
        val fresh = OrderListViewModel2() // reads the database file again
        // The suspend load runs on Dispatchers.IO while runBlocking waits, so the database is read
        // before the assertion.
        runBlocking(Dispatchers.IO) { fresh.loadUrgeStatusSuspend() }
        assertTrue(fresh.urgeState.value.urgeStatusList.any { it.orderNum == order.orderNum && it.status == 1 })
    }
}
