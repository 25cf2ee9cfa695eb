/*
 * Provides the shared Robolectric support for the app's tests. ComposeTree reads and taps Compose
 * screens through their unmerged semantics trees. AppTest resets the app's static state and starts
 * a new StandInServer for every test. Top-level helpers move the main looper's clock so paused
 * Choreographer frames fire. Each step follows one cycle: advance the clock by about a frame (16
 * ms) so Compose recomposes and lays out, then read the semantics tree again. freshInstall must
 * pause the Choreographer and revive Compose's dispatcher before any screen is built. waitFor,
 * settle and await are the loops that wait on requests running on real threads.
 */
package com.belneno.android.ralberix

import android.app.Activity
import android.content.Intent
import android.Manifest
import android.content.Context
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.After
import org.junit.Before
import androidx.compose.runtime.mutableStateOf
import com.belneno.android.ralberix.activity.AccountAboutActivity
import com.belneno.android.ralberix.activity.AccountLoginActivity
import com.belneno.android.ralberix.activity.SettingActivity
import com.belneno.android.ralberix.activity.StartActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import prefs.PrefsHolder
import standin.server.StandInServer
import storage.PrefsUtil

/** The text a node shows itself. */
fun textOf(node: SemanticsNode): String =
    node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }.orEmpty()

