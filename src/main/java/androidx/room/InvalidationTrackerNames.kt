/*
 * Gives short names to the InvalidationTracker fields and calls, and to the RoomDatabase,
 * SupportSQLiteDatabase and statement calls, that refreshing the tracker reads. CloseLockView
 * wraps the database's close lock so that readLock() returns that same lock, which lets it stand
 * where the read side of a read-write lock is expected. Each read of h makes a fresh CloseLockView
 * over the same lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import android.database.Cursor
import androidx.arch.core.internal.SafeIterableMap
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Lock

/**
 * InvalidationTracker and the members its refresh step (app.tasks.TaskRunnable kind 12) reads,
 * under their compiled names.
 */
typealias l_2 = InvalidationTracker

/** InvalidationTracker.database */
val InvalidationTracker.a: RoomDatabase
    get() = database

/** InvalidationTracker.ensureInitialization() */
fun InvalidationTracker.a(): Boolean = ensureInitialization()

/** InvalidationTracker.pendingRefresh */
val InvalidationTracker.f_3: AtomicBoolean
    get() = pendingRefresh

/** InvalidationTracker.observerMap */
internal val InvalidationTracker.j: SafeIterableMap<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper>
    get() = observerMap

/** InvalidationTracker.cleanupStatement */
val InvalidationTracker.h: SupportSQLiteStatement?
    get() = cleanupStatement

/** ObserverWrapper.notifyByTableInvalidStatus(tableIds) */
internal fun InvalidationTracker.ObserverWrapper.a(tableIds: Set<Int>) = notifyByTableInvalidStatus(tableIds)

/** RoomDatabase's close lock, read through `h.readLock()`. */
class CloseLockView(private val closeLock: Lock) {
    // Returns the one wrapped lock itself, so lock and unlock are paired on the same object; there
    // is no separate write side.
    fun readLock(): Lock = closeLock
}

/** RoomDatabase.readWriteLock (its read side is the close lock) */
val RoomDatabase.h: CloseLockView
    get() = CloseLockView(getCloseLock())

/** RoomDatabase.query(SupportSQLiteQuery) */
fun RoomDatabase.l(query: SupportSQLiteQuery): Cursor = query(query)

/** SupportSQLiteDatabase.beginTransactionNonExclusive() */
fun SupportSQLiteDatabase.A() = beginTransactionNonExclusive()

/** SupportSQLiteDatabase.setTransactionSuccessful() */
fun SupportSQLiteDatabase.z() = setTransactionSuccessful()

/** SupportSQLiteDatabase.endTransaction() */
fun SupportSQLiteDatabase.J() = endTransaction()

/** SupportSQLiteStatement.executeUpdateDelete() */
fun SupportSQLiteStatement.o(): Int = executeUpdateDelete()
