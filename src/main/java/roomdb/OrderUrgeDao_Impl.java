/*
 * Reads and writes the order_urge_status table through one RoomDatabase and three prepared
 * helpers. Each of the three suspend methods hands a Callable to CoroutinesRoom.execute, which
 * runs it and resumes the caller when it finishes. Each Callable opens its own transaction, so a
 * failure rolls that write back. getAll is the only blocking method; it maps each row to an
 * OrderUrgeStatus. All four fields must be set before any method runs, because none of them is
 * checked for null.
 */
package roomdb;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.belneno.android.ralberix.database.OrderUrgeDao;
import com.belneno.android.ralberix.entity.OrderUrgeStatus;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The DAO for OrderUrgeDao on table order_urge_status, in the form Room 2.6.1 generates it
 * (written by hand). OrderUrgeDatabase_Impl fills the fields before it publishes the DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderUrgeDao_Impl implements OrderUrgeDao {
  // Every method uses this. Each suspend method copies it into a final local so the anonymous
  // Callable can capture it.
  public RoomDatabase database;

  // Used by updateStatus. Its statement is an UPDATE matched on id, so it never adds rows.
  public EntityDeletionOrUpdateAdapter<OrderUrgeStatus> insertionAdapter;

  // Holds the DELETE by orderNum that deleteByOrderId uses.
  public SharedSQLiteStatement sharedStatement;

  // Holds the insert-or-replace that insertUrge uses.
  public SharedSQLiteStatement secondSharedStatement;

  @Override
  public Object updateStatus(final OrderUrgeStatus orderSetp,
      final Continuation<? super Unit> $completion) {
    final RoomDatabase __db = database;
    // Passing true asks Room to run the Callable as a transaction on its own executor rather than
    // on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and runs the UPDATE. A status whose id matches no row changes
          // nothing and raises no error.
          insertionAdapter.handle(orderSetp);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // If handle threw, setTransactionSuccessful was skipped, so this endTransaction rolls
          // the write back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByOrderId(final String orderId,
      final Continuation<? super Unit> $completion) {
    final RoomDatabase __db = database;
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands back the single compiled statement when it is free, so repeated deletes
        // reuse it instead of compiling the SQL again. The release below returns it.
        final SupportSQLiteStatement _stmt = sharedStatement.acquire();
        int _argIndex = 1;
        // orderId fills the only ? placeholder. SQLite numbers placeholders from 1.
        _stmt.bindString(_argIndex, orderId);
        try {
          __db.beginTransaction();
          try {
            // Deleting an orderId that has no rows is not an error; the statement simply affects
            // zero rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          sharedStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertUrge(final String orderId, final int count,
      final Continuation<? super Unit> $completion) {
    final RoomDatabase __db = database;
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = secondSharedStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, orderId);
        _argIndex = 2;
        // count is bound to the status column, the second placeholder; the int widens to long
        // without loss.
        _stmt.bindLong(_argIndex, count);
        try {
          __db.beginTransaction();
          try {
            // If the new row collides with an existing one under the table's unique constraints,
            // INSERT OR REPLACE removes the old row and keeps the new one.
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          secondSharedStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public ArrayList<OrderUrgeStatus> getAll() {
    final String _sql = "select * from order_urge_status";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // getAll is not suspend and queries on the calling thread. This check throws when that thread
    // is inside a suspending Room transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, so their order in the table does not
      // matter. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list is sized to the row count up front. An empty table gives an empty list, never
      // null.
      final ArrayList<OrderUrgeStatus> _result = new ArrayList<OrderUrgeStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OrderUrgeStatus _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpOrderNum;
        // A NULL orderNum column reads as null here.
        _tmpOrderNum = _cursor.getString(_cursorIndexOfOrderNum);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item = new OrderUrgeStatus(_tmpId,_tmpOrderNum,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
