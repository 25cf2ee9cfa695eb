/*
 * Runs one of many unrelated deferred jobs, chosen by the integer type given at construction,
 * against a single target object that run() casts to whatever class the chosen branch expects. The
 * same class is posted as a Runnable for UI actions, SDK startup and reporting work, a task-queue
 * drain loop, a database change check and an auto-scroll animation loop. Several branches re-post
 * or remove this very instance, so target and type must stay matched. queryInvalidatedTableIds is
 * called only from type 12, and it also casts target to l_2.
 */
package app.tasks
import androidx.room.o
import androidx.room.l
import androidx.room.J
import androidx.room.z
import androidx.room.A
import androidx.room.Z
import androidx.room.G
import androidx.room.f
import androidx.room.h
import androidx.room.j
import androidx.room.f_3
import androidx.room.a
import androidx.compose.runtime.a
import androidx.compose.runtime.k
import androidx.compose.runtime.e

import android.app.Activity
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils

import androidx.compose.ui.platform.N_2
import androidx.core.view.H_2
import androidx.media3.exoplayer.upstream.Loader.ReleaseCallback
import androidx.room.l_2
import androidx.sqlite.db.SupportSQLiteDatabase

import com.alipay.sdk.app.H5PayActivity
import com.alipay.sdk.app.PayResultActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.tencent.bugly.proguard.ag
import com.tencent.bugly.proguard.au
import com.tencent.mapsdk.vector.VectorMap
import com.tencent.tmsbeacon.event.open.BeaconReport
import com.tencent.tmsqmsp.oaid2.m0_2
import com.tencent.tmsqmsp.oaid2.n0_2

import app.concurrent.NamedRunnable
import app.concurrent.TaskQueue
import app.concurrent.TaskQueueName
import app.device.signature.ErrorReporter
import app.drag.DragHelper
import app.logging.TaskLogger
import app.scroll.AutoScrollController
import app.sqlite.SqlQuery
import app.state.misc.MultiModeHolder
import java.nio.Buffer
import java.util.concurrent.locks.Lock
import java.util.logging.Level

/**
 * target and type are fixed for the life of the instance. A target of the wrong class for the
 * given type fails with ClassCastException at the cast in run(), and any type not listed falls
 * through to the else branch.
 */
class TaskRunnable(val target: Any, val type: Int) : Runnable {

