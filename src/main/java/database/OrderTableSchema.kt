/*
 * Creates, validates and drops one of two single-table Room schemas, chosen by tableIndex: 0
 * selects order_step_status and any other value selects order_urge_status. Room drives the
 * delegate: createAllTables builds the table on a new file, onValidateSchema compares the expected
 * columns with the live table, and onOpen and onPreMigrate run around opening and migration. The
 * companion offers static helpers for building a database, running a callable on a transaction
 * dispatcher, and lazily caching per-database dispatchers in the database's map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package database
import androidx.compose.runtime.k
import androidx.sqlite.db.framework.n
import androidx.room.Z
import androidx.room.G
import androidx.room.c
import androidx.room.b
import androidx.room.j
import androidx.room.f
import androidx.room.k

import A0.a_2
import A0.e_2
import androidx.room.o_2
import androidx.room.q_2
import androidx.room.r_2
import androidx.room.x_2
import androidx.sqlite.db.framework.c_2
import com.belneno.android.ralberix.APP
import java.io.IOException
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.W_2
import kotlinx.coroutines.s_2
import kotlinx.coroutines.withContext

/**
 * 两个单表数据库的建表与校验:tableIndex 为 0 时对应 order_step_status,否则对应 order_urge_status
 */
class OrderTableSchema(@JvmField val database: q_2, @JvmField val tableIndex: Int) : androidx.room.RoomOpenHelper.Delegate(1) {

    companion object {

        /**
         * 创建数据库构建器,名称不能为空
         */
        @JvmStatic
        fun <T : q_2> createBuilder(app: APP, klass: Class<T>, name: String): o_2<T> {
            // isBlank rejects whitespace-only names such as "  " as well as "".
            if (name.isBlank()) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            return o_2(app, klass, name)
        }

        /**
         * 已处于事务中时直接执行,否则切换到事务线程执行
         */
        @JvmStatic
        suspend fun <R> execute(database: q_2, callable: Callable<R>): R {
            // When both checks pass, the callable runs directly on the caller's coroutine, with no
            // thread switch.
            if (database.k() && database.f().G().Z()) {
                return callable.call()
            }
            // If the coroutine context holds an element under x_2.d, this throws instead of
            // dispatching.
            if (coroutineContext[x_2.d] != null) {
                throw ClassCastException()
            }
            // Otherwise the call runs on the cached transaction dispatcher, and its result is
            // returned once withContext resumes.
            return withContext(getTransactionDispatcher(database)) { callable.call() }
        }

        /**
         * 查询线程,首次使用时创建并缓存
         */
        @JvmStatic
        fun getQueryDispatcher(database: q_2): s_2 {
            // The first call wraps database.b in W_2 and stores it under "QueryDispatcher". Later
            // calls return that same stored instance.
            val map = database.j
            var dispatcher = map.get("QueryDispatcher")
            if (dispatcher == null) {
                dispatcher = W_2(database.b)
                map.put("QueryDispatcher", dispatcher)
            }
            // The cast relies on the value under this key always being stored by this method.
            return dispatcher as s_2
        }

        /**
         * 编辑(事务)线程,首次使用时创建并缓存
         */
        @JvmStatic
        fun getTransactionDispatcher(database: q_2): s_2 {
            // This follows the same pattern with database.c under a separate key, so query and
            // transaction dispatchers never share an entry.
            val map = database.j
            var dispatcher = map.get("TransactionDispatcher")
            if (dispatcher == null) {
                dispatcher = W_2(database.c)
                map.put("TransactionDispatcher", dispatcher)
            }
            return dispatcher as s_2
        }

        @JvmStatic
        fun getTriggerName(tableName: String, triggerType: String): String {
            // For example, ("order_step_status", "INSERT") gives
            // `room_table_modification_trigger_order_step_status_INSERT`, with backticks quoting
            // it for SQL.
            return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
        }
    }

