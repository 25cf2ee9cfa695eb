package com.belneno.android.ralberix

import android.Manifest
import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import com.belneno.android.ralberix.activity.BenefitClickHandler
import com.belneno.android.ralberix.activity.ChiefApplyActivity
import com.belneno.android.ralberix.activity.ChiefApplyClickAction
import com.belneno.android.ralberix.activity.CouponSearchActivity
import com.belneno.android.ralberix.activity.InviteActivity
import com.belneno.android.ralberix.activity.MeiTuanH5Activity
import com.belneno.android.ralberix.activity.NewerBenefitActivity
import com.belneno.android.ralberix.activity.RankRewardActivity
import com.belneno.android.ralberix.entity.Coupon
import com.belneno.android.ralberix.entity.CouponData
import com.belneno.android.ralberix.entity.CouponSearchUiState
import com.belneno.android.ralberix.viewmodel.CouponSearchViewModel
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel
import com.belneno.android.ralberix.viewmodel.handleSearchInput
import com.belneno.android.ralberix.viewmodel.receive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.PrefsHolder

/** The device (the location stand-in's setting) is at (lat, lon); the main screen asks for one fix. */
private fun locate(main: MainActivity, lat: Double, lon: Double) {
    main.getSharedPreferences("standin_location", 0).edit()
        .putString("latitude", lat.toString()).putString("longitude", lon.toString()).putString("name", "人民广场").commit()
    main.startSingleLocation()
}

/** The coupons tab (囤券: coupon list, search, newcomer benefits) and the promotion tab (推广). */
@RunWith(RobolectricTestRunner::class)
class CouponsPromotionTest : AppTest() {
    private val me get() = server.store.users.values.single { it.phone == "13800000001" }
    private val started = mutableListOf<ActivityController<*>>()

    /** Starts [T] as the app does and ends it after the test, so its requests stop with the test's server. */
    private inline fun <reified T : Activity> start(): T =
        Robolectric.buildActivity(T::class.java).also { started += it }.setup().get()

    @After
    fun endActivities() = started.forEach { it.pause().stop().destroy() }

    @Before
    fun signedIn() {
        PrefsHolder.putBoolean("isAgree", true)
        signInThroughTheLoginPage()
    }

    @Test
    fun theCouponsTabShowsTheFirstCategorysCouponsAndACouponOpensItsPlatformPage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = openMainScreen()
        locate(main, 31.2304, 121.4737)
        ComposeTree(main.window.decorView).click("囤券")
        val tab = ComposeTree(main.window.decorView)
        await { "老街面馆20.00元套餐" in tab.texts() }
        assertTrue(tab.texts().containsAll(listOf("外卖霸王餐", "活动", "立省3.00元", "马上抢券")))

        tab.click("马上抢券")
        await { shadowOf(main).peekNextStartedActivity() != null }
        val page = shadowOf(main).nextStartedActivity
        assertEquals(MeiTuanH5Activity::class.java.name, page.component?.className)
        assertEquals("${server.url}coupon?commodityId=C1002", page.getStringExtra("url"))

        // The second category has no coupons here.
        tab.click("活动")
        await { "暂时没有活动\n先看看其他的吧~" in tab.texts() }
    }

    @Test
    fun searchingCouponsFindsTheMatchesAndKeepsTheQueryInTheHistory() {
        val page = start<CouponSearchActivity>()
        val search = ViewModelProvider(page)[CouponSearchViewModel::class.java]
        search.handleSearchInput("老街")
        waitFor { search.uiState.value is CouponSearchUiState.Success }
        assertEquals(listOf("老街面馆"), (search.uiState.value as CouponSearchUiState.Success).results.map { it.shopName })
        assertEquals(listOf("老街"), search.searchHistory.toList())
    }

    @Test
    fun receivingADoneNewcomerTaskRaisesTheBalance() {
        val page = start<NewerBenefitActivity>()
        val tasks = page.benefitViewModel.stateList
        waitFor { tasks.isNotEmpty() }
        val done = tasks.first { it.status == 2 }
        // The task row's button handler, as the list binds it to the row.
        BenefitClickHandler(page, done, page, null, mutableStateOf(false), mutableStateOf(false)).invoke()
        waitFor { tasks.first { it.id == done.id }.status == 3 }
        assertEquals(done.money, me.balance, 0.001)
    }

    @Test
    fun confirmingTheLeaderApplicationAppliesAndOpensTheInviteDialog() {
        val page = start<ChiefApplyActivity>()
        waitFor { page.viewModel.getLeaderInfo() != null }
        val invite = mutableStateOf(false)
        // The confirm dialog's confirm button.
        ChiefApplyClickAction(page, mutableStateOf(true), invite, 0).invoke()
        waitFor { invite.value }
        assertTrue(me.leaderApplied)
    }

    @Test
    fun theInvitePageLoadsTheUsersInviteLink() {
        val page = start<InviteActivity>()
        val invite = ViewModelProvider(page)[InviteRewardViewModel::class.java].rewardStateFlow
        waitFor { invite.value.shareUrl != null }
        assertEquals("${server.url}invite?uid=${me.id}", invite.value.shareUrl?.shareLink)
    }

    @Test
    fun theRankRewardsListTheRungsAndAnUnreachedOneIsRefused() {
        val page = start<RankRewardActivity>()
        val rank = page.userViewModel.value
        waitFor { rank.rankRewardStateFlow.value.ranList != null }
        val first = rank.rankRewardStateFlow.value.ranList!!.first()
        // The rung's gift icon.
        rank.receive(first.id, first.status)
        waitFor { ShadowToast.getTextOfLatestToast() == "未达成条件" }
        assertEquals(0.0, me.inviteBalance, 0.0)
    }
}