/** Reads and clicks what the Compose views under [root] show, through their semantics trees. */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class ComposeTree(private val root: View) {
    // Collects every Compose host view under view, depth first. The walk keeps going into the
    // children of a host too, so nested hosts are also found.
    private fun composeViews(view: View, out: MutableList<ViewRootForTest> = mutableListOf()): List<ViewRootForTest> {
        if (view is ViewRootForTest) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) composeViews(view.getChildAt(i), out)
        return out
    }

    /** Every node under the root, laid out as the screen is now, in tree order. */
    fun nodes(): List<SemanticsNode> {
        // Nodes are collected in pre-order, parent before children, so the order in the list
        // matches the tree order that clickBeside counts.
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach(::walk)
        }
        // Idles one frame's worth of clock first, so a paused frame fires and pending
        // recomposition runs before the tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // Robolectric draws nothing, and Compose lays its changes out on draw.
        composeViews(root).forEach { it.measureAndLayoutForTest() }
        // The unmerged tree keeps a button's text as its own child node, so click can find the
        // text and then walk up to the clickable parent.
        composeViews(root).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }


    /** Every text shown, in tree order. */
    fun texts(): List<String> = nodes().map(::textOf).filter { it.isNotEmpty() }

    /** Types [text] into the [index]th text field shown, as the keyboard would. */
    fun typeInto(index: Int, text: String) {
        // index counts only nodes that accept SetText, in tree order; an index past the last field
        // throws before any text is set.
        nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        // Idles one frame so the new text recomposes before the next read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /** Scrolls the pager shown (the banners) to page [index] and taps that page. */
    fun tapPage(index: Int) {
        // The pager is the first node that can page left or right. It is looked up again after
        // scrolling, because the scroll replaces the nodes.
        fun pager() = nodes().first { SemanticsActions.PageRight in it.config || SemanticsActions.PageLeft in it.config }
        // ScrollToIndex moves straight to page index, without animating through the pages in
        // between.
        pager().config[SemanticsActions.ScrollToIndex].action!!(index)
        val shown = pager()
        fun clickables(n: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(n.takeIf { SemanticsActions.OnClick in it.config }) + n.children.flatMap(::clickables)
        // Of the clickable nodes inside the pager, the one whose left edge is closest to the
        // pager's left edge is the page in view. For example, with the pager at 0, a page at 0
        // beats one at 360. minBy throws if the pager holds no clickable node.
        clickables(shown).minBy { kotlin.math.abs(it.boundsInRoot.left - shown.boundsInRoot.left) }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /** Clicks the nearest clickable node that holds a text equal to [text] (or the node itself). */
    fun click(text: String) {
        // Matches the whole text a node shows, exactly. The error lists every text shown, so a
        // wrong label is easy to spot.
        val node = nodes().firstOrNull { textOf(it) == text } ?: error("no element shows $text; shown: ${texts()}")
        var at: SemanticsNode? = node
        // Starts at the text node itself and climbs parents until one has OnClick, so both a
        // clickable text and a text inside a button work.
        while (at != null && at.config.getOrNull(SemanticsActions.OnClick) == null) at = at.parent
        val action = at?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: error("$text is not clickable")
        action()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /**
     * Clicks an entry that shows no text of its own (an icon, an unlabelled row): the [n]th
     * clickable node after the one showing [text] in tree order, or before it for a negative [n].
     */
    fun clickBeside(text: String, n: Int) {
        val all = nodes()
        val at = all.indexOfFirst { textOf(it) == text }.also { check(it >= 0) { "no element shows $text; shown: ${texts()}" } }
        // Holds the tree positions of every clickable node except the one showing text, even if
        // that node is clickable itself.
        val clickable = all.indices.filter { it != at && all[it].config.getOrNull(SemanticsActions.OnClick) != null }
        val (before, after) = clickable.partition { it < at }
        // Example: clickables at 2, 5, 9 and 12 with the text at 7 give before = [2, 5] and after
        // = [9, 12]. Then n = 1 picks 9, n = 2 picks 12, and n = -1 picks 5.
        all[if (n > 0) after[n - 1] else before[before.size + n]].config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
}

/**
 * Each test starts as a fresh install: empty preferences, no session, and the app pointed at a
 * stand-in server of its own (the app keeps these in static holders across Robolectric tests).
 */
abstract class AppTest {
    /**
     * Set again in every freshInstall, so each test talks to its own server and URL.
     */
    lateinit var server: StandInServer

    @Before
    fun freshInstall() {
        // Frames come only as the clock moves (waitFor, ComposeTree, idleFor), so an endless
        // animation such as a loading spinner can't keep the looper busy forever: after a plain
        // idle() the screen has not drawn its next frame yet.
        ShadowChoreographer.setPaused(true)
        // Once time advances, a paused frame comes due every 16 ms, the interval all the idle
        // steps here use.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        reviveComposeDispatcher()
        // When store() returns null, the safe calls skip the clear. commit writes synchronously,
        // so the preferences are empty before the next step.
        PrefsHolder.store()?.edit()?.clear()?.commit()
        UserSession.instance.clearSession()
        UserSession.clearSignSecret()
        // sdkReady is reset along with the session, because it lives in static state that outlasts
        // a single test.
        APP.sdkReady = false
        // A new server per test means store contents and sessions never carry over between tests.
        server = StandInServer().start()
        // baseUrl points the app at this test's server, so the old server's URL is no longer used.
        PrefsUtil.putString("baseUrl", server.url)
    }

    /** The screens openMainScreen started: ended after the test, so they stop answering later tests' sign-ins. */
    private val mainScreens = mutableListOf<ActivityController<*>>()

    @After
    fun stopServer() {
        // Subclass @After methods run before this one. Ending the main screens here stops their
        // work before the server goes away.
        mainScreens.forEach { it.pause().stop().destroy() }
        server.stop()
    }

    /** Signs in through the account login page, as SignInTest does (the first login creates the account). */
    fun signInThroughTheLoginPage(account: String = "13800000001") {
        val page = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        // Calls the login page's accountLogin directly with state holders for the account, the
        // password and two flags, instead of typing into the fields.
        page.accountLogin(mutableStateOf(account), mutableStateOf("secret1"), mutableStateOf(true), mutableStateOf(false))
        // The login request runs off the main thread, so the looper is turned until a token is
        // set.
        waitFor { UserSession.tokenState.value != null }
    }

    /** The "device" (the TencentLocationManager stand-in) reports the stand-in server's seed location, which the app may read. */
    fun locatedAtTheSeed() {
        val app = RuntimeEnvironment.getApplication()
        // Grants fine location and stores the coordinates; commit writes them before any screen
        // starts reading.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        app.getSharedPreferences("standin_location", Context.MODE_PRIVATE).edit()
            .putString("latitude", "31.2304").putString("longitude", "121.4737").putString("name", "人民广场").commit()
    }

    /**
     * The main screen as the program reaches it from the launcher (StartActivity, terms agreed
     * earlier), with the bottom bar's [tab] tapped when one is given.
     */
    fun openMainScreen(tab: String? = null): MainActivity {
        PrefsHolder.putBoolean("isAgree", true)
        // Both controllers go into mainScreens, so stopServer ends them after the test.
        val start = Robolectric.buildActivity(StartActivity::class.java).also { mainScreens += it }.setup().get()
        // Advances the clock two seconds so the start page's delayed work runs and it starts the
        // main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Builds MainActivity from the intent StartActivity started, as the system would.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).also { mainScreens += it }.setup().get()
        // Settles once before tapping, so the bottom bar has composed before click looks for the
        // tab; a second settle lets the tapped tab compose.
        settle()
        if (tab != null) ComposeTree(main.window.decorView).click(tab)
        settle()
        return main
    }

    /** The settings page as the 我的 tab opens it, signed in: the header's manage icon, beside the nickname. */
    fun settingsPage(): SettingActivity {
        val mine = openMainScreen("我的")
        // Fails with !! unless signed-in user info with a nickname is already loaded, so sign in
        // first.
        val nickName = UserSession.userInfoState.value!!.nickName!!
        await { nickName in ComposeTree(mine.window.decorView).texts() }
        // The manage icon is the first clickable node after the nickname in tree order.
        ComposeTree(mine.window.decorView).clickBeside(nickName, 1)
        return startedFrom(mine)
    }

    /** The account and security page: the settings page's unlabelled row after the Meituan and Ele phone rows. */
    fun accountAndSecurityPage(): AccountAboutActivity {
        val settings = settingsPage()
        await { "美团绑定手机号" in ComposeTree(settings.window.decorView).texts() }
        // The account and security row is the second clickable after the phone-row label.
        ComposeTree(settings.window.decorView).clickBeside("美团绑定手机号", 2)
        return startedFrom(settings)
    }
}

/** The views under [root], depth first. */
fun views(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The next page started (from [from]), or null: permission requests, which the system answers, left aside. */
fun nextPage(from: Activity): Intent? = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }

/** The next page [from] started, checked to be a [T] and built from its intent to go on with. */
inline fun <reified T : Activity> startedFrom(from: Activity): T {
    // Permission requests carry no component, and nextPage skips them.
    val intent = nextPage(from)
    // Fails with the class actually started when it is not T, instead of building the wrong page.
    check(intent?.component?.className == T::class.java.name) { "started ${intent?.component?.className}, not ${T::class.java.name}" }
    // Builds and sets up the page from the started intent, so its extras reach it as they would on
    // a device.
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

/**
 * Compose's main dispatcher is one for the whole run, bound to the first test's Choreographer, and
 * Robolectric drops the main looper's queue and the Choreographer between tests: a dispatch still
 * queued when a test ended never runs, and the dispatcher, marked as scheduled, posts no other, so no
 * later screen would redraw. Binds it to this test's Choreographer, clears the marks, queues a dispatch.
 */
private fun reviveComposeDispatcher() {
    // Both shared dispatchers get the same treatment, since either may hold a dispatch from an
    // earlier test.
    for (context in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) {
        val dispatcher = context[ContinuationInterceptor] as AndroidUiDispatcher
        // The dispatcher and its frame clock each keep their own Choreographer reference, and both
        // are pointed at this test's instance.
        ReflectionHelpers.setField(dispatcher, "choreographer", Choreographer.getInstance())
        ReflectionHelpers.setField(dispatcher.frameClock, "choreographer", Choreographer.getInstance())
        // Clearing both flags lets the dispatcher schedule again; otherwise it would wait forever
        // for a dispatch that was dropped.
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
    }
    (AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher).dispatch(EmptyCoroutineContext, Runnable {})
}

/** Runs the main looper until [done] holds (requests run on real threads), for at most 10 s. */
fun waitFor(done: () -> Boolean) {
    // The limit is measured in wall-clock time, because the work waited on runs on real threads.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Only one frame's worth of the looper clock moves per turn, so timed work on the main
        // thread advances slowly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // The real sleep gives worker threads time to finish, and their results are then posted to
        // the looper.
        Thread.sleep(20)
    }
}

/** Announces state changes made off the composition and lets the clock move on a little, so frames come: recomposition and effects run. */
fun settle() = repeat(3) { Snapshot.sendApplyNotifications(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

/** Like [waitFor], with the clock moving (requests finish and the screen recomposes with their answer), for at most 30 s. */
fun await(done: () -> Boolean) {
    // The 30 s limit is longer than waitFor's, because each turn also settles three times and
    // moves the clock 300 ms.
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Each turn lets the clock move and recompositions run, so screens show answers that have
        // arrived.
        settle()
        Thread.sleep(20)
    }
}