    /**
     * The return statements in types 9, 12 and 22 leave run() entirely, which is how the drain
     * loop, the database check and the scroll frame end early.
     */
    override fun run() {
        when(type){
            0->{
                val permission = target as PermissionUtils
                permission.activity.finish()
            }
            1->{
                (target as View).isEnabled = true
            }
            2->{
                // Type 2 writes four string entries into the map returned by c_2.a(target), then
                // hands that same map to the object from c_2.b(target). The A85 entry is "Y" or
                // "N" depending on a boolean flag.
                val deviceInfo = com.tencent.tmsbeacon.a.c.e_2.l()
                val appInfo = com.tencent.tmsbeacon.a.c.f.e()
                target as com.tencent.tmsbeacon.c.a.c_2

                com.tencent.tmsbeacon.c.a.c_2.a(target).put("A19", deviceInfo.q())
                com.tencent.tmsbeacon.c.a.c_2.a(target).put("A85", if (com.tencent.tmsbeacon.a.c.b_2.d) "Y" else "N")
                com.tencent.tmsbeacon.c.a.c_2.a(target).put("A20", appInfo.j())
                com.tencent.tmsbeacon.c.a.c_2.a(target).put("A69", appInfo.k())

                com.tencent.tmsbeacon.c.a.c_2.b(target).a(com.tencent.tmsbeacon.c.a.c_2.a(target))
            }
            3->{
                com.tencent.tmsbeacon.c.c_2(
                    (target as Activity).applicationContext
                ).a()
            }
            4->{
                target as BeaconReport
                // Type 4 runs these steps in order on the BeaconReport. Any Throwable from them,
                // Errors included, is reported with code "201" and logged, so a failed start never
                // escapes this runnable.
                try {
                    BeaconReport.a(target)
                    BeaconReport.b(target)
                    BeaconReport.c(target)
                    com.tencent.tmsbeacon.base.util.e_2.a(BeaconReport.d(target))
                    com.tencent.tmsbeacon.base.util.c_2.a(
                        "BeaconReport",
                        "App: %s start success!",
                        BeaconReport.e(target)
                    )
                } catch (th: Throwable) {
                    com.tencent.tmsbeacon.a.b.d_2.b().a(
                        "201",
                        "sdk init error! msg:" + th.message,
                        th
                    )
                    com.tencent.tmsbeacon.base.util.c_2.b(
                        "BeaconReport init error: " + th.message
                    )
                    com.tencent.tmsbeacon.base.util.c_2.a(th)
                }
            }
            5->{
                val textInputLayout = target as TextInputLayout
                // Type 5 clicks the end icon view taken from the layout's f_3 field, then jumps
                // its drawables to their current state so state-change animations are skipped.
                val endIconView: View = textInputLayout.f_3.m
                endIconView.performClick()
                endIconView.jumpDrawablesToCurrentState()
            }
            6->{
                com.tencent.tmsbeacon.qimei.e_2.d()
                target as com.tencent.tmsbeacon.qimei.c_2
                val localQimei = com.tencent.tmsbeacon.qimei.e_2.a(com.tencent.tmsbeacon.qimei.c_2.a(target))
                com.tencent.tmsbeacon.base.util.c_2.a(
                    "[Qimei]",
                    "non-main process check local qimei: $localQimei")
                // A local value that is neither null nor empty is applied to the target, and then
                // the current time is stored.
                if (!TextUtils.isEmpty(localQimei)) {
                    target.a(localQimei!!)
                    com.tencent.tmsbeacon.qimei.e_2.a(System.currentTimeMillis())
                    com.tencent.tmsbeacon.qimei.c_2.b(target)
                } else if (com.tencent.tmsbeacon.qimei.c_2.c(target).getAndIncrement() <= 30) {
                    target.c()
                }
            }
            7->{
                try {
                    // Any Exception while deleting old logs goes to ErrorReporter instead of
                    // propagating. Errors still propagate.
                    MultiModeHolder.deleteOldLogs(target as MultiModeHolder)
                } catch (e: java.lang.Exception) {
                    ErrorReporter.report(e)
                }
            }
            8->{
                target as com.tencent.tmsqmsp.sdk.g.g.c_2
                try {
                    // Type 8 blocks whichever thread runs it for one second before it reads the
                    // results.
                    Thread.sleep(1000L)
                    if (com.tencent.tmsqmsp.sdk.g.g.c_2.a(target) != null) {
                        com.tencent.tmsqmsp.sdk.g.g.c_2.a(target).onResult(
                            com.tencent.tmsqmsp.sdk.g.g.b_2.a(),
                            com.tencent.tmsqmsp.sdk.g.g.b_2.a(com.tencent.tmsqmsp.sdk.g.g.c_2.b(target)),
                            com.tencent.tmsqmsp.sdk.g.g.b_2.b(com.tencent.tmsqmsp.sdk.g.g.c_2.b(target))
                        )
                    }
                } catch (e: java.lang.Exception) {
                    // An InterruptedException from sleep or any other Exception still gives a set
                    // callback a false result with null values. Errors are not caught.
                    if (com.tencent.tmsqmsp.sdk.g.g.c_2.a(target) != null) {
                        com.tencent.tmsqmsp.sdk.g.g.c_2.a(target).onResult(false, null, null)
                    }
                    e.printStackTrace()
                }
            }
            9->{
                // Type 9 keeps taking runnables until nextRunnable returns null, which returns
                // from run(). Only the fetch holds the queue's monitor, so each task itself runs
                // without that lock.
                while (true){
                    val q = target as TaskQueue
                    val namedRunnable: NamedRunnable = synchronized(q) {
                        q.nextRunnable()
                    } ?: return
                    // The !! assumes every runnable handed out has its queue set. A null throws
                    // outside the try, so no replacement drain is posted in that case.
                    val tqn: TaskQueueName = namedRunnable.queue!!
                    val taskQueue = target as TaskQueue
                    // The logging level is checked once per task. When FINE logging is off,
                    // startNanos stays -1 and no timing or messages are produced.
                    val log: Boolean = TaskQueue.logger.isLoggable(Level.FINE)
                    val startNanos: Long
                    if (log) {
                        startNanos = System.nanoTime()
                        TaskLogger.log(namedRunnable, tqn, "starting")
                    } else {
                        startNanos = -1L
                    }
                    try {
                        TaskQueue.executeRunnable(taskQueue, namedRunnable)
                    } catch (throwable: Throwable) {
                        try {
                            // hand this runnable back so the remaining tasks keep running
                            taskQueue.backend.execute(this)
                            // Rethrowing ends this drain loop and leaves further tasks to the copy
                            // just posted. The finally block still logs the failed run's duration
                            // before the throwable leaves run().
                            throw throwable
                        } finally {
                            if (log) {
                                TaskLogger.log(namedRunnable, tqn, "failed a run in " + TaskLogger.formatDuration(System.nanoTime() - startNanos))
                            }
                        }
                    }
                    if (log) {
                        TaskLogger.log(namedRunnable, tqn, "finished run in " + TaskLogger.formatDuration(System.nanoTime() - startNanos))
                    }
                }
            }
            10->{
                // Type 10 first removes any pending post of this same runnable from the view, so a
                // queued copy does not run a second time.
                val view = (target as N_2).apply {
                    removeCallbacks(this@TaskRunnable)
                }
                val event: MotionEvent? = view.L0
                if (event != null) {
                    // Only the pointer at index 0 decides whether the event came from a mouse.
                    val isMouse =
                        event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                    val actionMasked = event.actionMasked
                    // An event is resent unless its gesture has ended: for a mouse that means
                    // hover exit or up, for other tools only up. For example, a held finger in
                    // ACTION_MOVE is resent, but a lifted one in ACTION_UP is not.
                    val shouldResend = if (isMouse) {
                        actionMasked != MotionEvent.ACTION_HOVER_EXIT && actionMasked != MotionEvent.ACTION_UP
                    } else {
                        actionMasked != MotionEvent.ACTION_UP
                    }
                    if (shouldResend) {
                        // Hover enter and hover move are resent as hover move. Every other action,
                        // down included, is resent as ACTION_MOVE.
                        val action = if (actionMasked != MotionEvent.ACTION_HOVER_MOVE && actionMasked != MotionEvent.ACTION_HOVER_ENTER) {
                            MotionEvent.ACTION_MOVE
                        } else {
                            MotionEvent.ACTION_HOVER_MOVE
                        }
                        view.Q(event, action, view.M0, false)
                    }
                }
            }
            11->{
                (target as ReleaseCallback).onLoaderReleased()
            }
            12->{
                val room = (target as l_2)
                // The read lock is held for the whole check and released in finally, so it is also
                // released on either early return below.
                val lock: Lock = room.a.h.readLock()
                var tableIds: Set<Int> = emptySet()
                lock.lock()
                try {
                    // The check stops if room.a() is false, if the f_3 flag was not true, or if
                    // Z() on the database returns true. compareAndSet clears the flag first, so it
                    // is already false when Z() causes the return.
                    if (!room.a()) {
                        return
                    }else if (!(room.f_3.compareAndSet(true, false) && !room.a.f().G().Z())) {
                        return
                    }
                    val database: SupportSQLiteDatabase = room.a.f().G()
                    database.apply {
                        // J() runs in finally, so it is called after A() even when the query or
                        // z() throws.
                        A()
                        try {
                            tableIds = queryInvalidatedTableIds()
                            z()
                        } finally {
                            J()
                        }
                    }

                } catch (e: IllegalStateException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    tableIds = emptySet()
                } catch (e2: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e2)
                    tableIds = emptySet()
                } finally {
                    lock.unlock()
                }

                // Each entry of room.j receives the same set of ids, but only when at least one id
                // was found. Iteration holds the monitor of room.j.
                if (tableIds.isNotEmpty()) {
                    synchronized(room.j) {
                        room.j.forEach{
                            it.value.a(tableIds)
                        }
                    }
                }
            }
            13->{
                @Suppress("UNCHECKED_CAST")
                ag.c(target as List<Nothing>)
            }
            14->{
                au.a(target as au)
            }
            15->{
                // Type 15 runs the wrapped Runnable and catches every Throwable. addAndGet returns
                // the new count, so only counts 1 through 99 are reported with code "599". Later
                // failures reach only e_2.a and c_2.a.
                try {
                    (target as Runnable).run()
                } catch (th: Throwable) {
                    if (com.tencent.tmsbeacon.a.b.f.d().addAndGet(1) < 100) {
                        com.tencent.tmsbeacon.a.b.d_2.b().a(
                            "599",
                            "[task] run occur error!",
                            th
                        )
                    }
                    com.tencent.tmsbeacon.base.util.e_2.a(th.message)
                    com.tencent.tmsbeacon.base.util.c_2.a(th)
                }
            }
            16->{
                target as com.tencent.tmsbeacon.d.g
                // target.a is called only with a non-null value read from g.a(target).
                if (com.tencent.tmsbeacon.d.g.a(target) != null) {
                    target.a(com.tencent.tmsbeacon.d.g.a(target))
                }
            }
            17->{
                com.tencent.tmsqmsp.oaid2.m_2.a(target as com.tencent.tmsqmsp.oaid2.m_2)
            }
            18->{
                target as n0_2
                try {
                    // The callback is optional and is checked before every use. On success it gets
                    // true, an empty string and the value from m0_2.a(n0_2.b(target)). When
                    // m0_2.a() is false or anything throws, it gets false with two empty strings.
                    if (m0_2.a()) {
                        if (n0_2.a(target) != null) {
                            n0_2.a(
                                target
                            ).onResult(
                                true,
                                "",
                                m0_2.a(n0_2.b(target))
                            )
                        }
                    } else if (n0_2.a(target) != null) {
                        n0_2.a(target).onResult(false, "", "")
                    }
                } catch (e: Throwable) {
                    if (n0_2.a(target) != null) {
                        n0_2.a(target).onResult(false, "", "")
                    }
                    e.printStackTrace()
                }
            }
            19->{
                val sdkTask = target as com.tencent.tmsqmsp.sdk.c.g
                sdkTask.a(false)
            }
            20->{
                com.tencent.tmsqmsp.sdk.c.k_2.d(target as com.tencent.tmsqmsp.sdk.c.k_2)
            }
            21->{
                (target as com.tencent.tmsqmsp.sdk.d.c_2).a()
            }
            22->{
                // Type 22 is one auto-scroll frame. While animating, it scrolls the list and
                // re-posts itself for the next animation frame, so it keeps running until
                // animating is cleared.
                target as AutoScrollController
                if (target.animating) {
                    val scroller = target.scroller
                    // A pending reset restarts the timing: the start time becomes now, there is no
                    // stop time, deltaTime equals the start time and stopValue is 0.5.
                    if (target.needsReset) {
                        target.needsReset = false
                        scroller.startTime = AnimationUtils.currentAnimationTimeMillis()
                        scroller.stopTime = -1L
                        scroller.deltaTime = scroller.startTime
                        scroller.stopValue = 0.5f
                    }
                    // The scroll stops once the ramp-down after a set stop time has fully passed,
                    // or when shouldAnimate() is false. Returning without re-posting ends the
                    // frame loop.
                    if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !target.shouldAnimate()) {
                        target.animating = false
                        return
                    }
                    // A pending cancel sends one synthetic ACTION_CANCEL at (0, 0) to the target
                    // view and recycles the event afterwards.
                    if (target.needsCancel) {
                        target.needsCancel = false
                        val uptimeMillis = SystemClock.uptimeMillis()
                        MotionEvent.obtain(
                            uptimeMillis,
                            uptimeMillis,
                            MotionEvent.ACTION_CANCEL,
                            0.0f,
                            0.0f,
                            0
                        ).apply {
                            target.target.onTouchEvent(this)
                            recycle()
                        }
                    }
                    // A deltaTime of 0 means the scroller was never started, so no elapsed time
                    // can be measured.
                    if (scroller.deltaTime == 0L) {
                        throw RuntimeException("Cannot compute scroll delta before calling start()")
                    }
                    val currentAnimationTimeMillis: Long = AnimationUtils.currentAnimationTimeMillis()
                    val value: Float = scroller.getValueAt(currentAnimationTimeMillis)
                    val elapsed: Long = currentAnimationTimeMillis - scroller.deltaTime
                    // deltaTime is advanced on every frame, so the next elapsed value covers just
                    // one frame.
                    scroller.deltaTime = currentAnimationTimeMillis
                    // The factor 4v - 4v² is 0 at v = 0 or 1 and peaks at 1 when v = 0.5. For
                    // example, with v = 0.25, 16 ms elapsed and targetVelocityY 2, delta = (16 *
                    // 0.75 * 2).toInt() = 24.
                    val delta = (elapsed * ((value * 4.0f) + (-4.0f * value * value)) * scroller.targetVelocityY).toInt()
                    target.listView.scrollListBy(delta)
                    H_2.a
                    target.target.postOnAnimation(this)
                }
            }
            23->{
                (target as H5PayActivity).finish()
            }
            24->{
                val dragHelper = target as DragHelper
                dragHelper.setDragState(0)
            }
            25->{
                VectorMap.a(target as VectorMap).a(true, false)
            }
            26->{
                // target.c is reset to false before either call. target.a(b) runs while
                // continueSettling() reports more motion. Otherwise behavior.J(b) is called, but
                // only when behavior.L is still STATE_SETTLING.
                target as com.google.android.material.sidesheet.e_2
                target.c = false
                val behavior = target.e as BottomSheetBehavior<*>
                val dragHelper = behavior.M
                if (dragHelper != null && dragHelper.continueSettling()) {
                    target.a(target.b)
                } else if (behavior.L == BottomSheetBehavior.STATE_SETTLING) {
                    behavior.J(target.b)
                }
            }
            27->{
                (target as PayResultActivity).finish()
            }
            28->{
                try {
                    target as com.tencent.tmsbeacon.a.d.g
                    synchronized(com.tencent.tmsbeacon.a.d.g.a(target)) {
                        // Type 28 encodes the text of b(target) as ISO8859-1 bytes and passes them
                        // through g.a, all under the monitor from g.a(target).
                        val bytes = com.tencent.tmsbeacon.a.d.g.a(com.tencent.tmsbeacon.a.d.g.b(target).toString().toByteArray(charset("ISO8859-1")))
                        if (bytes != null) {
                            // The layout puts the byte count as an int at offset 0 and the payload
                            // from offset 10, so the space needed is bytes.size + 10. For example,
                            // 100 bytes need 110; if c(target) is smaller, g.a(target, 110) and
                            // then g.b(target, c(target)) are called before writing.
                            if (bytes.size + 10 > com.tencent.tmsbeacon.a.d.g.c(target)) {
                                com.tencent.tmsbeacon.a.d.g.a(target, bytes.size + 10)
                                com.tencent.tmsbeacon.a.d.g.b(target, com.tencent.tmsbeacon.a.d.g.c(target))
                            }
                            com.tencent.tmsbeacon.a.d.g.d(target).putInt(0, bytes.size)
                            (com.tencent.tmsbeacon.a.d.g.d(target) as Buffer).position(10)
                            com.tencent.tmsbeacon.a.d.g.d(target).put(bytes)
                            // force() is called while the monitor is still held, so the write
                            // completes before another writer can run.
                            com.tencent.tmsbeacon.a.d.g.d(target).force()
                        }
                    }
                } catch (exception: java.lang.Exception) {
                    // Any Exception, such as an unsupported charset or a write failure, is
                    // reported with code "504" and dropped.
                    com.tencent.tmsbeacon.a.b.d_2.b().a(
                        "504",
                        "[properties] write to file error!",
                        exception
                    )
                }
            }
            else->{
                // Any type not matched above ends here, including negative values and values over
                // 28.
                com.tencent.tmsbeacon.b.a.b_2.a(target as com.tencent.tmsbeacon.b.a.b_2)
            }
        }
    }

    /**
     * Reads column 0 of every row flagged invalidated = 1 into a set, so duplicate ids collapse,
     * and the cursor is closed by use.
     */
    fun queryInvalidatedTableIds(): Set<Int> {
        val set = buildSet {
            (target as l_2).a.l(SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")).use { query: Cursor ->
                while (query.moveToNext()) {
                    add(query.getInt(0))
                }
            }
        }
        // h is required and its o() is called only when at least one id was found. A null h makes
        // checkNotNull throw IllegalStateException, which type 12 catches and turns into an empty
        // result.
        if (set.isNotEmpty()){
            checkNotNull((target as l_2).h)
            val statement = (target as l_2).h
            requireNotNull(statement)
            statement.o()
        }
        return set
    }

}
