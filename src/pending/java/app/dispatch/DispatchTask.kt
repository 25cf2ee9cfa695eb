/*
 * Packs many small deferred actions into one Runnable: each instance holds a target object and an
 * integer kind, and run() casts the target to the type that kind expects and performs one step on
 * it. All work happens in run(); construction only stores the two values. Most kinds are a single
 * call, but a few hold real logic: a three-pass diff over content capture snapshots, a fold over
 * queued keyboard events, activity recreation by API level with a reflective path, and an emoji
 * font load that reports to a callback. Any kind outside 0 to 27 falls to the last branch, which
 * expects a RefreshTask.
 */
package app.dispatch
import androidx.compose.runtime.a
import androidx.compose.runtime.k
import androidx.compose.runtime.e

import android.app.Activity
import android.graphics.Typeface
import android.os.Build
import android.os.Trace
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.N_2
import androidx.compose.ui.platform.Y_2
import androidx.compose.ui.platform.n2_2
import androidx.compose.ui.platform.o2_2
import androidx.compose.ui.text.input.B_2
import androidx.compose.ui.text.input.J_2
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import cn.hutool.core.date.SystemClock
import cn.hutool.core.text.csv.CsvReader
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.journeyapps.barcodescanner.BarcodeView
import emoji.EmojiMetadata
import lookup.ConfigLookup
import refresh.RefreshTask
import scanner.BarcodeViews
import scanner.ScannerViewHolder
import signal.Signal
import task.dispatch.TaskRunnable
import tracing.TraceSections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds an untyped target and a kind number; the pair chosen at construction must match the table
 * in run(), since no other state is kept between runs.
 */
