package com.belneno.android.ralberix

import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.belneno.android.ralberix.activity.AddShopActivity
import com.belneno.android.ralberix.activity.AddShop2Activity
import com.belneno.android.ralberix.activity.MerchantActivity
import com.belneno.android.ralberix.viewmodel.uiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowToast
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.PrefsHolder
import standin.server.Activity
import standin.server.Shop
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.belneno.android.ralberix.activity.PayActivity
import com.belneno.android.ralberix.viewmodel.SettingViewModel
import com.belneno.android.ralberix.viewmodel.checkUpdate
import com.belneno.android.ralberix.entity.VersionUpdate
import com.belneno.android.ralberix.activity.NavigationAction
import com.belneno.android.ralberix.activity.ImageViewerActivity
import com.belneno.android.ralberix.activity.WebViewActivity
import android.webkit.WebView
import org.robolectric.shadows.ShadowDialog

/** Merchant jobs: the merchant page, adding shops, publishing activities and paying for them. */
@RunWith(RobolectricTestRunner::class)
class MerchantJobsTest : AppTest() {
    private val me get() = server.store.users.values.first { it.account == "13800000001" }

    @Before
    fun signIn() {
        PrefsHolder.putBoolean("isAgree", true)
        signInThroughTheLoginPage()
    }

    private fun ownShop(name: String): Shop =
        Shop(server.store.nextId(), me.id, name, 31.23, 121.47, "MEI_TUAN", 1).also { server.store.shops[it.id] = it }

    @Test
    fun theMerchantPageListsOwnShopsAndAShopOpensItsActivityTab() {
        ownShop("测试小馆")
        val page = Robolectric.buildActivity(MerchantActivity::class.java).setup().get()
        val tree = ComposeTree(page.window.decorView)
        waitFor { "测试小馆" in tree.texts() }
        assertEquals("mechant", page.currentPage)

        tree.click("测试小馆")
        waitFor { page.currentPage == "huodong/{storeJson}" && "待缴纳" in tree.texts() }
        assertTrue(tree.texts().containsAll(listOf("测试小馆", "进行中", "已下线")))
    }

    @Test
    fun aMeituanLinkSubmittedOnTheAddShopPageReachesTheServer() {
        val page = Robolectric.buildActivity(AddShopActivity::class.java).setup().get()
        val root = page.window.decorView
        ComposeTree(root).typeInto(0, "https://dpurl.cn/abc123")
        ComposeTree(root).click("提交")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && "添加成功" in ComposeTree(ShadowDialog.getLatestDialog().window!!.decorView).texts() }
        val added = server.store.shops.values.single { it.ownerId == me.id }
        assertEquals("MEI_TUAN", added.platformType)
        assertEquals(0, added.status) // waits for review
    }

    @Test
    fun theCheckInFormOfTheSecondAddShopScreenReachesTheServerAndShowsItUnderReview() {
        val page = Robolectric.buildActivity(AddShop2Activity::class.java).setup().get()
        val tree = ComposeTree(page.window.decorView)
        waitFor { "提交" in tree.texts() }
        ComposeTree(page.window.decorView).typeInto(0, "老王快餐")
        ComposeTree(page.window.decorView).typeInto(1, "王五")
        ComposeTree(page.window.decorView).typeInto(2, "13900000009")
        tree.click("提交")

        waitFor { "提交成功！" in tree.texts() }
        val shop = server.store.shops.values.single { it.ownerId == me.id && it.backend }
        assertEquals(listOf("老王快餐", "王五", "13900000009"), listOf(shop.name, shop.contactName, shop.contactNumber))
    }

    @Test
    fun payingForAnActivityWithoutShopBalanceShowsTheRefusalAndLeavesItUnpaid() {
        val shop = ownShop("测试小馆")
        val unpaid = Activity(server.store.nextId(), shop.id, "ONLY_DINE", 26.0, 7.0).apply { status = 0; payBatchNo = "PB1" }
        server.store.activities[unpaid.id] = unpaid
        val intent = Intent(RuntimeEnvironment.getApplication(), PayActivity::class.java)
            .putExtra("orderNo", unpaid.id.toString()).putExtra("merchantId", "PB1")
            .putExtra("payTarget", "RECHARGE_ACTIVITY").putExtra("amount", 2100.0)
        val page = Robolectric.buildActivity(PayActivity::class.java, intent).setup().get()
        val tree = ComposeTree(page.window.decorView)
        tree.click("支付宝")
        tree.click("立即支付")

        waitFor { ShadowToast.getTextOfLatestToast() == "余额不足" }
        assertEquals(0, unpaid.status) // still waiting for payment, not published
        assertEquals(listOf(2), server.store.payOrders.values.map { it.status }) // the pay order was cancelled
        assertFalse(page.isFinishing)
    }

    @Test
    fun theWebPageLoadsTheUrlItIsOpenedWith() {
        val app = RuntimeEnvironment.getApplication()
        WebViewActivity.start(app, "活动规则", server.url + "rules.html")
        val intent = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        fun webViews(v: View): List<WebView> = (if (v is WebView) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } } ?: emptyList())
        waitFor { webViews(page.window.decorView).isNotEmpty() }
        assertEquals(server.url + "rules.html", shadowOf(webViews(page.window.decorView).single()).lastLoadedUrl)
    }

    @Test
    fun aTappedImageOpensTheViewerWithItsFullUrlAndATapClosesIt() {
        PrefsHolder.putString("imagePre", server.url) // the image host, as the config answer stores it
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        NavigationAction(from, "oss/proof.png", 0).invoke()
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, intent.component?.className)
        assertEquals(server.url + "oss/proof.png", intent.getStringExtra("url"))

        val page = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        fun clickables(n: SemanticsNode): List<SemanticsNode> =
            (if (n.config.getOrNull(SemanticsActions.OnClick) != null) listOf(n) else emptyList()) + n.children.flatMap(::clickables)
        val root = (page.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        clickables(root.semanticsOwner.unmergedRootSemanticsNode).single().config[SemanticsActions.OnClick].action!!()
        assertTrue(page.isFinishing)
    }

    @Test
    fun theVersionCheckOfTheSettingsPageStoresTheServersAnswer() {
        val vm = SettingViewModel()
        vm.checkUpdate()
        waitFor { vm.settingState.value != null }
        val answer = vm.settingState.value as VersionUpdate
        assertFalse(answer.needUpdate || answer.forceUpdate)
        assertFalse(answer.version.isNullOrEmpty()) // parsed from the answer, not the defaults
    }
}