    override fun createAllTables(db: c_2) {
        // tableIndex 0 builds order_step_status and any other value builds order_urge_status. The
        // other methods branch the same way, so both stay consistent.
        when (tableIndex) {
            0 -> {
                db.n("CREATE TABLE IF NOT EXISTS `order_step_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT NOT NULL, `finishedIndex` INTEGER NOT NULL)")
                // room_master_table keeps one row with id 42 holding this schema's identity hash.
                // INSERT OR REPLACE overwrites that row rather than adding a second one.
                db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '797bcd1f96c8a04c8dd9ef9f4d771ea6')")
            }
            else -> {
                db.n("CREATE TABLE IF NOT EXISTS `order_urge_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderNum` TEXT NOT NULL, `status` INTEGER NOT NULL)")
                db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f73fc5a1d566961ae2de5c6c9b88631')")
            }
        }
    }

    @Throws(IOException::class)
    override fun onValidateSchema(db: c_2): r_2 {
        when (tableIndex) {
            0 -> {
                // The expected description holds three columns, an empty foreign-key set and an
                // empty index set, and is compared with what e_2.a reads from db.
                val _columnsOrderStepStatus = HashMap<String, a_2>(3)
                // The first numeric argument is 1 only for id, the AUTOINCREMENT primary key, and
                // 0 for the other columns.
                _columnsOrderStepStatus.put("id", a_2(1, 1, "id", "INTEGER", null, true))
                _columnsOrderStepStatus.put("orderId", a_2(0, 1, "orderId", "TEXT", null, true))
                _columnsOrderStepStatus.put("finishedIndex", a_2(0, 1, "finishedIndex", "INTEGER", null, true))
                val _foreignKeysOrderStepStatus = HashSet<Nothing>(0)
                val _indicesOrderStepStatus = HashSet<Nothing>(0)
                val _infoOrderStepStatus =
                    e_2(
                        "order_step_status",
                        _columnsOrderStepStatus,
                        _foreignKeysOrderStepStatus,
                        _indicesOrderStepStatus
                    )
                val _existingOrderStepStatus = e_2.a(db, "order_step_status")
                // On a mismatch this returns false with a message showing both descriptions. On a
                // match it returns true with a null message.
                return if (!_infoOrderStepStatus.equals(_existingOrderStepStatus))
                    r_2(
                        false,
                        "order_step_status(com.belneno.android.ralberix.entity.OrderStepStatus).\n"
                                + " Expected:\n" + _infoOrderStepStatus + "\n" + " Found:\n" + _existingOrderStepStatus
                    )
                else r_2(true, null)
            }
            else -> {
                // This branch has the same shape for order_urge_status, with orderNum TEXT and
                // status INTEGER.
                val _columnsOrderUrgeStatus = HashMap<String, a_2>(3)
                _columnsOrderUrgeStatus.put("id", a_2(1, 1, "id", "INTEGER", null, true))
                _columnsOrderUrgeStatus.put("orderNum", a_2(0, 1, "orderNum", "TEXT", null, true))
                _columnsOrderUrgeStatus.put("status", a_2(0, 1, "status", "INTEGER", null, true))
                val _foreignKeysOrderUrgeStatus = HashSet<Nothing>(0)
                val _indicesOrderUrgeStatus = HashSet<Nothing>(0)
                val _infoOrderUrgeStatus =
                    e_2(
                        "order_urge_status",
                        _columnsOrderUrgeStatus,
                        _foreignKeysOrderUrgeStatus,
                        _indicesOrderUrgeStatus
                    )
                val _existingOrderUrgeStatus = e_2.a(db, "order_urge_status")
                return if (!_infoOrderUrgeStatus.equals(_existingOrderUrgeStatus))
                    r_2(
                        false,
                        "order_urge_status(com.belneno.android.ralberix.entity.OrderUrgeStatus).\n"
                                + " Expected:\n" + _infoOrderUrgeStatus + "\n" + " Found:\n" + _existingOrderUrgeStatus
                    )
                else r_2(true, null)
            }
        }
    }

    // RoomOpenHelper.Delegate members the generated delegates hold beside the two above. The
    // database adds no RoomDatabase.Callback, so the callback loops of the generated code have
    // nothing to call.
    override fun dropAllTables(db: c_2) {
        // This drops only the selected table; room_master_table is left in place.
        when (tableIndex) {
            0 -> db.n("DROP TABLE IF EXISTS `order_step_status`")
            else -> db.n("DROP TABLE IF EXISTS `order_urge_status`")
        }
    }

    /**
     * Nothing extra runs once the tables are created.
     */
    override fun onCreate(db: c_2) {
    }

    override fun onOpen(db: c_2) {
        // The opened connection is handed to the invalidation tracker on every open.
        database.invalidationTracker.internalInit(db)
    }

    override fun onPreMigrate(db: c_2) {
        // FTS sync triggers are dropped before any migration step runs.
        androidx.room.util.dropFtsSyncTriggers(db)
    }

    /**
     * Nothing runs after a migration finishes.
     */
    override fun onPostMigrate(db: c_2) {
    }
}
