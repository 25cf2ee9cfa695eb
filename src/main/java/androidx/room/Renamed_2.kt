/*
 * Gives short names to RoomDatabase and its builder, to its validation result and transaction
 * context key, and to the RoomDatabase and open-helper members for open state, the helper, the
 * backing field map, the executors, the writable database and its transaction flag. o_2 builds its
 * builder through Room.databaseBuilder, and x_2.d lets code look up the TransactionElement in a
 * coroutine context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

/** RoomDatabase under its compiled name. */
typealias q_2 = RoomDatabase

/** RoomDatabase.Builder under its compiled name. */
typealias o_2<T> = RoomDatabase.Builder<T>

/** RoomDatabase.Builder(context, klass, name): the builder Room.databaseBuilder makes. */
fun <T : RoomDatabase> o_2(context: Context, klass: Class<T>, name: String?): RoomDatabase.Builder<T> =
    Room.databaseBuilder(context, klass, name)

/** RoomOpenHelper.ValidationResult under its compiled name. */
typealias r_2 = RoomOpenHelper.ValidationResult

/** TransactionElement's key under its compiled name. */
object x_2 {
    /**
     * TransactionElement.Key is widened to a general element key, so context[x_2.d] works without
     * naming TransactionElement; the element that comes back still has to be cast.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val d: CoroutineContext.Key<CoroutineContext.Element> =
        TransactionElement.Key as CoroutineContext.Key<CoroutineContext.Element>
}

/** RoomDatabase.isOpenInternal under its compiled name. */
fun RoomDatabase.k(): Boolean = isOpenInternal

/** RoomDatabase.getOpenHelper() under its compiled name. */
fun RoomDatabase.f(): SupportSQLiteOpenHelper = openHelper

/** RoomDatabase.backingFieldMap under its compiled name. */
val RoomDatabase.j: MutableMap<String, Any>
    get() = backingFieldMap

/** RoomDatabase.queryExecutor under its compiled name. */
val RoomDatabase.b: Executor
    get() = queryExecutor

/** RoomDatabase.transactionExecutor under its compiled name. */
val RoomDatabase.c: Executor
    get() = transactionExecutor

/** SupportSQLiteOpenHelper.writableDatabase under its compiled name. */
fun SupportSQLiteOpenHelper.G(): SupportSQLiteDatabase = writableDatabase

/** SupportSQLiteDatabase.inTransaction() under its compiled name. */
fun SupportSQLiteDatabase.Z(): Boolean = inTransaction()
