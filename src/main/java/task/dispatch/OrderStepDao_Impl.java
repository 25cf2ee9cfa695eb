/*
 * Runs OrderStepDao's queries on the order_step_status table, with columns id, orderId and
 * finishedIndex. The constructor builds the insert and update adapters and two shared statements
 * once per database. Each write method runs through CoroutinesRoom.execute, opens its own
 * transaction and marks it successful only after its statement returns, so any exception rolls the
 * write back. Reads run without a transaction: getAll as a Flow that re-queries whenever the table
 * changes, and queryById once, with a cancellation signal.
 */
package task.dispatch;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.belneno.android.ralberix.database.OrderStepDao;
import com.belneno.android.ralberix.entity.OrderStepStatus;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The DAO for OrderStepDao on table order_step_status, in the form Room 2.6.1 generates it
 * (written by hand: the build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderStepDao_Impl implements OrderStepDao {
  // This is the database every adapter and statement below is bound to; every transaction begins
  // and ends on it.
  private final RoomDatabase __db;

  // Binds all three columns of an OrderStepStatus to the INSERT; used only by insert.
  private final EntityInsertionAdapter<OrderStepStatus> __insertionAdapterOfOrderStepStatus;

  // Rewrites a whole row found by its id; used only by updateStatus.
  private final EntityDeletionOrUpdateAdapter<OrderStepStatus> __updateAdapterOfOrderStepStatus;

  // This holds prepared SQL reused across calls: acquire hands out the statement and release must
  // return it, which the finally blocks below always do.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStep;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByOrderId;

  public OrderStepDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderStepStatus = new EntityInsertionAdapter<OrderStepStatus>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a row that breaks a table constraint aborts the statement with an
        // exception rather than replacing or skipping the row, and insert's transaction then rolls
        // back.
        return "INSERT OR ABORT INTO `order_step_status` (`id`,`orderId`,`finishedIndex`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OrderStepStatus entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getOrderId());
        statement.bindLong(3, entity.getFinishedIndex());
      }
    };
    this.__updateAdapterOfOrderStepStatus = new EntityDeletionOrUpdateAdapter<OrderStepStatus>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `order_step_status` SET `id` = ?,`orderId` = ?,`finishedIndex` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OrderStepStatus entity) {
        // The parameters follow the placeholders: 1 to 3 set the columns and 4 is the id in WHERE,
        // so the row is matched on its id and the id itself is written back unchanged.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getOrderId());
        statement.bindLong(3, entity.getFinishedIndex());
        statement.bindLong(4, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateStep = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This sets finishedIndex on every row with the given orderId, not on a single row; an
        // orderId with no rows changes nothing.
        final String _query = "UPDATE order_step_status SET finishedIndex = ? WHERE orderId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByOrderId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This removes every step row of the order; an unknown orderId deletes nothing and raises
        // no error.
        final String _query = "DELETE FROM order_step_status WHERE orderId=?";
        return _query;
      }
    };
  }

  // The Object return and the Continuation parameter are how a Kotlin suspend function appears
  // from Java; the caller suspends until the row is written.
  @Override
  public Object insert(final OrderStepStatus status, final Continuation<? super Unit> $completion) {
    // The second argument, true, runs the block on the database's transaction dispatcher instead
    // of the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOrderStepStatus.insert(status);
          // Reached only when insert did not throw; otherwise endTransaction rolls the insert
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // This writes every column of the row whose id equals the given status's id. The count returned
  // by handle is ignored, so a missing id changes nothing and throws nothing.
  @Override
  public Object updateStatus(final OrderStepStatus orderSetp,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfOrderStepStatus.handle(orderSetp);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Example: updateStep("A7", 3) sets finishedIndex to 3 on every row whose orderId is A7.
  @Override
  public Object updateStep(final String orderId, final int step,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // step is bound to placeholder 1 and orderId to 2, matching their order in the UPDATE
        // text. Swapped, the query would compare orderId with the step value.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStep.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, step);
        _argIndex = 2;
        _stmt.bindString(_argIndex, orderId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // This runs even when the update throws, so the shared statement is always returned for
          // the next call.
          __preparedStmtOfUpdateStep.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByOrderId(final String orderId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrderId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, orderId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByOrderId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Not suspending: this returns a Flow that runs the query when collected and again whenever Room
  // reports a change to order_step_status.
  @Override
  public Flow<List<OrderStepStatus>> getAll() {
    final String _sql = "select * from order_step_status";
    // Acquired once for the Flow's whole life because every re-query needs it, so it is released
    // in finalize rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means reads run without a transaction; the table-name array tells Room which table's
    // changes trigger a re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"order_step_status"}, new Callable<List<OrderStepStatus>>() {
      @Override
      @NonNull
      public List<OrderStepStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws rather
          // than reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfFinishedIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedIndex");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<OrderStepStatus> _result = new ArrayList<OrderStepStatus>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderStepStatus _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final int _tmpFinishedIndex;
            _tmpFinishedIndex = _cursor.getInt(_cursorIndexOfFinishedIndex);
            _item = new OrderStepStatus(_tmpId,_tmpOrderId,_tmpFinishedIndex);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs only when the garbage collector reclaims the callable, after the Flow is no longer
      // referenced; only then does the statement go back.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The id argument is matched against the orderId column, not the id column; the result is the
  // first matching row, or null when none matches.
  @Override
  public Object queryById(final String id, final Continuation<? super OrderStepStatus> $completion) {
    final String _sql = "select * from order_step_status where orderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Lets a cancelled coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OrderStepStatus>() {
      @Override
      @Nullable
      public OrderStepStatus call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfFinishedIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedIndex");
          final OrderStepStatus _result;
          // Only the first row is read. When several rows share the orderId, the rest are ignored,
          // and which row comes first is up to SQLite.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final int _tmpFinishedIndex;
            _tmpFinishedIndex = _cursor.getInt(_cursorIndexOfFinishedIndex);
            _result = new OrderStepStatus(_tmpId,_tmpOrderId,_tmpFinishedIndex);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right here because this query runs only once, unlike getAll's.
          _statement.release();
        }
      }
    }, $completion);
  }

  // An empty list means the DAO needs no type converters: every column maps directly to an int or
  // a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