class DispatchTask(
    val target: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        // The kind picks both the cast applied to target and the action; a target of the wrong
        // type for its kind throws ClassCastException here when run.
        when (kind) {
            0 -> (target as IconDelegate).animateIcon(true)
            1 -> {
                val view = target as DropdownDelegate
                // The popup state is read once and fed to both the icon and the popupShowing
                // field, so the two stay in step.
                val wasShowing = view.textView.isPopupShowing
                view.setIconChecked(wasShowing)
                view.popupShowing = wasShowing
            }

            2 -> (target as TextInputLayout).g.requestLayout()
            3 -> {
                val dispatcher = target as androidx.activity.j_2
                // Runs the pending e at most once: it is cleared after running, so a second run
                // finds null; if run() throws, e stays set.
                dispatcher.e?.run()
                dispatcher.e = null
            }

            4 -> androidx.activity.r_2.b(target as androidx.activity.r_2)
            5 -> androidx.compose.material.ripple.q_2.a(target as androidx.compose.material.ripple.q_2)
            6 -> (target as androidx.compose.ui.spatial.a_2).invoke()
            7 -> {
                val wrapper = target as androidx.compose.ui.contentcapture.g
                // All three passes below happen only when e() returns true; otherwise the run does
                // nothing.
                if (wrapper.e()) {
                    val view = wrapper.d
                    view.z(true)
                    val firstDrawSnapshot = wrapper.r
                    val keys = firstDrawSnapshot.b
                    val metaStates = firstDrawSnapshot.a
                    val len = metaStates.size

                    // Walks the occupied slots of the map, one group of eight metadata bytes at a time
                    var j = len - 2
                    if (j >= 0) {
                        var k = 0
                        while (true) {
                            var l = metaStates[k]
                            // A group is entered only when the mask test over its eight bytes does
                            // not equal the constant; inside, a byte below 128 marks a slot to
                            // visit, whose key sits at index k*8+n.
                            if ((l.inv() shl 7 and l and -9187201950435737472L) != -9187201950435737472L) {
                                // m is 8 for every group but the last, where k equals j and it
                                // becomes 7: with len 3, j is 1, so k 0 reads eight slots, k 1
                                // reads seven and the loop then breaks at the m != 8 check.
                                val m = 8 - ((k - j).inv() ushr 31)
                                for (n in 0 until m) {
                                    if ((l and 255L) < 128L) {
                                        val o = keys[(k shl 3) + n]
                                        // Each key held in r that fails the check on d() gets an
                                        // entry tagged VIEW_DISAPPEAR added to g, and n is
                                        // signalled once per such key.
                                        if (!wrapper.d().a(o)) {
                                            wrapper.g.add(
                                                androidx.compose.ui.contentcapture.h_2(
                                                    o,
                                                    wrapper.q,
                                                    androidx.compose.ui.contentcapture.i_2.VIEW_DISAPPEAR,
                                                    null
                                                )
                                            )
                                            wrapper.n.i(Signal.VALUE)
                                        }
                                    }
                                    l = l shr 8
                                }
                                if (m != 8) break
                            }
                            if (k == j) break
                            k++
                        }
                    }

                    // g is called with the current semantics root and s between the first pass and
                    // the text pass, so the second pass walks the map d() returns after that call.
                    wrapper.g(view.getSemanticsOwner().a(), wrapper.s)
                    val newSnapshot = wrapper.d()
                    val newKeys = newSnapshot.b
                    val metaStates2 = newSnapshot.a
                    val len2 = metaStates2.size

                    var j2 = len2 - 2
                    if (j2 >= 0) {
                        var k2 = 0
                        while (true) {
                            var l2 = metaStates2[k2]
                            if ((l2.inv() shl 7 and l2 and -9187201950435737472L) != -9187201950435737472L) {
                                val m2 = 8 - ((k2 - j2).inv() ushr 31)
                                for (n2 in 0 until m2) {
                                    if ((l2 and 255L) < 128L) {
                                        val o2 = newKeys[(k2 shl 3) + n2]
                                        // Each key of the current map is looked up in both the
                                        // stored snapshot r and the current one; the current value
                                        // must exist, otherwise an exception with the message
                                        // below is thrown.
                                        val oldMapNode = firstDrawSnapshot.b(o2) as n2_2?
                                        val newMapNode = newSnapshot.b(o2) as o2_2?

                                        val newSemNode = newMapNode?.a ?: throw androidx.compose.runtime.a_2.s("no value for specified key")
                                        val node = newSemNode.d
                                        val id = newSemNode.g
                                        // The same slot walk runs over node.d's entries, acting
                                        // only on the key equal to F_2.A.
                                        val childrenG = node.d.b
                                        val childrenH = node.d.a
                                        val lenC = childrenH.size - 2
                                        if (lenC >= 0) {
                                            var jC = 0
                                            while (true) {
                                                var kC = childrenH[jC]
                                                if ((kC.inv() shl 7 and kC and -9187201950435737472L) != -9187201950435737472L) {
                                                    val lC = 8 - ((jC - lenC).inv() ushr 31)
                                                    for (nC in 0 until lC) {
                                                        if ((kC and 255L) < 128L) {
                                                            val oC = childrenG[(jC shl 3) + nC]
                                                            if (oC == androidx.compose.ui.semantics.F_2.A) {
                                                                // With no stored entry for this key, h is called
                                                                // with the current text; with one, h is called only
                                                                // when the text from Q on the old and new lists
                                                                // differs, so two absent lists give null == null and
                                                                // no call.
                                                                if (oldMapNode == null) {
                                                                    val list = ConfigLookup.getOrNull(node, androidx.compose.ui.semantics.F_2.A) as List<*>?
                                                                    wrapper.h(id, (if (list != null) kotlin.collections.o_2.Q(list) else null).toString())
                                                                } else {
                                                                    val oldList = ConfigLookup.getOrNull(oldMapNode.a, androidx.compose.ui.semantics.F_2.A) as List<*>?
                                                                    val oldText = if (oldList != null) kotlin.collections.o_2.Q(oldList) else null
                                                                    val newList = ConfigLookup.getOrNull(node, androidx.compose.ui.semantics.F_2.A) as List<*>?
                                                                    val newText = if (newList != null) kotlin.collections.o_2.Q(newList) else null
                                                                    if (oldText != newText) {
                                                                        wrapper.h(id, newText.toString())
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        kC = kC shr 8
                                                    }
                                                    if (lC != 8) break
                                                }
                                                if (jC == lenC) break
                                                jC++
                                            }
                                        }
                                    }
                                    l2 = l2 shr 8
                                }
                                if (m2 != 8) break
                            }
                            if (k2 == j2) break
                            k2++
                        }
                    }

                    // Runs only after both passes have read r; then every entry of the current map
                    // is written into r through h, keyed as before and paired with d().
                    firstDrawSnapshot.c()
                    val finalSnapshot = wrapper.d()
                    val finalKeys = finalSnapshot.b
                    val finalValues = finalSnapshot.c
                    val metaStates3 = finalSnapshot.a
                    val len3 = metaStates3.size

                    var j3 = len3 - 2
                    if (j3 >= 0) {
                        var k3 = 0
                        while (true) {
                            var l3 = metaStates3[k3]
                            if ((l3.inv() shl 7 and l3 and -9187201950435737472L) != -9187201950435737472L) {
                                val m3 = 8 - ((k3 - j3).inv() ushr 31)
                                for (n3 in 0 until m3) {
                                    if ((l3 and 255L) < 128L) {
                                        val o3 = (k3 shl 3) + n3
                                        val value = finalKeys[o3]
                                        val snapshotValue = finalValues[o3] as o2_2
                                        firstDrawSnapshot.h(value, n2_2(snapshotValue.a, wrapper.d()))
                                    }
                                    l3 = l3 shr 8
                                }
                                if (m3 != 8) break
                            }
                            if (k3 == j3) break
                            k3++
                        }
                    }

                    // s is rebuilt from the current semantics root and t cleared last, after r has
                    // been refilled.
                    wrapper.s = n2_2(view.getSemanticsOwner().a(), wrapper.d())
                    wrapper.t = false
                }
            }

            8 -> {
                val view = target as N_2
                // R0_2 is cleared before the check, so it stays false even when the check throws.
                view.R0_2 = false
                val lastHoverEvent = view.L0!!
                // The stored event must be non-null (the !! throws otherwise) and must be
                // ACTION_HOVER_EXIT, action code 10, before it is passed to P.
                if (lastHoverEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.P(lastHoverEvent)
            }

            9 -> {
                val view = target as Y_2
                // Each trace section is closed in finally so begin and end stay paired even if the
                // body throws; L is set false only when both steps finish without throwing.
                Trace.beginSection("measureAndLayout")
                try {
                    view.d.z(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    view.l()
                } finally {
                    Trace.endSection()
                }
                view.L = false
            }

            10 -> {
                val view = target as J_2
                view.n = null
                val sView = view.a
                val hasFocus = sView.isFocused
                val queue = view.m

                // n is cleared first. When this view is not focused but another view that reports
                // itself a text editor holds focus, the queued events are dropped through g() and
                // none is applied.
                if (!hasFocus) {
                    val rootFocused = sView.rootView.findFocus()
                    if (rootFocused != null && rootFocused.onCheckIsTextEditor()) {
                        queue.g()
                        return
                    }
                }
                var reason: Boolean? = null
                var startReason: Boolean? = null
                val events = queue.d
                val count = queue.f
                // Folds the queued events in order: the last StartInput or StopInput sets reason,
                // and a later Show or HideKeyboard only overrides startReason while reason is not
                // false. For [StartInput, HideKeyboard], reason is true and startReason false; for
                // [StopInput, ShowKeyboard], both are false, since the show is ignored.
                for (i in 0 until count) {
                    when (events[i]) {
                        B_2.StartInput -> {
                            reason = true
                            startReason = true
                        }
                        B_2.StopInput -> {
                            reason = false
                            startReason = false
                        }
                        B_2.ShowKeyboard, B_2.HideKeyboard -> {
                            if (reason != false) {
                                startReason = (events[i] == B_2.ShowKeyboard)
                            }
                        }
                        else -> {
                        }
                    }
                }
                // The queue is emptied through g() before acting, using only the two results
                // folded above.
                queue.g()
                // On start the input is restarted before the show or hide call; on stop it is
                // restarted after it, by the check at the end.
                if (reason == true) {
                    val inputMgr = (view.b.b as Lazy<*>).value as InputMethodManager
                    inputMgr.restartInput(view.b.a)
                }
                // startReason picks h() for show and g() for hide on the c_2 held in view.b.c.b;
                // null means the queue held no start, stop or keyboard event and neither is
                // called.
                if (startReason != null) {
                    if (startReason) {
                        (view.b.c.b as androidx.core.view.c_2).h()
                    } else {
                        (view.b.c.b as androidx.core.view.c_2).g()
                    }
                }
                if (reason == false) {
                    ((view.b.b as Lazy<*>).value as InputMethodManager).restartInput(view.b.a)
                }
            }

            11 -> (target as androidx.compose.ui.viewinterop.q_2).invoke()
            12 -> androidx.compose.ui.viewinterop.b_2.b(target as androidx.compose.ui.viewinterop.r_2)
            13 -> {
                val activity = target as Activity
                if (!activity.isFinishing) {
                    // From API 28 a plain recreate() is used and nothing else runs.
                    val api = Build.VERSION.SDK_INT
                    if (api >= 28) {
                        activity.recreate()
                        return
                    }
                    // On API 26 and 27 the other path needs f to be present; on lower levels it
                    // does not. Either way at least one of e or d must be non-null, otherwise the
                    // code falls to a plain recreate.
                    val s = if (api == 26 || api == 27) 1 else 0
                    val method = androidx.core.app.b_2.f
                    var handled = false
                    if ((s == 0 || method != null) && (androidx.core.app.b_2.e != null || androidx.core.app.b_2.d != null)) {
                        try {
                            // A null from either lookup throws, which the catch below turns into a
                            // plain recreate.
                            val threadToken = androidx.core.app.b_2.c.get(activity) ?: throw IllegalStateException()
                            val targetActivity = androidx.core.app.b_2.b.get(activity) ?: throw IllegalStateException()
                            val app = activity.application
                            val callback = androidx.core.app.a_2(activity)
                            // A callback built from the activity is registered and a task of kind
                            // 5 posted to g before recreating; the task of kind 6 posted in
                            // finally goes to g whether or not the recreate step throws.
                            app.registerActivityLifecycleCallbacks(callback)
                            val hand = androidx.core.app.b_2.g
                            hand.post(TaskRunnable(callback, 5, threadToken, false))
                            try {
                                if (api == 26 || api == 27) {
                                    // On 26 and 27 f is invoked reflectively on the second
                                    // lookup's result with nine arguments; other levels call
                                    // recreate() directly.
                                    method!!.invoke(targetActivity, threadToken, null, null, 0, java.lang.Boolean.FALSE, null, null, java.lang.Boolean.FALSE, java.lang.Boolean.FALSE)
                                } else {
                                    activity.recreate()
                                }
                            } finally {
                                hand.post(TaskRunnable(app, 6, callback, false))
                            }
                            // handled turns true only if the whole block completes; any Throwable
                            // leaves it false.
                            handled = true
                        } catch (ignored: Throwable) { }
                    }
                    // Any failure of the reflective path falls back to a plain recreate
                    if (!handled) {
                        activity.recreate()
                    }
                }
            }

            14 -> {
                val compat = target as androidx.emoji2.text.r_2
                // Without a callback in h there is no one to notify, so the load is skipped; the
                // check holds the d lock.
                synchronized(compat.d) {
                    if (compat.h == null) return
                }
                try {
                    val loadedInfo = compat.c()
                    val status = loadedInfo.e
                    if (status == 2) {
                        synchronized(compat.d) {}
                    }
                    // Any status other than 0 fails the load; the exception is caught below and
                    // reported through onFailed with the status in its message.
                    if (status != 0) {
                        throw RuntimeException("fetchFonts result is not OK. (" + status + ")")
                    }
                    val metaRepo: EmojiMetadata
                    try {
                        // The trace sections are nested and each is closed in finally, so a
                        // failure inside still ends them in order before the outer catch runs.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val builder = compat.c
                        val context = compat.a
                        builder.javaClass
                        val metadataProvider = arrayOf(loadedInfo)
                        TraceSections.beginSection("TypefaceCompat.createFromFontInfo")
                        val typeface: Typeface?
                        try {
                            typeface = androidx.core.graphics.f.a.f(context, metadataProvider, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = androidx.core.graphics.k_2.m(compat.a, loadedInfo.a)
                        // Both the buffer and the typeface are required; a null in either fails
                        // the load the same way a bad status does.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            metaRepo = EmojiMetadata(typeface, coil3.network.e_2.p(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock and called only if still set; b()
                    // follows on both the success and the failure path.
                    synchronized(compat.d) {
                        val initCallback = compat.h
                        initCallback?.onLoaded(metaRepo)
                    }
                    compat.b()
                } catch (error: Throwable) {
                    synchronized(compat.d) {
                        val fallbackCallback = compat.h
                        fallbackCallback?.onFailed(error)
                    }
                    compat.b()
                }
            }

            15 -> {
                val view = target as androidx.lifecycle.A_2
                val createdCount = view.e
                val registry = view.i

                // With e at 0, f is set and ON_PAUSE dispatched; ON_STOP then follows only if d is
                // also 0 and f is set. E.g. e 0 and d 0 give both events, while e 1 and d 0 give
                // ON_STOP only if f was set earlier.
                if (createdCount == 0) {
                    view.f = true
                    registry.e(androidx.lifecycle.k_2.ON_PAUSE)
                }
                if (view.d == 0 && view.f) {
                    registry.e(androidx.lifecycle.k_2.ON_STOP)
                    view.g = true
                }
            }

            16 -> {
                val analytics = target as androidx.media3.exoplayer.analytics.f
                val ev = analytics.h0()
                // The same object from h0() is passed both as m0's first argument and into the b_2
                // built for it, and i.d() is called after m0 returns.
                analytics.m0(ev, 1028, androidx.media3.exoplayer.analytics.b_2(ev, 27))
                analytics.i.d()
            }

            17 -> {
                val processor = target as androidx.media3.exoplayer.audio.M_2
                // Only once j0 has reached the threshold is the flag set and j0 reset to 0; below
                // it the run changes nothing.
                if (processor.j0 >= 300000L) {
                    processor.s.a.i1 = true
                    processor.j0 = 0L
                }
            }

            18 -> {
                val manager = target as androidx.media3.exoplayer.hls.m_2
                manager.c()
            }

            19 -> {
                val compositor = target as androidx.media3.exoplayer.video.g
                // Each run drops o by one; reaching exactly 0 releases e, while a value below 0
                // throws with that value, e.g. o at 0 becomes -1 and the message is -1. Values
                // still above 0 do nothing more.
                compositor.o--
                if (compositor.o <= 0) {
                    if (compositor.o < 0) {
                        throw IllegalStateException(compositor.o.toString())
                    }
                    val releaser = compositor.e
                    androidx.media3.common.util.a_2.k(releaser)
                    releaser.a()
                }
            }

            20 -> {
                val surfaceView = target as SphericalGLSurfaceView
                val oldSurface = surfaceView.n
                // Listeners are told only when a surface exists, and before it is released;
                // iterating a CopyOnWriteArrayList walks a snapshot, so listener changes during
                // the loop do not affect it.
                if (oldSurface != null) {
                    for (l in surfaceView.d as CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) {
                        l.c()
                    }
                }
                val oldTexture = surfaceView.m
                oldTexture?.release()
                oldSurface?.release()
                // Both fields are nulled after release, so a second run finds nothing to notify or
                // release.
                surfaceView.m = null
                surfaceView.n = null
            }

            21 -> (target as androidx.media3.ui.d_2).f(false)
            22 -> (target as androidx.media3.ui.o_2).o()
            23 -> SystemClock.a(target as SystemClock)
            24 -> CsvReader.R(target as CsvReader)
            25 -> (target as CarouselLayoutManager).V0()
            26 -> {
                val helper = target as com.google.android.material.sidesheet.e_2
                // c is cleared first; while settling continues, a is called again with b,
                // otherwise w(b) is called when h is 2, and in any other state nothing more
                // happens.
                helper.c = false
                val layoutMgr = helper.e as SideSheetBehavior
                val dialog = layoutMgr.i
                if (dialog != null && dialog.continueSettling()) {
                    helper.a(helper.b)
                } else if (layoutMgr.h == 2) {
                    layoutMgr.w(helper.b)
                }
            }

            27 -> BarcodeViews.update((target as ScannerViewHolder).view as BarcodeView)
            else -> {
                // Every kind not matched above, including negative ones and any over 27, lands
                // here and needs a RefreshTask target; scheduled is cleared before refresh() so it
                // already reads false while refresh runs.
                val handler = target as RefreshTask
                handler.controller.scheduled = false
                handler.controller.refresh()
            }
        }
    }
}
